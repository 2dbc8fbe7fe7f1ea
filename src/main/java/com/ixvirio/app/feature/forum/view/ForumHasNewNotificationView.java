package com.ixvirio.app.feature.forum.view;

import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;

/**
 * A forum page that shows the count of new notifications.
 */
public interface ForumHasNewNotificationView {
    void updateCount(ForumDataNewNotificationModel forumDataNewNotificationModel);
}
