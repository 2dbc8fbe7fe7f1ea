package com.ixvirio.app.database.bean.chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvirio.app.database.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_DBENTITY": the single user's chat messages.
 */
public class MessageDBEntityDao extends AbstractDao<MessageDBEntity, Long> {

    public static final String TABLENAME = "CHAT_MESSAGE_DBENTITY";

    /**
     * Properties of entity MessageDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RequestId = new Property(1, String.class, "requestId", false, "REQUEST_ID");
        public final static Property GroupId = new Property(2, long.class, "groupId", false, "GROUP_ID");
        public final static Property Seq = new Property(3, long.class, "seq", false, "SEQ");
        public final static Property SrcPath = new Property(4, String.class, "srcPath", false, "SRC_PATH");
        public final static Property MsgType = new Property(5, String.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(7, long.class, "date", false, "DATE");
        public final static Property SendUid = new Property(8, long.class, "sendUid", false, "SEND_UID");
        public final static Property SendState = new Property(9, int.class, "sendState", false, "SEND_STATE");
        public final static Property ReadState = new Property(10, int.class, "readState", false, "READ_STATE");
        public final static Property Delete = new Property(11, boolean.class, "delete", false, "DELETE");
    }


    public MessageDBEntityDao(DaoConfig config) {
        super(config);
    }

    public MessageDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REQUEST_ID\" TEXT," + // 1: requestId
                "\"GROUP_ID\" INTEGER NOT NULL," + // 2: groupId
                "\"SEQ\" INTEGER NOT NULL," + // 3: seq
                "\"SRC_PATH\" TEXT," + // 4: srcPath
                "\"MSG_TYPE\" TEXT," + // 5: msgType
                "\"CONTENT\" TEXT," + // 6: content
                "\"DATE\" INTEGER NOT NULL," + // 7: date
                "\"SEND_UID\" INTEGER NOT NULL," + // 8: sendUid
                "\"SEND_STATE\" INTEGER NOT NULL," + // 9: sendState
                "\"READ_STATE\" INTEGER NOT NULL," + // 10: readState
                "\"DELETE\" INTEGER NOT NULL);"); // 11: delete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(2, requestId);
        }
        stmt.bindLong(3, entity.getGroupId());
        stmt.bindLong(4, entity.getSeq());

        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDate());
        stmt.bindLong(9, entity.getSendUid());
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getReadState());
        stmt.bindLong(12, entity.getDelete() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String requestId = entity.getRequestId();
        if (requestId != null) {
            stmt.bindString(2, requestId);
        }
        stmt.bindLong(3, entity.getGroupId());
        stmt.bindLong(4, entity.getSeq());

        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }

        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(6, msgType);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDate());
        stmt.bindLong(9, entity.getSendUid());
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getReadState());
        stmt.bindLong(12, entity.getDelete() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDBEntity readEntity(Cursor cursor, int offset) {
        MessageDBEntity entity = new MessageDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // requestId
            cursor.getLong(offset + 2), // groupId
            cursor.getLong(offset + 3), // seq
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // srcPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // date
            cursor.getLong(offset + 8), // sendUid
            cursor.getInt(offset + 9), // sendState
            cursor.getInt(offset + 10), // readState
            cursor.getShort(offset + 11) != 0 // delete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDBEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequestId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.getLong(offset + 2));
        entity.setSeq(cursor.getLong(offset + 3));
        entity.setSrcPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.getLong(offset + 7));
        entity.setSendUid(cursor.getLong(offset + 8));
        entity.setSendState(cursor.getInt(offset + 9));
        entity.setReadState(cursor.getInt(offset + 10));
        entity.setDelete(cursor.getShort(offset + 11) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDBEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDBEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDBEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
