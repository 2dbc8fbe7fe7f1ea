package com.dorrotro.common.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrotro.common.db.dao.LogDao;
import com.dorrotro.lib.utils.Utils;

/**
 * The database of the app's log lines kept for feedback.
 */
public abstract class LogDatabase extends RoomDatabase {

    private static volatile LogDatabase instance;

    public static LogDatabase getInstance() {
        if (instance == null) {
            synchronized (LogDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(Utils.getApp(), LogDatabase.class, "log.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract LogDao logDao();
}
