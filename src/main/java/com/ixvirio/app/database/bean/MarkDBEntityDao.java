package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MARK_DBENTITY".
 */
public class MarkDBEntityDao extends AbstractDao<MarkDBEntity, Long> {

    public static final String TABLENAME = "MARK_DBENTITY";

    /**
     * Properties of entity MarkDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MarkId = new Property(1, String.class, "markId", false, "MARK_ID");
        public final static Property ModuleId = new Property(2, String.class, "moduleId", false, "MODULE_ID");
        public final static Property Style = new Property(3, int.class, "style", false, "STYLE");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property IsShow = new Property(5, boolean.class, "isShow", false, "IS_SHOW");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property SubIds = new Property(7, String.class, "subIds", false, "SUB_IDS");
    }


    public MarkDBEntityDao(DaoConfig config) {
        super(config);
    }

    public MarkDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MARK_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MARK_ID\" TEXT," + // 1: markId
                "\"MODULE_ID\" TEXT," + // 2: moduleId
                "\"STYLE\" INTEGER NOT NULL," + // 3: style
                "\"VALUE\" TEXT," + // 4: value
                "\"IS_SHOW\" INTEGER NOT NULL," + // 5: isShow
                "\"LEVEL\" INTEGER NOT NULL," + // 6: level
                "\"SUB_IDS\" TEXT);"); // 7: subIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARK_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarkDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(2, markId);
        }

        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }
        stmt.bindLong(4, entity.getStyle());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getIsShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getLevel());

        String subIds = entity.getSubIds();
        if (subIds != null) {
            stmt.bindString(8, subIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MarkDBEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String markId = entity.getMarkId();
        if (markId != null) {
            stmt.bindString(2, markId);
        }

        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }
        stmt.bindLong(4, entity.getStyle());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getIsShow() ? 1L: 0L);
        stmt.bindLong(7, entity.getLevel());

        String subIds = entity.getSubIds();
        if (subIds != null) {
            stmt.bindString(8, subIds);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MarkDBEntity readEntity(Cursor cursor, int offset) {
        MarkDBEntity entity = new MarkDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // markId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // moduleId
            cursor.getInt(offset + 3), // style
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
            cursor.getShort(offset + 5) != 0, // isShow
            cursor.getInt(offset + 6), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // subIds
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MarkDBEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMarkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModuleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStyle(cursor.getInt(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsShow(cursor.getShort(offset + 5) != 0);
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setSubIds(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(MarkDBEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MarkDBEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MarkDBEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
