package com.ixvirio.app.feature.photoalbum.data;

import com.ixvirio.app.domain.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册表格实体类: the photos of one month in the album's table, with the index of its first photo
 * in the presenter's list (offset) and how many of them are selected.
 */
public class TableAlbumData {
    private Long createdTs;
    private String year;
    private String month;
    private int offset;
    private int selectCount;
    private List<PhotoAlbum> arraylist = new ArrayList<>();

    public Long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    public List<PhotoAlbum> getArraylist() {
        return arraylist;
    }

    public void setArraylist(List<PhotoAlbum> arraylist) {
        this.arraylist = arraylist;
    }
}
