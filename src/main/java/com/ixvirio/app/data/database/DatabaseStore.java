package com.ixvirio.app.data.database;

import com.ixvirio.app.database.DataBaseHelper;
import com.ixvirio.app.database.DataBaseOperator;
import com.ixvirio.app.database.bean.DaoSession;

/**
 * One open database of the app: its operators by entity class and its greenDAO session.
 */
public class DatabaseStore {

    private final DataBaseHelper mHelper;

    public DatabaseStore(DataBaseHelper helper) {
        mHelper = helper;
    }

    public <T> DataBaseOperator<T> getDbo(Class<T> clazz) {
        return mHelper.getDbo(clazz);
    }

    public DaoSession getDaoSession() {
        return mHelper.getDaoSession();
    }

    public void closeDatabase() {
        mHelper.closeDatabase();
    }
}
