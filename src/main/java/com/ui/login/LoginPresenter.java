/*
 * Presenter for the login screen that sends backend requests through ApiFactory and hands each
 * reply to the view. Each method adds its subscription to the inherited mCompositeSubscription. A
 * success reply goes to the matching view callback; any other reply goes to showMsg with server
 * text or the err_msg resource string. Stream errors go to AliLogUtils.returnError. Login, token
 * check and store lookup point the shared static C.BASE_URL at the login host, then set it back,
 * so the other methods run with the default host.
 */
package com.ui.login;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.entity.HttpResultEntity;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.base.util.StringUtil;
import com.ui.main.R;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {
    /**
     * Client identifier passed as the system argument of every login request.
     */
    String system = "qnh_pick_android";

    @Override
    public void setLogin(String name, String pass, String storeCode) {
        // the request is built against the login host, then the default host is restored
        C.BASE_URL = "https://s.store.example/";
        mCompositeSubscription.add(ApiFactory.setlogin(name, pass, system, storeCode).subscribe(data -> {
            // The login-host calls (login, token check, max bill, store) treat code 1 as success,
            // while user info, user state and update treat code 0 as success.
            if (data.code == 1) {
                mView.loginSuccess(data.data);
            } else {
                mView.showMsg(data.errmsg);
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.store.example/";

    }

    @Override
    public void verifyToken() {
        C.BASE_URL = "https://s.store.example/";
        mCompositeSubscription.add(ApiFactory.verifyToken("").subscribe(data -> {
            if (data.code == 1) {
                mView.verifyToken(data.data);
            } else {
                mView.showMsg(data.errmsg);
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.store.example/";

    }

    @Override
    public void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getUserInfo(map).subscribe(data -> {
            // The body is never filled, so the request carries an empty parameter map.
            if (data.code == 0) {
                mView.returnUser(data.data);
            } else {
                // On failure the generic error text is joined with StringUtil.isEmpty applied to
                // the server message.
                mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg) + StringUtil.isEmpty(data.message));
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void getMaxBill(String region_code) {
        mCompositeSubscription.add(ApiFactory.getMaxBill(region_code).subscribe(data -> {
            if (data.code == 1) {
                mView.returnMaxBill(data.data);
            } else {
                mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void getStore(String name) {
        // Same host swap as in setLogin, wrapped around the store lookup.
        C.BASE_URL = "https://s.store.example/";
        mCompositeSubscription.add(ApiFactory.getStore(name).subscribe(data -> {
            if (data.code == 1) {
                mView.returnStore(data.data);
            } else {
                mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
        C.BASE_URL = "https://www.store.example/";
    }

    @Override
    public void setUserState(String code, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("status", status);
        // Reads the region from the user info stored in App, so the user must already be stored
        // there before this is called.
        map.put("region_code", App.getUserInfo().getRegion_code());
        mCompositeSubscription.add(ApiFactory.setUserState(map).subscribe(data -> {
            if (data.code == 0) {
                // Success carries no payload; the view is only told that the state change went
                // through.
                mView.returnUserState();
            } else {
                mView.showMsg(data.msg);
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }

    @Override
    public void getUpdateApp(String type) {
        Map map = new HashMap<String, Object>();
        // Filters go in a nested search map, with the app code taken from type and stable_version
        // set to false.
        Map search = new HashMap<String, Object>();
        search.put("app_code", type);
        search.put("stable_version", false);

        map.put("search", search);
        mCompositeSubscription.add(ApiFactory.updateApp(map).subscribe(data -> {
            if (data.code == 0) {
                mView.update(data.data);
            } else {
                mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
            }
        }, e -> {
            AliLogUtils.returnError((Exception) e, mView);
        }));
    }
}
