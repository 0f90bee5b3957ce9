/*
 * Presenter for the home screen that sends login, picker-status and picking-task requests through
 * ApiFactory and passes each reply to the view (mView). Each method builds a parameter map or
 * list, subscribes, and keeps the subscription in mCompositeSubscription. Several methods write
 * the shared static C.BASE_URL, so the host a request uses depends on which of these ran last.
 * Replies are judged by their code field: login treats 1 as success, while every other call treats
 * 0 as success.
 */
package com.ui.home;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.util.SPUtils;
import com.model.PickStatusBean;
import com.ui.main.R;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request is added to mCompositeSubscription. A non-success reply shows a message, and
 * network errors go to AliLogUtils.
 */
public class HomePresenter extends HomeContract.Presenter {
    /**
     * Sent with every login request as the system identifier.
     */
    String system = "qnh_pick_android";

    @Override
    public void onAttached() {

    }

    /**
     * Points BASE_URL at the login host before calling ApiFactory. It then sets the default host
     * back in each callback and again right after subscribing.
     */
    @Override
    public void setLogin(String name, String pass) {
        // Login goes to a separate host; the default host is restored afterwards
        C.BASE_URL = "https://s.pick-service.example/";
        mCompositeSubscription.add(ApiFactory.setlogin(name, pass, system, App.getStoreCode())
                .subscribe(data -> {
                    C.BASE_URL = "https://www.pick-service.example/";
                    if (data.code == 1) {
                        mView.loginSuccess(data.data);
                    } else {
                        mView.showMsg(data.errmsg);
                    }
                }, e -> {
                    C.BASE_URL = "https://www.pick-service.example/";
                    AliLogUtils.returnError((Exception) e, mView);
                }));

       // Runs as soon as subscribe returns, without waiting for the reply.
       C.BASE_URL = "https://www.pick-service.example/";

    }

    /**
     * Sends an empty map. On success it writes three values to SPUtils preferences under
     * "assign_status", "maxbillnum" and "broadcastnum", and each write replaces any earlier value
     * for that key.
     */
    @Override
    public void getAssignStatus(String code) {
        Map<String, String> map = new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getAssignStatus(map)
                .subscribe(bean -> {
                    if (bean.code == 0) {
                        SPUtils.getInstance(App.getAppContext()).put("assign_status", bean.data.enable_change_picker);
                        SPUtils.getInstance(App.getAppContext()).putInt("maxbillnum", bean.data.maxbillnum);
                        SPUtils.getInstance(App.getAppContext()).putInt("broadcastnum", bean.data.broadcastnum);
                    } else {
                        mView.showMsg(bean.msg);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }


    /**
     * The region code is read from the user held by App, so App.getUserInfo() must return a user
     * before this runs.
     */
    @Override
    public void setUserState(String code, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("status", status);
        map.put("region_code", App.getUserInfo().getRegion_code());
        mCompositeSubscription.add(ApiFactory.setUserState(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnUserState();
                    } else {
                        mView.showMsg(data.msg);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    /**
     * The request always carries status "0". A reply with code 0 hands the list to the view, code
     * 9 calls returnNoPick, and any other code shows the server message.
     */
    @Override
    public void getPicking(String region_code, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("region_code", region_code);
        map.put("status", "0");
        mCompositeSubscription.add(ApiFactory.getPicking(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnPicking(data.data);
                    } else if (data.code == 9) {
                        mView.returnNoPick();
                    } else {
                        mView.showMsg(data.message);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    /**
     * Dates arrive as day strings. Appending 00:00:00 to the start and 23:59:59 to the end makes
     * the range cover both days in full, so passing day D for both queries from D 00:00:00 to D
     * 23:59:59. This uses the same endpoint as getPicking.
     */
    @Override
    public void getPendingPick(String region_code, int status, String start_time, String end_time) {
        C.BASE_URL = "https://www.pick-service.example/";
        Map<String, Object> map = new HashMap<>();
        map.put("region_code", region_code);
        map.put("status", status);
        map.put("start_time", start_time + " 00:00:00");
        map.put("end_time", end_time + " 23:59:59");
        mCompositeSubscription.add(ApiFactory.getPicking(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        // An empty result leaves the view untouched rather than calling
                        // returnPending.
                        if (!data.data.isEmpty()) {
                            mView.returnPending(data.data);
                        }
                    } else {
                        mView.showMsg(data.message);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void getUserInfo() {
        C.BASE_URL = "https://www.pick-service.example/";
        Map<String, String> map = new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getUserInfo(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnUser(data.data);
                    } else {
                        // Shows a local string resource instead of the server's message.
                        mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    /**
     * All sheet numbers go in one request under the key "picking_sheetnos".
     */
    @Override
    public void getPickingDetails(List<String> picking_sheetno) {
        Map<String, Object> map = new HashMap<>();
        map.put("picking_sheetnos", picking_sheetno);
        mCompositeSubscription.add(ApiFactory.getPickingDetails(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnPickingDetails(data.data);
                    } else {
                        mView.showMsg(data.message);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void setPickStatus(List<PickStatusBean> list) {
        mCompositeSubscription.add(ApiFactory.updatePickStatus(list)
                .subscribe(bean -> {
                    if (bean.code == 0) {
                        mView.returnPickStatus();
                    } else {
                        // A server failure goes to returnPickStatusError rather than showMsg, so
                        // the view can handle a failed status update separately from other errors.
                        mView.returnPickStatusError(bean.msg);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }
}
