/*
 * Converts user display and notification settings between the domain SettingToggle and the
 * SettingToggleEntity wrapper, whose payload sits in a nested DataEntity. Both directions copy the
 * same eight values: show distance, the low and high age bounds, show sex, and four notification
 * or contact flags.
 */
package com.ixvirio.app.data.entity.mapper.single;

import com.ixvirio.app.data.entity.single.SettingToggleEntity;
import com.ixvirio.app.domain.model.single.SettingToggle;

/**
 * data转domain 数据映射
 */
public final class SettingToggleEntityMapper {
    private SettingToggleEntityMapper() {
    }

    /**
     * domain 转 entity
     */
    public static SettingToggleEntity transform(SettingToggle settingToggle) {
        // The wrapper and its data object are always created and the wrapper is marked successful,
        // even for null input. In that case the data holds only its default values.
        SettingToggleEntity entity = new SettingToggleEntity();
        SettingToggleEntity.DataEntity singleSettingEntity = new SettingToggleEntity.DataEntity();

        if (settingToggle != null) {
            singleSettingEntity.setShowDistance(settingToggle.getShowDistance());
            singleSettingEntity.setShowAgeLow(settingToggle.getShowAgeLow());
            singleSettingEntity.setShowAgeHigh(settingToggle.getShowAgeHigh());
            singleSettingEntity.setShowSex(settingToggle.getShowSex());
            singleSettingEntity.setIsReceiveNotification(settingToggle.isIsReceiveNotification());
            singleSettingEntity.setIsShieldContact(settingToggle.isIsShieldContact());
            singleSettingEntity.setIsShowNotificationDetail(settingToggle.isIsShowNotificationDetail());
            singleSettingEntity.setIsNoDisturbing(settingToggle.isIsNoDisturbing());
        }
        entity.setData(singleSettingEntity);
        entity.setSuccess(true);

        return entity;
    }

    /**
     * Reads only the nested data and ignores the wrapper's success flag.
     */
    public static SettingToggle transform(SettingToggleEntity settingToggleEntity) {
        SettingToggle ret = new SettingToggle();
        if (settingToggleEntity != null) {
            // A null wrapper or a null data payload yields a SettingToggle with defaults rather
            // than null.
            SettingToggleEntity.DataEntity singleSettingEntity = settingToggleEntity.getData();
            if (singleSettingEntity != null) {
                ret.setShowDistance(singleSettingEntity.getShowDistance());
                ret.setShowAgeLow(singleSettingEntity.getShowAgeLow());
                ret.setShowAgeHigh(singleSettingEntity.getShowAgeHigh());
                ret.setShowSex(singleSettingEntity.getShowSex());
                ret.setIsReceiveNotification(singleSettingEntity.isIsReceiveNotification());
                ret.setIsShieldContact(singleSettingEntity.isIsShieldContact());
                ret.setIsShowNotificationDetail(singleSettingEntity.isIsShowNotificationDetail());
                ret.setIsNoDisturbing(singleSettingEntity.isIsNoDisturbing());
            }
        }
        return ret;
    }

}
