/*
 * Pairs the refund screen with its presenter: the presenter loads a sheet's weighed lines or
 * submits a refund, then reports through the view's callbacks.
 */
package com.ui.orderBackPrice;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.BackPriceAffrimBean;
import com.model.WeightDetailsBean;

import java.util.List;

public interface OrderBackPriceContract {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * Left empty, so attaching the view starts no request; loading begins when the view calls
         * getOrderDetails.
         */
        @Override
        public void onAttached() {
        }
        // 获取拣货单详情
        public abstract void getOrderDetails(String id);
        // 退差价
        public abstract void setOrderReturn(BackPriceAffrimBean bean);
    }

    interface View extends BaseView {
        void returnOrderDetails(List<WeightDetailsBean> data);
        void returnBackOrder();
        void returnBackErr(String msg);
    }
}
