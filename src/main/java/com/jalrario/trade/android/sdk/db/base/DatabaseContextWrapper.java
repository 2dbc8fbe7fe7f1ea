/*
 * Redirects SQLite database files into a caller-given directory by overriding the Context path
 * lookup and the open calls, so an SQLiteOpenHelper built on this context creates and opens its
 * databases there. The constructor creates that directory when it is absent.
 */
package com.jalrario.trade.android.sdk.db.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;

class DatabaseContextWrapper extends ContextWrapper {

    private final String mPath;

    public DatabaseContextWrapper(final Context base, final String path) {
        super(base);
        mPath = path;
        final File dir = new File(mPath);
        // mkdirs runs only when the path is missing, so the else branch logs both an existing path
        // and a failed creation.
        if (!dir.exists() && dir.mkdirs()) {
            LogUtil.d("create dir = {} mPath = {}", dir.getAbsolutePath(), mPath);
        } else {
            LogUtil.d("exists dir/file = {} isDirectory = {} mPath = {}", dir.getAbsolutePath(), dir.isDirectory(), mPath);
        }
    }

    @Override
    public File getDatabasePath(final String name) {
        return new File(mPath, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
        LogUtil.d("name = {} mode = {} factory = {}", name, mode, factory);
        // This overload ignores mode and factory and opens with a null cursor factory.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
        LogUtil.d("name = {} mode = {} factory = {} errorHandler = {}", name, mode, factory, errorHandler);
        // Factory and error handler are passed through, but mode is ignored here as well.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
