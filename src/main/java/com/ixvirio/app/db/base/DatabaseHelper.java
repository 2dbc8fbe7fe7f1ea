package com.ixvirio.app.db.base;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixvirio.app.Ixvirio;

/**
 * SQLite helper of the app's small databases. A user database's file carries the user's id, so
 * each account keeps its own; queued work runs in post order on one shared database thread.
 */
public abstract class DatabaseHelper extends SQLiteOpenHelper {

    /** The database belongs to the signed-in user. */
    public static final int DB_TYPE_USER = 1;

    private static final int VERSION = 1;

    private static Handler sHandler;

    /** Called when a write finished: with the row id on success. */
    public abstract static class ExecListener {
        public void onSuccess(long rowId) {
        }

        public void onFailed() {
        }
    }

    /** Called with the row id and the value a query found. */
    public interface QueryListener<T> {
        void onQueryFinished(long rowId, T result);
    }

    public DatabaseHelper(String databaseName, int type) {
        super(Ixvirio.getInstance(), type == DB_TYPE_USER
                ? Ixvirio.getInstance().getUserId() + "_" + databaseName : databaseName, null, VERSION);
    }

    protected void postRunable(Runnable runnable) {
        synchronized (DatabaseHelper.class) {
            if (sHandler == null) {
                HandlerThread thread = new HandlerThread("app-database");
                thread.start();
                sHandler = new Handler(thread.getLooper());
            }
        }
        sHandler.post(runnable);
    }
}
