package com.dorrotro.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorrotro.common.db.dao.LoveTrackDao;
import com.dorrotro.common.db.dao.LoveTrackDao_Impl;
import com.dorrotro.common.db.dao.RecordLoveDao;
import com.dorrotro.common.db.dao.RecordLoveDao_Impl;
import com.dorrotro.common.db.dao.AlbumDao;
import com.dorrotro.common.db.dao.AlbumDao_Impl;

import java.util.HashMap;

/**
 * Room's implementation of UserDatabase: its tables (version 1) and its DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  private volatile LoveTrackDao _loveTrackDao;
  private volatile RecordLoveDao _recordLoveDao;
  private volatile AlbumDao _albumDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `love_track` (`track_id` INTEGER NOT NULL, `group` TEXT, `icon_url` TEXT, `is_mine` INTEGER NOT NULL, `title` TEXT, `source` TEXT, `jump_protocol` TEXT, `data_type` INTEGER NOT NULL, `track_type` INTEGER NOT NULL, `data` TEXT, `is_new` INTEGER NOT NULL, `content_deleted` INTEGER NOT NULL, `allow_comment` INTEGER NOT NULL, `create_ts` INTEGER NOT NULL, `date` TEXT, `is_user_delete` INTEGER NOT NULL, `is_lover_delete` INTEGER NOT NULL, PRIMARY KEY(`track_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `love_track_reply` (`reply_id` INTEGER NOT NULL, `track_id` INTEGER NOT NULL, `reply_to_lover` INTEGER NOT NULL, `is_mine` INTEGER, `content` TEXT, `is_delete` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_clear` INTEGER NOT NULL, `create_ts` INTEGER NOT NULL, PRIMARY KEY(`reply_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `love_track_operation` (`op_id` INTEGER NOT NULL, `is_mine` INTEGER, `track_id` INTEGER NOT NULL, `reply_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `done` INTEGER NOT NULL, PRIMARY KEY(`op_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_love` (`date` TEXT NOT NULL, `emotional_state` INTEGER NOT NULL, `action_0` INTEGER NOT NULL, `action_1` INTEGER NOT NULL, `action_2` INTEGER NOT NULL, `action_3` INTEGER NOT NULL, `action_4` INTEGER NOT NULL, `action_5` INTEGER NOT NULL, `action_6` INTEGER NOT NULL, `action_7` INTEGER NOT NULL, `action_8` INTEGER NOT NULL, `action_9` INTEGER NOT NULL, `action_10` INTEGER NOT NULL, `action_11` INTEGER NOT NULL, `action_12` INTEGER NOT NULL, `is_prediction` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL, `update_time` TEXT, PRIMARY KEY(`date`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `url` TEXT, `feeling` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `size` INTEGER NOT NULL, `is_origin` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `love_track`");
        _db.execSQL("DROP TABLE IF EXISTS `love_track_reply`");
        _db.execSQL("DROP TABLE IF EXISTS `love_track_operation`");
        _db.execSQL("DROP TABLE IF EXISTS `record_love`");
        _db.execSQL("DROP TABLE IF EXISTS `album`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, "userdatabase_v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "love_track", "love_track_reply", "love_track_operation", "record_love", "album");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `love_track`");
      _db.execSQL("DELETE FROM `love_track_reply`");
      _db.execSQL("DELETE FROM `love_track_operation`");
      _db.execSQL("DELETE FROM `record_love`");
      _db.execSQL("DELETE FROM `album`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoveTrackDao loveTrackDao() {
    if (_loveTrackDao != null) {
      return _loveTrackDao;
    } else {
      synchronized(this) {
        if(_loveTrackDao == null) {
          _loveTrackDao = new LoveTrackDao_Impl(this);
        }
        return _loveTrackDao;
      }
    }
  }

  @Override
  public RecordLoveDao recordLoveDao() {
    if (_recordLoveDao != null) {
      return _recordLoveDao;
    } else {
      synchronized(this) {
        if(_recordLoveDao == null) {
          _recordLoveDao = new RecordLoveDao_Impl(this);
        }
        return _recordLoveDao;
      }
    }
  }

  @Override
  public AlbumDao albumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao_Impl(this);
        }
        return _albumDao;
      }
    }
  }
}
