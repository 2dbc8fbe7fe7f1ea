/*
 * Singleton that gets the notification API, database and mapper by field injection, then builds a
 * new cloud or disk store on each create call. Fields are filled only after construction, so the
 * create methods depend on members injection having run first.
 */
package com.ixvirio.app.data.repository.datasource.notification;

import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.data.entity.mapper.notification.InnerNotificationEntityDataMapper;
import com.ixvirio.app.data.net.notification.NotificationApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * @desc 获取通知数据提供者
 */
@Singleton
public class NotificationDataFactory {

    @Inject
    protected NotificationApi mNotificationApi;
    @Inject
    protected NotificationDatabase mNotificationDatabase;
    @Inject
    protected InnerNotificationEntityDataMapper mNotificationEntityDataMapper;

    /**
     * Leaves all three fields null; NotificationDataFactory_MembersInjector sets them after this
     * constructor returns.
     */
    @Inject
    public NotificationDataFactory() {}

    /**
     * 创建Cloud数据提供者
     */
    public NotificationDataStore createNotificationCloud(){
        return new CloudNotificationDataStore(mNotificationApi);
    }

    /**
     * 创建Disk数据提供者
     */
    public NotificationDataStore createNotificationDisk(){
        return new DiskNotificationDataStore(mNotificationDatabase, mNotificationEntityDataMapper);
    }
}
