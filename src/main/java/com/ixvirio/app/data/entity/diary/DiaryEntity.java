package com.ixvirio.app.data.entity.diary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A diary entry as the server sends it; its images are under ext_info's image_list, the form the
 * app sends them in.
 */
public class DiaryEntity {

    @SerializedName("id")
    private long id;

    @SerializedName("content")
    private String content;

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("is_full_content_info")
    private boolean fullContentInfo;

    @SerializedName("updated_ts")
    private long updatedTs;

    @SerializedName("is_updated_by_me")
    private boolean updatedByMe;

    @SerializedName("is_mine")
    private boolean mine;

    @SerializedName("ext_info")
    private ExtInfo extInfo;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public boolean isFullContentInfo() {
        return fullContentInfo;
    }

    public long getUpdatedTs() {
        return updatedTs;
    }

    public boolean isUpdatedByMe() {
        return updatedByMe;
    }

    public boolean isMine() {
        return mine;
    }

    /**
     * Null when the entry has no ext_info.
     */
    public List<ImageEntity> getImageList() {
        return extInfo == null ? null : extInfo.imageList;
    }

    static class ExtInfo {
        @SerializedName("image_list")
        List<ImageEntity> imageList;
    }
}
