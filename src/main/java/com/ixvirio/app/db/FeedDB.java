package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageFactory;
import com.ixvirio.app.db.base.DatabaseHelper;

import java.util.List;
import java.util.Vector;

/**
 * The user's feedback conversations, in the chat's message form: the app's feedback in one table,
 * and the street orders' after-sale feedback, kept by order, in another. Rows are read oldest
 * first.
 */
public class FeedDB extends DatabaseHelper {

    private static final String DB_NAME = "feedback.db";
    private static final String TABLE_FEEDBACK = "feedback";
    private static final String TABLE_STREET_FEEDBACK = "street_feedback";

    public static final String ID = "_id";
    public static final String MSG_ID = "msg_id";
    public static final String SENDER_ID = "sender_id";
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String STATUS = "status";
    public static final String TS = "ts";
    public static final String ORDER_ID = "order_id";

    public FeedDB() {
        super(DB_NAME, DB_TYPE_USER);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String columns = " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + MSG_ID + " INTEGER,"
                + SENDER_ID + " INTEGER," + TYPE + " TEXT," + CONTENT + " TEXT," + STATUS + " INTEGER,"
                + TS + " INTEGER";
        db.execSQL("CREATE TABLE " + TABLE_FEEDBACK + columns + ");");
        db.execSQL("CREATE TABLE " + TABLE_STREET_FEEDBACK + columns + "," + ORDER_ID + " INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Updates the row of the message's local id, else of its server id, else inserts it; a new
     * row's id is set on the message.
     */
    public synchronized void insertOrUpdate(Message message) {
        insertOrUpdate(TABLE_FEEDBACK, message, new ContentValues());
    }

    /**
     * The same for the feedback on a street order, kept under that order.
     */
    public synchronized void insertOrUpdate(Message message, long orderId) {
        ContentValues cv = new ContentValues();
        cv.put(ORDER_ID, orderId);
        insertOrUpdate(TABLE_STREET_FEEDBACK, message, cv);
    }

    private void insertOrUpdate(String table, Message message, ContentValues cv) {
        cv.put(MSG_ID, message.getMessageId());
        cv.put(SENDER_ID, message.getSenderId());
        cv.put(TYPE, message.getType());
        cv.put(CONTENT, message.getContent());
        cv.put(STATUS, message.getStatus());
        cv.put(TS, message.getTs());
        SQLiteDatabase db = getWritableDatabase();
        int updated = 0;
        if (message.getId() != -1) {
            updated = db.update(table, cv, ID + "=?", new String[]{String.valueOf(message.getId())});
        }
        if (updated == 0 && message.getMessageId() != -1) {
            updated = db.update(table, cv, MSG_ID + "=?", new String[]{String.valueOf(message.getMessageId())});
        }
        if (updated == 0) {
            long rowId = db.insert(table, null, cv);
            if (rowId != -1) {
                message.setId(rowId);
            }
        }
    }

    public synchronized Vector<Message> queryAll() {
        return query(TABLE_FEEDBACK, null, null);
    }

    public synchronized List<Message> queryAllofStreet(long orderId) {
        return query(TABLE_STREET_FEEDBACK, ORDER_ID + "=?", new String[]{String.valueOf(orderId)});
    }

    public synchronized void delete(Message message) {
        getWritableDatabase().delete(TABLE_FEEDBACK, ID + "=?", new String[]{String.valueOf(message.getId())});
    }

    public synchronized void deleteStreetFeedback(Message message) {
        getWritableDatabase().delete(TABLE_STREET_FEEDBACK, ID + "=?", new String[]{String.valueOf(message.getId())});
    }

    private Vector<Message> query(String table, String selection, String[] args) {
        Vector<Message> messages = new Vector<>();
        Cursor cursor = getReadableDatabase().query(table, null, selection, args, null, null, TS + " ASC, " + ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                Message message = MessageFactory.createMessage(
                        cursor.getString(cursor.getColumnIndexOrThrow(TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(CONTENT)));
                if (message == null) {
                    continue;
                }
                message.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                message.setMessageId(cursor.getLong(cursor.getColumnIndexOrThrow(MSG_ID)));
                message.setSenderId(cursor.getLong(cursor.getColumnIndexOrThrow(SENDER_ID)));
                message.setType(cursor.getString(cursor.getColumnIndexOrThrow(TYPE)));
                message.setContent(cursor.getString(cursor.getColumnIndexOrThrow(CONTENT)));
                message.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow(STATUS)));
                message.setTs(cursor.getLong(cursor.getColumnIndexOrThrow(TS)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        return messages;
    }
}
