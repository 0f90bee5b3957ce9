/*
 * Part of the SpringView stand-in (com.liaoinstan.springview): not the library; written from its callers in this
 * app. A header or footer that tells in words what a pull will do, with a spinner while it loads.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

abstract class TextPullPart implements SpringView.PullPart {
    private final String pullText;
    private final String releaseText;
    private final String loadingText;
    private TextView textView;
    private ProgressBar progressBar;

    TextPullPart(String pullText, String releaseText, String loadingText) {
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.loadingText = loadingText;
    }

    /**
     * Builds only a spinner and one line of text, whereas the SpringView library's DefaultHeader
     * also shows an arrow image that turns as the pull passes its limit.
     */
    @Override
    public View createView(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.DKGRAY);
        textView.setPadding(pad / 2, 0, 0, 0);
        textView.setText(pullText);
        root.addView(textView);
        return root;
    }

    @Override
    public void onPastLimit(boolean pastLimit) {
        textView.setText(pastLimit ? releaseText : pullText);
    }

    @Override
    public void onLoading() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(loadingText);
    }

    @Override
    public void onReset() {
        progressBar.setVisibility(View.GONE);
        textView.setText(pullText);
    }
}
