/*
 * Declares the Room queries for the ad_report table: batch insert, purge of rows whose id is below
 * a threshold, the newest row for a report URL, and the largest stored id.
 */
package com.dorrotro.common.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorrotro.common.db.entity.AdReportData;

@Dao
public interface AdReportDao {

    @Insert
    void insert(AdReportData... datas);

    @Query("DELETE FROM ad_report WHERE id < :timeFlag")
    void delete(long timeFlag);

    @Query("SELECT * FROM ad_report WHERE report_url = :url ORDER BY id DESC LIMIT 1")
    AdReportData query(String url);

    @Query("SELECT id FROM ad_report ORDER BY id DESC LIMIT 1")
    long queryMaxId();
}
