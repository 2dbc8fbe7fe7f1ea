package com.dorrotro.common.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dorrotro.common.db.dao.AdReportDao;
import com.dorrotro.lib.utils.Utils;

/**
 * The app's database of data shared by all users: the ad reports already sent.
 */
public abstract class AppDatabase extends RoomDatabase {

    private static volatile AppDatabase instance;

    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "app.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AdReportDao adReportDao();
}
