/*
 * Wraps a PickActivity as an RxJava Action whose run calls the activity's dismissLoading, with no
 * input and no result.
 */
package com.ui.pick;

import io.reactivex.functions.Action;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$19 implements Action {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$19(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Action get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$19(pickActivity);
    }

    public static Action lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$19(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // There is no exception wrapping here, so dismissLoading must not declare checked
        // exceptions for this call to compile.
        this.arg$1.dismissLoading();
    }
}
