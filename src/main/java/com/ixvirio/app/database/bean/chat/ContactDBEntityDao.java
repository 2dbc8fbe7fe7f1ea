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
 * DAO for table "CHAT_CONTACT_DBENTITY": the single user's chat contacts, one row a user.
 */
public class ContactDBEntityDao extends AbstractDao<ContactDBEntity, Long> {

    public static final String TABLENAME = "CHAT_CONTACT_DBENTITY";

    /**
     * Properties of entity ContactDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Source = new Property(4, int.class, "source", false, "SOURCE");
        public final static Property LastTs = new Property(5, long.class, "lastTs", false, "LAST_TS");
        public final static Property LastSeq = new Property(6, long.class, "lastSeq", false, "LAST_SEQ");
        public final static Property UploadReadSeq = new Property(7, long.class, "uploadReadSeq", false, "UPLOAD_READ_SEQ");
        public final static Property GroupId = new Property(8, long.class, "groupId", false, "GROUP_ID");
        public final static Property MId = new Property(9, long.class, "mId", false, "M_ID");
        public final static Property MatchTs = new Property(10, long.class, "matchTs", false, "MATCH_TS");
        public final static Property UnReadCount = new Property(11, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property Status = new Property(12, int.class, "status", false, "STATUS");
        public final static Property ActiveTime = new Property(13, long.class, "activeTime", false, "ACTIVE_TIME");
        public final static Property LastSyncTime = new Property(14, long.class, "lastSyncTime", false, "LAST_SYNC_TIME");
        public final static Property HasLoadAllHistory = new Property(15, boolean.class, "hasLoadAllHistory", false, "HAS_LOAD_ALL_HISTORY");
        public final static Property Data = new Property(16, String.class, "data", false, "DATA");
        public final static Property AppVer = new Property(17, String.class, "appVer", false, "APP_VER");
    }


    private DaoSession daoSession;

    public ContactDBEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_CONTACT_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"SOURCE\" INTEGER NOT NULL," + // 4: source
                "\"LAST_TS\" INTEGER NOT NULL," + // 5: lastTs
                "\"LAST_SEQ\" INTEGER NOT NULL," + // 6: lastSeq
                "\"UPLOAD_READ_SEQ\" INTEGER NOT NULL," + // 7: uploadReadSeq
                "\"GROUP_ID\" INTEGER NOT NULL," + // 8: groupId
                "\"M_ID\" INTEGER NOT NULL," + // 9: mId
                "\"MATCH_TS\" INTEGER NOT NULL," + // 10: matchTs
                "\"UN_READ_COUNT\" INTEGER NOT NULL," + // 11: unReadCount
                "\"STATUS\" INTEGER NOT NULL," + // 12: status
                "\"ACTIVE_TIME\" INTEGER NOT NULL," + // 13: activeTime
                "\"LAST_SYNC_TIME\" INTEGER NOT NULL," + // 14: lastSyncTime
                "\"HAS_LOAD_ALL_HISTORY\" INTEGER NOT NULL," + // 15: hasLoadAllHistory
                "\"DATA\" TEXT," + // 16: data
                "\"APP_VER\" TEXT);"); // 17: appVer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_CONTACT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactDBEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSource());
        stmt.bindLong(6, entity.getLastTs());
        stmt.bindLong(7, entity.getLastSeq());
        stmt.bindLong(8, entity.getUploadReadSeq());
        stmt.bindLong(9, entity.getGroupId());
        stmt.bindLong(10, entity.getMId());
        stmt.bindLong(11, entity.getMatchTs());
        stmt.bindLong(12, entity.getUnReadCount());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getActiveTime());
        stmt.bindLong(15, entity.getLastSyncTime());
        stmt.bindLong(16, entity.getHasLoadAllHistory() ? 1L: 0L);

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(17, data);
        }

        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(18, appVer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactDBEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getSource());
        stmt.bindLong(6, entity.getLastTs());
        stmt.bindLong(7, entity.getLastSeq());
        stmt.bindLong(8, entity.getUploadReadSeq());
        stmt.bindLong(9, entity.getGroupId());
        stmt.bindLong(10, entity.getMId());
        stmt.bindLong(11, entity.getMatchTs());
        stmt.bindLong(12, entity.getUnReadCount());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getActiveTime());
        stmt.bindLong(15, entity.getLastSyncTime());
        stmt.bindLong(16, entity.getHasLoadAllHistory() ? 1L: 0L);

        String data = entity.getData();
        if (data != null) {
            stmt.bindString(17, data);
        }

        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(18, appVer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public ContactDBEntity readEntity(Cursor cursor, int offset) {
        ContactDBEntity entity = new ContactDBEntity( //
            cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // source
            cursor.getLong(offset + 5), // lastTs
            cursor.getLong(offset + 6), // lastSeq
            cursor.getLong(offset + 7), // uploadReadSeq
            cursor.getLong(offset + 8), // groupId
            cursor.getLong(offset + 9), // mId
            cursor.getLong(offset + 10), // matchTs
            cursor.getInt(offset + 11), // unReadCount
            cursor.getInt(offset + 12), // status
            cursor.getLong(offset + 13), // activeTime
            cursor.getLong(offset + 14), // lastSyncTime
            cursor.getShort(offset + 15) != 0, // hasLoadAllHistory
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // data
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // appVer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactDBEntity entity, int offset) {
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setSource(cursor.getInt(offset + 4));
        entity.setLastTs(cursor.getLong(offset + 5));
        entity.setLastSeq(cursor.getLong(offset + 6));
        entity.setUploadReadSeq(cursor.getLong(offset + 7));
        entity.setGroupId(cursor.getLong(offset + 8));
        entity.setMId(cursor.getLong(offset + 9));
        entity.setMatchTs(cursor.getLong(offset + 10));
        entity.setUnReadCount(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        entity.setActiveTime(cursor.getLong(offset + 13));
        entity.setLastSyncTime(cursor.getLong(offset + 14));
        entity.setHasLoadAllHistory(cursor.getShort(offset + 15) != 0);
        entity.setData(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAppVer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactDBEntity entity, long rowId) {
        entity.setUserId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactDBEntity entity) {
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactDBEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(ContactDBEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

}
