package com.ixvirio.app.utils;

/**
 * How long the home screens wait, in milliseconds, before they ask the server again for counts and
 * red dots. {@link #resetLast()} puts the intervals back to their first values (on sign-out and
 * account change).
 */
public class TimeIntervalUtil {

    private static final long DEFAULT_STREET_HAS_NEW_EVENT_INTERVAL = 5 * 60 * 1000L;
    private static final long DEFAULT_FORUM_UPDATE_COUNT_EVENT_INTERVAL = 5 * 60 * 1000L;
    private static final long DEFAULT_FORUM_NOTIFICATION_COUNT_EVENT_INTERVAL = 60 * 1000L;

    private static long sStreetHasNewEventInterval = DEFAULT_STREET_HAS_NEW_EVENT_INTERVAL;
    private static long sForumUpdateCountEventInterval = DEFAULT_FORUM_UPDATE_COUNT_EVENT_INTERVAL;
    private static long sForumNotificationCountEventInterval = DEFAULT_FORUM_NOTIFICATION_COUNT_EVENT_INTERVAL;

    public static long getStreetHasNewEventInterval() {
        return sStreetHasNewEventInterval;
    }

    public static long getForumUpdateCountEventInterval() {
        return sForumUpdateCountEventInterval;
    }

    public static long getForumNotificationCountEventInterval() {
        return sForumNotificationCountEventInterval;
    }

    public static void resetLast() {
        sStreetHasNewEventInterval = DEFAULT_STREET_HAS_NEW_EVENT_INTERVAL;
        sForumUpdateCountEventInterval = DEFAULT_FORUM_UPDATE_COUNT_EVENT_INTERVAL;
        sForumNotificationCountEventInterval = DEFAULT_FORUM_NOTIFICATION_COUNT_EVENT_INTERVAL;
    }
}
