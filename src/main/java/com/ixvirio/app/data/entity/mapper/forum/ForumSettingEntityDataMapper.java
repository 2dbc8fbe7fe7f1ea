package com.ixvirio.app.data.entity.mapper.forum;

import com.ixvirio.app.data.entity.forum.ForumSettingEntity;
import com.ixvirio.app.domain.model.forum.ForumProfile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Maps the forum settings kept on the device to the domain's.
 */
@Singleton
public class ForumSettingEntityDataMapper {

    @Inject
    public ForumSettingEntityDataMapper() {
    }

    public ForumProfile transform(ForumSettingEntity entity) {
        ForumProfile profile = new ForumProfile();
        if (entity != null) {
            profile.setNightTheme(entity.isNightTheme());
            profile.setOnlyWifiLoadImage(entity.isOnlyWifiLoadImage());
            profile.setReplyOrder(entity.getOrder());
        }
        return profile;
    }
}
