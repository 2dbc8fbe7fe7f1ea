package com.ixvirio.app.data.database;

import android.content.Context;

import com.ixvirio.app.data.DatabaseContentProvider;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.database.DaoSessionProxy;
import com.ixvirio.app.database.DataBaseHelper;
import com.ixvirio.app.database.base.DataBaseConfig;

import org.mzd.db.GetDbPassword;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Opens the app's databases: the system database shared by every user ("app-database.db"),
 * and the encrypted database of the logged-in user ("{uid}-database-encrypt.db" in the user's
 * folder, the same file the contact provider opens). The user's database is reopened when the
 * user changes.
 */
@Singleton
public class DatabaseFactory {

    private static final String SYSTEM_DATABASE_NAME = "app-database.db";

    private final Context mContext;
    private final DaoSessionProxy mUserDaoSession = new DaoSessionProxy();
    private DatabaseStore mSystem;
    private DatabaseStore mUser;
    private int mUserId;

    @Inject
    public DatabaseFactory(Context context) {
        mContext = context.getApplicationContext();
    }

    public synchronized DatabaseStore createSystemDatabase() {
        if (mSystem == null) {
            mSystem = new DatabaseStore(new DataBaseHelper(new DataBaseConfig.Builder(mContext)
                    .setDatabaseHelperInterceptor(new DatabaseInterceptor())
                    .setDatabaseName(SYSTEM_DATABASE_NAME)
                    .build()));
        }
        return mSystem;
    }

    public synchronized DatabaseStore createUserDatabase() {
        int userId = AccountManager.getUserId();
        if (mUser == null || mUserId != userId) {
            String name = userId + "-database-encrypt.db";
            DataBaseConfig config = new DataBaseConfig.Builder(mContext)
                    .setDatabasePath(DatabaseContentProvider.getUserDir(mContext, userId).getAbsolutePath())
                    .setDatabaseHelperInterceptor(new DatabaseInterceptor())
                    .setDbPassword(GetDbPassword.getDbPassword(String.valueOf(userId), mContext))
                    .setDatabaseName(name)
                    .build();
            if (mUser != null) {
                mUser.closeDatabase();
            }
            mUser = new DatabaseStore(new DataBaseHelper(config));
            mUserId = userId;
            mUserDaoSession.setDaoSession(mUser.getDaoSession());
        }
        return mUser;
    }

    /**
     * The greenDAO session of the logged-in user's database, through a proxy that follows the
     * user.
     */
    public DaoSessionProxy getUserDaoSession() {
        createUserDatabase();
        return mUserDaoSession;
    }

    /**
     * Empties the cached rows of the user's session; the stored data stays.
     */
    public synchronized void clearUserDb() {
        if (mUser != null) {
            mUserDaoSession.clear();
        }
    }

    /**
     * Closes the user's database, so the next use opens the database of whoever is logged in.
     */
    public synchronized void resetUserDbStore() {
        if (mUser != null) {
            mUser.closeDatabase();
            mUser = null;
        }
    }
}
