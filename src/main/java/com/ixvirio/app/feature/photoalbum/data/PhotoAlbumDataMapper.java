package com.ixvirio.app.feature.photoalbum.data;

import android.text.TextUtils;

import com.ixvirio.app.domain.PhotoAlbum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Turns the album's photo list (newest first) into the rows the album shows.
 */
public class PhotoAlbumDataMapper {

    /**
     * One row per month: consecutive photos of the same "yyyy-MM" form a row, which keeps the
     * index of its first photo as its offset.
     */
    public List<TableAlbumData> transform2Table(List<PhotoAlbum> photoAlbums) {
        List<TableAlbumData> rows = new ArrayList<>();
        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
        TableAlbumData row = null;
        String rowKey = null;
        for (int i = 0; i < photoAlbums.size(); i++) {
            PhotoAlbum photo = photoAlbums.get(i);
            String year = yearFormat.format(photo.getCreatedTs());
            String month = monthFormat.format(photo.getCreatedTs());
            if (row == null || !TextUtils.equals(rowKey, year + month)) {
                row = new TableAlbumData();
                row.setCreatedTs(photo.getCreatedTs());
                row.setYear(year);
                row.setMonth(month);
                row.setOffset(i);
                rows.add(row);
                rowKey = year + month;
            }
            row.getArraylist().add(photo);
        }
        return rows;
    }

    /**
     * One row per upload: consecutive photos of the same group form a row with the group's
     * feeling, time and the index of its first photo. A row posted on the day and month of the
     * couple's love date (loveTime in seconds, 0 for none), a year or more later, carries its
     * anniversary.
     */
    public List<TimeAlxeAlbumData> transform2TimeAlxe(List<PhotoAlbum> photoAlbums, long loveTime) {
        List<TimeAlxeAlbumData> rows = new ArrayList<>();
        TimeAlxeAlbumData row = null;
        for (int i = 0; i < photoAlbums.size(); i++) {
            PhotoAlbum photo = photoAlbums.get(i);
            if (row == null || !photo.getGroupId().equals(row.getGroupId())) {
                row = new TimeAlxeAlbumData();
                row.setGroupId(photo.getGroupId());
                row.setFeeling(photo.getFeeling());
                row.setCreatedTs(photo.getCreatedTs());
                row.setOffset(i);
                int years = anniversaryYears(loveTime * 1000, photo.getCreatedTs());
                if (years > 0) {
                    row.setAnnnivesary(years + "周年");
                }
                rows.add(row);
            }
            row.getArraylist().add(photo);
        }
        return rows;
    }

    private int anniversaryYears(long loveMillis, long createdMillis) {
        if (loveMillis <= 0 || createdMillis <= loveMillis) {
            return 0;
        }
        Calendar love = Calendar.getInstance();
        love.setTimeInMillis(loveMillis);
        Calendar created = Calendar.getInstance();
        created.setTimeInMillis(createdMillis);
        boolean sameDay = love.get(Calendar.MONTH) == created.get(Calendar.MONTH)
                && love.get(Calendar.DAY_OF_MONTH) == created.get(Calendar.DAY_OF_MONTH);
        return sameDay ? created.get(Calendar.YEAR) - love.get(Calendar.YEAR) : 0;
    }

    /**
     * One restore row per timeline, in the server's order.
     */
    public List<LocalPhotoRestoreData> transformToRestoreData(List<PhotoRestoreData.TimelinesBean> timelines) {
        List<LocalPhotoRestoreData> rows = new ArrayList<>();
        for (PhotoRestoreData.TimelinesBean timeline : timelines) {
            LocalPhotoRestoreData row = new LocalPhotoRestoreData();
            row.creatTs = timeline.getCreated_ts();
            row.data = timeline.getImage_groups() == null ? new ArrayList<>() : timeline.getImage_groups();
            rows.add(row);
        }
        return rows;
    }
}
