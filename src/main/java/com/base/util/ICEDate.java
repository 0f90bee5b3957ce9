/*
 * Wraps a Calendar set from epoch milliseconds or from text parsed with a pattern in Locale.US. It
 * exposes the year, a 1-based month and the day, and can format the time with any pattern.
 */
package com.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One point in time with calendar fields; the month is 1-based.
 */
public class ICEDate {
    /**
     * Starts at the current time, which is what the string constructor leaves when parsing fails.
     */
    private final Calendar calendar = Calendar.getInstance();

    public ICEDate(long millis) {
        calendar.setTimeInMillis(millis);
    }

    /**
     * Text that does not match the pattern leaves the current time.
     */
    public ICEDate(String date, String pattern) {
        try {
            // Locale.US keeps month and day names and digits stable whatever the device locale is.
            calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        // Calendar.MONTH counts from 0, so January comes back as 1 and December as 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDayToMonth() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public String getDateToFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }
}
