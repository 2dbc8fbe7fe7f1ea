package com.dorrotro.common.event;

import android.app.Notification;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The count on the app's launcher icon.
 */
public interface BadgerUpdateEvent extends IEvent {

    void onCountUpdate(int badgeCount);

    /**
     * A notification is shown; some launchers take the count from it.
     */
    void onNotification(int notifyId, Notification notification);
}
