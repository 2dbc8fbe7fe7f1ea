/*
 * Keeps outgoing socket packages in a local SQLite table so they can be sent and retried. push
 * stores a package as JSON with priority 0 and five retries. QueryNext returns the lowest-priority
 * row that still has retries left, then lowers its retries and raises its priority. del removes a
 * finished row together with every row whose retries are spent. Each operation goes through
 * postRunable, opens and closes the writable database itself, and reports back through a listener.
 */
package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.db.base.DatabaseHelper;
import com.ixvirio.app.net.socket.SocketPackage;

public class SocketQueueDB extends DatabaseHelper {

    private static final String DB_NAME = "socketQueue.db";
    private static final String TABLE_NAME = "queue";

    public static final String ID = "_id";
    public static final String PRIORITY = "priority";
    public static final String BODY = "body";
    public static final String RETRY = "retry";

    /**
     * Row ids come from the autoincrement _id; push reports this id on success and del takes it.
     */
    public static String createSQL = "CREATE TABLE " + TABLE_NAME + " (" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            PRIORITY + " INTEGER," +
            BODY + " TEXT," +
            RETRY + " INTERGER" + " );";


    public SocketQueueDB() {
        super(DB_NAME, DB_TYPE_USER);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(createSQL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * New rows start at priority 0, so they are fetched before any row that QueryNext has already
     * handed out.
     */
    public void push(final SocketPackage pack, final ExecListener listener){

        postRunable(new Runnable() {
            @Override
            public void run() {
                SQLiteDatabase db = getWritableDatabase();
                ContentValues cv = new ContentValues();
                cv.put(PRIORITY, 0);
                cv.put(RETRY, 5);
                cv.put(BODY, pack.toJsonString());
                // insert returns -1 when the row could not be written, and that case is reported
                // as onFailed.
                long r = db.insert(TABLE_NAME,null, cv);
                db.close();
                if(r == -1){
                    listener.onFailed();
                }else{
                    listener.onSuccess(r);
                }
            }
        });

    }


    public void QueryNext(final QueryListener<SocketPackage> listener){
        postRunable(new Runnable() {
            @Override
            public void run() {

                SQLiteDatabase db = getWritableDatabase();
                // A row is eligible while its retry is 0 or more. A fresh row with retry 5 can be
                // returned six times (5, 4, 3, 2, 1, 0) before it reaches -1 and stops matching.
                Cursor res = db.rawQuery("SELECT * FROM " + TABLE_NAME +
                        " WHERE " + RETRY + ">=0 ORDER BY "+PRIORITY+" ASC Limit 1", null);
                if(res.getCount() > 0){

                    res.moveToFirst();
                    long id = res.getLong(res.getColumnIndex(ID));
                    SocketPackage sp = new SocketPackage();
                    sp.loadFromJson(res.getString(res.getColumnIndex(BODY)));
                    // Both updates run before the callback, so a row handed out now falls behind
                    // untouched priority-0 rows on the next call.
                    db.execSQL("UPDATE " + TABLE_NAME + " SET " + RETRY + "=" + RETRY + "-1" + " WHERE " + ID + "=" + id);
                    db.execSQL("UPDATE " + TABLE_NAME + " SET " + PRIORITY + "=" + PRIORITY + "+1" + " WHERE " + ID + "=" + id);
                    res.close();
                    db.close();
                    listener.onQueryFinished(id, sp);
                }else{
                    res.close();
                    db.close();
                    // An id of -1 with a null package tells the listener that no eligible row is
                    // left.
                    listener.onQueryFinished(-1, null);
                }

            }
        });
    }

    public void del(final long rowId, final ExecListener listener){
        postRunable(new Runnable() {
            @Override
            public void run() {
                // This also purges every row whose retries are spent, so exhausted packages are
                // dropped whenever any row is deleted.
                String sql = "DELETE FROM "+TABLE_NAME+" WHERE "+ID+"="+rowId + " OR "+RETRY+"<0";
                SQLiteDatabase db = getWritableDatabase();
                db.execSQL(sql);
                db.close();
                listener.onSuccess(rowId);
            }
        });
    }
}
