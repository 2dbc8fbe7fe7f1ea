package com.ixvirio.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the settings screens show them.
 */
public class DateTimeUtility {

    /**
     * The date of a time in milliseconds, as yyyy-MM-dd.
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Now, in milliseconds.
     */
    public static long getNowLongDateTime() {
        return System.currentTimeMillis();
    }
}
