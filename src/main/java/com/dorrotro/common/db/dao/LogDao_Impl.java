package com.dorrotro.common.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dorrotro.common.db.entity.LogData;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LogDao onto the log table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<LogData> query(int limit) {
    final String _sql = "SELECT * FROM log ORDER BY id DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndex("id");
      final int _cursorIndexOfMessage = _cursor.getColumnIndex("message");
      final int _cursorIndexOfTime = _cursor.getColumnIndex("time");
      final List<LogData> _result = new ArrayList<LogData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogData _item;
        _item = new LogData();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
