package com.ixvirio.app.feature.forum.model;

/**
 * The bar under a topic that counts its replies and shows their order (view type 7). init copies
 * the counts and order from the topic at the head of the list.
 */
public class TopicReplyBannerModel implements ItemModel {
    private int type = 7;
    private int order;
    private int replyCount;
    private int totalCount;

    public void init(ForumTopicModel topicModel) {
        order = topicModel.getOrder();
        replyCount = topicModel.getReplyCount();
        totalCount = topicModel.getTotalCount();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
