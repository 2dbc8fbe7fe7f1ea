/*
 * Holds one timeline group of album photos: a group id, a text note, a creation timestamp, an
 * offset, an anniversary label and the photos themselves.
 */
package com.ixvirio.app.feature.photoalbum.data;

import com.ixvirio.app.domain.PhotoAlbum;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册时间轴实体类
 */
public class TimeAlxeAlbumData {
    private Long groupId;
    private String feeling;
    private Long createdTs;
    private int offset;
    /**
     * Defaults to an empty string rather than null.
     */
    private String annnivesary = "";//周年数
    /**
     * Created eagerly and never reassigned, so getArraylist always returns this same list.
     */
    private List<PhotoAlbum> arraylist = new ArrayList<>();

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getFeeling() {
        return feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public Long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(Long createdTs) {
        this.createdTs = createdTs;
    }

    public List<PhotoAlbum> getArraylist() {
        // Returns the live list, so changes made by callers change this object.
        return arraylist;
    }

    public void setArraylist(List<PhotoAlbum> arraylist) {
        // Appends instead of replacing: calling it with 3 photos and then 2 leaves 5. Passing null
        // throws NullPointerException from addAll.
        this.arraylist.addAll(arraylist);
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getAnnnivesary() {
        return annnivesary;
    }

    public void setAnnnivesary(String annnivesary) {
        this.annnivesary = annnivesary;
    }
}
