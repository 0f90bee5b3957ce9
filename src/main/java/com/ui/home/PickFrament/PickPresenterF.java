/*
 * Implements the picking contract by building a parameter map for each request, subscribing to the
 * matching ApiFactory call and adding that subscription to mCompositeSubscription. Each success
 * callback checks the response code and either forwards the data to mView or shows the server
 * message. Network errors go to AliLogUtils.returnError together with the view. getPicking also
 * sets the shared C.BASE_URL before it requests, and getAssignStatus writes its result to shared
 * preferences instead of calling the view.
 */
package com.ui.home.PickFrament;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.util.SPUtils;
import com.base.util.StringUtil;
import com.model.PickStatusBean;
import com.util.AliLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickPresenterF extends PickContractF.Presenter {


    @Override
    public void onAttached() {

    }

    @Override
    public void getPickingDetails(List<String> picking_sheetno) {
        // The whole list of sheet numbers is sent under a single key.
        Map<String, Object> diyMap = new HashMap();
        diyMap.put("picking_sheetnos", picking_sheetno);
        mCompositeSubscription.add(ApiFactory
                .getPickingDetails(diyMap).subscribe(basemodel -> {
                    if (basemodel.code == 0) {
                        mView.returnPickingDetails(basemodel.data);
                    } else {
                        mView.showMsg(basemodel.message);
                    }

                }, e -> AliLogUtils.returnError((Exception) e, mView)));
    }

    @Override
    public void getPicking(String region_code, int status) {
        // the pick list is loaded from this base URL, which is set globally
        C.BASE_URL = "https://www.shop.example/";
        Map<String, Object> diyMap = new HashMap();
        mCompositeSubscription.add(ApiFactory
                .getAllPicking(diyMap).subscribe(basemodel -> {
                    if (basemodel.code == 0) {
                        // A null list and an empty list both lead to returnNoPick, so
                        // returnPicking is only called with at least one order.
                        if (null != basemodel.data) {
                            if (basemodel.data.isEmpty()) {
                                mView.returnNoPick();
                            } else {
                                mView.returnPicking(basemodel.data);
                            }
                        } else {
                            mView.returnNoPick();
                        }
                    } else {
                        mView.showMsg(basemodel.message);
                    }
                }, e ->
                {
                    // Only errors mentioning 401 count as a timeout; any other error is shown and
                    // logged.
                    if (e.getMessage() != null && StringUtil.isEmpty(e.getMessage()).contains("401")) {
                        mView.returnTimeout();
                    } else
                        AliLogUtils.returnError((Exception) e, mView);
                }));

    }

    @Override
    public void getPicker(String region_code) {
        Map<String, Object> map = new HashMap();
        // Filters pickers by status and online flag; status is put in as the string "1" while
        // is_online is put in as the integer 1.
        map.put("status", "1");
        map.put("is_online", 1);
        mCompositeSubscription.add(ApiFactory.getPicker(map).subscribe(data -> {
            if (data.code == 0) {
                mView.returnPicker(data.data);
            } else {
                mView.showMsg(data.message);
            }
        }, e -> AliLogUtils.returnError((Exception) e,mView)));
    }

    @Override
    public void setAssignPick(String plan_ids, String picker, String opicker) {
        Map<String, Object> params = new HashMap<>();
        ArrayList<Long> planIds = new ArrayList();
        // plan_ids must hold exactly one numeric id, so "42" becomes [42]; a blank or
        // comma-separated value makes Long.parseLong throw NumberFormatException to the caller
        // before any request is sent.
        planIds.add(Long.parseLong(plan_ids));
        params.put("pickids", planIds);
        params.put("picker", picker);
        params.put("opicker", opicker);
        mCompositeSubscription.add(ApiFactory.setAssignPick(params).subscribe(bean -> {
            if (bean.code == 0) {
                mView.returnAssign();
            } else {
                mView.showMsg(bean.msg);
            }
        }, e -> AliLogUtils.returnError((Exception) e,mView)));

    }



    @Override
    public void setPickerBusy(String plan_ids, String picker, String code) {
        Map<String, Object> params = new HashMap<>();
        // The arguments go out under other keys: plan_ids as ent_id and picker as region_code.
        params.put("ent_id", plan_ids);
        params.put("region_code", picker);
        params.put("code", code);
        mCompositeSubscription.add(ApiFactory.setPickerBusy(params).subscribe(bean -> {
            // Here success is code 1, not 0 as in the other calls, and a success gives no view
            // callback.
            if (bean.code != 1) {
                mView.showMsg(bean.msg);
            }
        }, e -> AliLogUtils.returnError((Exception) e,mView)));

    }



    @Override
    public void getAssignStatus(String code) {
        Map<String, String> params = new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getAssignStatus(params).subscribe(bean -> {
            if (bean.code == 0) {
                // Saves enable_change_picker under the key assign_status for later reads; on
                // success the view is not notified.
                SPUtils.getInstance(App.getAppContext()).put("assign_status", bean.data.enable_change_picker);
            } else {
                mView.showMsg(bean.msg);
            }
        }, e -> AliLogUtils.returnError((Exception) e,mView)));

    }




    @Override
    public void setPickStatus(List<PickStatusBean> list) {
        // The status list is sent as given, and a non-zero code goes to returnPickStatusError
        // rather than showMsg, so the view can handle a failed update on its own.
        mCompositeSubscription.add(ApiFactory.updatePickStatus(list).subscribe(bean -> {
            if (bean.code == 0) {
                mView.returnPickStatus();
            } else {
                mView.returnPickStatusError(bean.msg);
            }
        }, e -> AliLogUtils.returnError((Exception) e, mView)));
    }
}
