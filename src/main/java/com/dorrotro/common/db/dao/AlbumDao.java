package com.dorrotro.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dorrotro.common.db.entity.AlbumData;

import java.util.List;

@Dao
public interface AlbumDao {

    /**
     * Newest photos first.
     */
    @Query("SELECT * FROM album ORDER BY created_ts DESC")
    List<AlbumData> query();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AlbumData> datas);

    /**
     * Deletes by id; the other values of the given rows don't matter.
     */
    @Delete
    void delete(List<AlbumData> datas);

    @Query("DELETE FROM album")
    void deleteAll();
}
