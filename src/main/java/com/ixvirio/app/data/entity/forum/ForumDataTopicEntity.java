/*
 * Describes a forum topic list item mapped from JSON and reports type 2 through getDataType.
 * Besides the fields it shares with ForumDataTopTopicEntity, it carries a from block as
 * ForumDataFromEntity, an import_ts timestamp, and a categoryId that is bound to no key and is set
 * by callers. Its ext_info string is parsed into ExtInfo lazily by getExtInfo and cached in
 * extInfoEntity.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;

public class ForumDataTopicEntity extends ForumDataBaseEntity {

    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String title;

    @SerializedName("id")
    private int topicId;

    @SerializedName("created_ts")
    private long createdTs;

    @SerializedName("last_updated_ts")
    private long lastUpdatedTs;

    @SerializedName("author")
    private AuthorEntity authorEntity;

    @SerializedName("replies_count")
    private int repliesCount;

    @SerializedName("from")
    private ForumDataFromEntity from;

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("time_str")
    private String timeStr;

    /**
     * A separate timestamp from created_ts and last_updated_ts, also kept as a long.
     */
    @SerializedName("import_ts")
    private long importTs;

    @SerializedName("content")
    private String content;

    @SerializedName("ext_info")
    private String extInfo;

    private ExtInfo extInfoEntity;

    /**
     * Has no key annotation and stays 0 unless setCategoryId is called.
     */
    private int categoryId;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public AuthorEntity getAuthorEntity() {
        return authorEntity;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public String getContent() {
        return content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getTitle() {
        return title;
    }

    public ExtInfo getExtInfo() {
        // Parses only when nothing is cached and ext_info has text; a null or empty string yields
        // null and is checked again on the next call.
        if (extInfoEntity == null && !StringUtils.isEmpty(extInfo)) {
            extInfoEntity = AppTools.getGson().fromJson(extInfo, ExtInfo.class);
        }
        return extInfoEntity;
    }

    public int getTopicId() {
        return topicId;
    }

    public long getLastUpdatedTs() {
        return lastUpdatedTs;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public int getType() {
        return type;
    }

    public ForumDataFromEntity getFrom() {
        return from;
    }

    public long getImportTs() {
        return importTs;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
