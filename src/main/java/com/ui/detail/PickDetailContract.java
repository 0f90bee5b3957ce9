/*
 * The presenter loads the goods for a picking sheet number, and the view receives them through
 * returnPickDetail. Attaching does nothing by default.
 */
package com.ui.detail;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.PickGoodsBean;

import java.util.List;

public interface PickDetailContract {
    interface View extends BaseView {
        void returnPickDetail(List<PickGoodsBean> goodsList);
    }

    abstract class Presenter extends BasePresenter<View> {

        @Override
        public void onAttached() {

        }

        public abstract void getPickingDetail(String pickingSheetno);
    }
}
