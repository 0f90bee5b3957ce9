/*
 * Provides a FlowableTransformer to use with compose that runs the upstream on the io scheduler
 * and delivers items on the Android main thread.
 */
package com.base.util.helper;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io pool, results on the main thread.
 */
public class RxSchedulers {
    public static <T> FlowableTransformer<T, T> io_main() {
        // A new transformer for each call, so one can be used for a Flowable of any element type.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
