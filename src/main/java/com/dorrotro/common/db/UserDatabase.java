package com.dorrotro.common.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.db.dao.LoveTrackDao;
import com.dorrotro.common.db.dao.RecordLoveDao;
import com.dorrotro.common.db.dao.AlbumDao;
import com.dorrotro.lib.utils.Utils;

/**
 * The logged-in user's database: the love track with its replies and operations, the love record and the album.
 */
public abstract class UserDatabase extends RoomDatabase {

    private static volatile UserDatabase instance;
    private static int uid = -1;

    /**
     * The database of the logged-in user; it is opened again when another user logs in.
     */
    public static UserDatabase getInstance() {
        int currentUid = AccountManager.getAccount().getUid();
        UserDatabase db = instance;
        if (db == null || !db.isOpen()
                || !("user_" + currentUid + ".db").equals(db.getOpenHelper().getDatabaseName())) {
            synchronized (UserDatabase.class) {
                if (instance == null || uid != currentUid) {
                    if (instance != null) {
                        instance.close();
                    }
                    uid = currentUid;
                    instance = Room.databaseBuilder(Utils.getApp(), UserDatabase.class, "user_" + currentUid + ".db")
                            .allowMainThreadQueries()
                            .build();
                }
                db = instance;
            }
        }
        return db;
    }

    /**
     * Closes the user's database, as at logout; the next getInstance opens it again.
     */
    public static void clear() {
        synchronized (UserDatabase.class) {
            if (instance != null) {
                instance.close();
                instance = null;
            }
            uid = -1;
        }
    }

    public abstract LoveTrackDao loveTrackDao();

    public abstract RecordLoveDao recordLoveDao();

    public abstract AlbumDao albumDao();
}
