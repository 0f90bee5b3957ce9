/*
 * Wraps a PickActivity as a Callable whose call returns the result of the activity's
 * _lambda$getPickOrder$2, so that work runs on whichever thread invokes call.
 */
package com.ui.pick;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.concurrent.Callable;

final class PickActivity$$Lambda$3 implements Callable {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$3(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Callable get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$3(pickActivity);
    }

    public static Callable lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$3(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        try {
            // Callable.call may throw Exception, but rethrow$ passes on any throwable, Errors
            // included, without wrapping it.
            return this.arg$1._lambda$getPickOrder$2();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
