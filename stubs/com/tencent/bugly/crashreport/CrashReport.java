/*
 * Stand-in for Bugly's CrashReport: not the library; written from its callers in this app. The real SDK loads
 * native code and sends crashes to an outside server; this one only logs that it was asked to start.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    /**
     * Only writes one log line here, unlike Bugly's own initCrashReport, which starts crash
     * capture and uploads the reports.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "crash reporting not started here (appId " + appId + ", debug " + isDebug + ")");
    }
}
