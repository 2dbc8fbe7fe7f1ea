package com.ixvirio.app.data.cache;

import com.ixvirio.app.data.entity.forum.ForumSettingEntity;

/**
 * The forum settings of the user, cached on the device.
 */
public interface ForumSettingCache {

    ForumSettingEntity get();

    void update(ForumSettingEntity settingEntity);

    void updateNightTheme(boolean isNightTheme);

    void updateWIFIFlag(boolean isOnlyWIFILoadImage);

    void updateReplyOrder(int order);

    void evictAll();
}
