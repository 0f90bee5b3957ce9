/*
 * Opens screens by string key: go stores the caller's extras in a shared static field, takes the
 * current activity from App and starts the activity mapped to the key, and bind lets a newly
 * opened activity check that field. The Intents carry no extras, so data reaches the target only
 * through mCurActivityExtra.
 */
package com.lanlaza;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.App;
import com.ui.Set.HelpActivity;
import com.ui.Set.SetActivity;
import com.ui.Set.SetPushActivity;
import com.ui.about.AboutActivity;
import com.ui.classification.ClassificationActivity;
import com.ui.detail.PickDetailActivity;
import com.ui.home.HomeActivity;
import com.ui.login.LoginActivity;
import com.ui.personalstatistics.PersonalStatisticsActivity;
import com.ui.personalstatistics.StatisticsActivity;
import com.ui.pick.PickActivity;
import com.ui.pingnet.PingActivity;
import com.ui.todaypick.TodayPickActivity;
import com.ui.welcome.WelcomeActivity;

import java.util.HashMap;

/**
 * 路由转发
 */
public final class TRouter {
    /**
     * Holds the extras of the latest go call and is replaced on every call, null included, so a
     * target has to read it before another navigation overwrites it.
     */
    public static HashMap<String, Object> mCurActivityExtra;

    public static void go(String to, HashMap extra, View view) {
        // Stored before the route lookup, so even an unknown key replaces the previous extras.
        mCurActivityExtra = extra;
        // The current activity must be non-null for any known key, or startActivity throws a
        // NullPointerException.
        Activity mContext = App.getAppContext().getCurActivity();
        switch (to) {
            case "home":
                mContext.startActivity(new Intent(mContext, HomeActivity.class));
                break;
            case "classification":
                mContext.startActivity(new Intent(mContext, ClassificationActivity.class));
                break;
            case "welcome":
                mContext.startActivity(new Intent(mContext, WelcomeActivity.class));
                break;
            case "statistics":
                mContext.startActivity(new Intent(mContext, StatisticsActivity.class));
                break;
            case "about":
                mContext.startActivity(new Intent(mContext, AboutActivity.class));
                break;
            case "set":
                mContext.startActivity(new Intent(mContext, SetActivity.class));
                break;
            case "help":
                mContext.startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case "push":
                mContext.startActivity(new Intent(mContext, SetPushActivity.class));
                break;
            case "ping":
                mContext.startActivity(new Intent(mContext, PingActivity.class));
                break;
            case "today_pick":
                mContext.startActivity(new Intent(mContext, TodayPickActivity.class));
                break;
            case "pick_detail":
                mContext.startActivity(new Intent(mContext, PickDetailActivity.class));
                break;
            // The key is spelled "sersonalStatistics" and opens PersonalStatisticsActivity;
            // callers must pass it exactly, since the match is case-sensitive.
            case "sersonalStatistics":
                mContext.startActivity(new Intent(mContext, PersonalStatisticsActivity.class));
                break;
            case "login":
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                break;
            case "pick":
                mContext.startActivity(new Intent(mContext, PickActivity.class));
                break;
            default:
        }

    }

    public static void bind(Activity mContext) {
        // Does nothing when the last go call stored no extras.
        if (TRouter.mCurActivityExtra == null) return;
        String activityName = mContext.getClass().getSimpleName();

        switch (activityName) {
            default:
        }

    }



    /**
     * Passes a null view to the full form.
     */
    public static void go(String to, HashMap extra){
        go(to,extra,null);
    }

    /**
     * Passes null extras, so navigating this way clears whatever an earlier go stored.
     */
    public static void go(String to){
        go(to,null,null);
    }




}
