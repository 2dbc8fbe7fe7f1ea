/*
 * Delivers loaded setting info, a successful update with a description and user id, and an update
 * failure.
 */
package com.ixvirio.app.social.view;

import com.ixvirio.app.social.repository.entity.SocialSettingInfoEntity;

/**
 * 个人信息设置
 */

public interface SocialSettingView {
    void getSocialSettingInfo(SocialSettingInfoEntity socialSettingInfoEntity);

    void updateSocialSettingInfoSuccess(String des, int userId);

    void updateSocialSettingInfoErr();
}
