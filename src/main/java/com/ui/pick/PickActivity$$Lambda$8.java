/*
 * Wraps a PickActivity as an RxJava Consumer that gives each emitted CanclePickBean to the
 * activity's _lambda$observableNewPickOrder$5.
 */
package com.ui.pick;

import com.model.CanclePickBean;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$8 implements Consumer {
    private final PickActivity arg$1;

    private PickActivity$$Lambda$8(PickActivity pickActivity) {
        this.arg$1 = pickActivity;
    }

    private static Consumer get$Lambda(PickActivity pickActivity) {
        return new PickActivity$$Lambda$8(pickActivity);
    }

    public static Consumer lambdaFactory$(PickActivity pickActivity) {
        return new PickActivity$$Lambda$8(pickActivity);
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            // Any value the handler returns is ignored. Throwables it raises, and a failed cast,
            // are rethrown as they are.
            this.arg$1._lambda$observableNewPickOrder$5((CanclePickBean) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
