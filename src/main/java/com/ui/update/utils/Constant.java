/*
 * Shared constants for the update feature: default channel id and name, worker thread name,
 * progress key, APK suffix, HTTP timeout value and a permission request code.
 */
package com.ui.update.utils;

public final class Constant {
    public static final String DEFAULT_CHANNEL_ID = "appUpdate";
    public static final String DEFAULT_CHANNEL_NAME = "版本更新";

    public static final String THREAD_NAME = "app update thread";
    public static final String PROGRESS = "progress";

    public static final String APK_SUFFIX = ".apk";

    public static final int HTTP_TIME_OUT = 10000;
    public static final int PERMISSION_REQUEST_CODE = 1997;
}
