package com.ixvirio.app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The request agent's store: one row per request ended, in the database named by the caller.
 */
public class HttpRequestDB extends SQLiteOpenHelper {

    static final String TABLE = "http_request";
    static final String COLUMN_REQUEST_TIME = "request_time";

    public HttpRequestDB(Context context, int version, String name) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_REQUEST_TIME + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(ContentValues values) {
        getWritableDatabase().insert(TABLE, null, values);
    }
}
