/*
 * Error logging that does nothing until logInit(true) is called.
 */
package com.base.util.helper;

import android.util.Log;

/**
 * android.util.Log behind one switch (App turns it on at start).
 */
public class LogUtil {
    private static final String TAG = "PickHelper";
    private static boolean isLog = false;

    public static void logInit(boolean enable) {
        isLog = enable;
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into "null", because Log.e rejects a null msg.
        if (isLog) Log.e(tag, String.valueOf(msg));
    }
}
