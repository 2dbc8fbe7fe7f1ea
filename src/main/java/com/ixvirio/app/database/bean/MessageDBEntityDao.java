package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ixvirio.app.database.bean.nchat.MessageDBEntity;

/**
 * DAO for table "MESSAGE_DBENTITY".
 */
public class MessageDBEntityDao extends AbstractDao<MessageDBEntity, Long> {

    public static final String TABLENAME = "MESSAGE_DBENTITY";

    /**
     * Properties of entity MessageDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RequestId = new Property(1, String.class, "requestId", false, "REQUEST_ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property Seq = new Property(3, long.class, "seq", false, "SEQ");
        public final static Property SrcPath = new Property(4, String.class, "srcPath", false, "SRC_PATH");
        public final static Property MsgType = new Property(5, int.class, "msgType", false, "MSG_TYPE");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(7, long.class, "date", false, "DATE");
        public final static Property SendUid = new Property(8, long.class, "sendUid", false, "SEND_UID");
        public final static Property SendState = new Property(9, int.class, "sendState", false, "SEND_STATE");
        public final static Property ReadState = new Property(10, int.class, "readState", false, "READ_STATE");
        public final static Property Delete = new Property(11, boolean.class, "delete", false, "DELETE");
        public final static Property Hide = new Property(12, long.class, "hide", false, "HIDE");
        public final static Property Mult = new Property(13, int.class, "mult", false, "MULT");
        public final static Property Expire = new Property(14, long.class, "expire", false, "EXPIRE");
        public final static Property Bag = new Property(15, int.class, "bag", false, "BAG");
        public final static Property Score = new Property(16, String.class, "score", false, "SCORE");
        public final static Property Schema = new Property(17, int.class, "schema", false, "SCHEMA");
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
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REQUEST_ID\" TEXT," + // 1: requestId
                "\"GROUP_ID\" TEXT," + // 2: groupId
                "\"SEQ\" INTEGER NOT NULL," + // 3: seq
                "\"SRC_PATH\" TEXT," + // 4: srcPath
                "\"MSG_TYPE\" INTEGER NOT NULL," + // 5: msgType
                "\"CONTENT\" TEXT," + // 6: content
                "\"DATE\" INTEGER NOT NULL," + // 7: date
                "\"SEND_UID\" INTEGER NOT NULL," + // 8: sendUid
                "\"SEND_STATE\" INTEGER NOT NULL," + // 9: sendState
                "\"READ_STATE\" INTEGER NOT NULL," + // 10: readState
                "\"DELETE\" INTEGER NOT NULL," + // 11: delete
                "\"HIDE\" INTEGER NOT NULL," + // 12: hide
                "\"MULT\" INTEGER NOT NULL," + // 13: mult
                "\"EXPIRE\" INTEGER NOT NULL," + // 14: expire
                "\"BAG\" INTEGER NOT NULL," + // 15: bag
                "\"SCORE\" TEXT," + // 16: score
                "\"SCHEMA\" INTEGER NOT NULL);"); // 17: schema
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DBENTITY\"";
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

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        stmt.bindLong(4, entity.getSeq());

        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }
        stmt.bindLong(6, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDate());
        stmt.bindLong(9, entity.getSendUid());
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getReadState());
        stmt.bindLong(12, entity.getDelete() ? 1L: 0L);
        stmt.bindLong(13, entity.getHide());
        stmt.bindLong(14, entity.getMult());
        stmt.bindLong(15, entity.getExpire());
        stmt.bindLong(16, entity.getBag());

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(17, score);
        }
        stmt.bindLong(18, entity.getSchema());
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

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        stmt.bindLong(4, entity.getSeq());

        String srcPath = entity.getSrcPath();
        if (srcPath != null) {
            stmt.bindString(5, srcPath);
        }
        stmt.bindLong(6, entity.getMsgType());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getDate());
        stmt.bindLong(9, entity.getSendUid());
        stmt.bindLong(10, entity.getSendState());
        stmt.bindLong(11, entity.getReadState());
        stmt.bindLong(12, entity.getDelete() ? 1L: 0L);
        stmt.bindLong(13, entity.getHide());
        stmt.bindLong(14, entity.getMult());
        stmt.bindLong(15, entity.getExpire());
        stmt.bindLong(16, entity.getBag());

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(17, score);
        }
        stmt.bindLong(18, entity.getSchema());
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
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupId
            cursor.getLong(offset + 3), // seq
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // srcPath
            cursor.getInt(offset + 5), // msgType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // content
            cursor.getLong(offset + 7), // date
            cursor.getLong(offset + 8), // sendUid
            cursor.getInt(offset + 9), // sendState
            cursor.getInt(offset + 10), // readState
            cursor.getShort(offset + 11) != 0, // delete
            cursor.getLong(offset + 12), // hide
            cursor.getInt(offset + 13), // mult
            cursor.getLong(offset + 14), // expire
            cursor.getInt(offset + 15), // bag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // score
            cursor.getInt(offset + 17) // schema
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDBEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRequestId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSeq(cursor.getLong(offset + 3));
        entity.setSrcPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsgType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDate(cursor.getLong(offset + 7));
        entity.setSendUid(cursor.getLong(offset + 8));
        entity.setSendState(cursor.getInt(offset + 9));
        entity.setReadState(cursor.getInt(offset + 10));
        entity.setDelete(cursor.getShort(offset + 11) != 0);
        entity.setHide(cursor.getLong(offset + 12));
        entity.setMult(cursor.getInt(offset + 13));
        entity.setExpire(cursor.getLong(offset + 14));
        entity.setBag(cursor.getInt(offset + 15));
        entity.setScore(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSchema(cursor.getInt(offset + 17));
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
