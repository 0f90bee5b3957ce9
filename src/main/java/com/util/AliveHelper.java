/*
 * Sends the user to the screens that exempt this app from background limits. vendor() picks the
 * table row for the device maker, and isVendorOptimization reports whether one matched.
 * goToVendorOptimization opens that row's activity or falls back to the app-details page, while
 * requestIgnoreBatteryOptimizations asks for the system exemption. Every launch goes through
 * start, which turns a failed launch into a false result instead of an exception.
 */
package com.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Settings that keep the app running in the background: the battery-optimisation exemption and
 * the vendor's own background/auto-start manager.
 */
public class AliveHelper {
    /**
     * Vendor (lower-case Build.MANUFACTURER) to its auto-start manager.
     */
    private static final String[][] VENDOR_SETTINGS = {
            {"huawei", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"honor", "com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"vivo", "com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"},
            {"meizu", "com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity"},
    };

    private static String[] vendor() {
        // String.valueOf turns a null MANUFACTURER into the text null, which matches no row;
        // lower-casing lets an upper-case maker name match its row.
        String manufacturer = String.valueOf(Build.MANUFACTURER).toLowerCase();
        // The first row whose key equals the name wins; with none, null is returned.
        for (String[] v : VENDOR_SETTINGS) {
            if (v[0].equals(manufacturer)) return v;
        }
        return null;
    }

    public static boolean isVendorOptimization() {
        return vendor() != null;
    }

    /**
     * Asks the system to exempt the app from battery optimisation, unless it already is.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // If the app is already exempt there is nothing to do; if the PowerManager is unavailable,
        // the request is sent anyway.
        if (pm != null && pm.isIgnoringBatteryOptimizations(activity.getPackageName())) return;
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        start(activity, intent);
    }

    /**
     * Opens the vendor's manager, or the app's details page when that cannot be opened.
     */
    public static void goToVendorOptimization(Activity activity) {
        String[] v = vendor();
        // Each row holds the package in v[1] and the activity class in v[2]. The fallback runs
        // when no row matched or that activity could not be started.
        if (v != null && start(activity, new Intent().setComponent(new ComponentName(v[1], v[2])))) return;
        start(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
