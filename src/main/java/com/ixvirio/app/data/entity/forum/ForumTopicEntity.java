/*
 * Holds the detail of a forum topic mapped from JSON, including its author, banner image,
 * protocols text, start and end timestamps and favored flag. Unlike the list entities, getExtInfo
 * here returns the raw ext_info string. getExtInfoEntity is the method that parses that string
 * with Gson into an ExtInfo and caches it in extInfoEntity. The exist key is stored but has no
 * accessor, and totalCount begins at -1.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;

public class ForumTopicEntity {

    @SerializedName("author")
    private AuthorEntity authorEntity;

    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("id")
    private int topicId;

    @SerializedName("protocols")
    private String protocols;

    @SerializedName("favored")
    private boolean favored;

    @SerializedName("end_ts")
    private long endTs;

    @SerializedName("start_ts")
    private long startTs;

    /**
     * Kept as an int here, unlike the boolean exist in ForumRepliesEntity, and nothing in this
     * class reads it.
     */
    @SerializedName("exist")
    private int exist;

    /**
     * Stays -1 when total_count is missing, so -1 marks an absent count rather than zero.
     */
    @SerializedName("total_count")
    private int totalCount = -1;

    @SerializedName("created_ts")
    private long createdTs;

    @SerializedName("last_updated_ts")
    private long lastUpdatedTs;

    @SerializedName("replies_count")
    private int repliesCount;

    @SerializedName("time_str")
    private String timeStr;

    @SerializedName("ext_info")
    private String extInfo;

    /**
     * Cache for the parsed ext_info, null until getExtInfoEntity parses it or setExtInfoEntity
     * stores one.
     */
    private ExtInfo extInfoEntity;

    @SerializedName("banner")
    private ImageEntity banner;

    public String getProtocols() {
        return protocols;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public ExtInfo getExtInfoEntity() {
        // Parses only when the cache is empty and ext_info has text; a null or empty string
        // returns null without caching anything.
        if (extInfoEntity == null && !StringUtils.isEmpty(extInfo)) {
            extInfoEntity = AppTools.getGson().fromJson(extInfo, ExtInfo.class);
        }
        return extInfoEntity;
    }

    /**
     * Overrides the cache directly; passing null makes the next getExtInfoEntity call parse
     * ext_info again.
     */
    public void setExtInfoEntity(ExtInfo extInfoEntity) {
        this.extInfoEntity = extInfoEntity;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public void setAuthorEntity(AuthorEntity authorEntity) {
        this.authorEntity = authorEntity;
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

    public String getExtInfo() {
        return extInfo;
    }

    /**
     * Changing the raw string does not clear extInfoEntity, so a value already parsed keeps being
     * returned until setExtInfoEntity(null) is called.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public ImageEntity getBanner() {
        return banner;
    }

    public void setBanner(ImageEntity banner) {
        this.banner = banner;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getStartTs() {
        return startTs;
    }

    public void setStartTs(long startTs) {
        this.startTs = startTs;
    }

    public long getEndTs() {
        return endTs;
    }

    public void setEndTs(long endTs) {
        this.endTs = endTs;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public long getLastUpdatedTs() {
        return lastUpdatedTs;
    }

    public void setLastUpdatedTs(long lastUpdatedTs) {
        this.lastUpdatedTs = lastUpdatedTs;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

}
