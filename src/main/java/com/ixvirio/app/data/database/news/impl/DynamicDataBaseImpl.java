/*
 * Stores dynamic message entities in the per-user database. Each method gets a fresh operator for
 * DynamicMessageDBEntity from the factory and delegates one call to it, with no lookup or merging
 * of its own. The full list is read back ordered by Id descending.
 */
package com.ixvirio.app.data.database.news.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.news.DynamicDataBase;
import com.ixvirio.app.database.bean.DynamicMessageDBEntity;
import com.ixvirio.app.database.bean.DynamicMessageDBEntityDao;

import java.util.List;

import javax.inject.Inject;

public class DynamicDataBaseImpl implements DynamicDataBase {
    /**
     * Wraps the injected DatabaseFactory; operators are created from it on each call.
     */
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public DynamicDataBaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public void insertList(List<DynamicMessageDBEntity> entityList) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).insertList(entityList);
    }

    @Override
    public List<DynamicMessageDBEntity> queryDynamicMessageList() {
        // Orders by Id descending, so rows with higher ids come first.
        return mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).queryAllOrderDesc(DynamicMessageDBEntity.class, DynamicMessageDBEntityDao.Properties.Id);
    }

    @Override
    public void updateItem(DynamicMessageDBEntity entity) {
        // Goes through update, unlike insertOrReplaceItem below, which goes through the operator's
        // insertOrReplace.
        mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).update(entity);
    }

    @Override
    public void deleteItem(DynamicMessageDBEntity entity) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).delete(entity);
    }

    @Override
    public void deleteAll() {
        // Empties the whole dynamic message table for the current user database.
        mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).deleteAll(DynamicMessageDBEntity.class);
    }

    /**
     * 插入或更新动态消息
     *
     * @param dynamicMessageDBEntity 动态消息实体
     */
    public void insertOrReplaceItem(DynamicMessageDBEntity dynamicMessageDBEntity) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(DynamicMessageDBEntity.class).insertOrReplace(dynamicMessageDBEntity);
    }

}
