package com.ixvirio.app.database.base;

import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Creates the tables of a database file when the file is created.
 */
public interface DatabaseHelperInterceptor {

    /**
     * @param name the file name of the database
     * @return whether the tables are made
     */
    boolean onCreate(SQLiteOpenHelper helper, String name, Database database);

    /**
     * @param name the file name of the database
     * @return whether the interceptor took care of the upgrade
     */
    boolean onUpgrade(SQLiteOpenHelper helper, String name, Database database, int oldVersion, int newVersion);
}
