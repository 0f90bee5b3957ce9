/*
 * Defines the contract between the picking-order screen and its presenter. The Presenter's
 * abstract methods start requests for open picking orders, order details, assign status,
 * pull-down, pick-status updates and search, and return nothing. Results and errors come back
 * later through the View callbacks.
 */
package com.ui.home.AlloctionFrament;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.PickStatusBean;
import com.model.PullDownBean;

import java.util.List;

public interface AlloctionContract {
    /**
     * Callbacks the presenter calls once a request finishes, including the loading start and stop
     * pair around a request.
     */
    interface View extends BaseView {
        /**
         * 加载出未完结的订单
         * */
        void returnWaitPicking(List<PickOrder> response,int count);
        /**
         * 获取订单详情
         * */
        void returnPickingDetails(List<PickDetailsBean> response);
        /**
         * 拣货单下架成功
         * */
        void retuenPullDown(String msg, List<PickOrder> no_over_sheet);
        /**
         * 拣货单更改拣货状态返回
         * */
        void returnPickStatus();
        /**
         * 拣货单更改拣货状态出错返回
         * */
        void returnPickStatusError(String msg);
        /**
         * 搜索结果
         * */
        void showSearchResult(boolean isNull, List<PickOrder> rows);
        /**
         * 没有待拣货的拣货单
         * */
        void returnNoPick();
        /**
         * 判断是否可以拣配出新的订单
         * */
        void showPickOrderClose(boolean isClose);
        /**
         * 请求网络，开始等待绘制
         */
        void startLoading();
        /**
         * 取消等待绘制
         */
        void stopLoading();

        /**
         * Called when a failed request's error message contains 401. Other failures go to
         * showMsg.
         */
        void returnTimeout();

        /**
         * The presenter passes the server's message here when a response code is not 0. It also
         * passes it here for the getWaitPicking and pullDownPicking calls.
         */
        @Override
        void showMsg(String msg);
    }

    /**
     * Presenter is typed to View through BasePresenter, so implementations report only through the
     * View callbacks above.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载未完结的订单
         * */
        public abstract void getWaitPicking(int page_no, int page_size);
        /**
         * 获取订单详情
         * */
        public abstract void getPickingDetails(List<String> sheetnos);
        /**
         * 获取分拣状态
         * */
        public abstract void getAssignStatus(String pickUserno);
        /**
         * 拣货单下架
         * */
        public abstract void pullDownPicking(List<PullDownBean> body);
        /**
         * 拣货单更新拣货状态
         * */
        public abstract void setPickStatus(List<PickStatusBean> body);
        /**
         * 拣货单搜索接口
         * */
        public abstract void search(String key);
    }

}
