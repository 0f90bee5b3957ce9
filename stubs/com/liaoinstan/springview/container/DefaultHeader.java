/*
 * Stand-in for SpringView's DefaultHeader (com.liaoinstan.springview): not the library; written from its callers
 * in this app. The pull-down-to-refresh header.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultHeader extends TextPullPart {
    public DefaultHeader(Context context) {
        super("下拉刷新", "松开刷新", "正在刷新...");
    }
}
