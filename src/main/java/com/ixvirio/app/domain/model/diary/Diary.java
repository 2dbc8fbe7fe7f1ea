package com.ixvirio.app.domain.model.diary;

import java.util.List;

/**
 * A diary entry: its text, its excerpt, its images, when it was last changed and by whom.
 */
public class Diary {

    private long id;
    private String content;
    private String excerpt;
    private boolean fullContentInfo;
    private List<Image> imageList;
    private long updatedTs;
    private boolean updatedByMe;
    private boolean mine;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public void setExcerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    public boolean isFullContentInfo() {
        return fullContentInfo;
    }

    public void setFullContentInfo(boolean fullContentInfo) {
        this.fullContentInfo = fullContentInfo;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public long getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(long updatedTs) {
        this.updatedTs = updatedTs;
    }

    public boolean isUpdatedByMe() {
        return updatedByMe;
    }

    public void setUpdatedByMe(boolean updatedByMe) {
        this.updatedByMe = updatedByMe;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
