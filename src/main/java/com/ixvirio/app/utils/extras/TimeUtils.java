package com.ixvirio.app.utils.extras;

import com.ixvirio.app.social.chat.utils.WCTimeUtils;

/**
 * Time texts and units. The formatting of times in seconds is that of {@link WCTimeUtils}; this
 * class adds the conversions of the chat's timestamps.
 */
public class TimeUtils extends WCTimeUtils {

    /**
     * Now in nanoseconds since the epoch (the unit of the chat's timestamps).
     */
    public static long getCurrentNs() {
        return System.currentTimeMillis() * 1000000L;
    }

    public static long getSecondByMs(long millis) {
        return millis / 1000L;
    }

    public static long getSecondByNs(long nanos) {
        return nanos / 1000000000L;
    }
}
