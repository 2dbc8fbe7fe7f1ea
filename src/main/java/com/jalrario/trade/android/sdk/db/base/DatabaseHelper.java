/*
 * Base SQLite helper that keeps its database in a private app directory through
 * DatabaseContextWrapper and gives each instance its own background looper thread. Subclasses
 * supply the create-table SQL and queue work with postRunable. Each DatabaseRunnable then runs on
 * that thread with its stored payload, and any Exception it throws is logged rather than stopping
 * the thread.
 */
package com.jalrario.trade.android.sdk.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;

import com.ixvirio.app.utils.log.LogUtil;

public abstract class DatabaseHelper extends SQLiteOpenHelper {

    private HandlerThread mDatabaseThread = null;
    private Handler mHandler = null;

    public DatabaseHelper(final Context context, final String dirName, final String databaseName, final int databaseVersion) {
        // Both the wrapper and the directory use the application context, so the helper keeps no
        // Activity alive; getDir creates the private directory if needed.
        super(new DatabaseContextWrapper(context.getApplicationContext(), context.getApplicationContext().getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath()), databaseName, null, databaseVersion);
        initialize(databaseName);
    }

    private void initialize(final String databaseName) {
        // The thread is named after the database and started before getLooper, so the handler
        // binds to a running looper.
        mDatabaseThread = new HandlerThread(databaseName);
        mDatabaseThread.start();
        mHandler = new Handler(mDatabaseThread.getLooper());
        LogUtil.d("initialize tid = {} name = {}", mDatabaseThread.getThreadId(), databaseName);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // An exception from the create-table SQL is logged and rethrown, so the version is not recorded.
        try {
            final String sql = getCreateTableSQL();
            LogUtil.d("onCreate sql = {}", sql);
            db.execSQL(sql);
        } catch (final Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            throw e;
        }
    }

    protected void postRunable(final DatabaseRunnable runnable) {
        // Tasks run asynchronously, one at a time and in post order, on this helper's database
        // thread.
        mHandler.post(runnable);
    }

    protected abstract String getCreateTableSQL();

    public abstract class DatabaseRunnable<T> implements Runnable {

        private final T mT;

        public DatabaseRunnable(final T t) {
            mT = t;
        }

        @Override
        public final void run() {
            try {
                // Catching here means one failing task does not end the looper, so later posted
                // tasks still run.
                run(mT);
            } catch (final Exception e) {
                e.printStackTrace();
                LogUtil.e(e.getMessage());
            }
        }

        protected abstract void run(final T t);
    }
}
