/*
 * Implements the record_love DAO over a RoomDatabase, mapping each RecordLoveData to eighteen
 * columns keyed by its date string. Inserts and updates go through entity adapters built once in
 * the constructor, and clearing the table uses a shared statement; each write runs in its own
 * transaction that commits only when setTransactionSuccessful is reached. Reads acquire a pooled
 * query, walk the cursor through one converter that turns column values back into fields, and
 * release the cursor and the query in finally.
 */
package com.dorrotro.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrotro.common.db.entity.RecordLoveData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordLoveDao_Impl implements RecordLoveDao {
  // Database that runs every statement; all adapters below are bound to it in the constructor.
  private final RoomDatabase __db;

  // Built once; its INSERT OR ABORT statement is reused by every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfRecordLoveData;

  // Updates each entity by matching its date, so for updates the date acts as the row key.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecordLoveData;

  // Reusable DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecordLoveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordLoveData = new EntityInsertionAdapter<RecordLoveData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a row that breaks a table constraint aborts the statement and, through the
        // transaction in insert, the whole batch.
        return "INSERT OR ABORT INTO `record_love`(`date`,`emotional_state`,`action_0`,`action_1`,`action_2`,`action_3`,`action_4`,`action_5`,`action_6`,`action_7`,`action_8`,`action_9`,`action_10`,`action_11`,`action_12`,`is_prediction`,`is_upload`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLoveData value) {
        // Placeholder order must match the column list: date is 1, emotional_state 2, action_0 to
        // action_12 are 3 to 15, then is_prediction 16, is_upload 17 and update_time 18.
        if (value.date == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.date);
        }
        stmt.bindLong(2, value.emotionalState);
        stmt.bindLong(3, value.action0);
        stmt.bindLong(4, value.action1);
        stmt.bindLong(5, value.action2);
        stmt.bindLong(6, value.action3);
        stmt.bindLong(7, value.action4);
        stmt.bindLong(8, value.action5);
        stmt.bindLong(9, value.action6);
        stmt.bindLong(10, value.action7);
        stmt.bindLong(11, value.action8);
        stmt.bindLong(12, value.action9);
        stmt.bindLong(13, value.action10);
        stmt.bindLong(14, value.action11);
        stmt.bindLong(15, value.action12);
        final int _tmp;
        // Booleans are stored as 1 or 0; the converter reads any non-zero value back as true.
        _tmp = value.isPrediction ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUpload ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // update_time is a nullable string and binds NULL when unset.
        if (value.updateTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.updateTime);
        }
      }
    };
    this.__updateAdapterOfRecordLoveData = new EntityDeletionOrUpdateAdapter<RecordLoveData>(__db) {
      @Override
      public String createQuery() {
        // Every column, including date, is rewritten, and the WHERE clause takes a nineteenth
        // placeholder holding the same date, so an update cannot move a row to a different date.
        return "UPDATE OR ABORT `record_love` SET `date` = ?,`emotional_state` = ?,`action_0` = ?,`action_1` = ?,`action_2` = ?,`action_3` = ?,`action_4` = ?,`action_5` = ?,`action_6` = ?,`action_7` = ?,`action_8` = ?,`action_9` = ?,`action_10` = ?,`action_11` = ?,`action_12` = ?,`is_prediction` = ?,`is_upload` = ?,`update_time` = ? WHERE `date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordLoveData value) {
        if (value.date == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.date);
        }
        stmt.bindLong(2, value.emotionalState);
        stmt.bindLong(3, value.action0);
        stmt.bindLong(4, value.action1);
        stmt.bindLong(5, value.action2);
        stmt.bindLong(6, value.action3);
        stmt.bindLong(7, value.action4);
        stmt.bindLong(8, value.action5);
        stmt.bindLong(9, value.action6);
        stmt.bindLong(10, value.action7);
        stmt.bindLong(11, value.action8);
        stmt.bindLong(12, value.action9);
        stmt.bindLong(13, value.action10);
        stmt.bindLong(14, value.action11);
        stmt.bindLong(15, value.action12);
        final int _tmp;
        _tmp = value.isPrediction ? 1 : 0;
        stmt.bindLong(16, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUpload ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.updateTime == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.updateTime);
        }
        // Binds the WHERE key. With a null date the condition becomes date = NULL, which matches
        // no row, so the update changes nothing.
        if (value.date == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.date);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM record_love";
        return _query;
      }
    };
  }

  @Override
  public void insert(RecordLoveData... items) {
    // One transaction for the whole varargs array: a failure on any item rolls back the items
    // already inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecordLoveData.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RecordLoveData... items) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update statement once per item, all inside this
      // transaction.
      __updateAdapterOfRecordLoveData.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public RecordLoveData queryDay(String day) {
    // Returns the first matching row or null; a null day binds NULL and never matches.
    final String _sql = "select * from record_love where date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
    if(_cursor.moveToFirst())return __entityCursorConverter_comMzdCommonDbEntityRecordLoveData(_cursor);
    else return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordLoveData> queryMonth(String yearMonth) {
    // The wildcard is appended in SQL, so yearMonth is taken as a prefix, but any % or _ inside it
    // still act as LIKE wildcards. A null argument makes the whole pattern NULL, and no rows
    // match.
    final String _sql = "select * from record_love where date like ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (yearMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, yearMonth);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Sized from the cursor count so the list does not grow while filling; an empty result gives
      // an empty list, never null.
      final List<RecordLoveData> _result = new ArrayList<RecordLoveData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        RecordLoveData _item;
        _item = __entityCursorConverter_comMzdCommonDbEntityRecordLoveData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordLoveData> queryNotUploaded(int count) {
    // count binds the LIMIT: in SQLite a negative limit means no limit, and 0 returns nothing.
    final String _sql = "select * from record_love where is_upload = 0 order by datetime(date) desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<RecordLoveData> _result = new ArrayList<RecordLoveData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        RecordLoveData _item;
        _item = __entityCursorConverter_comMzdCommonDbEntityRecordLoveData(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateUploadedFlag(String... days) {
    // The IN list length depends on the call, so the SQL is built here with one placeholder per
    // day and compiled fresh on each call instead of using a shared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("update record_love set is_upload = 1 where date in (");
    final int _inputSize = days.length;
    // For three days this appends ?,?,? and the loop below binds them as 1, 2 and 3. An empty
    // array yields in (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null entry binds NULL, which never equals any date, so it simply marks nothing.
    for (String _item : days) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execute runs inside the transaction; compiling and binding happen beforehand.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Columns are found by name, so the same converter serves every SELECT * query here; a column
  // missing from the cursor (index -1) leaves that field at the value set by the RecordLoveData
  // constructor.
  private RecordLoveData __entityCursorConverter_comMzdCommonDbEntityRecordLoveData(Cursor cursor) {
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfEmotionalState = cursor.getColumnIndex("emotional_state");
    final int _cursorIndexOfAction0 = cursor.getColumnIndex("action_0");
    final int _cursorIndexOfAction1 = cursor.getColumnIndex("action_1");
    final int _cursorIndexOfAction2 = cursor.getColumnIndex("action_2");
    final int _cursorIndexOfAction3 = cursor.getColumnIndex("action_3");
    final int _cursorIndexOfAction4 = cursor.getColumnIndex("action_4");
    final int _cursorIndexOfAction5 = cursor.getColumnIndex("action_5");
    final int _cursorIndexOfAction6 = cursor.getColumnIndex("action_6");
    final int _cursorIndexOfAction7 = cursor.getColumnIndex("action_7");
    final int _cursorIndexOfAction8 = cursor.getColumnIndex("action_8");
    final int _cursorIndexOfAction9 = cursor.getColumnIndex("action_9");
    final int _cursorIndexOfAction10 = cursor.getColumnIndex("action_10");
    final int _cursorIndexOfAction11 = cursor.getColumnIndex("action_11");
    final int _cursorIndexOfAction12 = cursor.getColumnIndex("action_12");
    final int _cursorIndexOfIsPrediction = cursor.getColumnIndex("is_prediction");
    final int _cursorIndexOfIsUpload = cursor.getColumnIndex("is_upload");
    final int _cursorIndexOfUpdateTime = cursor.getColumnIndex("update_time");
    final RecordLoveData _item;
    _item = new RecordLoveData();
    if (_cursorIndexOfDate != -1) {
      final String _tmpDate;
      // getString returns null for a NULL date column.
      _tmpDate = cursor.getString(_cursorIndexOfDate);
      _item.date = _tmpDate;
    }
    if (_cursorIndexOfEmotionalState != -1) {
      final int _tmpEmotionalState;
      _tmpEmotionalState = cursor.getInt(_cursorIndexOfEmotionalState);
      _item.emotionalState = _tmpEmotionalState;
    }
    if (_cursorIndexOfAction0 != -1) {
      final int _tmpAction0;
      _tmpAction0 = cursor.getInt(_cursorIndexOfAction0);
      _item.action0 = _tmpAction0;
    }
    if (_cursorIndexOfAction1 != -1) {
      final int _tmpAction1;
      _tmpAction1 = cursor.getInt(_cursorIndexOfAction1);
      _item.action1 = _tmpAction1;
    }
    if (_cursorIndexOfAction2 != -1) {
      final int _tmpAction2;
      _tmpAction2 = cursor.getInt(_cursorIndexOfAction2);
      _item.action2 = _tmpAction2;
    }
    if (_cursorIndexOfAction3 != -1) {
      final int _tmpAction3;
      _tmpAction3 = cursor.getInt(_cursorIndexOfAction3);
      _item.action3 = _tmpAction3;
    }
    if (_cursorIndexOfAction4 != -1) {
      final int _tmpAction4;
      _tmpAction4 = cursor.getInt(_cursorIndexOfAction4);
      _item.action4 = _tmpAction4;
    }
    if (_cursorIndexOfAction5 != -1) {
      final int _tmpAction5;
      _tmpAction5 = cursor.getInt(_cursorIndexOfAction5);
      _item.action5 = _tmpAction5;
    }
    if (_cursorIndexOfAction6 != -1) {
      final int _tmpAction6;
      _tmpAction6 = cursor.getInt(_cursorIndexOfAction6);
      _item.action6 = _tmpAction6;
    }
    if (_cursorIndexOfAction7 != -1) {
      final int _tmpAction7;
      _tmpAction7 = cursor.getInt(_cursorIndexOfAction7);
      _item.action7 = _tmpAction7;
    }
    if (_cursorIndexOfAction8 != -1) {
      final int _tmpAction8;
      _tmpAction8 = cursor.getInt(_cursorIndexOfAction8);
      _item.action8 = _tmpAction8;
    }
    if (_cursorIndexOfAction9 != -1) {
      final int _tmpAction9;
      _tmpAction9 = cursor.getInt(_cursorIndexOfAction9);
      _item.action9 = _tmpAction9;
    }
    if (_cursorIndexOfAction10 != -1) {
      final int _tmpAction10;
      _tmpAction10 = cursor.getInt(_cursorIndexOfAction10);
      _item.action10 = _tmpAction10;
    }
    if (_cursorIndexOfAction11 != -1) {
      final int _tmpAction11;
      _tmpAction11 = cursor.getInt(_cursorIndexOfAction11);
      _item.action11 = _tmpAction11;
    }
    if (_cursorIndexOfAction12 != -1) {
      final int _tmpAction12;
      _tmpAction12 = cursor.getInt(_cursorIndexOfAction12);
      _item.action12 = _tmpAction12;
    }
    if (_cursorIndexOfIsPrediction != -1) {
      final boolean _tmpIsPrediction;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfIsPrediction);
      // Any non-zero stored value becomes true, which matches the 1 or 0 written by both adapters.
      _tmpIsPrediction = _tmp != 0;
      _item.isPrediction = _tmpIsPrediction;
    }
    if (_cursorIndexOfIsUpload != -1) {
      final boolean _tmpIsUpload;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfIsUpload);
      _tmpIsUpload = _tmp_1 != 0;
      _item.isUpload = _tmpIsUpload;
    }
    if (_cursorIndexOfUpdateTime != -1) {
      final String _tmpUpdateTime;
      _tmpUpdateTime = cursor.getString(_cursorIndexOfUpdateTime);
      _item.updateTime = _tmpUpdateTime;
    }
    return _item;
  }
}
