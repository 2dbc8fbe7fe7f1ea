/*
 * Database-backed NotificationDataStore. Reads run database to mapper to entity, and writes run
 * entity to mapper to database. getInnerNotification returns null.
 */
package com.ixvirio.app.data.repository.datasource.notification;

import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.data.entity.mapper.notification.InnerNotificationEntityDataMapper;
import com.ixvirio.app.data.entity.notification.InnerNotificationEntity;

import java.util.List;

import rx.Observable;

/**
 * 系统通知/内部公告
 */

public class DiskNotificationDataStore implements NotificationDataStore{

    private final NotificationDatabase mNotificationDatabase;
    private final InnerNotificationEntityDataMapper mNotificationEntityDataMapper;

    public DiskNotificationDataStore(NotificationDatabase notificationDatabase, InnerNotificationEntityDataMapper innerNotificationEntityDataMapper) {
        this.mNotificationDatabase = notificationDatabase;
        this.mNotificationEntityDataMapper = innerNotificationEntityDataMapper;
    }

    @Override
    public Observable<List<InnerNotificationEntity>> getInnerNotification(int gid, int uid) {
        return null;
    }

    @Override
    public List<InnerNotificationEntity> queryAll() {
        // The whole stored list is converted in one mapper call.
        return mNotificationEntityDataMapper.transformListToEntity(mNotificationDatabase.queryAll());
    }

    @Override
    public InnerNotificationEntity queryItem(String group) {
        // Looks up one stored row by its group key and converts it to an entity.
        return mNotificationEntityDataMapper.transformItemToEntity(mNotificationDatabase.queryItem(group));
    }

    @Override
    public void insertOrUpdateItem(InnerNotificationEntity entity) {
        // The entity is converted to its database form before the insert-or-update call.
        mNotificationDatabase.syncInsetOrUpdate(mNotificationEntityDataMapper.transformItemToDB(entity));
    }
}
