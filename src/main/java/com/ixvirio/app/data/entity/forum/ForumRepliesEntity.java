/*
 * Holds one reply in a forum thread mapped from JSON, with its author, reply_to id and nickname,
 * floor number, and support and favored flags. Most fields have a getter and a setter, but isExist
 * is read-only. originJson has no key annotation and holds whatever raw JSON text a caller stores
 * through setOriginJson.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;

public class ForumRepliesEntity {

    /**
     * The reply's own id comes from the id key, which is distinct from reply_to_id below.
     */
    @SerializedName("id")
    private int replyId;

    @SerializedName("author")
    private AuthorEntity authorEntity;

    @SerializedName("reply_to_id")
    private int replyToId;

    @SerializedName("reply_to_nickname")
    private String replyToNickname;

    @SerializedName("noti_lover")
    private boolean notiLover;

    /**
     * Starts at -1 and keeps that value when support_count is absent from the JSON, so -1 tells a
     * missing count apart from a real 0, and code that displays the count has to handle that case.
     */
    @SerializedName("support_count")
    private int supportCount = -1;

    @SerializedName("supported")
    private boolean supported;

    @SerializedName("favored")
    private boolean favored;

    @SerializedName("content")
    private String content;

    /**
     * Has no setter in this class, so it stays false unless it is filled from JSON.
     */
    @SerializedName("exist")
    private boolean isExist;

    @SerializedName("time_str")
    private String timeStr;

    @SerializedName("created_ts")
    private long createdTs;

    @SerializedName("floor")
    private int floor;

    private String originJson;//原始json

    public String getOriginJson() {
        return originJson;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    public boolean isNotiLover() {
        return notiLover;
    }

    public void setNotiLover(boolean notiLover) {
        this.notiLover = notiLover;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(AuthorEntity authorEntity) {
        this.authorEntity = authorEntity;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isExist() {
        return isExist;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getReplyToId() {
        return replyToId;
    }

    public void setReplyToId(int replyToId) {
        this.replyToId = replyToId;
    }

    public String getReplyToNickname() {
        return replyToNickname;
    }

    public void setReplyToNickname(String replyToNickname) {
        this.replyToNickname = replyToNickname;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    public int getSupportCount() {
        return supportCount;
    }

    /**
     * Accepts any int, including -1, which getSupportCount then reports just like an absent count.
     */
    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }
}
