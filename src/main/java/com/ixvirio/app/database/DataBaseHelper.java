package com.ixvirio.app.database;

import com.ixvirio.app.database.base.BaseHelper;
import com.ixvirio.app.database.base.DataBaseConfig;
import com.ixvirio.app.database.bean.DaoSession;
import com.ixvirio.app.database.impl.greendao.GreenDaoHelper;

/**
 * One database of the app, opened from its config (on greenDAO).
 */
public class DataBaseHelper {

    private final BaseHelper mHelper;

    public DataBaseHelper(DataBaseConfig config) {
        mHelper = new GreenDaoHelper(config);
    }

    public <T> DataBaseOperator<T> getDbo(Class<T> clazz) {
        return mHelper.getOperator(clazz);
    }

    public DaoSession getDaoSession() {
        return mHelper.getDaoSession();
    }

    public void closeDatabase() {
        mHelper.closeDatabase();
    }
}
