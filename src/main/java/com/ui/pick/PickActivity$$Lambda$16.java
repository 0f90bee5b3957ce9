/*
 * Wraps a PickActivity as an RxJava Function that maps each emitted Boolean through the activity's
 * _lambda$getPickingNewOrder$13.
 */
package com.ui.pick;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$16 implements Function {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$16(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Function get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$16(pickActivity);
    }

    public static Function lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$16(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            // RxJava 2 does not emit null items, so the cast sees only non-null values. Any
            // throwable from the handler reaches the stream as it is.
            return this.arg$1._lambda$getPickingNewOrder$13((Boolean) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
