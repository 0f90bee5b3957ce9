/*
 * Wraps a PickActivity as an RxJava Function that maps each ResultEntity through the activity's
 * instance method _lambda$getPickingNewOrder$11.
 */
package com.ui.pick;

import com.base.entity.ResultEntity;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$14 implements Function {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$14(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Function get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$14(pickActivity);
    }

    public static Function lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$14(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            // Unlike the static variant, each factory call builds a new wrapper bound to one
            // activity. An item that is not a ResultEntity fails the cast with ClassCastException.
            return this.arg$1._lambda$getPickingNewOrder$11((ResultEntity) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
