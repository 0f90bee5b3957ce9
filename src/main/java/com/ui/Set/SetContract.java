/*
 * Pairs the settings screens with their presenter: the presenter sends status and update requests,
 * and the view receives the results.
 */
package com.ui.Set;

import com.base.BasePresenter;
import com.base.BaseView;

public interface SetContract {
    interface View extends BaseView{
        void returnUserState();
        void update(String url);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void setUserState(String code, String status);
        public abstract void getUpdateApp(String type);
    }
}
