/*
 * Keeps one SQLite database file per user, named from the current user id, and creates four tables
 * in it: messages, photos, status and plugins. An upgrade drops all four tables and rebuilds them
 * through onCreate, so a version bump discards every stored row. getMaxIndex supplies ids for
 * locally made temporary messages, which keeps those ids at or above TEMPMESSAGEIDSTART. destroyDB
 * empties only the message table.
 */
package com.ixvirio.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ixvirio.app.Ixvirio;

public class IxvirioDatabaseHelper extends SQLiteOpenHelper {

	/** The index to be used when insert a temporary message. */
	public static final int TEMPMESSAGEIDSTART = 1000000000;

	/**
	 * The version of database, when upgrade the database version, the
	 * onUpgrade() will be called automatically
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * Context and user id both come from the Ixvirio singleton; for user id 42 the file is
	 * "42.db".
	 */
	public IxvirioDatabaseHelper() {
		super(Ixvirio.getInstance().getApplicationContext(), Ixvirio.getInstance().getUserId() + ".db", null,
				DATABASE_VERSION);
	}

	public IxvirioDatabaseHelper(Context context) {
		super(context, Ixvirio.getInstance().getUserId() + ".db", null,
				DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		String sqlString = "CREATE TABLE message_table (id INTEGER PRIMARY KEY autoincrement,sender_id INTEGER,follow_id INTEGER,type_id VARCHAR(10),content TEXT,status INTEGER,created_at VARCHAR(15),tryagainnum INTEGER);";
		String sqlString4Photo = "CREATE TABLE photos (_id INTEGER PRIMARY KEY AUTOINCREMENT,created_at varchar(20), url VARCHAR(20));";
		String sqlString4Status = "CREATE TABLE status (_id INTEGER PRIMARY KEY AUTOINCREMENT,content varchar(20));";
		String sqlString4Plugin = "CREATE TABLE plugins (_id INTEGER PRIMARY KEY AUTOINCREMENT,name varchar(20),des varchar(100),type INTEGER,logo_url varchar(50),is_add INTEGER);";
		// If one statement throws, the remaining CREATE statements are skipped, and the error is
		// only logged.
		try {
			db.execSQL(sqlString);
			db.execSQL(sqlString4Photo);
			db.execSQL(sqlString4Status);
			db.execSQL(sqlString4Plugin);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("debug", "数据表创建错误！");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		String sqlString = "DROP TABLE IF EXISTS message_table";
		String sqlString4Photo = "DROP TABLE IF EXISTS photos";
		String sqlString4status = "DROP TABLE IF EXISTS status";
		String sqlString4plugins = "DROP TABLE IF EXISTS plugins";
		try {
			db.execSQL(sqlString);
			db.execSQL(sqlString4Photo);
			db.execSQL(sqlString4status);
			db.execSQL(sqlString4plugins);
		} catch (Exception e) {
			Log.e("debug", "数据库升级失败！");
		}

		// Recreating after the drops leaves the schema at the new version but empty.
		this.onCreate(db);
	}

	/**
	 * Reads the highest message id and returns one past it, or the floor. For a top id of
	 * 1000000005 the result is 1000000006; for a top id of 500, or an empty table, the result is
	 * 1000000000.
	 */
	public int getMaxIndex() {

		SQLiteDatabase db = this.getReadableDatabase();

		int result = 0;

		Cursor cursor = db.query(TheIxvirio.MessageColums.TABLE_NAME, null,
				null, null, null, null, TheIxvirio.MessageColums.MESSAGE_ID
						+ " desc");
		cursor.moveToFirst();
		if (!cursor.isAfterLast()) {
			Integer maxID = cursor.getInt(cursor
					.getColumnIndex(TheIxvirio.MessageColums.MESSAGE_ID));
			if (maxID >= TEMPMESSAGEIDSTART) {
				result = maxID + 1;
			} else {
				result = TEMPMESSAGEIDSTART;
			}
		} else {
			result = TEMPMESSAGEIDSTART;
		}
		cursor.close();
		return result;
	}
	
	public void destroyDB(){
		SQLiteDatabase db = this.getWritableDatabase();
		// Only message rows are removed; photos, status and plugins keep their data, and the
		// handle is closed afterwards.
		db.delete(TheIxvirio.MessageColums.TABLE_NAME, null, null);
		db.close();
	}
}
