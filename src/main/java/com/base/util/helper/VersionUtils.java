/*
 * Reads the app's version name and code from the PackageManager, plus the device model, the active
 * network type and the first non-loopback IPv4 address. Each method gives a neutral default ("" or
 * 0, or "无网络") when the information cannot be read.
 */
package com.base.util.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * App version and device facts for logs and update checks.
 */
public class VersionUtils {

    /**
     * The package looks itself up, so NameNotFoundException is not expected; null covers that case
     * anyway.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // versionCode is the int field; the larger long version code is not read here.
        return info == null ? 0 : info.versionCode;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The active network's type (WIFI, MOBILE...), or "无网络".
     */
    public static String getNetWorkStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both end in "无网络".
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "无网络" : info.getTypeName();
    }

    /**
     * The first IPv4 address that is not loopback, or "".
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces can return null, which makes Collections.list throw a
            // NullPointerException; that is caught below and gives "".
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Interfaces are visited in the order the system lists them, so with both
                    // Wi-Fi and mobile up the result depends on that order.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
