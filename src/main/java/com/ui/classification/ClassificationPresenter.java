/*
 * Presenter for the classification screen; attaching it does nothing.
 */
package com.ui.classification;

public class ClassificationPresenter extends ClassificationContract.Presenter {
    @Override
    public void onAttached() {

    }
}
