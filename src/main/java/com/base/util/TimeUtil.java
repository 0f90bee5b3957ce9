/*
 * Converts between epoch milliseconds, Date objects and text in the patterns defined here. Every
 * parse or format uses a fresh SimpleDateFormat in Locale.US. Parse failures give back the input
 * text or 0 instead of throwing.
 */
package com.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text in the app's formats. Epoch values are milliseconds.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    /**
     * A month-and-day label in Chinese, such as "05月06日".
     */
    public static final String dateFormatM_D = "MM月dd日";
    /**
     * ISO time whose "Z" has been replaced by " UTC", e.g. 2019-05-06T07:08:09.000 UTC.
     */
    public static final String dateFormatYMDHMTZofYMDHMS = "yyyy-MM-dd'T'HH:mm:ss.SSS z";

    /**
     * A new instance on each call, because SimpleDateFormat is not thread-safe and must not be
     * shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static long getNowTimeLong() {
        return System.currentTimeMillis();
    }

    public static String getNowTime() {
        return getNowTime(dateFormat);
    }

    public static String getNowTime(String pattern) {
        return format(pattern).format(new Date());
    }

    public static String getCurrentDate(String pattern) {
        return getNowTime(pattern);
    }

    public static String getCurrentDay() {
        return getNowTime(dateFormat);
    }

    public static String getCurrentDay2() {
        return getCurrentDay();
    }

    /**
     * The day deltaDays from today (negative for past days).
     */
    public static String getNextDay(int deltaDays, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over into the month and year, so adding 1 to Dec 31 gives Jan 1 of
        // the next year.
        calendar.add(Calendar.DAY_OF_MONTH, deltaDays);
        return format(pattern).format(calendar.getTime());
    }

    /**
     * Returns the text unchanged when it does not match inPattern.
     */
    public static String formatDate(String date, String inPattern, String outPattern) {
        try {
            return format(outPattern).format(format(inPattern).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * "MM-dd" (see stampToDateMMdd) as a chart label in dateFormatM_D.
     */
    public static String formatDate(String date) {
        // For example, "05-06" becomes "05月06日".
        return formatDate(date, "MM-dd", dateFormatM_D);
    }

    public static Long getDateLong(String date) {
        return getDateLong(date, dateFormat);
    }

    /**
     * 0 when the text does not match the pattern.
     */
    public static Long getDateLong(String date, String pattern) {
        try {
            return format(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static int getOffectDay(long end, long start) {
        // Whole days, truncated toward zero; for example, 36 hours apart gives 1, and -36 hours
        // gives -1.
        return (int) ((end - start) / (24 * 60 * 60 * 1000L));
    }

    /**
     * Minutes from complete to latest; negative when complete came after latest.
     */
    public static int getOffectMinutes(Long latest, Long complete) {
        // Unboxing throws a NullPointerException if either value is null; 90,000 ms apart gives 1.
        return (int) ((latest - complete) / (60 * 1000L));
    }

    /**
     * "" for an empty or non-numeric stamp.
     */
    public static String stampToDateFormart(String millis, String pattern) {
        if (StringUtil.isNull(millis)) return "";
        try {
            // Surrounding spaces are trimmed before parsing; a value such as "1.5e12" is not a
            // long and gives "".
            return format(pattern).format(new Date(Long.parseLong(millis.trim())));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public static String stampToDate(String millis) {
        return stampToDateFormart(millis, dateFormatYMDHM);
    }

    public static String stampToDateMMdd(String millis) {
        return stampToDateFormart(millis, "MM-dd");
    }

    public static String getDateFormatYMDHMTZofYMDHMS(String iso) {
        // "2019-05-06T07:08:09.000Z" becomes "... UTC" and is then shown in dateFormat in the
        // device's time zone.
        return iso == null ? "" : formatDate(iso.replace("Z", " UTC"), dateFormatYMDHMTZofYMDHMS, dateFormat);
    }

    /**
     * Minutes as "x小时y分钟", or "y分钟" under an hour.
     */
    public static String getFriendTimeOffer2(long minutes) {
        // For example, 135 gives "2小时15分钟" and 45 gives "45分钟".
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }
}
