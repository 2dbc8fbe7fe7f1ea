package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;

import java.lang.ref.WeakReference;

/**
 * Told to fetch the notification count again.
 */
public interface RefreshNotificationListener {
    void onRefreshNotification();

    void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> listener);

    ForumDataNewNotificationModel getNotificationModel();
}
