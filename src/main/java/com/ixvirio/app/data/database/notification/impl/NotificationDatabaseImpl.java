/*
 * Stores notification rows in the current user's database through operators from
 * DatabaseOperatorFactory, using the group id as the lookup key. syncInsetOrUpdate merges an
 * incoming entity into the first stored row with the same group id, or else writes the entity as
 * given. queryAll and queryItem read the rows back. A new user database operator is requested on
 * every call rather than cached.
 */
package com.ixvirio.app.data.database.notification.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.notification.NotificationDatabase;
import com.ixvirio.app.database.bean.InnerDBNotificationEntity;
import com.ixvirio.app.database.bean.InnerDBNotificationEntityDao;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

//定义 消息管理类新增修改方法，全部查询方法，单个查询根据groupId
@Singleton
public class NotificationDatabaseImpl  implements NotificationDatabase {

    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public NotificationDatabaseImpl(DatabaseFactory databaseFactory) {

        // One operator factory is built per instance and wraps the injected DatabaseFactory for
        // its whole lifetime.
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }
    /**
     * @desction:新增或修改
     */
    @Override
    public void syncInsetOrUpdate(InnerDBNotificationEntity  contactDBEntity) {
        //查询是否存在
        List<InnerDBNotificationEntity> result = mDatabaseOperatorFactory.createUserDatabaseOperator(InnerDBNotificationEntity.class)
                .query(InnerDBNotificationEntity.class, contactDBEntity.getGroupId(), InnerDBNotificationEntityDao.Properties.GroupId);

        InnerDBNotificationEntity entity;

        // When several rows share a group id, only the first returned is updated.
        if (result != null && result.size() > 0) {
            entity = result.get(0);

            // Only these seven fields are copied from the incoming entity; the stored row keeps
            // all its other values, including its group id.
            entity.setContent(contactDBEntity.getContent());
            entity.setCount(contactDBEntity.getCount());
            entity.setIcon(contactDBEntity.getIcon());
            entity.setParams(contactDBEntity.getParams());
            entity.setTitle(contactDBEntity.getTitle());
            entity.setUpdateAt(contactDBEntity.getUpdateAt());
            entity.setModuleId(contactDBEntity.getModuleId());
        } else {

            // With no match the caller's own object is written, so it is the instance passed to
            // the insert.
            entity = contactDBEntity;
        }

        mDatabaseOperatorFactory.createUserDatabaseOperator(InnerDBNotificationEntity.class).insertOrReplace(entity);
    }
    /**
     * @desction:全部查询
     */
    @Override
    public List<InnerDBNotificationEntity> queryAll() {
        // Any exception below is printed and null is returned, so callers must handle null as well
        // as an empty list.
        List<InnerDBNotificationEntity> contactList = null;
        try {

            contactList = mDatabaseOperatorFactory.createUserDatabaseOperator(InnerDBNotificationEntity.class)
                    .queryAll(InnerDBNotificationEntity.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactList;
    }
    /**
     * @desction:单个查询
     */
    @Override
    public InnerDBNotificationEntity queryItem(String id) {
        // The id is compared with the group id column, not the primary key; the result is null
        // when nothing matches.
        List<InnerDBNotificationEntity> result = mDatabaseOperatorFactory.createUserDatabaseOperator(InnerDBNotificationEntity.class)
                .query(InnerDBNotificationEntity.class, id, InnerDBNotificationEntityDao.Properties.GroupId);

        InnerDBNotificationEntity contact = null;
        if (result != null && result.size() > 0) {
            contact = result.get(0);
        }

        return contact;
    }
}
