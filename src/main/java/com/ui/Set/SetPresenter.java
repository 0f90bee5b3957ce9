/*
 * Sends settings-screen requests through ApiFactory, keeps each subscription in
 * mCompositeSubscription, and reports results back to the attached view, routing errors to
 * AliLogUtils.
 */
package com.ui.Set;

import com.App;
import com.lanlaza.ApiFactory;
import com.base.entity.PickResultEntity;
import com.model.UpdateBean;
import com.ui.main.R;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.Map;

public class SetPresenter extends SetContract.Presenter {
    @Override
    public void onAttached() {

    }

    @Override
    public void getUpdateApp(String type) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        params.put("app_code", type);
        params.put("stable_version", false);
        // The request body is nested: {"search": {"app_code": type, "stable_version": false}}.
        map.put("search", params);

        mCompositeSubscription.add(

                ApiFactory.updateApp(map).subscribe(data -> {

                    int versionCode = App.getAppContext().getPackageManager().getPackageInfo(App.getAppContext().getPackageName(), 0).versionCode;

                    if (data.code == 0) {
                        // Any mismatch with the installed versionCode offers the URL, even if the
                        // server's version is lower; e.g. installed 12 and server 11 still calls
                        // update(url). Equal codes pass "" to mean up to date.
                        if (versionCode != data.data.version_code) {
                            mView.update(data.data.url);

                        } else {
                            mView.update("");
                        }
                    } else {
                        mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
                    }

                }, error -> AliLogUtils.returnError((Exception) error, mView))
        );
    }

    @Override
    public void setUserState(String code,String status) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("status", status);
        // region_code comes from the logged-in user, so App.getUserInfo() must be non-null when
        // this runs.
        map.put("region_code",App.getUserInfo().getRegion_code());
        mCompositeSubscription.add(

                ApiFactory.setUserState(map).subscribe(data -> {

                    if (data.code == 0) {
                        // Success hands control back to the view, which for SetActivity triggers
                        // exitAPP.
                        mView.returnUserState();
                    } else {
                        mView.showMsg(data.msg);
                    }

                }, error -> AliLogUtils.returnError((Exception) error, mView))
        );
    }
}
