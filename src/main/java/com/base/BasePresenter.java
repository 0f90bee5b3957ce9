/*
 * Holds the view and a bag of subscriptions for a presenter: setView stores the view then calls
 * the subclass's onAttached, and onDetached disposes the bag.
 */
package com.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> {

    public static boolean b = false;
    protected V mView;

    public void setView(V view) {
        this.mView = view;
        onAttached();
    }

    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    public abstract void onAttached();

    public void onDetached() {
        mCompositeSubscription.dispose();
    }

}
