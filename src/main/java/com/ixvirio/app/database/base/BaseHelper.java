package com.ixvirio.app.database.base;

import com.ixvirio.app.database.bean.DaoSession;

/**
 * One open database of the app.
 */
public interface BaseHelper {

    <T> BaseOperator<T> getOperator(Class<T> clazz);

    DaoSession getDaoSession();

    void closeDatabase();
}
