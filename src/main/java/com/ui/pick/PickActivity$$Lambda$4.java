/*
 * Wraps a PickActivity as a View.OnClickListener that forwards each click, with its view, to
 * _lambda$initView$1, the same handler PickActivity$$Lambda$2 targets.
 */
package com.ui.pick;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$4 implements View.OnClickListener {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$4(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static View.OnClickListener get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$4(pickActivity);
    }

    public static View.OnClickListener lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$4(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Each factory call builds a new listener bound to the activity it is given.
        this.arg$1._lambda$initView$1(view);
    }
}
