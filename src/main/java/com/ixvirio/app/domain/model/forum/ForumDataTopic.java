package com.ixvirio.app.domain.model.forum;

import java.util.List;

/**
 * A topic of a forum list.
 */
public class ForumDataTopic extends ForumDataBase {

    private int type;
    private int topicId;
    private String title;
    private String content;
    private String excerpt;
    private ForumDataAuthor author;
    private List<Image> images;
    private int repliesCount;
    private long createdTs;
    private long lastUpdatedTs;
    private long importTs;
    private String timeStr;
    private ForumDataFrom from;
    private int categoryId;
    private Object packetCount;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public ForumDataAuthor getAuthor() {
        return author;
    }

    public void setAuthor(ForumDataAuthor author) {
        this.author = author;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public int getRepliesCount() {
        return repliesCount;
    }

    public void setRepliesCount(int repliesCount) {
        this.repliesCount = repliesCount;
    }

    public long getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(long createdTs) {
        this.createdTs = createdTs;
    }

    public long getLastUpdatedTs() {
        return lastUpdatedTs;
    }

    public void setLastUpdatedTs(long lastUpdatedTs) {
        this.lastUpdatedTs = lastUpdatedTs;
    }

    public long getImportTs() {
        return importTs;
    }

    public void setImportTs(long importTs) {
        this.importTs = importTs;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public ForumDataFrom getFrom() {
        return from;
    }

    public void setFrom(ForumDataFrom from) {
        this.from = from;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The author's new vip flag; false without an author.
     */
    public boolean isNewVip() {
        return author != null && author.isNewVip();
    }

    /**
     * The red packet count shown on the topic, when the repository found one for it.
     */
    public Object getPacketCount() {
        return packetCount;
    }

    public void setPacketCount(Object packetCount) {
        this.packetCount = packetCount;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
