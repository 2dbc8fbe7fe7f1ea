/*
 * Stores AlbumData records through the user database operator that a DatabaseOperatorFactory,
 * built around the injected DatabaseFactory, hands out. Each method asks that factory for an
 * operator on every call and forwards exactly one call to it. The class therefore keeps no state
 * besides the factory, and calls need no particular order.
 */
package com.ixvirio.app.data.database.album.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.album.AlbumDatabase;
import com.ixvirio.app.database.bean.AlbumData;
import com.ixvirio.app.database.bean.AlbumDataDao;
import com.ixvirio.app.domain.internal.di.PerActivity;

import java.util.List;

import javax.inject.Inject;

@PerActivity
public class AlbumDatabseImpl implements AlbumDatabase {
    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public AlbumDatabseImpl(final DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public void syncInsetOrUpdate(List<AlbumData> mList) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(AlbumData.class)
                .insertOrReplaceList(mList);
    }

    @Override
    public void deleteList(List<AlbumData> mList) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(AlbumData.class)
                .deleteList(mList);
    }

    public List<AlbumData> syncQueryAll() {
        return mDatabaseOperatorFactory.createUserDatabaseOperator(AlbumData.class)
                .queryAll(AlbumData.class);
    }

    @Override
    public List<AlbumData> syncQueryAllOrderDesc() {
        // Sorts on the CreatedTs column, descending, so the row with the largest creation
        // timestamp comes first.
        return mDatabaseOperatorFactory.createUserDatabaseOperator(AlbumData.class)
                .queryAllOrderDesc(AlbumData.class, AlbumDataDao.Properties.CreatedTs);
    }

    @Override
    public void deleteAll() {
        mDatabaseOperatorFactory.createUserDatabaseOperator(AlbumData.class).deleteAll(AlbumData.class);
    }
}
