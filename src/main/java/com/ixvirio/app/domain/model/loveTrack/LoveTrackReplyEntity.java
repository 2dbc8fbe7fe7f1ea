package com.ixvirio.app.domain.model.loveTrack;

import java.io.Serializable;

/**
 * A reply in the love track: its ids, text, time, its type and source, who wrote it to whom, and whether it is new or deleted.
 */
public class LoveTrackReplyEntity implements Serializable {

    private long replyId;
    private long trackId;
    private String content;
    private long createdTs;
    private int dataType;
    private String source;
    private boolean isMine;
    private boolean replyToLover;
    private boolean delete;
    private boolean isNew;
    private boolean clear;
    private String senderName;
    private String senderIconUrl;
    private String receiverName;
    private String receiverIconUrl;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isMine() {
        return isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }

    public boolean isReplyToLover() {
        return replyToLover;
    }

    public void setReplyToLover(boolean replyToLover) {
        this.replyToLover = replyToLover;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderIconUrl() {
        return senderIconUrl;
    }

    public void setSenderIconUrl(String senderIconUrl) {
        this.senderIconUrl = senderIconUrl;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverIconUrl() {
        return receiverIconUrl;
    }

    public void setReceiverIconUrl(String receiverIconUrl) {
        this.receiverIconUrl = receiverIconUrl;
    }
}
