package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.forum.ForumProfile;

/**
 * The user's forum settings.
 */
public interface ForumSettingRepository {

    ForumProfile getForumProfile();

    void updateNightTheme(boolean isNightTheme);

    void updateWIFIFlag(boolean isOnlyWIFILoadImage);

    void updateReplyOrder(int order);

    void evictAll();
}
