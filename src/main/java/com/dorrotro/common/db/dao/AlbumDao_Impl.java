package com.dorrotro.common.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrotro.common.db.entity.AlbumData;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps AlbumDao onto the album table. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumDao_Impl implements AlbumDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAlbumData;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlbumData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AlbumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumData = new EntityInsertionAdapter<AlbumData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `album`(`id`,`group_id`,`url`,`feeling`,`width`,`height`,`size`,`is_origin`,`created_ts`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumData value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getFeeling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeeling());
        }
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getHeight());
        stmt.bindLong(7, value.getSize());
        stmt.bindLong(8, value.getOrigin());
        stmt.bindLong(9, value.getCreatedTs());
      }
    };
    this.__deletionAdapterOfAlbumData = new EntityDeletionOrUpdateAdapter<AlbumData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `album` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM album";
      }
    };
  }

  @Override
  public void insert(List<AlbumData> datas) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumData.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<AlbumData> datas) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAlbumData.handleMultiple(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public List<AlbumData> query() {
    final String _sql = "SELECT * FROM album ORDER BY created_ts DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndex("id");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndex("group_id");
      final int _cursorIndexOfUrl = _cursor.getColumnIndex("url");
      final int _cursorIndexOfFeeling = _cursor.getColumnIndex("feeling");
      final int _cursorIndexOfWidth = _cursor.getColumnIndex("width");
      final int _cursorIndexOfHeight = _cursor.getColumnIndex("height");
      final int _cursorIndexOfSize = _cursor.getColumnIndex("size");
      final int _cursorIndexOfOrigin = _cursor.getColumnIndex("is_origin");
      final int _cursorIndexOfCreatedTs = _cursor.getColumnIndex("created_ts");
      final List<AlbumData> _result = new ArrayList<AlbumData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumData _item;
        _item = new AlbumData();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setFeeling(_cursor.getString(_cursorIndexOfFeeling));
        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _item.setSize(_cursor.getLong(_cursorIndexOfSize));
        _item.setOrigin(_cursor.getInt(_cursorIndexOfOrigin));
        _item.setCreatedTs(_cursor.getLong(_cursorIndexOfCreatedTs));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
