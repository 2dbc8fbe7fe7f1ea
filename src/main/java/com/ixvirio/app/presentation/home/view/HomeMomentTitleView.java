package com.ixvirio.app.presentation.home.view;

/**
 * The title bar of the moments tab: the unread marks of its couple and community pages.
 */
public interface HomeMomentTitleView {

    void setCoupleUnread(boolean isShow, int count);

    void setCommunityUnread(boolean isShow, int count);
}
