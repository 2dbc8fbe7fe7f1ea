package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALBUM_DATA".
 */
public class AlbumDataDao extends AbstractDao<AlbumData, Long> {

    public static final String TABLENAME = "ALBUM_DATA";

    /**
     * Properties of entity AlbumData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Width = new Property(2, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(3, int.class, "height", false, "HEIGHT");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Origin = new Property(5, boolean.class, "origin", false, "ORIGIN");
        public final static Property GroupId = new Property(6, String.class, "groupId", false, "GROUP_ID");
        public final static Property Feeling = new Property(7, String.class, "feeling", false, "FEELING");
        public final static Property CreatedTs = new Property(8, long.class, "createdTs", false, "CREATED_TS");
    }


    public AlbumDataDao(DaoConfig config) {
        super(config);
    }

    public AlbumDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"WIDTH\" INTEGER NOT NULL," + // 2: width
                "\"HEIGHT\" INTEGER NOT NULL," + // 3: height
                "\"SIZE\" INTEGER NOT NULL," + // 4: size
                "\"ORIGIN\" INTEGER NOT NULL," + // 5: origin
                "\"GROUP_ID\" TEXT," + // 6: groupId
                "\"FEELING\" TEXT," + // 7: feeling
                "\"CREATED_TS\" INTEGER NOT NULL);"); // 8: createdTs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getSize());
        stmt.bindLong(6, entity.getOrigin() ? 1L: 0L);

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(7, groupId);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(8, feeling);
        }
        stmt.bindLong(9, entity.getCreatedTs());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumData entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getWidth());
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getSize());
        stmt.bindLong(6, entity.getOrigin() ? 1L: 0L);

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(7, groupId);
        }

        String feeling = entity.getFeeling();
        if (feeling != null) {
            stmt.bindString(8, feeling);
        }
        stmt.bindLong(9, entity.getCreatedTs());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AlbumData readEntity(Cursor cursor, int offset) {
        AlbumData entity = new AlbumData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.getInt(offset + 2), // width
            cursor.getInt(offset + 3), // height
            cursor.getLong(offset + 4), // size
            cursor.getShort(offset + 5) != 0, // origin
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // feeling
            cursor.getLong(offset + 8) // createdTs
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlbumData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWidth(cursor.getInt(offset + 2));
        entity.setHeight(cursor.getInt(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setOrigin(cursor.getShort(offset + 5) != 0);
        entity.setGroupId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFeeling(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreatedTs(cursor.getLong(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlbumData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlbumData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
