/*
 * Turns notification events into badge updates through EventBus.postMain with BadgerUpdateEvent,
 * but only when badge counts are supported. Support is checked once, in the constructor. A new
 * notification forwards its id and Notification, and cancelling all notifications resets the count
 * to 0. Single cancels and avatar notifications do nothing.
 */
package com.dorrotro.feature.launcher.view;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

import com.dorrotro.common.event.BadgerUpdateEvent;
import com.dorrotro.common.event.NotificationEvent;
import com.dorrotro.common.tools.BadgerTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;

public final class NotificationEventImpl
        implements NotificationEvent {
    /**
     * Set only by the constructor in this class; while it is false, every callback here does
     * nothing.
     */
    boolean supportBadge = false;

    public NotificationEventImpl() {
        if (BadgerTools.isBadgeCounterSupported()) {
            supportBadge = true;
            LogUtil.d("BadgeCounter supported");
        } else {
            LogUtil.d("BadgeCounter unsupported");
        }
    }

    @Override
    public void onNotificationNotify(int notificationId, Notification notification) {
        if(supportBadge) {
            // Forwards the id and the Notification as they are, leaving the counting to whoever
            // handles BadgerUpdateEvent.
            EventBus.postMain(BadgerUpdateEvent.class).onNotification(notificationId, notification);
        }
    }

    @Override
    public void onNotificationCancel(int notificationId) {

    }

    @Override
    public void onNotificationCancelAll() {
        if (supportBadge) {
            EventBus.postMain(BadgerUpdateEvent.class).onCountUpdate(0);
        }
    }

    @Override
    public void onAvatarNotificationNotify(NotificationTools.Notice notice, NotificationCompat.Builder b) {

    }
}
