package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo of the couple's album kept on the device: its url, size in pixels and bytes, whether it is the original, its group, the feeling written with it and when it was made.
 */
@Entity
public class AlbumData {

    @Id(autoincrement = true)
    private Long id;
    private String url;
    private int width;
    private int height;
    private long size;
    private boolean origin;
    private String groupId;
    private String feeling;
    private long createdTs;

    @Generated
    public AlbumData(Long id, String url, int width, int height, long size, boolean origin, String groupId, String feeling, long createdTs) {
        this.id = id;
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
        this.origin = origin;
        this.groupId = groupId;
        this.feeling = feeling;
        this.createdTs = createdTs;
    }

    @Generated
    public AlbumData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean getOrigin() {
        return this.origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getFeeling() {
        return this.feeling;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public long getCreatedTs() {
        return this.createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

}
