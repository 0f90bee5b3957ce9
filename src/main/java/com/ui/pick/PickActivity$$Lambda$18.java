/*
 * Wraps a PickActivity as an RxJava Consumer of Throwable that passes each error to the activity's
 * _lambda$getPickingNewOrder$15.
 */
package com.ui.pick;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$18 implements Consumer {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$18(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Consumer get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$18(pickActivity);
    }

    public static Consumer lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$18(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // The item is cast to Throwable, so this consumer fits an error callback. If the
            // handler itself throws, that second throwable is rethrown unwrapped.
            this.arg$1._lambda$getPickingNewOrder$15((Throwable) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
