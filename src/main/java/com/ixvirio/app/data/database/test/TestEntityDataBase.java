package com.ixvirio.app.data.database.test;

import com.ixvirio.app.database.bean.TestDBEntity;

import java.util.List;

/**
 * The test entities kept in the database.
 */
public interface TestEntityDataBase {

    List<TestDBEntity> queryTestDBEntityList();

    void insertOrReplace(TestDBEntity testDBEntity);
}
