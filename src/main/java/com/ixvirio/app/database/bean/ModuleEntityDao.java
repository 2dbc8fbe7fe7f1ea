package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MODULE_ENTITY".
 */
public class ModuleEntityDao extends AbstractDao<ModuleEntity, Long> {

    public static final String TABLENAME = "MODULE_ENTITY";

    /**
     * Properties of entity ModuleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PkId = new Property(0, Long.class, "pkId", true, "_id");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property ModuleId = new Property(2, String.class, "moduleId", false, "MODULE_ID");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property SubIds = new Property(4, String.class, "subIds", false, "SUB_IDS");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property SubTitle = new Property(6, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property IconUrl = new Property(7, String.class, "iconUrl", false, "ICON_URL");
        public final static Property IconWidth = new Property(8, Integer.class, "iconWidth", false, "ICON_WIDTH");
        public final static Property IconHeight = new Property(9, Integer.class, "iconHeight", false, "ICON_HEIGHT");
        public final static Property XeaUrl = new Property(10, String.class, "xeaUrl", false, "XEA_URL");
        public final static Property ItemType = new Property(11, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property CoupleOnly = new Property(13, int.class, "coupleOnly", false, "COUPLE_ONLY");
    }


    public ModuleEntityDao(DaoConfig config) {
        super(config);
    }

    public ModuleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MODULE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ID\" INTEGER NOT NULL," + // 1: id
                "\"MODULE_ID\" TEXT," + // 2: moduleId
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"SUB_IDS\" TEXT," + // 4: subIds
                "\"TITLE\" TEXT," + // 5: title
                "\"SUB_TITLE\" TEXT," + // 6: subTitle
                "\"ICON_URL\" TEXT," + // 7: iconUrl
                "\"ICON_WIDTH\" INTEGER," + // 8: iconWidth
                "\"ICON_HEIGHT\" INTEGER," + // 9: iconHeight
                "\"XEA_URL\" TEXT," + // 10: xeaUrl
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 11: itemType
                "\"TYPE\" TEXT," + // 12: type
                "\"COUPLE_ONLY\" INTEGER NOT NULL);"); // 13: coupleOnly
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MODULE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ModuleEntity entity) {
        stmt.clearBindings();

        Long pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindLong(1, pkId);
        }

        stmt.bindLong(2, entity.getId());

        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }

        String subIds = entity.getSubIds();
        if (subIds != null) {
            stmt.bindString(5, subIds);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(7, subTitle);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(8, iconUrl);
        }
        Integer iconWidth = entity.getIconWidth();
        if (iconWidth != null) {
            stmt.bindLong(9, iconWidth);
        }
        Integer iconHeight = entity.getIconHeight();
        if (iconHeight != null) {
            stmt.bindLong(10, iconHeight);
        }

        String xeaUrl = entity.getXeaUrl();
        if (xeaUrl != null) {
            stmt.bindString(11, xeaUrl);
        }
        stmt.bindLong(12, entity.getItemType());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getCoupleOnly());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ModuleEntity entity) {
        stmt.clearBindings();

        Long pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindLong(1, pkId);
        }

        stmt.bindLong(2, entity.getId());

        String moduleId = entity.getModuleId();
        if (moduleId != null) {
            stmt.bindString(3, moduleId);
        }

        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }

        String subIds = entity.getSubIds();
        if (subIds != null) {
            stmt.bindString(5, subIds);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }

        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(7, subTitle);
        }

        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(8, iconUrl);
        }
        Integer iconWidth = entity.getIconWidth();
        if (iconWidth != null) {
            stmt.bindLong(9, iconWidth);
        }
        Integer iconHeight = entity.getIconHeight();
        if (iconHeight != null) {
            stmt.bindLong(10, iconHeight);
        }

        String xeaUrl = entity.getXeaUrl();
        if (xeaUrl != null) {
            stmt.bindString(11, xeaUrl);
        }
        stmt.bindLong(12, entity.getItemType());

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(13, type);
        }
        stmt.bindLong(14, entity.getCoupleOnly());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ModuleEntity readEntity(Cursor cursor, int offset) {
        ModuleEntity entity = new ModuleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // pkId
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // moduleId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // subIds
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subTitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // iconUrl
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // iconWidth
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // iconHeight
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // xeaUrl
            cursor.getInt(offset + 11), // itemType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // type
            cursor.getInt(offset + 13) // coupleOnly
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ModuleEntity entity, int offset) {
        entity.setPkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setModuleId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSubIds(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIconUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconWidth(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIconHeight(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setXeaUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setItemType(cursor.getInt(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCoupleOnly(cursor.getInt(offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(ModuleEntity entity, long rowId) {
        entity.setPkId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ModuleEntity entity) {
        if(entity != null) {
            return entity.getPkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ModuleEntity entity) {
        return entity.getPkId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
