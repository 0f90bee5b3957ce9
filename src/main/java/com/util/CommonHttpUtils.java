/*
 * Sends a LogBean through ApiFactory.uploadMessage and keeps the subscription in one static
 * CompositeDisposable; both callbacks only read the outcome into locals and change no state.
 */
package com.util;

import com.lanlaza.ApiFactory;
import com.model.LogBean;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;

public class CommonHttpUtils {
    public static CompositeDisposable mCompositeSubscription=new CompositeDisposable();
    public static void uploadAliMessage(LogBean logBean){
        mCompositeSubscription.add(ApiFactory.uploadMessage(logBean)
                .subscribe(data -> {
                    int code=data.code;
                }, throwable->{
                    boolean isIoException = throwable instanceof IOException;
                }));
    }

}
