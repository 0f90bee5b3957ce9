/*
 * Layout that blocks touches to its children and consumes none itself.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that takes no touch: its children get none, and touches pass on to the views
 * under it (the pull-to-refresh list below an empty-state view).
 */
public class NoTouchLinearLayout extends LinearLayout {
    public NoTouchLinearLayout(Context context) {
        super(context);
    }

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Taking every event here keeps all children from receiving touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    /**
     * Refusing the down event leaves the gesture unclaimed, so it is offered to the next view
     * beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
