/*
 * Implements the ad report DAO on top of a RoomDatabase. Writes go through a reusable insertion
 * adapter or a shared delete statement, always inside a transaction that commits only when
 * setTransactionSuccessful is reached. Reads acquire a pooled RoomSQLiteQuery, run it, and map the
 * first cursor row through the private converter at the bottom. Each cursor and pooled statement
 * is released in a finally block, so a failing query does not keep them checked out.
 */
package com.dorrotro.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrotro.common.db.entity.AdReportData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdReportDao_Impl implements AdReportDao {
  // Database that runs every query and transaction; the adapter and shared statement below are
  // bound to it in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdReportData;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AdReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdReportData = new EntityInsertionAdapter<AdReportData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity still holding the default id
        // does not write an explicit 0; OR ABORT makes a conflicting row fail the statement.
        return "INSERT OR ABORT INTO `ad_report`(`id`,`report_url`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdReportData value) {
        stmt.bindLong(1, value.getId());
        if (value.getReportUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReportUrl());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad_report WHERE id < ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdReportData... datas) {
    // The whole varargs batch shares one transaction: if any row aborts, endTransaction runs
    // without setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdReportData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(long timeFlag) {
    // The shared statement is reused across calls, so it is released in the finally block only
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Deletes rows with id strictly below timeFlag; with timeFlag 10, ids 1 to 9 go and id 10
      // stays.
      _stmt.bindLong(_argIndex, timeFlag);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public AdReportData query(String url) {
    final String _sql = "SELECT * FROM ad_report WHERE report_url = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, and report_url = NULL is never true in SQL, so query(null) returns
    // null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
    // ORDER BY id DESC LIMIT 1 leaves at most the row with the highest id; no match returns null.
    if(_cursor.moveToFirst())return __entityCursorConverter_comMzdCommonDbEntityAdReportData(_cursor);
    else return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryMaxId() {
    final String _sql = "SELECT id FROM ad_report ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // An empty table yields 0 instead of throwing, so a caller cannot tell an empty table from
        // a stored id of 0.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Columns are looked up by name; a column absent from the cursor (index -1) leaves that field at
  // the value set by the AdReportData constructor, and id is read with getInt.
  private AdReportData __entityCursorConverter_comMzdCommonDbEntityAdReportData(Cursor cursor) {
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfReportUrl = cursor.getColumnIndex("report_url");
    final AdReportData _item;
    _item = new AdReportData();
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = cursor.getInt(_cursorIndexOfId);
      _item.setId(_tmpId);
    }
    if (_cursorIndexOfReportUrl != -1) {
      final String _tmpReportUrl;
      _tmpReportUrl = cursor.getString(_cursorIndexOfReportUrl);
      _item.setReportUrl(_tmpReportUrl);
    }
    return _item;
  }
}
