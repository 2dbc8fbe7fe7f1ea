/*
 * Describes a topic record mapped from JSON, with the server's id key bound to topicId, and
 * reports type 1 through getDataType. The ext_info key arrives as a JSON string. getExtInfo parses
 * it with Gson into an ExtInfo on first use and caches the result, while getExtInfoEntity only
 * returns that cache.
 */
package com.ixvirio.app.data.entity.forum;

import com.google.gson.annotations.SerializedName;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.utils.StringUtils;

public class ForumDataTopTopicEntity extends ForumDataBaseEntity {
    /**
     * 置顶话题
     */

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

    @SerializedName("excerpt")
    private String excerpt;

    @SerializedName("time_str")
    private String timeStr;

    @SerializedName("content")
    private String content;

    @SerializedName("ext_info")
    private String extInfo;

    /**
     * Filled only by getExtInfo and null until then, so getExtInfo has to be called before relying
     * on getExtInfoEntity.
     */
    private ExtInfo extInfoEntity;

    public int getType() {
        return type;
    }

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
        // A null or empty ext_info returns null without caching anything, so each later call
        // checks again.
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

    /**
     * Returns null if getExtInfo has not yet parsed ext_info.
     */
    public ExtInfo getExtInfoEntity() {
        return extInfoEntity;
    }

    @Override
    public int getDataType() {
        return 1;
    }
}
