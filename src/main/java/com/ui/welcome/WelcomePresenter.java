/*
 * Presenter for the welcome screen that sends account, user, update, store and channel requests
 * through ApiFactory and passes each result to a callback on mView. Every subscription is added to
 * mCompositeSubscription. Login, token check and store lookup treat result code 1 as success,
 * while the other calls expect 0. Any stream error goes to AliLogUtils.returnError with the view.
 * The shared static C.BASE_URL is switched to the account host around the account calls and reset
 * to the default host after them.
 */
package com.ui.welcome;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.util.StringUtil;
import com.ui.main.R;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.Map;

public class WelcomePresenter extends WelcomeContract.Presenter {

    /**
     * System identifier sent with every login request, alongside the store code from App.
     */
    String system="qnh_pick_android";

    @Override
    public void setLogin(String name,String pass) {
        // The account service lives on a separate host; the default host is restored afterwards
        C.BASE_URL = "https://s.shop.example/";
        // Success requires code 1; any other code shows the server's errmsg.
        mCompositeSubscription.add(ApiFactory.setlogin(name, pass, system, App.getStoreCode()).subscribe(data -> {
            if(data.code==1)
                mView.loginSuccess(data.data);
            else
                mView.showMsg(data.errmsg);
        }, e -> {
            // Network or parsing failures go to AliLogUtils.returnError together with the view.
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.shop.example/";
    }

    @Override
    public void verifyToken() {
        C.BASE_URL = "https://s.shop.example/";
        // Passes an empty string as the argument; on code 1 the returned data goes to
        // mView.verifyToken.
        mCompositeSubscription.add(ApiFactory.verifyToken("").subscribe(data -> {
            if(data.code==1)
                mView.verifyToken(data.data);
            else
                mView.showMsg(data.errmsg);
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.shop.example/";
    }

    @Override
    public void getUserInfo() {
        // Sends an empty parameter map, so no filters are applied.
        Map<String,String> map=new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getUserInfo(map).subscribe(data -> {
            // This endpoint signals success with code 0, unlike the account calls above.
            if(data.code== 0)
                mView.returnUser(data.data);
            else mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg)+ StringUtil.isEmpty(data.message));
        },e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void setUserState(String code, String status) {
        Map<String,Object> map=new HashMap<>();
        map.put("code",code);
        map.put("status",status);
        // App.getUserInfo() must be non-null here, or the region lookup throws a
        // NullPointerException.
        map.put("region_code", App.getUserInfo().getRegion_code());
        mCompositeSubscription.add(ApiFactory.setUserState(map).subscribe(data -> {
            if(data.code== 0)
                mView.returnUserState();
            else mView.showMsg(data.msg);
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void getUpdateApp(String type) {
        Map map=new HashMap();
        // Request body is nested, for example {search: {app_code: type, stable_version: false}}.
        Map search=new HashMap();
        search.put("app_code",type);
        search.put("stable_version",false);
        map.put("search",search);
        mCompositeSubscription.add(ApiFactory.updateApp(map).subscribe(data -> {
            if(data.code== 0)
                mView.update(data.data);
            else mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void getStore(String name) {
        C.BASE_URL = "https://s.shop.example/";
        // A store lookup succeeds only on code 1; any other code shows a generic error string.
        mCompositeSubscription.add(ApiFactory.getStore(name).subscribe(data ->{
            if(data.code==1)
                mView.returnStore(data.data);
            else mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.shop.example/";
    }

    @Override
    public void getChannelConfig() {
        // Sets the default host explicitly, because other methods in this presenter may have
        // switched it.
        C.BASE_URL = "https://www.shop.example/";
        Map map=new HashMap();
        Map search=new HashMap();
        search.put("profile_name","Default_V1");
        // The include value is one comma-separated string that lists the channel fields to return.
        search.put("include","channel_color,logo,code,channel_name,channel_abbreviation,operating_order");
        search.put("profile_version",0);
        map.put("search",search);
        mCompositeSubscription.add(ApiFactory.getChannelConfig(map).subscribe(data -> {
            if(data.code== 0)
                mView.returnChannel(data.data);
            else mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
        },e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }


}
