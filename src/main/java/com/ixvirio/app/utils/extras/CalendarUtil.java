package com.ixvirio.app.utils.extras;

import com.dorrotro.common.tools.TimeTools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendars at the server-adjusted time, and the texts of dates and times.
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /**
     * Now, on the server's clock.
     */
    public static Calendar getAdjustCurrentTime() {
        return getAdjustCurrentTime(TimeTools.getAdjustCurrentMills());
    }

    public static Calendar getAdjustCurrentTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Now in milliseconds, on the server's clock.
     */
    public static long getCurrentTime() {
        return TimeTools.getAdjustCurrentMills();
    }

    public static String getDateString(Calendar calendar) {
        return getDateString(calendar, "yyyy-MM-dd");
    }

    public static String getDateString(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The date of a time in milliseconds, as yyyy-MM-dd.
     */
    public static String getDateString1(long millis) {
        return getDateString(getAdjustCurrentTime(millis));
    }

    public static String getDateTimeString(Calendar calendar) {
        return getDateString(calendar, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getDateTimeString(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return getDateTimeString(calendar);
    }

    public static String getDateTimeString(Calendar calendar, String pattern) {
        return getDateString(calendar, pattern);
    }

    public static String getTimeString(Calendar calendar) {
        return getDateString(calendar, "HH:mm");
    }

    /**
     * The date and the day of the week of a time in milliseconds.
     */
    public static String getDateWithWeek(long millis) {
        return getDateString(getAdjustCurrentTime(millis), "yyyy-MM-dd EEEE");
    }

    public static String getYear(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String getMonth(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.MONTH) + 1);
    }

    public static String getDays(Calendar calendar) {
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }
}
