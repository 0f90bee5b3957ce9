/*
 * Wraps a PickActivity and a CanclePickBean as an RxJava Function that maps each ResultEntity
 * through the activity's _lambda$getPickingNewOrder$8, passing along the bean captured at
 * construction.
 */
package com.ui.pick;

import com.base.entity.ResultEntity;
import com.model.CanclePickBean;

import io.reactivex.functions.Function;

import java.lang.invoke.LambdaForm$Hidden;

final class PickActivity$$Lambda$11 implements Function {
    private final PickActivity arg$1;
    private final CanclePickBean arg$2;

    private PickActivity$$Lambda$11(PickActivity pickActivity, CanclePickBean canclePickBean) {
        this.arg$1 = pickActivity;
        this.arg$2 = canclePickBean;
    }

    private static Function get$Lambda(PickActivity pickActivity, CanclePickBean canclePickBean) {
        return new PickActivity$$Lambda$11(pickActivity, canclePickBean);
    }

    public static Function lambdaFactory$(PickActivity pickActivity, CanclePickBean canclePickBean) {
        return new PickActivity$$Lambda$11(pickActivity, canclePickBean);
    }

    @Override
    @LambdaForm$Hidden
    public Object apply(Object obj) {
        try {
            // The same bean goes with every item. An item that is not a ResultEntity fails the
            // cast with ClassCastException.
            return this.arg$1._lambda$getPickingNewOrder$8(this.arg$2, (ResultEntity) obj);
        } catch (Throwable undeclared$) {
            // Any throwable from the handler, checked or not, leaves apply as it is, so the stream
            // sees the original error rather than a wrapper.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
