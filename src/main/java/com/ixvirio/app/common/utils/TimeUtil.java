package com.ixvirio.app.common.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.social.chat.utils.WCTimeUtils;

/**
 * Times of the screens: the server-adjusted now, ages of posts and of a user's last activity,
 * and countdowns. Times are in seconds.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /**
     * Now on the server's clock: the device's time plus the kept offset ("client_server_adjust").
     */
    public static long getAdjustCurrentSeconds(AppSettingsRepository appSettingsRepository) {
        return System.currentTimeMillis() / 1000L + appSettingsRepository.getInt("client_server_adjust", 0);
    }

    /**
     * A countdown in seconds as mm:ss (or HH:mm:ss).
     */
    public static String formatProgress(long seconds) {
        return WCTimeUtils.getSecondFormatString(Math.max(0, seconds));
    }

    /**
     * How long before now the time was, in the words of the platform ("5 minutes ago").
     */
    public static String timestampFormat(Context context, long nowSeconds, long seconds) {
        return DateUtils.getRelativeTimeSpanString(seconds * 1000L, nowSeconds * 1000L,
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Today the time, other days the date.
     */
    public static String timestampFormat4Msg(long seconds) {
        return WCTimeUtils.timestampFormat4Msg(seconds);
    }

    public static String timestampFormat4Msg(AppSettingsRepository appSettingsRepository, long seconds) {
        return timestampFormat4Msg(seconds);
    }

    /**
     * How long ago a user was last active.
     */
    public static String transformTs(Context context, long nowSeconds, long activeSeconds) {
        return timestampFormat(context, nowSeconds, activeSeconds);
    }

    public static String transformTsFroSingleActiveTime(Context context, long nowSeconds, long activeSeconds) {
        return timestampFormat(context, nowSeconds, activeSeconds);
    }
}
