/*
 * Presenter for a waiting-pick screen that fetches pick lists and online pickers, reassigns one
 * pick to another picker, and caches whether picker changes are allowed. Each method builds a
 * parameter map, calls ApiFactory and adds the subscription to the shared mCompositeSubscription.
 * Results go to mView: code 0 means success, and any other code shows the server message. Errors
 * are passed to AliLogUtils.returnError along with the view.
 */
package com.ui.home.WaitFrament;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.util.SPUtils;
import com.base.util.StringUtil;
import com.util.AliLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitPickPresenterF extends WaitPickContractF.Presenter {
    @Override
    public void getPicking(String region_code,int status) {
        // Switches the shared base URL before requesting the picking list
        C.BASE_URL = "https://www.warehouse-api.example/";
        Map<String, Object> map = new HashMap<>();
        map.put("region_code", region_code);
        map.put("status", status);
        mCompositeSubscription.add(ApiFactory
                .getPicking(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        // A successful response with no picks gets its own view callback rather
                        // than an empty list.
                        if (data.data.isEmpty())
                            mView.returnNoWaitPick();
                        else
                            mView.returnWaitPicking(data.data);
                    } else
                        mView.showMsg(data.message);
                }, e -> {
                    // An error whose message contains "401" reaches the view as a timeout; any
                    // other is shown and logged.
                    if (e.getMessage()!=null  && StringUtil.isEmpty(e.getMessage()).contains("401"))
                        mView.returnTimeout();
                    else
                        AliLogUtils.returnError((Exception) e,mView);}));
    }

    @Override
    public void getPicker(String region_code) {
        Map<String, Object> map = new HashMap<>();
        // Only pickers with status "1" and online flag 1 are requested, and status is sent as a
        // string here, unlike the int status in getPicking.
        map.put("status", "1");
        map.put("is_online", 1);
        mCompositeSubscription.add(ApiFactory
                .getPicker(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnPicker(data.data);
                    } else
                        mView.showMsg(data.message);
                }, e->AliLogUtils.returnError((Exception) e,mView)));
    }

    @Override
    public void setAssignPick(String picker, String pickId, String opicker) {
        Map<String, Object> map = new HashMap<>();
        // The request takes a list of pick ids, so the single id is wrapped; for example "42"
        // becomes [42].
        List<Long> picks = new ArrayList<>();
        // pickId must parse as a long, and a null or non-numeric id throws NumberFormatException
        // here before any request is made.
        picks.add(Long.parseLong(pickId));
        map.put("pickids", picks);
        map.put("picker", picker);
        map.put("opicker", opicker);
        mCompositeSubscription.add(ApiFactory
                .setAssignPick(map)
                .subscribe(data -> {
                    // Success is code 0, as for the same request in PickPresenterF.
                    if (data.code == 0) {
                        mView.returnAssign();
                    } else
                        mView.showMsg(data.msg);
                }, e->AliLogUtils.returnError((Exception) e,mView)));
    }

    @Override
    public void getAssignStatus(String code) {
        mCompositeSubscription.add(ApiFactory.getAssignStatus(new HashMap<>()).subscribe(bean -> {
            if (bean.code == 0) {
                // On success the flag is stored in shared preferences under "assign_status" and
                // the view is not called.
                SPUtils.getInstance(App.getAppContext()).put("assign_status", bean.data.enable_change_picker);
            } else {
                mView.showMsg(bean.msg);
            }
        }, e->AliLogUtils.returnError((Exception) e,mView)));
    }


    /**
     * Nothing is set up on attach.
     */
    @Override
    public void onAttached() {

    }
}
