/*
 * Hands out typed DataBaseOperator instances by asking DatabaseFactory for the system or the user
 * database on each call and taking that database's operator for the given class.
 */
package com.ixvirio.app.data.database;

import com.ixvirio.app.database.DataBaseOperator;

public class DatabaseOperatorFactory {

    private final DatabaseFactory mDatabaseFactory;

    public DatabaseOperatorFactory(DatabaseFactory databaseFactory) {
        this.mDatabaseFactory = databaseFactory;
    }

    public <T> DataBaseOperator<T> createSystemDatabaseOperator(Class<T> clazz) {
        return mDatabaseFactory.createSystemDatabase().getDbo(clazz);
    }

    public <T> DataBaseOperator<T> createUserDatabaseOperator(Class<T> clazz) {
        return mDatabaseFactory.createUserDatabase().getDbo(clazz);
    }

    /**
     * The logs are kept in the app's database, apart from any account.
     */
    public <T> DataBaseOperator<T> createLogDatabaseOperator(Class<T> clazz) {
        // Goes through the same path as createSystemDatabaseOperator, so log operators resolve
        // exactly as system ones do.
        return createSystemDatabaseOperator(clazz);
    }
}
