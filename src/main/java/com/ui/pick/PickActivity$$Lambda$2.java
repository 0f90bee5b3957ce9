/*
 * Wraps a PickActivity as a View.OnClickListener that passes each click, with the clicked view, to
 * the activity's _lambda$initView$1 method.
 */
package com.ui.pick;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$2 implements View.OnClickListener {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$2(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static View.OnClickListener get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$2(pickActivity);
    }

    public static View.OnClickListener lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$2(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // PickActivity$$Lambda$4 has the same target, so either listener behaves identically for a
        // click.
        this.arg$1._lambda$initView$1(view);
    }
}
