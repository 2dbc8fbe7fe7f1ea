/*
 * Serves TestDBEntity rows through a DatabaseOperatorFactory that is built once from the injected
 * DatabaseFactory. Each call asks that factory for a fresh user-database operator typed to
 * TestDBEntity and then either reads every row or writes one. No operator is kept between calls.
 */
package com.ixvirio.app.data.database.test.impl;

import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.data.database.DatabaseOperatorFactory;
import com.ixvirio.app.data.database.test.TestEntityDataBase;
import com.ixvirio.app.database.bean.TestDBEntity;
import com.ixvirio.app.database.bean.TestDBEntityDao;

import java.util.List;

import javax.inject.Inject;

public class TestEntityDataBaseImpl implements TestEntityDataBase {

    private final DatabaseOperatorFactory mDatabaseOperatorFactory;

    @Inject
    public TestEntityDataBaseImpl(DatabaseFactory databaseFactory) {
        mDatabaseOperatorFactory = new DatabaseOperatorFactory(databaseFactory);
    }

    @Override
    public List<TestDBEntity> queryTestDBEntityList() {
        // The generated Id property is passed as the sort key for the descending query over all
        // rows.
        return mDatabaseOperatorFactory.createUserDatabaseOperator(TestDBEntity.class)
                .queryAllOrderDesc(TestDBEntity.class, TestDBEntityDao.Properties.Id);
    }

    @Override
    public void insertOrReplace(TestDBEntity testDBEntity) {
        mDatabaseOperatorFactory.createUserDatabaseOperator(TestDBEntity.class).insertOrReplace(testDBEntity);
    }
}
