/*
 * Network-backed NotificationDataStore in which only getInnerNotification does work: it hands gid
 * and uid to the notification API and returns that Observable. queryAll and queryItem return null,
 * and insertOrUpdateItem has an empty body.
 */
package com.ixvirio.app.data.repository.datasource.notification;

import com.ixvirio.app.data.entity.notification.InnerNotificationEntity;
import com.ixvirio.app.data.net.notification.NotificationApi;

import java.util.List;

import rx.Observable;

/**
 * 系统通知/内部公告
 */

public class CloudNotificationDataStore implements NotificationDataStore{

    private final NotificationApi mNotificationApi;

    public CloudNotificationDataStore(NotificationApi notificationApi) {
        this.mNotificationApi = notificationApi;
    }

    @Override
    public Observable<List<InnerNotificationEntity>> getInnerNotification(int gid, int uid) {
        return mNotificationApi.getInnerNotifications(gid, uid);
    }

    @Override
    public List<InnerNotificationEntity> queryAll() {
        return null;
    }

    @Override
    public InnerNotificationEntity queryItem(String group) {
        return null;
    }

    @Override
    public void insertOrUpdateItem(InnerNotificationEntity entity) {
    }
}
