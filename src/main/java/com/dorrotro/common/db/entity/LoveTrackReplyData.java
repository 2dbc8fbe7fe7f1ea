package com.dorrotro.common.db.entity;

/**
 * A reply on the love track (table love_track_reply, keyed by reply_id). mine is null when it is
 * not known whose reply it is.
 */
public class LoveTrackReplyData {

    private long replyId;

    private long trackId;

    private boolean replyToLover;

    private Boolean isMine;

    private String content;

    private boolean isDelete;

    private boolean isNew;

    private boolean isClear;

    private long createTs;

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public boolean isReplyToLover() {
        return replyToLover;
    }

    public void setReplyToLover(boolean replyToLover) {
        this.replyToLover = replyToLover;
    }

    public Boolean getMine() {
        return isMine;
    }

    public void setMine(Boolean mine) {
        this.isMine = mine;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        this.isDelete = delete;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        this.isClear = clear;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }
}
