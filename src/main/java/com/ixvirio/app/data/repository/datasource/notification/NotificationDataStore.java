package com.ixvirio.app.data.repository.datasource.notification;

import com.ixvirio.app.data.entity.notification.InnerNotificationEntity;

import java.util.List;

import rx.Observable;

/**
 * @desc notification data store
 */


public interface NotificationDataStore {

    /**
     * Gets an Observable which will emit a InnerNotificationEntity list by gid / uid
     */
     Observable<List<InnerNotificationEntity>> getInnerNotification(final int gid, final int uid);

    /**
     * Gets all stored InnerNotificationEntity items
     */
    List<InnerNotificationEntity> queryAll();

    /**
     * Gets the InnerNotificationEntity of a group
     */
    InnerNotificationEntity queryItem(final String group);

    /**
     * Insert or update InnerNotificationEntity item
     */
    void insertOrUpdateItem(final InnerNotificationEntity entity);

}
