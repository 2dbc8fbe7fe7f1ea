package com.ixvirio.app.feature.forum.model;

/**
 * The count of new notifications, shown at the top of a forum list.
 */
public class ForumDataNewNotificationModel extends ForumDataBaseModel {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getDataType() {
        return FORUM_MODEL_TYPE_NOTIFICATION_NEW;
    }
}
