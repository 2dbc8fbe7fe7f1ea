package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FORUM_DBNOTIFICATION_ENTITY".
 */
public class ForumDBNotificationEntityDao extends AbstractDao<ForumDBNotificationEntity, Long> {

    public static final String TABLENAME = "FORUM_DBNOTIFICATION_ENTITY";

    /**
     * Properties of entity ForumDBNotificationEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NotiId = new Property(1, int.class, "notiId", false, "NOTI_ID");
        public final static Property NotiType = new Property(2, int.class, "notiType", false, "NOTI_TYPE");
        public final static Property LinkPrivateNotiId = new Property(3, int.class, "linkPrivateNotiId", false, "LINK_PRIVATE_NOTI_ID");
        public final static Property CreatedTs = new Property(4, long.class, "createdTs", false, "CREATED_TS");
        public final static Property NotiInfo = new Property(5, String.class, "notiInfo", false, "NOTI_INFO");
        public final static Property OuterId = new Property(6, int.class, "outerId", false, "OUTER_ID");
        public final static Property OuterType = new Property(7, int.class, "outerType", false, "OUTER_TYPE");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property SourceInfo = new Property(9, String.class, "sourceInfo", false, "SOURCE_INFO");
        public final static Property Url = new Property(10, String.class, "url", false, "URL");
        public final static Property UserId = new Property(11, int.class, "userId", false, "USER_ID");
    }


    public ForumDBNotificationEntityDao(DaoConfig config) {
        super(config);
    }

    public ForumDBNotificationEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FORUM_DBNOTIFICATION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTI_ID\" INTEGER NOT NULL," + // 1: notiId
                "\"NOTI_TYPE\" INTEGER NOT NULL," + // 2: notiType
                "\"LINK_PRIVATE_NOTI_ID\" INTEGER NOT NULL," + // 3: linkPrivateNotiId
                "\"CREATED_TS\" INTEGER NOT NULL," + // 4: createdTs
                "\"NOTI_INFO\" TEXT," + // 5: notiInfo
                "\"OUTER_ID\" INTEGER NOT NULL," + // 6: outerId
                "\"OUTER_TYPE\" INTEGER NOT NULL," + // 7: outerType
                "\"REMARK\" TEXT," + // 8: remark
                "\"SOURCE_INFO\" TEXT," + // 9: sourceInfo
                "\"URL\" TEXT," + // 10: url
                "\"USER_ID\" INTEGER NOT NULL);"); // 11: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FORUM_DBNOTIFICATION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ForumDBNotificationEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotiId());
        stmt.bindLong(3, entity.getNotiType());
        stmt.bindLong(4, entity.getLinkPrivateNotiId());
        stmt.bindLong(5, entity.getCreatedTs());

        String notiInfo = entity.getNotiInfo();
        if (notiInfo != null) {
            stmt.bindString(6, notiInfo);
        }
        stmt.bindLong(7, entity.getOuterId());
        stmt.bindLong(8, entity.getOuterType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String sourceInfo = entity.getSourceInfo();
        if (sourceInfo != null) {
            stmt.bindString(10, sourceInfo);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        stmt.bindLong(12, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ForumDBNotificationEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getNotiId());
        stmt.bindLong(3, entity.getNotiType());
        stmt.bindLong(4, entity.getLinkPrivateNotiId());
        stmt.bindLong(5, entity.getCreatedTs());

        String notiInfo = entity.getNotiInfo();
        if (notiInfo != null) {
            stmt.bindString(6, notiInfo);
        }
        stmt.bindLong(7, entity.getOuterId());
        stmt.bindLong(8, entity.getOuterType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        String sourceInfo = entity.getSourceInfo();
        if (sourceInfo != null) {
            stmt.bindString(10, sourceInfo);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(11, url);
        }
        stmt.bindLong(12, entity.getUserId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ForumDBNotificationEntity readEntity(Cursor cursor, int offset) {
        ForumDBNotificationEntity entity = new ForumDBNotificationEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // notiId
            cursor.getInt(offset + 2), // notiType
            cursor.getInt(offset + 3), // linkPrivateNotiId
            cursor.getLong(offset + 4), // createdTs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // notiInfo
            cursor.getInt(offset + 6), // outerId
            cursor.getInt(offset + 7), // outerType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sourceInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // url
            cursor.getInt(offset + 11) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ForumDBNotificationEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotiId(cursor.getInt(offset + 1));
        entity.setNotiType(cursor.getInt(offset + 2));
        entity.setLinkPrivateNotiId(cursor.getInt(offset + 3));
        entity.setCreatedTs(cursor.getLong(offset + 4));
        entity.setNotiInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOuterId(cursor.getInt(offset + 6));
        entity.setOuterType(cursor.getInt(offset + 7));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSourceInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserId(cursor.getInt(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ForumDBNotificationEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ForumDBNotificationEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ForumDBNotificationEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
