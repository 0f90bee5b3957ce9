/*
 * Starts process-wide libraries, tracks live activities and holds screen-shared state in static
 * fields. onCreate stores the instance in mApp first, so the static getters, which read
 * preferences through SPUtils with mApp, work only after it has run. The lifecycle callback pushes
 * each created activity onto store and removes it when destroyed. The static collections are
 * shared by reference, so a change made by any caller is seen by every other.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.app.annotation.aspect.TimeLog;
import com.base.util.SPUtils;
import com.base.util.helper.LogUtil;
import com.model.MaxBillBean;
import com.model.PickOrder;
import com.model.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class App extends Application {

    private static App mApp;
    public Stack<Activity> store;

    /**
     * 接单时 keyCode 单号
     */
    public static Map<String, String> ordered = new Hashtable<String, String>();
    public static List<PickOrder> newPicks = new ArrayList<>();
    public static MaxBillBean maxBillBean = new MaxBillBean();

    public static int PICK_NO = 0;

    public static List<String> PATH_LOG_LIST = new ArrayList<String>();// 打印log的Path集合
    public static boolean isTimeout = false;


    /**
     * getSelectedOrders returns this same set, not a copy, so callers add and remove selections on
     * it directly.
     */
    public static Set<String> orderNumber = new HashSet<>();


    @TimeLog
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;

        Realm.init(this);
        // store must exist before the lifecycle callbacks are registered below, because
        // onActivityCreated adds to it.
        store = new Stack<>();
        setRxJavaErrorHandler();
        registerActivityLifecycleCallbacks(new SwitchBackgroundCallbacks());

        // 开启Log日志
        LogUtil.logInit(true);

        //开启bugly收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        setPathLog();

    }

    public static App getAppContext() {
        return mApp;
    }

    /**
     * Stack.lastElement throws NoSuchElementException when no activity is alive; otherwise it
     * gives the newest created activity, which need not be the one in front.
     */
    public Activity getCurActivity() {
        return store.lastElement();
    }

    public static UserInfo getUserInfo() {
        return SPUtils.getInstance(mApp).getObject("user", UserInfo.class);
    }

    /**
     * When the first lookup returns non-null, the stored value is read again and replaces the
     * static maxBillBean; otherwise the last cached instance, initially a new MaxBillBean, is
     * returned.
     */
    public static MaxBillBean getMaxBill() {
        if (SPUtils.getInstance(mApp).getObject("max_bill", null) != null) {
            maxBillBean = SPUtils.getInstance(mApp).getObject("max_bill", MaxBillBean.class);
        }
        return maxBillBean;
    }

    //最大单数默认5
    public static Integer getMaxNum() {
        return SPUtils.getInstance(mApp).getInt("maxbillnum", 5);
    }

    public static String getStoreCode() {
        return SPUtils.getInstance(mApp).getString("storeCode", "");
    }


    private class SwitchBackgroundCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            store.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Stack.remove drops the first matching entry, keeping store in step with the
            // activities still alive.
            store.remove(activity);
        }
    }


    public void setPathLog() {
        PATH_LOG_LIST.add("/techfuser");
        PATH_LOG_LIST.add("/pickhelp");
        PATH_LOG_LIST.add("/log");
    }


    /**
     * A global RxJava handler receives errors that no subscriber can take; RxJava 2 otherwise
     * rethrows them and ends the process, while here they are only logged.
     */
    private void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    Log.e("App", "App setRxJavaErrorHandler " + throwable.getMessage());
                }
            }
        });
    }

    public static Set<String> getSelectedOrders() {
        return orderNumber;
    }

}
