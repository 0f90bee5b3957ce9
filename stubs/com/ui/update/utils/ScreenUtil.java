/*
 * Stand-in for the update library's ScreenUtil (com.ui.update): not the library; written from its callers in
 * this app.
 */
package com.ui.update.utils;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The screen's width in pixels. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
