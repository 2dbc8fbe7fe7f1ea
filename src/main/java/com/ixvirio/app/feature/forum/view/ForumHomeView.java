package com.ixvirio.app.feature.forum.view;

import android.content.Context;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;

/**
 * The forum's home page: its tabs' red dots, new notifications, and the go-ahead to post.
 */
public interface ForumHomeView {
    void showNewNotificationCount(ForumDataNewNotificationModel model);

    void showNewEvent(boolean isHasNew);

    void showNewFollow(boolean isHasNew);

    void showLoading();

    void hideLoading();

    void showHideTabRedViewByTab(int pos, boolean show);

    Context getViewContext();

    void canPost();

    void setCommunityUnread(boolean hasUnread, int unreadCount);
}
