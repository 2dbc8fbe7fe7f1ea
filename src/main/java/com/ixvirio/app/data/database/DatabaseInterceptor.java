/*
 * Creates and migrates greenDAO tables, choosing them by the database file name the helper passes
 * in: names containing "-database-encrypt.db" get nine entity tables on creation and stepwise
 * migrations on upgrade, "app-database.db" gets only the stat table, and any other name is just
 * logged.
 */
package com.ixvirio.app.data.database;

import android.database.sqlite.SQLiteOpenHelper;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.database.base.DatabaseHelperInterceptor;
import com.ixvirio.app.database.bean.DynamicMessageDBEntityDao;
import com.ixvirio.app.database.bean.FaceCollectionDBEntityDao;
import com.ixvirio.app.database.bean.ForumDBAuthorEntityDao;
import com.ixvirio.app.database.bean.ForumDBNotificationEntityDao;
import com.ixvirio.app.database.bean.InnerDBNotificationEntityDao;
import com.ixvirio.app.database.bean.MarkDBEntityDao;
import com.ixvirio.app.database.bean.ModuleEntityDao;
import com.ixvirio.app.database.bean.StatDBEntityDao;
import com.ixvirio.app.database.bean.StickerDBEntityDao;
import com.ixvirio.app.database.bean.TestDBEntityDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseInterceptor implements DatabaseHelperInterceptor {
    /**
     * Always returns true; exceptions from createTable are not caught here and reach the caller.
     */
    @Override
    public boolean onCreate(SQLiteOpenHelper helper, String name, Database database) {
            LogUtil.d("db name = {}", name);
        // Passing true adds IF NOT EXISTS, so tables already present in the file are left as they
        // are.
        if (name != null && name.contains("-database-encrypt.db") && !"app-database.db".equals(name)) {
            LogUtil.d("name = {}", name);
            ForumDBAuthorEntityDao.createTable(database, true);
            ForumDBNotificationEntityDao.createTable(database, true);
            ModuleEntityDao.createTable(database, true);
            InnerDBNotificationEntityDao.createTable(database, true);
            MarkDBEntityDao.createTable(database, true);
            StickerDBEntityDao.createTable(database, true);
            FaceCollectionDBEntityDao.createTable(database, true);
            DynamicMessageDBEntityDao.createTable(database, true);
            TestDBEntityDao.createTable(database, true);
        } else if ("app-database.db".equals(name)) {
            LogUtil.d("name = {}", name);
            // Passing false omits IF NOT EXISTS, so this create fails if the stat table already
            // exists.
            StatDBEntityDao.createTable(database, false);
        } else {
            LogUtil.d("name = {}", name);
        }

        return true;
    }

    @Override
    public boolean onUpgrade(SQLiteOpenHelper helper, String name, Database database, int oldVersion, int newVersion) {

        LogUtil.e("onUpgrade name = {} oldVersion = {} newVersion = {}",name,oldVersion,newVersion);
        if ((name != null) && name.contains("-database-encrypt.db")) {
            try {
                // Cases do not fall through, and each does all the work for its oldVersion: from
                // 1, add ITEM_TYPE and create both newer tables; from 2, both tables; from 3, only
                // the face collection table; any other value changes nothing.
                switch (oldVersion) {
                    case 1:
                        // SQLite needs a default to add a NOT NULL column to a table that may hold
                        // rows, so existing module rows get -1.
                        database.execSQL("ALTER TABLE 'module_table' ADD COLUMN ITEM_TYPE INTEGER NOT NULL DEFAULT -1");
                        StickerDBEntityDao.createTable(database, true);
                        FaceCollectionDBEntityDao.createTable(database, true);
                        break;
                    case 2:
                        StickerDBEntityDao.createTable(database, true);
                        FaceCollectionDBEntityDao.createTable(database, true);
                        break;
                    case 3:
                        FaceCollectionDBEntityDao.createTable(database, true);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // A failing step is printed and reported as false; steps that already ran are not
                // undone here.
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }
}
