package com.dorrotro.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The current time and dates as text.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString(SimpleDateFormat format) {
        return date2String(new Date(), format);
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }
}
