package com.dorrotro.common.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrotro.common.db.entity.LogData;

import java.util.List;

@Dao
public interface LogDao {

    /**
     * The newest lines, at most limit of them, newest first.
     */
    @Query("SELECT * FROM log ORDER BY id DESC LIMIT :limit")
    List<LogData> query(int limit);
}
