package com.ixvirio.app.feature.photoalbum.data;

import android.text.TextUtils;

import com.ixvirio.app.domain.PhotoAlbum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
}
