/*
 * Shares one stateless RxJava Consumer that passes each Throwable to PickActivity's static
 * _lambda$getPickOrder$4.
 */
package com.ui.pick;

import io.reactivex.functions.Consumer;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$7 implements Consumer {
    /**
     * It captures no activity, so every lambdaFactory$ call returns this one eagerly built
     * instance.
     */
    private static final PickActivity$$Lambda$7 instance = new PickActivity$$Lambda$7();

    private PickActivity$$Lambda$7() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void accept(Object obj) {
        try {
            PickActivity._lambda$getPickOrder$4((Throwable) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
