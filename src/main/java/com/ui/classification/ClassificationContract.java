/*
 * Declares an empty view and presenter pair for the classification screen.
 */
package com.ui.classification;

import com.base.BasePresenter;
import com.base.BaseView;

public interface ClassificationContract {
    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<ClassificationContract.View> {

    }
}
