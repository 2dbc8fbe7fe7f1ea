package com.dorrotro.common.event;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.eventbus.IEvent;

/**
 * Notifications to show or take away; NotificationTools posts them.
 */
public interface NotificationEvent extends IEvent {

    void onNotificationNotify(int notificationId, Notification notification);

    void onNotificationCancel(int notificationId);

    void onNotificationCancelAll();

    /**
     * A notice whose notification shows a user's avatar, still to be loaded into the builder.
     */
    void onAvatarNotificationNotify(NotificationTools.Notice notice, NotificationCompat.Builder builder);
}
