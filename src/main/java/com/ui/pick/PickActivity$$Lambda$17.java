/*
 * Wraps a PickActivity as an RxJava Consumer that hands each emitted PickBean to the activity's
 * _lambda$getPickingNewOrder$14.
 */
package com.ui.pick;

import com.model.PickBean;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$17 implements Consumer {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$17(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Consumer get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$17(pickActivity);
    }

    public static Consumer lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$17(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // Nothing is returned to the stream. A throwable from the handler is rethrown
            // unwrapped, so the stream's error handling sees the original type.
            this.arg$1._lambda$getPickingNewOrder$14((PickBean) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
