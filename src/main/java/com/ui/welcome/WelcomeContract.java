/*
 * MVP contract for the welcome screen. The presenter issues login, token, user, update, status,
 * store and channel requests, and the view receives each result through its matching callback or
 * through showMsg. onAttached is an empty default, so a subclass need not override it.
 */
package com.ui.welcome;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.ChannelConfigBean;
import com.model.LoginBean;
import com.model.StoreBean;
import com.model.UpdateBean;
import com.model.UserInfo;
import com.model.UserVerifierBean;

import java.util.List;

public interface WelcomeContract {
    interface View extends BaseView {
        /**
         * Called after setLogin succeeds; the activity then requests token verification.
         */
        void loginSuccess(LoginBean data);

        @Override
        void showMsg(String msg);

        void verifyToken(UserVerifierBean bean);

        void returnUser(UserInfo userInfo);

        /**
         * Carries no payload; it signals that setUserState completed.
         */
        void returnUserState();

        void update(UpdateBean updateBean);

        void returnStore(List<StoreBean> list);

        void returnChannel(ChannelConfigBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 登录接口
         */
        public abstract void setLogin(String name, String pwd);

        /**
         * token验证
         */
        public abstract void verifyToken();

        /**
         * 获取user
         */
        public abstract void getUserInfo();

        /**
         * 获取update
         */
        public abstract void getUpdateApp(String appName);


        @Override
        public void onAttached() {
        }

        /**
         * 设置用户状态
         */
        public abstract void setUserState(String userCode, String userState);

        /**
         * Looks up stores by user name; the result arrives in returnStore.
         */
        public abstract void getStore(String name);

        public abstract void getChannelConfig();
    }
}
