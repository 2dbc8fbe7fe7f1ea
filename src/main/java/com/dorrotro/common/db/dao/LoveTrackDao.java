/*
 * Declares the Room queries for three tables: love_track entries, operation records and
 * reply_index replies. Track reads skip rows flagged deleted and return newest first by
 * create_time; paging passes the create_time of the last item already seen, so each page picks up
 * strictly older rows. Operations are read oldest first, filtered by their success flag. Replies
 * split into top-level ones, with reply_id 0, and children whose reply_id points at a parent id.
 */
package com.dorrotro.common.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dorrotro.common.db.entity.LoveTrackData;
import com.dorrotro.common.db.entity.LoveTrackReplyData;
import com.dorrotro.common.db.entity.OperationData;

import java.util.List;

@Dao
public interface LoveTrackDao {
    /**
     * Uses the default ABORT strategy, so a duplicate key fails here, unlike the list overload
     * below, which replaces the existing row.
     */
    @Insert
    void insert(LoveTrackData... items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LoveTrackData> loveTrackDataList);

    @Query("SELECT * FROM love_track WHERE deleted = 0 ORDER BY create_time DESC")
    List<LoveTrackData> query();

    /**
     * Keyset paging: pass the create_time of the oldest item already shown as last; rows sharing
     * exactly that create_time are excluded by the strict comparison.
     */
    @Query("SELECT * FROM love_track WHERE (deleted = 0) and (create_time < :last) ORDER BY create_time DESC LIMIT :count")
    List<LoveTrackData> query(long last, int count, boolean fromPush);

    @Query("SELECT * FROM love_track WHERE deleted = 0 ORDER BY create_time DESC LIMIT :count")
    List<LoveTrackData> query(int count);

    @Query("SELECT * FROM love_track WHERE id = :id")
    LoveTrackData query(long id);

    @Query("SELECT * FROM love_track WHERE url = :url")
    LoveTrackData query(String url);

    @Update
    void update(LoveTrackData... items);

    @Delete
    void delete(LoveTrackData... items);

    @Query("DELETE FROM love_track")
    void deleteAllLoveTrack();

    @Insert
    void insertOp(OperationData... items);
    @Insert
    void insertOp(List<OperationData> loveTrackDataList);
    @Update
    void updateOpt(OperationData... items);

    @Query("SELECT * FROM operation WHERE id = :id")
    OperationData queryOpt(long id);

    /**
     * Oldest first by create_time, so pending operations come back in the order they were
     * recorded.
     */
    @Query("SELECT * FROM operation WHERE success = :success ORDER BY create_time ASC")
    List<OperationData> queryOpList(boolean success);

    @Query("DELETE FROM operation WHERE id >= 0")
    void deleteAllOperation();

    //////----------------回复
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertReply(LoveTrackReplyData... replayItems);

    @Query("SELECT * FROM reply_index WHERE id = :aid")
    LoveTrackReplyData queryReply(long aid);

    @Query("SELECT * FROM reply_index WHERE reply_id = :aid")
    List<LoveTrackReplyData> queryReplyList(long aid);

    @Query("SELECT * FROM reply_index ORDER BY create_time DESC")
    List<LoveTrackReplyData> queryReplyList();

    /**
     * Pages through top-level replies only (reply_id 0), newest first, with the same strict
     * create_time cursor as the track query.
     */
    @Query("SELECT * FROM reply_index WHERE (reply_id=0) AND (create_time < :last) ORDER BY create_time DESC LIMIT :count")
    List<LoveTrackReplyData> queryMoreReply(long last, int count);

    @Query("SELECT * FROM reply_index WHERE reply_id=0 ORDER BY create_time DESC LIMIT :count")
    List<LoveTrackReplyData> queryMoreReply(int count);

    /**
     * Returns replies whose reply_id names no existing row id, oldest first; rows with reply_id 0
     * are included too unless some row has id 0.
     */
    @Query("SELECT * FROM reply_index WHERE reply_id in((SELECT reply_id FROM reply_index) " +
            "EXCEPT(SELECT id FROM reply_index)) ORDER BY create_time ASC")
    List<LoveTrackReplyData> queryClearReplyList();

    @Insert
    void insertReply(List<LoveTrackReplyData> loveTrackReplyDataList);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateReply(LoveTrackReplyData... items);

    @Query("DELETE FROM reply_index")
    void deleteAllReply();

}
