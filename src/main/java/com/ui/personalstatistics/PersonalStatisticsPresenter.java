/*
 * Sends three statistics requests to the backend for the screen's view and routes each reply back
 * to it. Each method builds a request map, subscribes to the matching ApiFactory call and
 * registers the subscription in mCompositeSubscription. A reply with code 0 passes its data to a
 * view callback. Any other code shows the server message, and a stream error goes to
 * AliLogUtils.returnError with the view.
 */
package com.ui.personalstatistics;

import com.App;
import com.lanlaza.ApiFactory;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalStatisticsPresenter extends PersonalStatisticsContract.Presenter {


    @Override
    public void getStatisticsHead(String startTime, String endTime) {
        Map<String, String> map = new HashMap<>();
        // Dates are sent as given, with no time-of-day suffix, unlike getStatistics.
        map.put("start_time", startTime );
        map.put("end_time", endTime);


        mCompositeSubscription.add(ApiFactory.getStatistics(map)
                .subscribe(s -> {
                            if (s.code == 0) {
                                mView.returnHeadStatistics(s.data);

                            } else{

                                mView.showMsg(s.message);
                            }
                        }, e -> {
                            AliLogUtils.returnError((Exception) e, mView);
                        }
                ));
    }
    @Override
    public void getNewHead(String startTime, String endTime) {
        // Raw map, because it mixes a nested search map with integer paging values.
        Map map = new HashMap();
        Map<String,String> search=new HashMap<>();
        // Filters the summary to the logged-in user's name as picker.
        search.put("picker",App.getUserInfo().getName());

        search.put("region_code","");
        // The three "1" flags ask the server for those completion totals in the result.
        search.put("pick_complete_total","1");
        search.put("pick_complete_item","1");
        search.put("pick_complete_item_qty","1");
        // Pads the day-only dates so the range covers both whole days, from midnight to the last
        // second.
        search.put("startdate",startTime +" 00:00:00");
        search.put("enddate",endTime +" 23:59:59");
        map.put("search",search);
        map.put("page_no", 1);
        // Only the first page of up to 100 rows is requested.
        map.put("page_size", 100);

        mCompositeSubscription.add(ApiFactory.getStatisticsHead(map)
                .subscribe(s -> {
                            if (s.code == 0) {
                                mView.returnNewHead(s.data);
                            } else{

                                mView.showMsg(s.message);
                            }
                        }, e -> {
                            AliLogUtils.returnError((Exception) e, mView);
                        }
                ));
    }

    @Override
    public void getStatistics(String startTime,String endTime) {
        Map<String, String> map = new HashMap<>();
        // Same day-bounding suffixes as getNewHead, so a start and end on one day still span that
        // day.
        map.put("start_time", startTime +" 00:00:00");
        map.put("end_time", endTime + " 23:59:59");


        mCompositeSubscription.add(ApiFactory.getStatistics(map)
                .subscribe(s -> {
                            if (s.code == 0) {
                                mView.returnStatistics(s.data);
                            } else{

                                mView.showMsg(s.message);
                            }
                        }, e -> {
                            AliLogUtils.returnError((Exception) e, mView);
                        }
                ));
    }
}
