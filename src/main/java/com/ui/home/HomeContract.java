/*
 * Pairs the home screen's callbacks with the presenter's requests: the view receives pending and
 * to-pick sheets, sheet details, the outcome of a status update, login results, user data and its
 * working state. In HomeActivity, returnPending calls getPickingDetails and returnPickingDetails
 * calls setPickStatus, which chains pending sheets through to local storage.
 */
package com.ui.home;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.LoginBean;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.PickStatusBean;
import com.model.UserInfo;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        @Override
        void showMsg(String msg);
        /**
         * 返回未完成的单据
         */
        void returnPending(List<PickOrder> detailsBean);

        /**
         * 返回待拣货的单据
         */
        void returnPicking(List<PickOrder> detailsBean);

        /**
         * 返回拣货单详情
         */
        void returnPickingDetails(List<PickDetailsBean> detailsBeans);

        /**
         * 返回拣货状态成功
         */
        void returnPickStatus();

        /**
         * 返回拣货状态失败
         */
        void returnPickStatusError(String msg);

        /**
         * 登录成功
         */
        void loginSuccess(LoginBean loginBean);

        /**
         * 获取当前用户信息
         */
        void returnUser(UserInfo userBean);

        /**
         * Callback for when there are no sheets; HomeActivity's implementation does nothing.
         */
        void returnNoPick();

        /**
         * 返回当前用户工作状态信息
         */
        void returnUserState();
    }


    public abstract class Presenter extends BasePresenter<HomeContract.View> {

        /**
         * 获取未完成的单据
         */
        public abstract void getPendingPick(String storeId, int isall, String beginDate, String endDate);

        /**
         * 获取分配状态
         */
        public abstract void getAssignStatus(String storeId);


        /**
         * 获取待拣货的单据
         */
        public abstract void getPicking(String storeId, String status);

        /**
         * 获取拣货单详情
         */
        public abstract void getPickingDetails(List<String> pickingSheetnos);

        /**
         * 获取当前用户信息
         */
        public abstract void getUserInfo();

        /**
         * 设置用户工作状态
         */
        public abstract void setUserState(String code, String online);

        /**
         * 设置拣货状态
         */
        public abstract void setPickStatus(List<PickStatusBean> pickNo);

        /**
         * 登录
         */
        public abstract void setLogin(String name, String pass);

    }
}
