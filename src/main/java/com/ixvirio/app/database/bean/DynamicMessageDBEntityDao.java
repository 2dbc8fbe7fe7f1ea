/*
 * Maps DynamicMessageDBEntity objects to rows of an eleven-column SQLite table, which greenDAO
 * uses when inserting, loading and updating them. The Properties ordinals, the column order in
 * createTable, the bind indices and the cursor offsets all follow one order, with each bind index
 * equal to the ordinal plus one. A null id is left unbound on insert, so SQLite assigns the
 * AUTOINCREMENT key, which is then written back to the entity. Booleans are stored as 1 or 0 and
 * read back by testing for nonzero.
 */
package com.ixvirio.app.database.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DYNAMIC_MESSAGE_DBENTITY".
*/
public class DynamicMessageDBEntityDao extends AbstractDao<DynamicMessageDBEntity, Long> {

    /**
     * createTable and dropTable spell this same name out in their SQL, so a rename must change all
     * three.
     */
    public static final String TABLENAME = "DYNAMIC_MESSAGE_DBENTITY";

    /**
     * Properties of entity DynamicMessageDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as primary key, mapped to the _id column. Each ordinal is the offset
         * added to the cursor position when reading; for example, Source at 10 is read from offset
         * + 10 and bound at index 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Created_ts = new Property(2, long.class, "created_ts", false, "CREATED_TS");
        public final static Property Reply_id = new Property(3, long.class, "reply_id", false, "REPLY_ID");
        public final static Property Track_id = new Property(4, long.class, "track_id", false, "TRACK_ID");
        public final static Property Reply_to_uid = new Property(5, int.class, "reply_to_uid", false, "REPLY_TO_UID");
        public final static Property Reply_to_lover = new Property(6, boolean.class, "reply_to_lover", false, "REPLY_TO_LOVER");
        public final static Property Is_mine = new Property(7, boolean.class, "is_mine", false, "IS_MINE");
        public final static Property Delete_status = new Property(8, int.class, "delete_status", false, "DELETE_STATUS");
        public final static Property Data_type = new Property(9, int.class, "data_type", false, "DATA_TYPE");
        public final static Property Source = new Property(10, String.class, "source", false, "SOURCE");
    }


    public DynamicMessageDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor DaoSession calls, tying this DAO to that session.
     */
    public DynamicMessageDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing. With false it fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_MESSAGE_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"CREATED_TS\" INTEGER NOT NULL ," + // 2: created_ts
                "\"REPLY_ID\" INTEGER NOT NULL ," + // 3: reply_id
                "\"TRACK_ID\" INTEGER NOT NULL ," + // 4: track_id
                "\"REPLY_TO_UID\" INTEGER NOT NULL ," + // 5: reply_to_uid
                "\"REPLY_TO_LOVER\" INTEGER NOT NULL ," + // 6: reply_to_lover
                "\"IS_MINE\" INTEGER NOT NULL ," + // 7: is_mine
                "\"DELETE_STATUS\" INTEGER NOT NULL ," + // 8: delete_status
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 9: data_type
                "\"SOURCE\" TEXT);"); // 10: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_MESSAGE_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicMessageDBEntity entity) {
        // Clearing first means any nullable value skipped below binds as NULL, rather than keeping
        // a value from the entity last bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, so on insert SQLite assigns the next AUTOINCREMENT key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCreated_ts());
        stmt.bindLong(4, entity.getReply_id());
        stmt.bindLong(5, entity.getTrack_id());
        stmt.bindLong(6, entity.getReply_to_uid());
        // Booleans go in as 1 or 0 because the column is INTEGER.
        stmt.bindLong(7, entity.getReply_to_lover() ? 1L: 0L);
        stmt.bindLong(8, entity.getIs_mine() ? 1L: 0L);
        stmt.bindLong(9, entity.getDelete_status());
        stmt.bindLong(10, entity.getData_type());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. The two
     * must be changed together, or rows written by the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicMessageDBEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getCreated_ts());
        stmt.bindLong(4, entity.getReply_id());
        stmt.bindLong(5, entity.getTrack_id());
        stmt.bindLong(6, entity.getReply_to_uid());
        stmt.bindLong(7, entity.getReply_to_lover() ? 1L: 0L);
        stmt.bindLong(8, entity.getIs_mine() ? 1L: 0L);
        stmt.bindLong(9, entity.getDelete_status());
        stmt.bindLong(10, entity.getData_type());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(11, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, so the key is at offset +
        // 0; a NULL key gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DynamicMessageDBEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that NULL becomes null in the boxed or
        // String field, while NOT NULL columns are read directly. A boolean is true for any
        // nonzero value: 1 gives true and 0 gives false.
        DynamicMessageDBEntity entity = new DynamicMessageDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.getLong(offset + 2), // created_ts
            cursor.getLong(offset + 3), // reply_id
            cursor.getLong(offset + 4), // track_id
            cursor.getInt(offset + 5), // reply_to_uid
            cursor.getShort(offset + 6) != 0, // reply_to_lover
            cursor.getShort(offset + 7) != 0, // is_mine
            cursor.getInt(offset + 8), // delete_status
            cursor.getInt(offset + 9), // data_type
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // source
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DynamicMessageDBEntity entity, int offset) {
        // Fills an existing entity in place, using the same column order and null handling as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreated_ts(cursor.getLong(offset + 2));
        entity.setReply_id(cursor.getLong(offset + 3));
        entity.setTrack_id(cursor.getLong(offset + 4));
        entity.setReply_to_uid(cursor.getInt(offset + 5));
        entity.setReply_to_lover(cursor.getShort(offset + 6) != 0);
        entity.setIs_mine(cursor.getShort(offset + 7) != 0);
        entity.setDelete_status(cursor.getInt(offset + 8));
        entity.setData_type(cursor.getInt(offset + 9));
        entity.setSource(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DynamicMessageDBEntity entity, long rowId) {
        // rowId is the id SQLite gave the new row; writing it back lets later updates and deletes
        // find the row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DynamicMessageDBEntity entity) {
        // A null entity returns null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(DynamicMessageDBEntity entity) {
        // Unlike getKey, this dereferences entity, so it needs a non-null argument. A new, unsaved
        // entity has a null id and returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks these entities as ones greenDAO may update in place.
        return true;
    }
    
}
