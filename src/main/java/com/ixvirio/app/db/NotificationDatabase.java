package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.classes.home.notification.DynamicNotification;
import com.ixvirio.app.prefs.AppSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's activity-list notifications ({@link DynamicNotification}), one row per group, kept in
 * a table of the user's own database. Writes are posted to {@link DatabaseHelper}'s handler, as
 * {@link SpaceRepliesDatabaseHelper}'s are.
 */
public class NotificationDatabase {

	public static final String GROUP_ID = "group_id";
	public static final String MODULE_ID = "module_id";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String URL = "url";
	public static final String TIMESTAMP = "timestamp";
	public static final String COUNT = "count";
	public static final String READ_STATUS = "read_status";
	public static final String DATA = "data";

	private static DatabaseHelper dbHelper = null;

	public static String getDatabaseName() {
		return "db_notification_" + AppSettings.getInt("user_id", 0);
	}

	public static String getTableName() {
		return "notification_" + AppSettings.getInt("user_id", 0);
	}

	public static String getCreateSQL() {
		return "CREATE TABLE " + getTableName() + " ("
				+ GROUP_ID + " TEXT PRIMARY KEY,"
				+ MODULE_ID + " TEXT,"
				+ TITLE + " TEXT,"
				+ CONTENT + " TEXT,"
				+ URL + " TEXT,"
				+ TIMESTAMP + " BIGINT,"
				+ COUNT + " INTEGER,"
				+ READ_STATUS + " INTEGER,"
				+ DATA + " TEXT"
				+ " ); ";
	}

	/**
	 * Keeps the notification under its group: a group already kept is overwritten. Null is
	 * dropped.
	 */
	public void insertOrUpdate(final DynamicNotification notification) {
		if (notification == null) {
			return;
		}
		DatabaseHelper.getHandler().post(new Runnable() {
			@Override
			public void run() {
				SQLiteDatabase db = getDatabase();
				ContentValues values = new ContentValues();
				values.put(GROUP_ID, notification.groupId);
				values.put(MODULE_ID, notification.moduleId);
				values.put(TITLE, notification.title);
				values.put(CONTENT, notification.content);
				values.put(URL, notification.url);
				values.put(TIMESTAMP, notification.timeStamp);
				values.put(COUNT, notification.count);
				values.put(READ_STATUS, notification.readStatus);
				values.put(DATA, notification.getDataString());
				db.insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
		});
	}

	/**
	 * The notifications kept, newest first.
	 */
	public List<DynamicNotification> queryAll() {
		List<DynamicNotification> list = new ArrayList<DynamicNotification>();
		SQLiteDatabase db = getDatabase();
		Cursor cursor = db.query(getTableName(), null, null, null, null, null, TIMESTAMP + " DESC");
		while (cursor.moveToNext()) {
			DynamicNotification n = new DynamicNotification();
			n.groupId = cursor.getString(cursor.getColumnIndexOrThrow(GROUP_ID));
			n.moduleId = cursor.getString(cursor.getColumnIndexOrThrow(MODULE_ID));
			n.title = cursor.getString(cursor.getColumnIndexOrThrow(TITLE));
			n.content = cursor.getString(cursor.getColumnIndexOrThrow(CONTENT));
			n.url = cursor.getString(cursor.getColumnIndexOrThrow(URL));
			n.timeStamp = cursor.getLong(cursor.getColumnIndexOrThrow(TIMESTAMP));
			n.count = cursor.getInt(cursor.getColumnIndexOrThrow(COUNT));
			n.readStatus = cursor.getInt(cursor.getColumnIndexOrThrow(READ_STATUS));
			n.setData(cursor.getString(cursor.getColumnIndexOrThrow(DATA)));
			list.add(n);
		}
		cursor.close();
		return list;
	}

	/**
	 * Forgets the notification of that time.
	 */
	public void delete(final long timeStamp) {
		DatabaseHelper.getHandler().post(new Runnable() {
			@Override
			public void run() {
				getDatabase().delete(getTableName(), TIMESTAMP + " = ?", new String[]{String.valueOf(timeStamp)});
			}
		});
	}

	public void deleteAll() {
		DatabaseHelper.getHandler().post(new Runnable() {
			@Override
			public void run() {
				getDatabase().delete(getTableName(), null, null);
			}
		});
	}

	/**
	 * The next access opens the database of whichever user is then signed in.
	 */
	public static synchronized void closeDatabaseHelper() {
		if (dbHelper != null) {
			dbHelper.close();
		}
		dbHelper = null;
	}

	private static synchronized SQLiteDatabase getDatabase() {
		if (dbHelper == null) {
			dbHelper = new DatabaseHelper(getDatabaseName());
		}
		return dbHelper.getWritableDatabase();
	}
}
