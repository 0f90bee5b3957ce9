/*
 * Wraps a PickActivity as a Callable that returns whatever the activity's _lambda$getPickOrder$2
 * returns, the same method PickActivity$$Lambda$3 calls.
 */
package com.ui.pick;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.concurrent.Callable;

final class PickActivity$$Lambda$5 implements Callable {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$5(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Callable get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$5(pickActivity);
    }

    public static Callable lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$5(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        try {
            // Any throwable from the handler passes through rethrow$ unwrapped, so the caller of
            // call sees the original exception type.
            return this.arg$1._lambda$getPickOrder$2();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
