/*
 * Callback for the update dialog's two buttons; the ids are limited to UPDATE or CANCEL.
 */
package com.ui.update.listener;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    /**
     * SOURCE retention makes this a lint-time check only, with nothing kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({UPDATE, CANCEL})
    @interface ID {
    }

    /**
     * 点击事件
     *
     * @param id 按钮ID
     */
    void onButtonClick(@ID int id);
}
