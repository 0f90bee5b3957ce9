/*
 * Null-tolerant string checks that treat null, the empty string and the literal text "null" alike,
 * plus a mapper from channel codes to display names and a money formatter.
 */
package com.base.util;

import java.text.DecimalFormat;

public class StringUtil {

    public static String isEmpty(String value) {
        if (value != null && !value.equals("") && !value.equals("null")) {
            return value;
        }
        return "";
    }

    public static boolean isNull(String value) {
        if (value == null || value.equals("") || value.equals("null")) {
            return true;
        }
        return false;
    }

    /**
     * Known codes map to fixed Chinese display names, and any other code is returned unchanged;
     * name must be non-null because equals is called on it.
     */
    public static String getChannleName(String name) {
        String channelName = "";
        if (name.equals("MTWM")) {
            channelName = "美团外卖";
        } else if (name.equals("ELEM")) {
            channelName = "饿了么";
        } else if (name.equals("JDDJ")) {
            channelName = "京东到家";
        } else if (name.equals("BDWM")) {
            channelName = "百度外卖";
        } else if (name.equals("YJG")) {
            channelName = "易佳购";
        } else {
            channelName = name;
        }

        return channelName;
    }

    public static String getDivisionMoneya(Double money) {
        return new DecimalFormat("#,###.##").format(money);
    }
}
