/*
 * Stand-in for SpringView's DefaultFooter (com.liaoinstan.springview): not the library; written from its callers
 * in this app. The pull-up-to-load-more footer.
 */
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends TextPullPart {
    public DefaultFooter(Context context) {
        super("上拉加载更多", "松开加载", "正在加载...");
    }
}
