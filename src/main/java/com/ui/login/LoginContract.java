/*
 * Declares the login screen's view callbacks and the abstract presenter requests. The activity
 * chains them, so each View callback receives a result and calls the next Presenter request,
 * starting from getStore and setLogin.
 */
package com.ui.login;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.LoginBean;
import com.model.MaxBillBean;
import com.model.StoreBean;
import com.model.UpdateBean;
import com.model.UserInfo;
import com.model.UserVerifierBean;

import java.util.List;

public interface LoginContract {
    interface View extends BaseView {

        void loginSuccess(LoginBean data);

        void showMsg(String msg);

        void verifyToken(UserVerifierBean bean);

        void returnUser(UserInfo user);
        void returnMaxBill(MaxBillBean bean);

        void returnUserState();

        void update(UpdateBean updateBean);

        void returnStore(List<StoreBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Nothing is requested on attach. The flow starts only from view actions.
         */
        @Override
        public void onAttached() {

        }

        public abstract void setLogin(String username, String password, String storeCode);

        public abstract void verifyToken();

        public abstract void getUserInfo();

        public abstract void setUserState(String code, String status);

        public abstract void getUpdateApp(String projectName);

        public abstract void getMaxBill(String code);

        public abstract void getStore(String username);
    }
}
