/*
 * Implements LoveTrackDao over a Room database with three tables: love_track, love_track_reply and
 * love_track_operation. The constructor builds one statement helper per write kind. Each helper
 * pairs fixed SQL with a bind method that copies an entity's getters into numbered placeholders,
 * storing booleans as 1 or 0. Every public write method runs its helper inside its own
 * transaction, so a batch is stored completely or not at all. Read methods bind arguments to a
 * pooled RoomSQLiteQuery, walk the cursor and pass each row to one of three private mappers that
 * fill a new entity by column name.
 */
package com.dorrotro.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrotro.common.db.entity.LoveTrackData;
import com.dorrotro.common.db.entity.LoveTrackReplyData;
import com.dorrotro.common.db.entity.OperationData;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database reference plus ten statement helpers, all created once in the constructor and
 * reused by every call; no other state is kept between calls.
 */
@SuppressWarnings("unchecked")
public final class LoveTrackDao_Impl implements LoveTrackDao {
  /**
   * Database that every helper, transaction and cursor query in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Writes love_track rows with INSERT OR REPLACE, so a row that collides with an existing unique
   * key overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoveTrackData;

  /**
   * Same replace-on-conflict insert for love_track_reply rows.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoveTrackReplyData;

  /**
   * Same replace-on-conflict insert for love_track_operation rows.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOperationData;

  /**
   * Deletes love_track rows matched by track_id alone; every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLoveTrackData;

  /**
   * Rewrites all love_track columns of the row whose track_id equals the entity's; an entity with
   * no matching row changes nothing and is not inserted.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoveTrackData;

  /**
   * Rewrites a love_track_reply row matched by reply_id, with the same no-insert behaviour when
   * nothing matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLoveTrackReplyData;

  /**
   * Rewrites a love_track_operation row matched by op_id, with the same no-insert behaviour when
   * nothing matches.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOperationData;

  /**
   * Whole-table delete; like the two fields below it is acquired and released around each use so
   * its compiled statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLoveTrack;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReply;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOperation;

  /**
   * Only builds the helpers and runs no SQL itself; each anonymous subclass supplies the SQL text
   * and, for entity helpers, the binding.
   */
  public LoveTrackDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoveTrackData = new EntityInsertionAdapter<LoveTrackData>(__db) {
      public String createQuery() {
        // The column list fixes the placeholder numbers: the Nth column is filled by bind index N
        // below. Adding or moving a column needs the same change here, in bind, in the update
        // adapter and in cursorToLoveTrackData.
        return "INSERT OR REPLACE INTO `love_track`(`track_id`,`group`,`icon_url`,`is_mine`,`title`,`source`,`jump_protocol`,`data_type`,`track_type`,`data`,`is_new`,`content_deleted`,`allow_comment`,`create_ts`,`date`,`is_user_delete`,`is_lover_delete`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 17 placeholders. Nullable strings bind NULL when absent; primitive booleans
      // become integers, e.g. isMine() true binds 4 to 1 and false binds it to 0.
      public void bind(SupportSQLiteStatement stmt, LoveTrackData value) {
        stmt.bindLong(1, value.getTrackId());
        if (value.getGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup());
        }

        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        stmt.bindLong(4, value.isMine() ? 1 : 0);

        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }

        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }

        if (value.getJumpProtocol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJumpProtocol());
        }
        // data_type and track_type are ints widened to long; they are never NULL because the
        // getters return primitives.
        stmt.bindLong(8, value.getDataType());
        stmt.bindLong(9, value.getTrackType());

        if (value.getData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getData());
        }
        stmt.bindLong(11, value.isNew() ? 1 : 0);
        stmt.bindLong(12, value.isContentDeleted() ? 1 : 0);
        stmt.bindLong(13, value.isAllowComment() ? 1 : 0);
        // create_ts is stored as a plain long; date is kept separately as a nullable string at
        // index 15.
        stmt.bindLong(14, value.getCreateTs());

        if (value.getDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate());
        }
        stmt.bindLong(16, value.isUserDelete() ? 1 : 0);
        stmt.bindLong(17, value.isLoverDelete() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfLoveTrackReplyData = new EntityInsertionAdapter<LoveTrackReplyData>(__db) {
      public String createQuery() {
        // Nine columns, bound in this order by the bind method below.
        return "INSERT OR REPLACE INTO `love_track_reply`(`reply_id`,`track_id`,`reply_to_lover`,`is_mine`,`content`,`is_delete`,`is_new`,`is_clear`,`create_ts`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Unlike love_track, getMine() here returns a Boolean, so is_mine has three states: true
      // binds 1, false binds 0 and null binds SQL NULL.
      public void bind(SupportSQLiteStatement stmt, LoveTrackReplyData value) {
        stmt.bindLong(1, value.getReplyId());
        stmt.bindLong(2, value.getTrackId());
        stmt.bindLong(3, value.isReplyToLover() ? 1 : 0);

        Integer _tmp;
        // The null check must come before unboxing; applying ?: directly to a null Boolean would
        // throw NullPointerException.
        _tmp = value.getMine() == null ? null : (value.getMine() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }

        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        // is_delete, is_new and is_clear are primitive booleans and always bind 0 or 1, never
        // NULL.
        stmt.bindLong(6, value.isDelete() ? 1 : 0);
        stmt.bindLong(7, value.isNew() ? 1 : 0);
        stmt.bindLong(8, value.isClear() ? 1 : 0);
        stmt.bindLong(9, value.getCreateTs());
      }
    };
    this.__insertionAdapterOfOperationData = new EntityInsertionAdapter<OperationData>(__db) {
      public String createQuery() {
        // Six columns; is_mine is again nullable while track_id and reply_id are plain numbers.
        return "INSERT OR REPLACE INTO `love_track_operation`(`op_id`,`is_mine`,`track_id`,`reply_id`,`status`,`done`) VALUES (?,?,?,?,?,?)";
      }

      // Only placeholder 2 can be NULL; track_id, reply_id and status always receive a number, so
      // a getter default such as 0 is stored as 0.
      public void bind(SupportSQLiteStatement stmt, OperationData value) {
        stmt.bindLong(1, value.getOpId());

        Integer _tmp;
        _tmp = value.getMine() == null ? null : (value.getMine() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getTrackId());
        stmt.bindLong(4, value.getReplyId());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.isDone() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfLoveTrackData = new EntityDeletionOrUpdateAdapter<LoveTrackData>(__db) {
      public String createQuery() {
        // One placeholder, filled from getTrackId() alone.
        return "DELETE FROM `love_track` WHERE `track_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, LoveTrackData value) {
        stmt.bindLong(1, value.getTrackId());
      }
    };
    this.__updateAdapterOfLoveTrackData = new EntityDeletionOrUpdateAdapter<LoveTrackData>(__db) {
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which then rolls
        // back the transaction opened in update(). The SET list rewrites track_id too, but
        // placeholder 18 binds the same getTrackId(), so the row cannot be moved to a new track_id
        // through this adapter.
        return "UPDATE OR ABORT `love_track` SET `track_id` = ?,`group` = ?,`icon_url` = ?,`is_mine` = ?,`title` = ?,`source` = ?,`jump_protocol` = ?,`data_type` = ?,`track_type` = ?,`data` = ?,`is_new` = ?,`content_deleted` = ?,`allow_comment` = ?,`create_ts` = ?,`date` = ?,`is_user_delete` = ?,`is_lover_delete` = ? WHERE `track_id` = ?";
      }

      // Indexes 1 to 17 repeat the insert binding exactly; index 18 feeds the WHERE clause.
      public void bind(SupportSQLiteStatement stmt, LoveTrackData value) {
        stmt.bindLong(1, value.getTrackId());
        if (value.getGroup() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroup());
        }

        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        stmt.bindLong(4, value.isMine() ? 1 : 0);

        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }

        if (value.getSource() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSource());
        }

        if (value.getJumpProtocol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJumpProtocol());
        }
        stmt.bindLong(8, value.getDataType());
        stmt.bindLong(9, value.getTrackType());

        if (value.getData() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getData());
        }
        stmt.bindLong(11, value.isNew() ? 1 : 0);
        stmt.bindLong(12, value.isContentDeleted() ? 1 : 0);
        stmt.bindLong(13, value.isAllowComment() ? 1 : 0);
        stmt.bindLong(14, value.getCreateTs());

        if (value.getDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate());
        }
        stmt.bindLong(16, value.isUserDelete() ? 1 : 0);
        stmt.bindLong(17, value.isLoverDelete() ? 1 : 0);
        // The WHERE key must stay the last bind, matching the 18th question mark in the query.
        stmt.bindLong(18, value.getTrackId());
      }
    };
    this.__updateAdapterOfLoveTrackReplyData = new EntityDeletionOrUpdateAdapter<LoveTrackReplyData>(__db) {
      public String createQuery() {
        // Placeholder 10 is the WHERE key; since it equals placeholder 1, reply_id itself never
        // changes through this update.
        return "UPDATE OR ABORT `love_track_reply` SET `reply_id` = ?,`track_id` = ?,`reply_to_lover` = ?,`is_mine` = ?,`content` = ?,`is_delete` = ?,`is_new` = ?,`is_clear` = ?,`create_ts` = ? WHERE `reply_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, LoveTrackReplyData value) {
        stmt.bindLong(1, value.getReplyId());
        stmt.bindLong(2, value.getTrackId());
        stmt.bindLong(3, value.isReplyToLover() ? 1 : 0);

        Integer _tmp;
        // Same three-state conversion as the reply insert: a null Boolean is written as NULL
        // rather than 0.
        _tmp = value.getMine() == null ? null : (value.getMine() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }

        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        stmt.bindLong(6, value.isDelete() ? 1 : 0);
        stmt.bindLong(7, value.isNew() ? 1 : 0);
        stmt.bindLong(8, value.isClear() ? 1 : 0);
        stmt.bindLong(9, value.getCreateTs());
        // Matches the WHERE reply_id placeholder and must stay the tenth bind.
        stmt.bindLong(10, value.getReplyId());
      }
    };
    this.__updateAdapterOfOperationData = new EntityDeletionOrUpdateAdapter<OperationData>(__db) {
      public String createQuery() {
        // Placeholder 7 is the WHERE key; op_id is written back with the same value it is matched
        // on.
        return "UPDATE OR ABORT `love_track_operation` SET `op_id` = ?,`is_mine` = ?,`track_id` = ?,`reply_id` = ?,`status` = ?,`done` = ? WHERE `op_id` = ?";
      }

      public void bind(SupportSQLiteStatement stmt, OperationData value) {
        stmt.bindLong(1, value.getOpId());

        Integer _tmp;
        _tmp = value.getMine() == null ? null : (value.getMine() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getTrackId());
        stmt.bindLong(4, value.getReplyId());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.isDone() ? 1 : 0);
        // Matches the WHERE op_id placeholder and must stay the seventh bind.
        stmt.bindLong(7, value.getOpId());
      }
    };
    this.__preparedStmtOfDeleteAllLoveTrack = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // No WHERE clause, so every love_track row is removed; this statement itself does not
        // touch reply or operation rows even if they hold these track ids.
        final String _query = "DELETE FROM love_track";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllReply = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Removes every reply row for all tracks.
        final String _query = "DELETE FROM love_track_reply";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOperation = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        // Removes every operation row, done or not.
        final String _query = "DELETE FROM love_track_operation";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<LoveTrackData> loveTrackData) {
    // The transaction makes the list atomic: setTransactionSuccessful runs only after every row is
    // written, and if any insert throws, endTransaction in finally rolls back all rows of this
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoveTrackData.insert(loveTrackData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(LoveTrackData... loveTrackData) {
    // Same as the list form; an empty array opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoveTrackData.insert(loveTrackData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReply(List<LoveTrackReplyData> loveTrackReplyData) {
    __db.beginTransaction();
    try {
      // Inserts the reply list atomically, replacing rows that collide on a unique key.
      __insertionAdapterOfLoveTrackReplyData.insert(loveTrackReplyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertReply(LoveTrackReplyData... loveTrackReplyData) {
    __db.beginTransaction();
    try {
      // Varargs form of insertReply with the same all-or-nothing behaviour.
      __insertionAdapterOfLoveTrackReplyData.insert(loveTrackReplyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOp(List<OperationData> operationData) {
    __db.beginTransaction();
    try {
      // Inserts the operation list atomically, replacing rows that collide on a unique key.
      __insertionAdapterOfOperationData.insert(operationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOp(OperationData... operationData) {
    __db.beginTransaction();
    try {
      // Varargs form of insertOp with the same all-or-nothing behaviour.
      __insertionAdapterOfOperationData.insert(operationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LoveTrackData... loveTrackData) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per entity; entities whose track_id matches no row are
      // passed over without error, and the affected-row count it returns is not passed on to the
      // caller.
      __deletionAdapterOfLoveTrackData.handleMultiple(loveTrackData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LoveTrackData... loveTrackData) {
    __db.beginTransaction();
    try {
      // Each entity is updated separately inside one transaction; a failure in any of them rolls
      // back the ones before it.
      __updateAdapterOfLoveTrackData.handleMultiple(loveTrackData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReply(LoveTrackReplyData... loveTrackReplyData) {
    __db.beginTransaction();
    try {
      // Updates replies by reply_id; entities with no matching row leave the table unchanged.
      __updateAdapterOfLoveTrackReplyData.handleMultiple(loveTrackReplyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOpt(OperationData... operationData) {
    __db.beginTransaction();
    try {
      // Updates operations by op_id; entities with no matching row leave the table unchanged.
      __updateAdapterOfOperationData.handleMultiple(operationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLoveTrack() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so it goes back to its shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLoveTrack.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is not passed on to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLoveTrack.release(_stmt);
    }
  }

  @Override
  public void deleteAllReply() {
    // Same acquire, transaction and release order as deleteAllLoveTrack.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReply.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReply.release(_stmt);
    }
  }

  @Override
  public void deleteAllOperation() {
    // Same acquire, transaction and release order as deleteAllLoveTrack.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOperation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOperation.release(_stmt);
    }
  }

  @Override
  public List<LoveTrackData> query(int rows) {
    // Newest tracks first by track_id, leaving out rows with is_user_delete set. rows is bound as
    // the LIMIT; SQLite reads a negative limit as no limit, so rows = -1 returns every matching
    // row.
    final String _sql = "SELECT * FROM love_track WHERE is_user_delete = 0 ORDER BY track_id DESC LIMIT ?";
    // The second argument is the number of placeholders; the query object comes from a pool and is
    // returned by release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rows);
    // Runs synchronously on the calling thread and returns a cursor positioned before the first
    // row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the row count so the list does not have to grow while it is filled.
      final List<LoveTrackData> _result = new ArrayList<LoveTrackData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackData _item;
        _item = cursorToLoveTrackData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before its query object goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackData> query(long lastId, int rows, boolean isUserDelete) {
    // Keyset paging: pass the smallest track_id already shown. With rows = 10 and a first page
    // holding ids 60 down to 51, lastId = 51 returns up to ten rows with ids 50 and below. Unlike
    // query(int), passing isUserDelete = true selects only rows the user deleted.
    final String _sql = "SELECT * FROM love_track WHERE track_id < ? AND is_user_delete = ? ORDER BY track_id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastId);
    _argIndex = 2;
    // The flag is bound as 1 or 0 to match how is_user_delete is written by the insert and update
    // adapters.
    final int _tmp = isUserDelete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _statement.bindLong(_argIndex, rows);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackData> _result = new ArrayList<LoveTrackData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackData _item;
        _item = cursorToLoveTrackData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoveTrackData query(long trackId) {
    // Selects by track_id with no is_user_delete filter, so a row the user deleted is still
    // returned.
    final String _sql = "SELECT * FROM love_track WHERE track_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final LoveTrackData _result;
      // Only the first row is mapped; when none matches, null is returned rather than an empty
      // entity.
      if(_cursor.moveToFirst()) {
        _result = cursorToLoveTrackData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoveTrackData query(String group) {
    // group is backquoted because GROUP is an SQL keyword. A null argument binds NULL, and an
    // equality test against NULL is never true in SQL, so that call always returns null.
    final String _sql = "SELECT * FROM love_track WHERE `group` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // When several rows share the group, only the first row the cursor yields is mapped; there is
    // no ORDER BY to decide which.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final LoveTrackData _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToLoveTrackData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackData> query() {
    // Unlike the list queries above, there is no ORDER BY or LIMIT, so all matching rows come back
    // in whatever order SQLite reads them: rows with is_mine = 0, still flagged new, not deleted
    // by the user and with data_type other than 5.
    final String _sql = "SELECT * FROM love_track WHERE is_new = 1 AND is_mine = 0 AND is_user_delete = 0 AND data_type <> 5";
    // No placeholders, so nothing is bound before querying.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackData> _result = new ArrayList<LoveTrackData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackData _item;
        _item = cursorToLoveTrackData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackReplyData> queryReplyList(long trackId) {
    // Replies of one track, lowest reply_id first, skipping rows with is_delete set; is_clear is
    // not checked here.
    final String _sql = "SELECT * FROM love_track_reply WHERE track_id = ? AND is_delete = 0 ORDER BY reply_id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trackId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackReplyData> _result = new ArrayList<LoveTrackReplyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackReplyData _item;
        _item = cursorToLoveTrackReplyData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackReplyData> queryMoreReply(int rows) {
    // Newest replies first with is_mine = 0 and is_clear = 0. A reply stored with is_mine NULL
    // never matches, since comparing NULL with 0 is not true in SQL.
    final String _sql = "SELECT * FROM love_track_reply WHERE is_mine = 0 AND is_clear = 0 ORDER BY reply_id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rows);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackReplyData> _result = new ArrayList<LoveTrackReplyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackReplyData _item;
        _item = cursorToLoveTrackReplyData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackReplyData> queryMoreReply(long lastReplyId, int rows) {
    // Next page after queryMoreReply(int): pass the smallest reply_id already shown, e.g. a first
    // page ending at id 120 continues with ids 119 and below, under the same is_mine and is_clear
    // filters.
    final String _sql = "SELECT * FROM love_track_reply WHERE reply_id < ? AND is_mine = 0 AND is_clear = 0 ORDER BY reply_id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lastReplyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, rows);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackReplyData> _result = new ArrayList<LoveTrackReplyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackReplyData _item;
        _item = cursorToLoveTrackReplyData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackReplyData> queryReplyList() {
    // No LIMIT, so all matching replies come back at once; is_delete is not checked, so replies
    // flagged deleted can appear.
    final String _sql = "SELECT * FROM love_track_reply WHERE is_new = 1 AND is_mine = 0 AND is_clear = 0 ORDER BY reply_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackReplyData> _result = new ArrayList<LoveTrackReplyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackReplyData _item;
        _item = cursorToLoveTrackReplyData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LoveTrackReplyData> queryClearReplyList() {
    // The only filter is is_clear = 0: any track, owner, is_new or is_delete value, with no ORDER
    // BY.
    final String _sql = "SELECT * FROM love_track_reply WHERE is_clear = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<LoveTrackReplyData> _result = new ArrayList<LoveTrackReplyData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LoveTrackReplyData _item;
        _item = cursorToLoveTrackReplyData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LoveTrackReplyData queryReply(long replyId) {
    // Looks up one reply by id without checking is_delete or is_clear.
    final String _sql = "SELECT * FROM love_track_reply WHERE reply_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, replyId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final LoveTrackReplyData _result;
      // Returns null when no reply has this id.
      if(_cursor.moveToFirst()) {
        _result = cursorToLoveTrackReplyData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OperationData> queryOpList(boolean isDone) {
    // Newest operations first, filtered by done only.
    final String _sql = "SELECT * FROM love_track_operation WHERE done = ? ORDER BY op_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0, matching how done is written by the operation adapters.
    final int _tmp = isDone ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<OperationData> _result = new ArrayList<OperationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OperationData _item;
        _item = cursorToOperationData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OperationData queryOpt(long opId) {
    // Returns the operation with this op_id, or null when none exists.
    final String _sql = "SELECT * FROM love_track_operation WHERE op_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, opId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final OperationData _result;
      if(_cursor.moveToFirst()) {
        _result = cursorToOperationData(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps the cursor's current row without moving the cursor. Column indexes are looked up by name
   * on every call, so it accepts any result set that holds some of these columns.
   */
  private LoveTrackData cursorToLoveTrackData(Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the result; the matching setter is then
    // skipped and that field keeps the value the entity's constructor gives it.
    final int _cursorIndexOfTrackId = cursor.getColumnIndex("track_id");
    final int _cursorIndexOfGroup = cursor.getColumnIndex("group");
    final int _cursorIndexOfIconUrl = cursor.getColumnIndex("icon_url");
    final int _cursorIndexOfMine = cursor.getColumnIndex("is_mine");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfSource = cursor.getColumnIndex("source");
    final int _cursorIndexOfJumpProtocol = cursor.getColumnIndex("jump_protocol");
    final int _cursorIndexOfDataType = cursor.getColumnIndex("data_type");
    final int _cursorIndexOfTrackType = cursor.getColumnIndex("track_type");
    final int _cursorIndexOfData = cursor.getColumnIndex("data");
    final int _cursorIndexOfNew = cursor.getColumnIndex("is_new");
    final int _cursorIndexOfContentDeleted = cursor.getColumnIndex("content_deleted");
    final int _cursorIndexOfAllowComment = cursor.getColumnIndex("allow_comment");
    final int _cursorIndexOfCreateTs = cursor.getColumnIndex("create_ts");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfUserDelete = cursor.getColumnIndex("is_user_delete");
    final int _cursorIndexOfLoverDelete = cursor.getColumnIndex("is_lover_delete");
    final LoveTrackData _item;
    _item = new LoveTrackData();
    // Each block below reads one column only if it was found, so a partial SELECT still yields an
    // entity.
    if (_cursorIndexOfTrackId != -1) {
      final long _tmpTrackId;
      _tmpTrackId = cursor.getLong(_cursorIndexOfTrackId);
      _item.setTrackId(_tmpTrackId);
    }
    if (_cursorIndexOfGroup != -1) {
      final String _tmpGroup;
      // getString returns null for a NULL column, mirroring the bindNull path used on write.
      _tmpGroup = cursor.getString(_cursorIndexOfGroup);
      _item.setGroup(_tmpGroup);
    }
    if (_cursorIndexOfIconUrl != -1) {
      final String _tmpIconUrl;
      _tmpIconUrl = cursor.getString(_cursorIndexOfIconUrl);
      _item.setIconUrl(_tmpIconUrl);
    }
    if (_cursorIndexOfMine != -1) {
      final boolean _tmpMine;
      final int _tmp;
      // Any non-zero stored value reads as true, so 1 maps to true and 0 to false.
      _tmp = cursor.getInt(_cursorIndexOfMine);
      _tmpMine = _tmp != 0;
      _item.setMine(_tmpMine);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      _item.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfSource != -1) {
      final String _tmpSource;
      _tmpSource = cursor.getString(_cursorIndexOfSource);
      _item.setSource(_tmpSource);
    }
    if (_cursorIndexOfJumpProtocol != -1) {
      final String _tmpJumpProtocol;
      _tmpJumpProtocol = cursor.getString(_cursorIndexOfJumpProtocol);
      _item.setJumpProtocol(_tmpJumpProtocol);
    }
    if (_cursorIndexOfDataType != -1) {
      final int _tmpDataType;
      // data_type is read back as an int, so values stored by bindLong above must stay within int
      // range.
      _tmpDataType = cursor.getInt(_cursorIndexOfDataType);
      _item.setDataType(_tmpDataType);
    }
    if (_cursorIndexOfTrackType != -1) {
      final int _tmpTrackType;
      _tmpTrackType = cursor.getInt(_cursorIndexOfTrackType);
      _item.setTrackType(_tmpTrackType);
    }
    if (_cursorIndexOfData != -1) {
      final String _tmpData;
      _tmpData = cursor.getString(_cursorIndexOfData);
      _item.setData(_tmpData);
    }
    if (_cursorIndexOfNew != -1) {
      final boolean _tmpNew;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfNew);
      _tmpNew = _tmp_1 != 0;
      _item.setNew(_tmpNew);
    }
    if (_cursorIndexOfContentDeleted != -1) {
      final boolean _tmpContentDeleted;
      final int _tmp_2;
      _tmp_2 = cursor.getInt(_cursorIndexOfContentDeleted);
      _tmpContentDeleted = _tmp_2 != 0;
      _item.setContentDeleted(_tmpContentDeleted);
    }
    if (_cursorIndexOfAllowComment != -1) {
      final boolean _tmpAllowComment;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfAllowComment);
      _tmpAllowComment = _tmp_3 != 0;
      _item.setAllowComment(_tmpAllowComment);
    }
    if (_cursorIndexOfCreateTs != -1) {
      final long _tmpCreateTs;
      // create_ts is read as a long, keeping the full value written by bindLong.
      _tmpCreateTs = cursor.getLong(_cursorIndexOfCreateTs);
      _item.setCreateTs(_tmpCreateTs);
    }
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _item.setDate(_tmpDate);
    }
    if (_cursorIndexOfUserDelete != -1) {
      final boolean _tmpUserDelete;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfUserDelete);
      _tmpUserDelete = _tmp_4 != 0;
      _item.setUserDelete(_tmpUserDelete);
    }
    if (_cursorIndexOfLoverDelete != -1) {
      final boolean _tmpLoverDelete;
      final int _tmp_5;
      _tmp_5 = cursor.getInt(_cursorIndexOfLoverDelete);
      _tmpLoverDelete = _tmp_5 != 0;
      _item.setLoverDelete(_tmpLoverDelete);
    }
    return _item;
  }

  /**
   * Maps one reply row using the same skip-if-missing rule as cursorToLoveTrackData.
   */
  private LoveTrackReplyData cursorToLoveTrackReplyData(Cursor cursor) {
    final int _cursorIndexOfReplyId = cursor.getColumnIndex("reply_id");
    final int _cursorIndexOfTrackId = cursor.getColumnIndex("track_id");
    final int _cursorIndexOfReplyToLover = cursor.getColumnIndex("reply_to_lover");
    final int _cursorIndexOfMine = cursor.getColumnIndex("is_mine");
    final int _cursorIndexOfContent = cursor.getColumnIndex("content");
    final int _cursorIndexOfDelete = cursor.getColumnIndex("is_delete");
    final int _cursorIndexOfNew = cursor.getColumnIndex("is_new");
    final int _cursorIndexOfClear = cursor.getColumnIndex("is_clear");
    final int _cursorIndexOfCreateTs = cursor.getColumnIndex("create_ts");
    final LoveTrackReplyData _item;
    _item = new LoveTrackReplyData();
    if (_cursorIndexOfReplyId != -1) {
      final long _tmpReplyId;
      _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId);
      _item.setReplyId(_tmpReplyId);
    }
    if (_cursorIndexOfTrackId != -1) {
      final long _tmpTrackId;
      _tmpTrackId = cursor.getLong(_cursorIndexOfTrackId);
      _item.setTrackId(_tmpTrackId);
    }
    if (_cursorIndexOfReplyToLover != -1) {
      final boolean _tmpReplyToLover;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfReplyToLover);
      _tmpReplyToLover = _tmp != 0;
      _item.setReplyToLover(_tmpReplyToLover);
    }
    if (_cursorIndexOfMine != -1) {
      final Boolean _tmpMine;
      final Integer _tmp_1;
      // isNull is checked first so a stored NULL comes back as a null Boolean, keeping the three
      // is_mine states written by the reply adapters.
      if (cursor.isNull(_cursorIndexOfMine)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getInt(_cursorIndexOfMine);
      }
      // 1 becomes true, 0 becomes false and a missing value stays null instead of defaulting to
      // false.
      _tmpMine = _tmp_1 == null ? null : _tmp_1 != 0;
      _item.setMine(_tmpMine);
    }
    if (_cursorIndexOfContent != -1) {
      final String _tmpContent;
      _tmpContent = cursor.getString(_cursorIndexOfContent);
      _item.setContent(_tmpContent);
    }
    if (_cursorIndexOfDelete != -1) {
      final boolean _tmpDelete;
      final int _tmp_2;
      // is_delete is a primitive flag; any non-zero value reads as true.
      _tmp_2 = cursor.getInt(_cursorIndexOfDelete);
      _tmpDelete = _tmp_2 != 0;
      _item.setDelete(_tmpDelete);
    }
    if (_cursorIndexOfNew != -1) {
      final boolean _tmpNew;
      final int _tmp_3;
      _tmp_3 = cursor.getInt(_cursorIndexOfNew);
      _tmpNew = _tmp_3 != 0;
      _item.setNew(_tmpNew);
    }
    if (_cursorIndexOfClear != -1) {
      final boolean _tmpClear;
      final int _tmp_4;
      _tmp_4 = cursor.getInt(_cursorIndexOfClear);
      _tmpClear = _tmp_4 != 0;
      _item.setClear(_tmpClear);
    }
    if (_cursorIndexOfCreateTs != -1) {
      final long _tmpCreateTs;
      _tmpCreateTs = cursor.getLong(_cursorIndexOfCreateTs);
      _item.setCreateTs(_tmpCreateTs);
    }
    return _item;
  }

  /**
   * Maps one operation row using the same skip-if-missing rule as the other two mappers.
   */
  private OperationData cursorToOperationData(Cursor cursor) {
    final int _cursorIndexOfOpId = cursor.getColumnIndex("op_id");
    final int _cursorIndexOfMine = cursor.getColumnIndex("is_mine");
    final int _cursorIndexOfTrackId = cursor.getColumnIndex("track_id");
    final int _cursorIndexOfReplyId = cursor.getColumnIndex("reply_id");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfDone = cursor.getColumnIndex("done");
    final OperationData _item;
    _item = new OperationData();
    if (_cursorIndexOfOpId != -1) {
      final long _tmpOpId;
      _tmpOpId = cursor.getLong(_cursorIndexOfOpId);
      _item.setOpId(_tmpOpId);
    }
    if (_cursorIndexOfMine != -1) {
      final Boolean _tmpMine;
      final Integer _tmp;
      // Same NULL-preserving read of is_mine as in cursorToLoveTrackReplyData.
      if (cursor.isNull(_cursorIndexOfMine)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfMine);
      }
      _tmpMine = _tmp == null ? null : _tmp != 0;
      _item.setMine(_tmpMine);
    }
    if (_cursorIndexOfTrackId != -1) {
      final long _tmpTrackId;
      _tmpTrackId = cursor.getLong(_cursorIndexOfTrackId);
      _item.setTrackId(_tmpTrackId);
    }
    if (_cursorIndexOfReplyId != -1) {
      final long _tmpReplyId;
      // reply_id is always a number on write, so it comes back as that number, never null.
      _tmpReplyId = cursor.getLong(_cursorIndexOfReplyId);
      _item.setReplyId(_tmpReplyId);
    }
    if (_cursorIndexOfStatus != -1) {
      final int _tmpStatus;
      _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      _item.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfDone != -1) {
      final boolean _tmpDone;
      final int _tmp_1;
      // done is stored as 1 or 0 by the operation adapters and read back with any non-zero value
      // as true.
      _tmp_1 = cursor.getInt(_cursorIndexOfDone);
      _tmpDone = _tmp_1 != 0;
      _item.setDone(_tmpDone);
    }
    return _item;
  }
}
