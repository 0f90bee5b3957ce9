/*
 * Wraps a PickActivity as a View.OnClickListener, so that each click on the view it is set on is
 * passed, with the clicked view, to the activity's _lambda$initView$0 method.
 */
package com.ui.pick;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$1 implements View.OnClickListener {
    /**
     * This is the activity that receives every click; it is fixed when the listener is built.
     */
    private final PickActivity arg$1;

    private PickActivity$$Lambda$1(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static View.OnClickListener get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$1(pickActivity);
    }

    public static View.OnClickListener lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$1(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$initView$0(view);
    }
}
