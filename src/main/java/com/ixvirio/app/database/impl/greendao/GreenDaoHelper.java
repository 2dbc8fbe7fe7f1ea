/*
 * Opens a greenDAO database described by a DataBaseConfig, either plain or SQLCipher-encrypted,
 * and hands out one shared DaoSession. The constructor runs init, which loads the SQLCipher native
 * libraries. If the configured name contains "encrypt", init first converts any existing plain
 * database file into an encrypted copy and then opens it with the password. Otherwise it opens an
 * ordinary writable database. Schema upgrades go through the inner open helper, and closeDatabase
 * closes the database behind the shared session.
 */
package com.ixvirio.app.database.impl.greendao;

import android.content.Context;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.database.base.BaseHelper;
import com.ixvirio.app.database.base.BaseOperator;
import com.ixvirio.app.database.base.DataBaseConfig;
import com.ixvirio.app.database.base.DatabaseContext;
import com.ixvirio.app.database.base.DatabaseHelperInterceptor;
import com.ixvirio.app.database.bean.AlbumDataDao;
import com.ixvirio.app.database.bean.DaoMaster;
import com.ixvirio.app.database.bean.DaoSession;
import com.ixvirio.app.database.bean.DynamicMessageDBEntityDao;
import com.ixvirio.app.database.bean.FaceCollectionDBEntityDao;
import com.ixvirio.app.database.bean.ForumDBAuthorEntityDao;
import com.ixvirio.app.database.bean.ForumDBNotificationEntityDao;
import com.ixvirio.app.database.bean.InnerDBNotificationEntityDao;
import com.ixvirio.app.database.bean.MarkDBEntityDao;
import com.ixvirio.app.database.bean.ModuleEntityDao;
import com.ixvirio.app.database.bean.OperationDBEntityDao;
import com.ixvirio.app.database.bean.ReplyDBEntityDao;
import com.ixvirio.app.database.bean.StatDBEntityDao;
import com.ixvirio.app.database.bean.StickerDBEntityDao;
import com.ixvirio.app.database.bean.TestDBEntityDao;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.database.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class GreenDaoHelper implements BaseHelper {

    private DaoMaster mDaoMaster;
    private DaoSession daoSession;

    /**
     * 数据库初始化
     *
     * @param dataBaseConfig 数据库初始化参数
     */
    public GreenDaoHelper(DataBaseConfig dataBaseConfig) {
        init(dataBaseConfig);
    }

    private void init(DataBaseConfig dataBaseConfig) {
        DatabaseContext context = new DatabaseContext(dataBaseConfig.context, dataBaseConfig.path);
        UpgradeDevOpenHelper helper = new UpgradeDevOpenHelper(context, dataBaseConfig.name, null, mDaoMaster, dataBaseConfig.interceptor);
        // The native libraries must be loaded before any SQLCipher database is opened, which
        // happens both in encrypt and in getEncryptedWritableDb below.
        SQLiteDatabase.loadLibs(context);
        // The name alone picks the mode. For example, "chat-encrypt.db" takes the encrypted
        // branch, and encrypt then looks for a plain file named "chat.db".
        if (dataBaseConfig.name.contains("encrypt")) {
            try {
                // Conversion must run before the helper opens the database, so that a plain file
                // already sits at the encrypted name when it is opened.
                encrypt(context, dataBaseConfig.name, dataBaseConfig.dbPassword);
                mDaoMaster = new DaoMaster(helper.getEncryptedWritableDb(dataBaseConfig.dbPassword));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Database db = helper.getWritableDb();
            mDaoMaster = new DaoMaster(db);
        }
        // The session is created once here, and every operator and caller shares it.
        daoSession = mDaoMaster.newSession();
    }

    @Override
    public <T> BaseOperator<T> getOperator(Class<T> clazz) {
        // The clazz argument does not pick a DAO. Each call wraps the same session in a new
        // GreenDaoOperator.
        return new GreenDaoOperator<>(daoSession);
    }


    @Override
    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void closeDatabase() {
        if (daoSession != null) {
            // Closing the session's database ends access for every operator built on this session.
            daoSession.getDatabase().close();
        }
    }

    private class UpgradeDevOpenHelper extends DaoMaster.OpenHelper {

        private final DaoMaster master;
        private final DatabaseHelperInterceptor mInterceptor;
        private final String mDBName;

        public UpgradeDevOpenHelper(Context context, String name, android.database.sqlite.SQLiteDatabase.CursorFactory factory, DaoMaster master, DatabaseHelperInterceptor interceptor) {
            super(context, name, factory);
            this.master = master;
            this.mInterceptor = interceptor;
            this.mDBName = name;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogUtil.e("greenDAO upgrade db version {} -> {}", oldVersion, newVersion);
            // Migration runs only when the version grows. Equal or lower versions leave the tables
            // untouched.
            if (newVersion > oldVersion) {
                // MigrationHelper1 receives the listed DAO classes, along with callbacks that drop
                // and create all tables through DaoMaster.
                MigrationHelper1.migrate(db, new MigrationHelper1.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                }, AlbumDataDao.class, DynamicMessageDBEntityDao.class, FaceCollectionDBEntityDao.class,
                        ForumDBAuthorEntityDao.class, ForumDBNotificationEntityDao.class, StickerDBEntityDao.class,
                        InnerDBNotificationEntityDao.class, MarkDBEntityDao.class, ModuleEntityDao.class, TestDBEntityDao.class,
                        OperationDBEntityDao.class, ReplyDBEntityDao.class, StatDBEntityDao.class);
            }
        }

        @Override
        public void onCreate(Database db) {
            // The logged schema version is the fixed number 9, not a value read from the database.
            LogUtil.e("greenDAO Creating tables for schema version {}", 9);
            super.onCreate(db);
        }
    }

    /**
     * Converts the plain database, whose name is dbName without "-encrypt", into a SQLCipher file
     * named dbName, and removes the plain file. Nothing happens when the plain file does not
     * exist.
     */
    public static void encrypt(Context context, String dbName, String dbPwd) throws IOException {
        String unencryptDbName = dbName.replace("-encrypt", "");
        LogUtil.e("Encrypt dbName {}", dbName);
        LogUtil.e("Unencrypt dbName {}", unencryptDbName);
        //unencrypted db file
        File file = context.getDatabasePath(unencryptDbName);
        if (file.exists()) {
            // The file is checked again under the class lock, so two concurrent callers cannot
            // both convert the same file.
            synchronized (GreenDaoHelper.class) {
                if (file.exists()) {
                    // The export target is a temporary file in the cache directory. It only gets
                    // its final name after the copy is complete.
                    File newFile = File.createTempFile("sqlcipherutils", "tmp", context.getCacheDir());
                    //open plain db file with empty password
                    net.sqlcipher.database.SQLiteDatabase db =
                            net.sqlcipher.database.SQLiteDatabase.openDatabase(
                                    file.getAbsolutePath(), "",
                                    null, net.sqlcipher.database.SQLiteDatabase.OPEN_READWRITE);
                    //attach encrypted db file; quotes are doubled to keep the SQL literals intact
                    db.rawExecSQL(
                            String.format("ATTACH DATABASE '%s' AS encrypted KEY '%s';",
                                    newFile.getAbsolutePath().replace("'", "''"),
                                    dbPwd == null ? null : dbPwd.replace("'", "''")));
                    // sqlcipher_export copies the schema and rows of the open plain database into
                    // the attached encrypted one.
                    db.rawExecSQL("SELECT sqlcipher_export('encrypted')");
                    db.rawExecSQL("DETACH DATABASE encrypted;");
                    //carry the version of the plain database over to the encrypted copy
                    int version = db.getVersion();
                    db.close();
                    db = net.sqlcipher.database.SQLiteDatabase.openDatabase(newFile.getAbsolutePath(),
                            dbPwd, null, net.sqlcipher.database.SQLiteDatabase.OPEN_READWRITE);
                    // Without this, the copy would carry version 0, and the open helper would
                    // treat it as a new database instead of one at the old version.
                    db.setVersion(version);
                    db.close();
                    // The plain file is deleted only after the encrypted copy is written and
                    // closed. The copy then moves into the database directory under the encrypted
                    // name.
                    file.delete();
                    newFile.renameTo(context.getDatabasePath(dbName));
                }
            }
        }
    }
}
