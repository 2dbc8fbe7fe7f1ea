package com.ixvirio.app.feature.forum.model;

/**
 * The row shown in the follow list when the followed users have posted nothing.
 */
public class ForumDataNoFollowTopicModel extends ForumDataBaseModel {

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_FOLLOW_TOPIC_EMPTY;
    }
}
