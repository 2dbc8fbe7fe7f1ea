/*
 * Turns Unix timestamps in seconds into relative or calendar strings for forum items, and second
 * counts into duration text. The relative forms subtract the passed-in current time from the
 * target time, or the reverse, and pick a localized template by the size of the gap. Longer gaps
 * fall back to a date built from a Calendar set to the target time. Nothing is kept between calls.
 */
package com.ixvirio.app.feature.forum.utils;

import android.content.Context;

import com.ixvirio.app.common.utils.TimeUtil;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Calendar;
import java.util.Locale;

public final class TimeUtils {


    /**
     * Gets the formatted string containing the day and time
     *
     * @param context           Context object
     * @param nowTimestamps     当前时间戳
     * @param timestamps        时间戳,秒
     * @return 时间字符串
     */
    public static String timestampFormat(Context context, long nowTimestamps, long timestamps) {
        // Delegates to the shared TimeUtil formatter. The argument order differs from the overload
        // below, which takes the Context last.
        return TimeUtil.timestampFormat(context, nowTimestamps, timestamps);
    }

    /**
     * Gets the formatted string containing the day and time
     *
     * @param timestamps        时间戳,秒
     * @param context           Context object
     * @return 时间字符串
     */
    public static String timestampFormat(long nowTimestamps, long timestamps, Context context) {
        // The calendar holds the target time, converted from seconds to milliseconds, and is only
        // used by the two date fallbacks.
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(timestamps * 1000);

        //Unix time interval
        long diff = nowTimestamps - timestamps;
        // diff is in seconds, and under 60 gives the right-now text; e.g. diff 125 gives 2 minutes
        // via 125 / 60, and diff 7300 gives 2 hours via 7300 / 3600. Gaps of a year or more add
        // the year to the date pattern.
        if (diff < 60) { //小于1分钟
            return context.getResources().getString(R.string.time_rightnow);
        } else if (diff < 60 * 60) { //小于1小时
            return String.format(context.getResources().getString(R.string.time_minute_before), diff / 60);
        } else if (diff < 60 * 60 * 24) { //小于1天
            return String.format(context.getResources().getString(R.string.time_hours_before), diff / 3600);
        } else if (diff < 60 * 60 * 24 * 365) {
            return CalendarUtil.getDateString(nowCalendar, "MM-dd, HH:mm");
        } else {
            return CalendarUtil.getDateTimeString(nowCalendar, "yyyy-MM-dd, HH:mm");
        }
    }

    /**
     * 计算未来的事件时间
     *
     * @param nowTimestamps 当前时间戳
     * @param timestamps    时间戳，秒
     */
    public static String futureTimestampFormat(Context context, long nowTimestamps, long timestamps) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(timestamps * 1000);
        // Same bands for times ahead of now, but with no right-now band. Any gap under an hour
        // renders as minutes, so diff 30 gives 0.
        long diff = timestamps - nowTimestamps;
        if (diff < 60 * 60) { //小于1小时
            return String.format(context.getResources().getString(R.string.time_minute_after), diff / 60);
        } else if (diff < 60 * 60 * 24) { //小于1天
            return String.format(context.getResources().getString(R.string.time_hours_after), diff / 3600);
        } else if (diff < 60 * 60 * 24 * 365) {
            return CalendarUtil.getDateString(nowCalendar);
        } else {
            return CalendarUtil.getDateTimeString(nowCalendar);
        }
    }

    /**
     * 计算未来的事件时间，如果为1小时内也是时间之后的
     *
     * @param nowTimestamps 当前时间戳
     * @param timestamps    时间戳，秒
     */
    public static String futureTimestampFormatByDay(Context context, long nowTimestamps, long timestamps) {
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(timestamps * 1000);
        // Like futureTimestampFormat, but a day or more is shown as whole days instead of a date;
        // e.g. diff 200000 gives 2 via 200000 / 86400.
        long diff = timestamps - nowTimestamps;
        if (diff < 60 * 60) { //小于1小时
            return String.format(context.getResources().getString(R.string.time_minute_after), diff / 60);
        } else if (diff < 60 * 60 * 24) { //小于1天
            return String.format(context.getResources().getString(R.string.time_hours_after), diff / 3600);
        } else {
            return String.format(context.getResources().getString(R.string.time_days_after), diff / (60 * 60 * 24));
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds; e.g. 3725 gives hour 1, minute 62 -
     * 60 = 2 and sec 5. The int cast binds before each division and remainder.
     */
    public static String getLevelSecondsTimer(Context context, long seconds) {
        int sec = (int) seconds % 60;
        int hour = (int) seconds / 3600;
        int minute = (int) seconds / 60 - hour * 60;
        return hour + context.getResources().getString(R.string.time_hours)
                + minute + context.getResources().getString(R.string.time_minute)
                + sec + context.getResources().getString(R.string.time_seconds);
    }

    /**
     * 转为00:00
     */
    public static String formatProgress(int progress) {

        // Zero and negative values show as 00:00. Under an hour the format is mm:ss, and from an
        // hour on it is hh:mm:ss; e.g. 125 gives 02:05 and 3725 gives 01:02:05.
        if (progress <= 0) {
            return "00:00";
        }

        if (progress < 60) {
            return String.format(
                    Locale.getDefault(),
                    "00:%02d",
                    progress % 60);
        } else if (progress < 60 * 60) {
            return String.format(
                    Locale.getDefault(),
                    "%02d:%02d",
                    progress / 60,
                    progress % 60);
        } else {
            return String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    progress / (60 * 60),
                    progress % (60 * 60) / 60,
                    progress % 60);
        }


    }

}
