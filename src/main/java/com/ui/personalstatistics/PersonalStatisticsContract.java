/*
 * Defines the MVP contract for the personal statistics screen. The view has three result
 * callbacks: two take a list of entries and one takes a summary. The presenter declares three
 * queries that each take start and end time strings, plus an empty attach hook.
 */
package com.ui.personalstatistics;

import com.base.BasePresenter;
import com.base.BaseView;
import com.model.NewPersonalSstatistics;
import com.model.PersonalSstatistics;

import java.util.List;

public interface PersonalStatisticsContract {
    interface View extends BaseView {
        void returnHeadStatistics(List<PersonalSstatistics> data);

        void returnNewHead(NewPersonalSstatistics data);

        void returnStatistics(List<PersonalSstatistics> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        @Override
        public void onAttached() {

        }

        public abstract void getStatistics(String startTime, String endTime);

        public abstract void getStatisticsHead(String startTime, String endTime);

        public abstract void getNewHead(String startTime, String endTime);
    }
}
