package com.ixvirio.app.database.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlbumDataDao.createTable(db, ifNotExists);
        DynamicMessageDBEntityDao.createTable(db, ifNotExists);
        FaceCollectionDBEntityDao.createTable(db, ifNotExists);
        ForumDBAuthorEntityDao.createTable(db, ifNotExists);
        ForumDBNotificationEntityDao.createTable(db, ifNotExists);
        InnerDBNotificationEntityDao.createTable(db, ifNotExists);
        LoveTrackDBEntityDao.createTable(db, ifNotExists);
        MarkDBEntityDao.createTable(db, ifNotExists);
        ModuleEntityDao.createTable(db, ifNotExists);
        OperationDBEntityDao.createTable(db, ifNotExists);
        ReplyDBEntityDao.createTable(db, ifNotExists);
        StatDBEntityDao.createTable(db, ifNotExists);
        StickerDBEntityDao.createTable(db, ifNotExists);
        TestDBEntityDao.createTable(db, ifNotExists);
        ContactDBEntityDao.createTable(db, ifNotExists);
        MessageDBEntityDao.createTable(db, ifNotExists);
        com.ixvirio.app.database.bean.chat.ContactDBEntityDao.createTable(db, ifNotExists);
        com.ixvirio.app.database.bean.chat.MessageDBEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlbumDataDao.dropTable(db, ifExists);
        DynamicMessageDBEntityDao.dropTable(db, ifExists);
        FaceCollectionDBEntityDao.dropTable(db, ifExists);
        ForumDBAuthorEntityDao.dropTable(db, ifExists);
        ForumDBNotificationEntityDao.dropTable(db, ifExists);
        InnerDBNotificationEntityDao.dropTable(db, ifExists);
        LoveTrackDBEntityDao.dropTable(db, ifExists);
        MarkDBEntityDao.dropTable(db, ifExists);
        ModuleEntityDao.dropTable(db, ifExists);
        OperationDBEntityDao.dropTable(db, ifExists);
        ReplyDBEntityDao.dropTable(db, ifExists);
        StatDBEntityDao.dropTable(db, ifExists);
        StickerDBEntityDao.dropTable(db, ifExists);
        TestDBEntityDao.dropTable(db, ifExists);
        ContactDBEntityDao.dropTable(db, ifExists);
        MessageDBEntityDao.dropTable(db, ifExists);
        com.ixvirio.app.database.bean.chat.ContactDBEntityDao.dropTable(db, ifExists);
        com.ixvirio.app.database.bean.chat.MessageDBEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlbumDataDao.class);
        registerDaoClass(DynamicMessageDBEntityDao.class);
        registerDaoClass(FaceCollectionDBEntityDao.class);
        registerDaoClass(ForumDBAuthorEntityDao.class);
        registerDaoClass(ForumDBNotificationEntityDao.class);
        registerDaoClass(InnerDBNotificationEntityDao.class);
        registerDaoClass(LoveTrackDBEntityDao.class);
        registerDaoClass(MarkDBEntityDao.class);
        registerDaoClass(ModuleEntityDao.class);
        registerDaoClass(OperationDBEntityDao.class);
        registerDaoClass(ReplyDBEntityDao.class);
        registerDaoClass(StatDBEntityDao.class);
        registerDaoClass(StickerDBEntityDao.class);
        registerDaoClass(TestDBEntityDao.class);
        registerDaoClass(ContactDBEntityDao.class);
        registerDaoClass(MessageDBEntityDao.class);
        registerDaoClass(com.ixvirio.app.database.bean.chat.ContactDBEntityDao.class);
        registerDaoClass(com.ixvirio.app.database.bean.chat.MessageDBEntityDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
