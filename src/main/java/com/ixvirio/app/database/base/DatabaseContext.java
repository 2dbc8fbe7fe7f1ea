package com.ixvirio.app.database.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * A context whose databases live in the given folder (the user's own folder) instead of the
 * app's databases folder. Without a folder it is the plain context.
 */
public class DatabaseContext extends ContextWrapper {

    private final String mPath;

    public DatabaseContext(Context base, String path) {
        super(base);
        mPath = path;
    }

    @Override
    public File getDatabasePath(String name) {
        if (mPath == null) {
            return super.getDatabasePath(name);
        }
        File dir = new File(mPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
