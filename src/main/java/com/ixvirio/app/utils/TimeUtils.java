package com.ixvirio.app.utils;

import android.text.format.DateUtils;

import com.dorrotro.common.tools.TimeTools;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;

/**
 * Time texts of the screens. Times are in seconds since the epoch unless a name says otherwise;
 * "adjusted" times are on the server's clock.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getAdjustCurrentSeconds() {
        return TimeTools.getAdjustCurrentSeconds();
    }

    /**
     * Now in milliseconds, on the server's clock.
     */
    public static long getAdjustCurrentTime() {
        return TimeTools.getAdjustCurrentMills();
    }

    public static long currentTime() {
        return getAdjustCurrentSeconds();
    }

    public static String getFormatTime(long seconds, String pattern) {
        return WCTimeUtils.getFormatTime(seconds, pattern);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatTime(long seconds) {
        return WCTimeUtils.getFormatTime(seconds);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatTime(long seconds) {
        return WCTimeUtils.getFormatTime(seconds);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDate(long seconds) {
        return WCTimeUtils.getFormatTime(seconds, "yyyy-MM-dd");
    }

    /**
     * MM-dd HH:mm
     */
    public static String format(long seconds) {
        return WCTimeUtils.getFormatTime(seconds, "MM-dd HH:mm");
    }

    /**
     * How long ago, in the words of the platform ("5 minutes ago").
     */
    public static String formatRelative(long seconds) {
        return DateUtils.getRelativeTimeSpanString(seconds * 1000L, getAdjustCurrentTime(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The time of a forum item given in milliseconds: today HH:mm, this year MM/dd, else
     * yyyy/MM/dd.
     */
    public static String forumUpdateTimestampFormat(long millis) {
        return WCTimeUtils.timestampFormat(millis / 1000L);
    }

    /**
     * Today HH:mm, this year MM/dd, else yyyy/MM/dd.
     */
    public static String timestampFormat(long seconds) {
        return WCTimeUtils.timestampFormat(seconds);
    }

    /**
     * yyyy-MM-dd
     */
    public static String timestampFormat2(long seconds) {
        return formatDate(seconds);
    }

    /**
     * Today the time, other days the date.
     */
    public static String timestampFormat4Msg(long seconds) {
        return WCTimeUtils.timestampFormat4Msg(seconds);
    }

    /**
     * Today HH:mm, other days yyyy-MM-dd HH:mm.
     */
    public static String timestampFormatMsg(long seconds) {
        if (DateUtils.isToday(seconds * 1000L)) {
            return WCTimeUtils.getFormatTime(seconds, "HH:mm");
        }
        return WCTimeUtils.getFormatTime(seconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * The time left until endSeconds (never less than zero), as [HH:]mm:ss. The order ends at
     * endSeconds whatever startSeconds says, unless it has not started yet.
     */
    public static String getMallOrderLeftTime(long startSeconds, long endSeconds) {
        long now = Math.max(getAdjustCurrentSeconds(), startSeconds);
        return WCTimeUtils.getSecondFormatString(Math.max(0, endSeconds - now));
    }

    /**
     * A duration in seconds as [HH:]mm:ss.
     */
    public static String getSleepTimer(long seconds) {
        return WCTimeUtils.getSecondFormatString(Math.max(0, seconds));
    }

    /**
     * A duration in seconds as days:HH:mm:ss.
     */
    public static String getSleepTimerWithDay(long seconds) {
        long s = Math.max(0, seconds);
        return String.format("%d:%02d:%02d:%02d", s / 86400, (s / 3600) % 24, (s / 60) % 60, s % 60);
    }
}
