/*
 * Defines the MVP contract for the partial-return screen: the view receives loaded order lines and
 * a success callback, and the presenter loads and submits with an empty attach hook.
 */
package com.ui.orderreturn;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.OrderDetailsBean;
import com.model.ReturnConfirmBean;

import java.util.List;

public interface OrderReturnContract {
    interface View extends BaseView {
        void returnOrderDetails(List<OrderDetailsBean> data);

        void returnBackOrder();
    }

    abstract class Presenter extends BasePresenter<OrderReturnContract.View> {
        @Override
        public void onAttached() {

        }

        abstract public void getOrderDetails(String channelSheetno);

        abstract public void setOrderReturn(ReturnConfirmBean returnConfirmBean);
    }
}
