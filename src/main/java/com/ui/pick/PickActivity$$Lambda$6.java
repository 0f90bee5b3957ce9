/*
 * Wraps a PickActivity as an RxJava Consumer that hands each emitted PickBean to the activity's
 * _lambda$getPickOrder$3.
 */
package com.ui.pick;

import com.model.PickBean;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$6 implements Consumer {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$6(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Consumer get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$6(pickActivity);
    }

    public static Consumer lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$6(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // An item that is not a PickBean fails the cast with ClassCastException. Like any
            // throwable from the handler, it leaves accept unwrapped.
            this.arg$1._lambda$getPickOrder$3((PickBean) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
