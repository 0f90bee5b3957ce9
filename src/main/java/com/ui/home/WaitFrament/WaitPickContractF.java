/*
 * Declares the contract between the pick-order list screen and its presenter: region-based
 * requests for orders, online pickers, assignment status and reassignment, answered through list,
 * empty, timeout, assignment and message callbacks.
 */
package com.ui.home.WaitFrament;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.OnlinePickerBean;
import com.model.PickOrder;

import java.util.List;

public interface WaitPickContractF {

    interface View extends BaseView{
        void showMsg(String msg);
        void returnWaitPicking(List<PickOrder> list);
        void returnNoWaitPick();
        void returnPicker(List<OnlinePickerBean> list);
        void returnTimeout();
        void returnAssign();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getPicker(String region_code);
        public abstract void getPicking(String region_code, int status);
        /**
         * picker_assigner receives the current user's code, as WaitPickFragment.setAssign passes
         * it.
         */
        public abstract void setAssignPick(String picker_code, String pickingsheetno, String picker_assigner);
        public abstract void getAssignStatus(String region_code);
    }
}
