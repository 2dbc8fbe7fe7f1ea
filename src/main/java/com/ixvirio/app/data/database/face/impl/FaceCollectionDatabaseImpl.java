/*
 * Keeps FaceCollectionDBEntity rows through a user database operator that each call gets from one
 * DatabaseOperatorFactory. Rows are looked up and removed by URL. A single insert is skipped when
 * the URL query already finds a row. updateDb swaps the whole table for a given list by clearing
 * before inserting.
 */
package com.ixvirio.app.data.database.face.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.face.FaceCollectionDatabase;
import com.ixvirio.app.database.bean.FaceCollectionDBEntity;
import com.ixvirio.app.database.bean.FaceCollectionDBEntityDao;

import java.util.List;

import javax.inject.Inject;

public class FaceCollectionDatabaseImpl implements FaceCollectionDatabase {

    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    /**
     * Package-private, so instances are built only from this package, such as by its injection
     * factory.
     */
    @Inject
    FaceCollectionDatabaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public List<FaceCollectionDBEntity> queryList() {
        return mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .queryAll(FaceCollectionDBEntity.class);

    }

    /**
     * Guards against duplicates: if the Url like-query returns any row the entity is not inserted;
     * otherwise it is inserted as given.
     */
    @Override
    public void insert(FaceCollectionDBEntity faceCollectionDBEntity) {
        List<FaceCollectionDBEntity> list = mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .queryLike(FaceCollectionDBEntity.class, faceCollectionDBEntity.getUrl(), FaceCollectionDBEntityDao.Properties.Url);
        if (list != null && list.size() > 0) {
            return;
        }
        mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .insert(faceCollectionDBEntity);
    }

    @Override
    public void remove(String url) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .delete(FaceCollectionDBEntity.class, url, FaceCollectionDBEntityDao.Properties.Url);
    }

    /**
     * deleteAll must run first; clearing after inserting would wipe the new rows too, so this
     * order makes the list replace the stored rows instead of adding to them.
     */
    @Override
    public void updateDb(List<FaceCollectionDBEntity> faceCollectionDBEntityList) {

        deleteAll();
        mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .insertList(faceCollectionDBEntityList);
    }

    @Override
    public void deleteAll() {
        mDatabaseOperatorFactory.createUserDatabaseOperator(FaceCollectionDBEntity.class)
                .deleteAll(FaceCollectionDBEntity.class);
    }
}
