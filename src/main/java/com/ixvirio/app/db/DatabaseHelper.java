/*
 * Opens a named SQLite database through the app's global context and creates the notification and
 * space-replies tables when the database file is first made. It also owns one background looper
 * thread, started as soon as the class loads, and getHandler exposes that thread's handler so
 * callers can post database work off the calling thread. closeDatabaseHelper passes closing on to
 * both table classes.
 */
package com.ixvirio.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;

import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.lib.LooperThread;

public class DatabaseHelper extends SQLiteOpenHelper {

	private static int VERSION = 1;


	private static LooperThread databaseThread = new LooperThread();
	

	static {
		databaseThread.start();
	}
	

	/** 初始化环境 **/
	public static void initEnv() {
		// The thread is started here only when it is not already alive, because the static block
		// has normally started it at class load.
		if (databaseThread == null)
			databaseThread = new LooperThread();
		if (!databaseThread.isAlive()) {
			databaseThread.start();
		}

	}

    /**
	 * private constructor
	 */
	private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	public DatabaseHelper(String databaseName) {
		this(Ixvirio.getInstance(), databaseName, null, VERSION);

	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// A failure in either statement is only printed, so onCreate still returns normally and no
		// error reaches the caller that opened the database.
		try {
			db.execSQL(NotificationDatabase.getCreateSQL());
			db.execSQL(SpaceRepliesDatabaseHelper.getCreateSQL());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Left empty, so raising VERSION would not change the tables of an existing database.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public static Handler getHandler() {
		return databaseThread.getHandler();
	}



    public static void closeDatabaseHelper(){
        NotificationDatabase.closeDatabaseHelper();
        SpaceRepliesDatabaseHelper.closeDatabaseHelper();
    }


}
