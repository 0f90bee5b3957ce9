/*
 * MVP contract for the pick screen: the Presenter's abstract methods issue submit, hang-up,
 * status, cancel, detail and reason requests, and the View's callbacks receive their results,
 * loading states and messages.
 */
package com.ui.pick;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.CancelReasonBean;
import com.model.GuaqiBean;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.PickOverBean;
import com.model.PickStatusBean;
import com.model.SubmitOrderBean;

import java.util.List;

public interface PickContract {

    /**
     * Methods the presenter calls back with results; showMsg is redeclared from BaseView.
     */
    interface View extends BaseView {
        void loading();

        void dismissLoading();

        @Override
        void showMsg(String message);

        void returnSucceed();

        void returnUnsucceed(PickOverBean pickOverBean);

        void returnPickingDetails(List<PickDetailsBean> detailsBeanList);

        void returnPickStatus();

        void backToMain();

        void returnCancelReason(List<CancelReasonBean> beanList);

        void returnGuaqiReason(List<GuaqiBean> guaqiReasonList);

        void returnOrderCancel();
    }

    /**
     * Presenter binds to View through BasePresenter and leaves onAttached empty, so nothing runs
     * on attach; postHandUpOrder is package-private, unlike the other request methods.
     */
    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {
        }

        public abstract void submitPick(List<SubmitOrderBean> list);

        abstract void postHandUpOrder(List<PickOrder> list);

        public abstract void setPickStatus(List<PickStatusBean> list);

        public abstract void setOrderCancel(String channel_keyword, String channel_sheetno, String remark);

        public abstract void getPickingDetails(List<String> listSheetNo);

        public abstract void getCancelReason(String type);

        public abstract void getGuaqiReason();

    }
}
