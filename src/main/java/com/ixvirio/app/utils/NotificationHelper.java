package com.ixvirio.app.utils;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.tools.NotificationTools;

/**
 * Builders of the app's notifications; a system notification (such as the screen capture's) goes
 * to the app's "other" channel.
 */
public class NotificationHelper {

    private static final int SYSTEM_NOTIFY_ID = 10002;
    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public NotificationCompat.Builder createSystem() {
        return NotificationTools.createDefaultNotificationBuilder(SYSTEM_NOTIFY_ID);
    }
}
