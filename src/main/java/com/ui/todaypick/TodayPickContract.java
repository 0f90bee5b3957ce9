/*
 * Couples the today-pick screen and presenter: the view receives one page of TodayPickBean rows,
 * and getTodayPick requests a page by number and size.
 */
package com.ui.todaypick;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.TodayPickBean;

import java.util.List;

public interface TodayPickContract {
    interface View extends BaseView {
        void returnTodayPick(List<TodayPickBean> data);
    }

    abstract class Presenter extends BasePresenter<View> {


        @Override
        public void onAttached() {

        }


        public abstract void getTodayPick(int page_no, int page_size);
    }
}
