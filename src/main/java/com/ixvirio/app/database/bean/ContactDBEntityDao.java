package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ixvirio.app.database.bean.nchat.ContactDBEntity;

/**
 * DAO for table "CONTACT_DBENTITY".
 */
public class ContactDBEntityDao extends AbstractDao<ContactDBEntity, Long> {

    public static final String TABLENAME = "CONTACT_DBENTITY";

    /**
     * Properties of entity ContactDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property LastTs = new Property(4, long.class, "lastTs", false, "LAST_TS");
        public final static Property LastSeq = new Property(5, long.class, "lastSeq", false, "LAST_SEQ");
        public final static Property UploadReadSeq = new Property(6, long.class, "uploadReadSeq", false, "UPLOAD_READ_SEQ");
        public final static Property GroupId = new Property(7, String.class, "groupId", false, "GROUP_ID");
        public final static Property MId = new Property(8, long.class, "mId", false, "M_ID");
        public final static Property UnReadCount = new Property(9, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property Status = new Property(10, int.class, "status", false, "STATUS");
        public final static Property HasLoadAllHistory = new Property(11, boolean.class, "hasLoadAllHistory", false, "HAS_LOAD_ALL_HISTORY");
        public final static Property HasEmpty = new Property(12, boolean.class, "hasEmpty", false, "HAS_EMPTY");
        public final static Property Location = new Property(13, String.class, "location", false, "LOCATION");
        public final static Property Remark = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property Block = new Property(15, boolean.class, "block", false, "BLOCK");
        public final static Property IsTop = new Property(16, boolean.class, "isTop", false, "IS_TOP");
        public final static Property Is_vip = new Property(17, boolean.class, "is_vip", false, "IS_VIP");
        public final static Property IsFollow = new Property(18, boolean.class, "isFollow", false, "IS_FOLLOW");
        public final static Property BeFollow = new Property(19, boolean.class, "beFollow", false, "BE_FOLLOW");
        public final static Property Rid = new Property(20, int.class, "rid", false, "RID");
        public final static Property PartyStatus = new Property(21, String.class, "partyStatus", false, "PARTY_STATUS");
        public final static Property AppVer = new Property(22, String.class, "appVer", false, "APP_VER");
    }


    public ContactDBEntityDao(DaoConfig config) {
        super(config);
    }

    private DaoSession daoSession;

    public ContactDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"LAST_TS\" INTEGER NOT NULL," + // 4: lastTs
                "\"LAST_SEQ\" INTEGER NOT NULL," + // 5: lastSeq
                "\"UPLOAD_READ_SEQ\" INTEGER NOT NULL," + // 6: uploadReadSeq
                "\"GROUP_ID\" TEXT," + // 7: groupId
                "\"M_ID\" INTEGER NOT NULL," + // 8: mId
                "\"UN_READ_COUNT\" INTEGER NOT NULL," + // 9: unReadCount
                "\"STATUS\" INTEGER NOT NULL," + // 10: status
                "\"HAS_LOAD_ALL_HISTORY\" INTEGER NOT NULL," + // 11: hasLoadAllHistory
                "\"HAS_EMPTY\" INTEGER NOT NULL," + // 12: hasEmpty
                "\"LOCATION\" TEXT," + // 13: location
                "\"REMARK\" TEXT," + // 14: remark
                "\"BLOCK\" INTEGER NOT NULL," + // 15: block
                "\"IS_TOP\" INTEGER NOT NULL," + // 16: isTop
                "\"IS_VIP\" INTEGER NOT NULL," + // 17: is_vip
                "\"IS_FOLLOW\" INTEGER NOT NULL," + // 18: isFollow
                "\"BE_FOLLOW\" INTEGER NOT NULL," + // 19: beFollow
                "\"RID\" INTEGER NOT NULL," + // 20: rid
                "\"PARTY_STATUS\" TEXT," + // 21: partyStatus
                "\"APP_VER\" TEXT);"); // 22: appVer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactDBEntity entity) {
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLastTs());
        stmt.bindLong(6, entity.getLastSeq());
        stmt.bindLong(7, entity.getUploadReadSeq());

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(8, groupId);
        }
        stmt.bindLong(9, entity.getMId());
        stmt.bindLong(10, entity.getUnReadCount());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getHasLoadAllHistory() ? 1L: 0L);
        stmt.bindLong(13, entity.getHasEmpty() ? 1L: 0L);

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getBlock() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(18, entity.getIs_vip() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFollow() ? 1L: 0L);
        stmt.bindLong(20, entity.getBeFollow() ? 1L: 0L);
        stmt.bindLong(21, entity.getRid());

        String partyStatus = entity.getPartyStatus();
        if (partyStatus != null) {
            stmt.bindString(22, partyStatus);
        }

        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(23, appVer);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactDBEntity entity) {
        stmt.clearBindings();

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getLastTs());
        stmt.bindLong(6, entity.getLastSeq());
        stmt.bindLong(7, entity.getUploadReadSeq());

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(8, groupId);
        }
        stmt.bindLong(9, entity.getMId());
        stmt.bindLong(10, entity.getUnReadCount());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getHasLoadAllHistory() ? 1L: 0L);
        stmt.bindLong(13, entity.getHasEmpty() ? 1L: 0L);

        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(14, location);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }
        stmt.bindLong(16, entity.getBlock() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(18, entity.getIs_vip() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFollow() ? 1L: 0L);
        stmt.bindLong(20, entity.getBeFollow() ? 1L: 0L);
        stmt.bindLong(21, entity.getRid());

        String partyStatus = entity.getPartyStatus();
        if (partyStatus != null) {
            stmt.bindString(22, partyStatus);
        }

        String appVer = entity.getAppVer();
        if (appVer != null) {
            stmt.bindString(23, appVer);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactDBEntity readEntity(Cursor cursor, int offset) {
        ContactDBEntity entity = new ContactDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.getInt(offset + 3), // type
            cursor.getLong(offset + 4), // lastTs
            cursor.getLong(offset + 5), // lastSeq
            cursor.getLong(offset + 6), // uploadReadSeq
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupId
            cursor.getLong(offset + 8), // mId
            cursor.getInt(offset + 9), // unReadCount
            cursor.getInt(offset + 10), // status
            cursor.getShort(offset + 11) != 0, // hasLoadAllHistory
            cursor.getShort(offset + 12) != 0, // hasEmpty
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // location
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
            cursor.getShort(offset + 15) != 0, // block
            cursor.getShort(offset + 16) != 0, // isTop
            cursor.getShort(offset + 17) != 0, // is_vip
            cursor.getShort(offset + 18) != 0, // isFollow
            cursor.getShort(offset + 19) != 0, // beFollow
            cursor.getInt(offset + 20), // rid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // partyStatus
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // appVer
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactDBEntity entity, int offset) {
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setLastTs(cursor.getLong(offset + 4));
        entity.setLastSeq(cursor.getLong(offset + 5));
        entity.setUploadReadSeq(cursor.getLong(offset + 6));
        entity.setGroupId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMId(cursor.getLong(offset + 8));
        entity.setUnReadCount(cursor.getInt(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setHasLoadAllHistory(cursor.getShort(offset + 11) != 0);
        entity.setHasEmpty(cursor.getShort(offset + 12) != 0);
        entity.setLocation(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBlock(cursor.getShort(offset + 15) != 0);
        entity.setIsTop(cursor.getShort(offset + 16) != 0);
        entity.setIs_vip(cursor.getShort(offset + 17) != 0);
        entity.setIsFollow(cursor.getShort(offset + 18) != 0);
        entity.setBeFollow(cursor.getShort(offset + 19) != 0);
        entity.setRid(cursor.getInt(offset + 20));
        entity.setPartyStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAppVer(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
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
        return entity.getUserId() != null;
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
