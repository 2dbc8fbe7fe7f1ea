/*
 * Holds one track record as a mutable bean with a getter and setter per field and no logic.
 * Setters store values as given with no checks, and unset fields keep Java defaults (0, false,
 * null). The content-deleted flag, the two per-side deletion flags and the two time fields
 * (createTs as a long, date as a String) are stored independently, so nothing here keeps them
 * consistent with each other.
 */
package com.dorrotro.common.db.entity;

public class LoveTrackData {
    /**
     * trackId is a long that stays 0 until setTrackId is called.
     */
    private long trackId;
    private String group;
    private String iconUrl;
    private boolean isMine;
    private String title;
    private String source;
    private String jumpProtocol;
    /**
     * dataType and trackType are plain ints, and no setter limits their range, so any int is
     * accepted.
     */
    private int dataType;
    private int trackType;
    private String data;
    private boolean isNew;
    private boolean contentDeleted;
    private boolean allowComment;
    private long createTs;
    private String date;
    /**
     * isUserDelete and isLoverDelete are set independently, so both may be true at once, and
     * contentDeleted is a third flag not derived from them.
     */
    private boolean isUserDelete;
    private boolean isLoverDelete;

    public long getTrackId() {
        return trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * The boolean field isMine is exposed as isMine()/setMine, so JavaBeans introspection names
     * the property mine. isNew, isUserDelete and isLoverDelete follow the same pattern.
     */
    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getJumpProtocol() {
        return jumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        this.jumpProtocol = jumpProtocol;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getTrackType() {
        return trackType;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isContentDeleted() {
        return contentDeleted;
    }

    public void setContentDeleted(boolean contentDeleted) {
        this.contentDeleted = contentDeleted;
    }

    public boolean isAllowComment() {
        return allowComment;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    public long getCreateTs() {
        return createTs;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isUserDelete() {
        return isUserDelete;
    }

    public void setUserDelete(boolean userDelete) {
        isUserDelete = userDelete;
    }

    public boolean isLoverDelete() {
        return isLoverDelete;
    }

    public void setLoverDelete(boolean loverDelete) {
        isLoverDelete = loverDelete;
    }
}
