/*
 * Wraps a PickActivity as an RxJava Function that maps each PickOrder through the activity's
 * _lambda$getPickingNewOrder$9 and returns its result.
 */
package com.ui.pick;

import com.model.PickOrder;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$12 implements Function {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$12(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Function get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$12(pickActivity);
    }

    public static Function lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$12(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            // Throwables from the handler pass through rethrow$ unwrapped. The helper's declared
            // RuntimeException return type only lets the throw statement compile, because the
            // helper never returns.
            return this.arg$1._lambda$getPickingNewOrder$9((PickOrder) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
