/*
 * Defines the contract between a picking screen's view and its presenter. The Presenter subclass
 * sends network requests for pick orders, order details, online pickers, assignments and status
 * updates. It reports each outcome back through a matching View callback, and BasePresenter is
 * typed to this View so the presenter can call it.
 */
package com.ui.home.PickFrament;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.OnlinePickerBean;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.PickStatusBean;

import java.util.List;

public interface PickContractF {
    interface View extends BaseView {
        void returnPicking(List<PickOrder> data);

        void returnPickingDetails(List<PickDetailsBean> data);

        /**
         * Called instead of returnPicking when the order list comes back null or empty.
         */
        void returnNoPick();

        /**
         * Called when loading orders fails with an error whose message mentions 401.
         */
        void returnTimeout();

        @Override
        void showMsg(String msg);


        void returnPicker(List<OnlinePickerBean> data);

        void returnAssign();

        void returnPickStatus();

        void returnPickStatusError(String msg);


    }

    abstract class Presenter extends BasePresenter<PickContractF.View> {
        public abstract void getPickingDetails(List<String> picking_sheetno);

        public abstract void getPicking(String region_code, int status);

        public abstract void getPicker(String region_code);

        public abstract void setPickStatus(List<PickStatusBean> list);

        public abstract void setAssignPick(String plan_ids, String picker, String opicker);

        public abstract void setPickerBusy(String plan_ids, String picker, String code);

        public abstract void getAssignStatus(String code);

    }
}
