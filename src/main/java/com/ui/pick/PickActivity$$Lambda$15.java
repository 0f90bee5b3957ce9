/*
 * Wraps a PickActivity as an RxJava Function that passes each emitted List to the activity's
 * _lambda$getPickingNewOrder$12 and returns what that method gives back.
 */
package com.ui.pick;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class PickActivity$$Lambda$15 implements Function {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$15(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Function get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$15(pickActivity);
    }

    public static Function lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$15(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            // The raw List cast checks only that the item is a List, and the element types are not
            // checked here. Throwables from the handler are rethrown unwrapped.
            return this.arg$1._lambda$getPickingNewOrder$12((List) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
