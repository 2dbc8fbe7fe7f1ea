package com.ixvirio.app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.factory.MessageFactory;
import com.ixvirio.app.db.base.DatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's chat messages: a local row id, the server's message id (unique once known), sender,
 * type, content, status, recall flag, played flag, time and read time.
 */
public class MessageDB extends DatabaseHelper {

    private static final String DB_NAME = "message.db";
    private static final String TABLE_NAME = "message";

    public static final String ID = "_id";
    public static final String MSG_ID = "msg_id";
    public static final String SENDER_ID = "sender_id";
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String STATUS = "status";
    public static final String RECALL = "recall";
    public static final String PLAYED = "played";
    public static final String TS = "ts";
    public static final String READ_TS = "read_ts";

    public MessageDB() {
        super(DB_NAME, DB_TYPE_USER);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + MSG_ID + " INTEGER," + SENDER_ID + " INTEGER," + TYPE + " TEXT," + CONTENT + " TEXT,"
                + STATUS + " INTEGER," + RECALL + " INTEGER," + PLAYED + " INTEGER," + TS + " INTEGER,"
                + READ_TS + " INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Updates the row of the message's local id, else the row of its server id, else inserts it;
     * a new row's id is set on the message.
     */
    public synchronized void insertOrUpdate(Message message) {
        ContentValues cv = new ContentValues();
        cv.put(MSG_ID, message.getMessageId());
        cv.put(SENDER_ID, message.getSenderId());
        cv.put(TYPE, message.getType());
        cv.put(CONTENT, message.getContent());
        cv.put(STATUS, message.getStatus());
        cv.put(RECALL, message.getRecall());
        cv.put(PLAYED, message.isPlayed() ? 1 : 0);
        cv.put(TS, message.getTs());
        cv.put(READ_TS, message.getReadTs());
        SQLiteDatabase db = getWritableDatabase();
        int updated = 0;
        if (message.getId() != -1) {
            updated = db.update(TABLE_NAME, cv, ID + "=?", new String[]{String.valueOf(message.getId())});
        }
        if (updated == 0 && message.getMessageId() != -1) {
            updated = db.update(TABLE_NAME, cv, MSG_ID + "=?", new String[]{String.valueOf(message.getMessageId())});
        }
        if (updated == 0) {
            long rowId = db.insert(TABLE_NAME, null, cv);
            if (rowId != -1) {
                message.setId(rowId);
            }
        }
    }

    /** Sets the status and read time of the message with this server id. */
    public synchronized void updateStatusByMsgId(long msgId, int status, long ts) {
        ContentValues cv = new ContentValues();
        cv.put(STATUS, status);
        cv.put(READ_TS, ts);
        getWritableDatabase().update(TABLE_NAME, cv, MSG_ID + "=?", new String[]{String.valueOf(msgId)});
    }

    /** Deletes the row of this local id. */
    public synchronized void delete(long id) {
        getWritableDatabase().delete(TABLE_NAME, ID + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Reads up to count messages older than ts, oldest first. Types the factory doesn't know are
     * skipped.
     */
    public synchronized List<Message> queryBefore(long ts, int count) {
        List<Message> messages = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, TS + "<?",
                new String[]{String.valueOf(ts)}, null, null, TS + " DESC, " + ID + " DESC", String.valueOf(count));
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
                message.setRecall(cursor.getInt(cursor.getColumnIndexOrThrow(RECALL)));
                message.setPlayed(cursor.getInt(cursor.getColumnIndexOrThrow(PLAYED)) == 1);
                message.setTs(cursor.getLong(cursor.getColumnIndexOrThrow(TS)));
                message.setReadTs(cursor.getLong(cursor.getColumnIndexOrThrow(READ_TS)));
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        Collections.reverse(messages);
        return messages;
    }
}
