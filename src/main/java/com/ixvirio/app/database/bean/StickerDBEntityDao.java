package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STICKER_DBENTITY".
 */
public class StickerDBEntityDao extends AbstractDao<StickerDBEntity, Long> {

    public static final String TABLENAME = "STICKER_DBENTITY";

    /**
     * Properties of entity StickerDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StickerId = new Property(1, int.class, "stickerId", false, "STICKER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Intro = new Property(3, String.class, "intro", false, "INTRO");
        public final static Property CoverUrl = new Property(4, String.class, "coverUrl", false, "COVER_URL");
        public final static Property CoverBgUrl = new Property(5, String.class, "coverBgUrl", false, "COVER_BG_URL");
        public final static Property ThumbUrl = new Property(6, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property ZipUrl = new Property(7, String.class, "zipUrl", false, "ZIP_URL");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");
        public final static Property Price = new Property(9, int.class, "price", false, "PRICE");
        public final static Property VipPrice = new Property(10, int.class, "vipPrice", false, "VIP_PRICE");
        public final static Property Free = new Property(11, boolean.class, "free", false, "FREE");
        public final static Property IsNew = new Property(12, boolean.class, "isNew", false, "IS_NEW");
        public final static Property Purchased = new Property(13, boolean.class, "purchased", false, "PURCHASED");
        public final static Property IsDownload = new Property(14, boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property Sort = new Property(15, int.class, "sort", false, "SORT");
        public final static Property UpdateTs = new Property(16, long.class, "updateTs", false, "UPDATE_TS");
    }


    public StickerDBEntityDao(DaoConfig config) {
        super(config);
    }

    public StickerDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STICKER_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STICKER_ID\" INTEGER NOT NULL," + // 1: stickerId
                "\"NAME\" TEXT," + // 2: name
                "\"INTRO\" TEXT," + // 3: intro
                "\"COVER_URL\" TEXT," + // 4: coverUrl
                "\"COVER_BG_URL\" TEXT," + // 5: coverBgUrl
                "\"THUMB_URL\" TEXT," + // 6: thumbUrl
                "\"ZIP_URL\" TEXT," + // 7: zipUrl
                "\"COUNT\" INTEGER NOT NULL," + // 8: count
                "\"PRICE\" INTEGER NOT NULL," + // 9: price
                "\"VIP_PRICE\" INTEGER NOT NULL," + // 10: vipPrice
                "\"FREE\" INTEGER NOT NULL," + // 11: free
                "\"IS_NEW\" INTEGER NOT NULL," + // 12: isNew
                "\"PURCHASED\" INTEGER NOT NULL," + // 13: purchased
                "\"IS_DOWNLOAD\" INTEGER NOT NULL," + // 14: isDownload
                "\"SORT\" INTEGER NOT NULL," + // 15: sort
                "\"UPDATE_TS\" INTEGER NOT NULL);"); // 16: updateTs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STICKER_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StickerDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStickerId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }

        String coverBgUrl = entity.getCoverBgUrl();
        if (coverBgUrl != null) {
            stmt.bindString(6, coverBgUrl);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(7, thumbUrl);
        }

        String zipUrl = entity.getZipUrl();
        if (zipUrl != null) {
            stmt.bindString(8, zipUrl);
        }
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getPrice());
        stmt.bindLong(11, entity.getVipPrice());
        stmt.bindLong(12, entity.getFree() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(14, entity.getPurchased() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(16, entity.getSort());
        stmt.bindLong(17, entity.getUpdateTs());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StickerDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getStickerId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(5, coverUrl);
        }

        String coverBgUrl = entity.getCoverBgUrl();
        if (coverBgUrl != null) {
            stmt.bindString(6, coverBgUrl);
        }

        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(7, thumbUrl);
        }

        String zipUrl = entity.getZipUrl();
        if (zipUrl != null) {
            stmt.bindString(8, zipUrl);
        }
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getPrice());
        stmt.bindLong(11, entity.getVipPrice());
        stmt.bindLong(12, entity.getFree() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsNew() ? 1L: 0L);
        stmt.bindLong(14, entity.getPurchased() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsDownload() ? 1L: 0L);
        stmt.bindLong(16, entity.getSort());
        stmt.bindLong(17, entity.getUpdateTs());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StickerDBEntity readEntity(Cursor cursor, int offset) {
        StickerDBEntity entity = new StickerDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // stickerId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intro
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // coverBgUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thumbUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zipUrl
            cursor.getInt(offset + 8), // count
            cursor.getInt(offset + 9), // price
            cursor.getInt(offset + 10), // vipPrice
            cursor.getShort(offset + 11) != 0, // free
            cursor.getShort(offset + 12) != 0, // isNew
            cursor.getShort(offset + 13) != 0, // purchased
            cursor.getShort(offset + 14) != 0, // isDownload
            cursor.getInt(offset + 15), // sort
            cursor.getLong(offset + 16) // updateTs
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StickerDBEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStickerId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverBgUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZipUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setPrice(cursor.getInt(offset + 9));
        entity.setVipPrice(cursor.getInt(offset + 10));
        entity.setFree(cursor.getShort(offset + 11) != 0);
        entity.setIsNew(cursor.getShort(offset + 12) != 0);
        entity.setPurchased(cursor.getShort(offset + 13) != 0);
        entity.setIsDownload(cursor.getShort(offset + 14) != 0);
        entity.setSort(cursor.getInt(offset + 15));
        entity.setUpdateTs(cursor.getLong(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(StickerDBEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StickerDBEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StickerDBEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
