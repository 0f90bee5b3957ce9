/*
 * Exposes one shared RxJava Function that maps each ResultEntity through PickActivity's static
 * _lambda$getPickingNewOrder$10.
 */
package com.ui.pick;

import com.base.entity.ResultEntity;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$13 implements Function {
    /**
     * It holds no activity reference, so this single eagerly built instance serves every caller
     * and lambdaFactory$ always returns it.
     */
    private static final PickActivity$$Lambda$13 instance = new PickActivity$$Lambda$13();

    private PickActivity$$Lambda$13() {
    }

    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            return PickActivity._lambda$getPickingNewOrder$10((ResultEntity) obj);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
