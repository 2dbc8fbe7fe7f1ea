/*
 * Declares the Room queries for record_love, one row per date string: insert, update, clear,
 * lookup by exact date or by date prefix, and tracking which rows are uploaded.
 */
package com.dorrotro.common.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dorrotro.common.db.entity.RecordLoveData;

import java.util.List;

@Dao
public interface RecordLoveDao {

    @Insert
    void insert(RecordLoveData... items);

    @Update
    void update(RecordLoveData... items);

    @Query("DELETE FROM record_love")
    void deleteAll();

    @Query("select * from record_love where date = :day")
    RecordLoveData queryDay(String day);

    /**
     * LIKE prefix match: the argument plus a trailing %, so any date string that starts with
     * yearMonth is returned.
     */
    @Query("select * from record_love where date like :yearMonth || '%'")
    List<RecordLoveData> queryMonth(String yearMonth);

    /**
     * datetime(date) orders by the parsed date; date strings SQLite cannot parse become NULL and
     * sort last in descending order.
     */
    @Query("select * from record_love where is_upload = 0 order by datetime(date) desc limit :count")
    List<RecordLoveData> queryNotUploaded(int count);

    @Query("update record_love set is_upload = 1 where date in (:days)")
    void updateUploadedFlag(String... days);

}
