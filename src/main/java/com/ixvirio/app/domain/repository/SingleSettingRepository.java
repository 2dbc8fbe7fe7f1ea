/*
 * Declares push-notification toggles, contact upload and show-me filters, plus a synchronous read
 * of the local SettingToggle.
 */
package com.ixvirio.app.domain.repository;

import com.ixvirio.app.domain.model.single.SettingToggle;

import java.util.List;

import rx.Observable;

public interface SingleSettingRepository {

    /**
     * 更新推送通知的开关
     */
    Observable<Boolean> updateNotificationSetting(boolean chat, boolean like, boolean match, boolean sys);

    /**
     * 向服务器上传手机联系人
     */
    Observable<Boolean> uploadContacts(List<String> contactList);


    SettingToggle getLocalSettingToggleInfo();

    /**
     * Takes sex, age bounds and range as ints; emits a Boolean result.
     */
    Observable<Boolean> updateShowMeSetting(int sex, int minAge, int maxAge, int range);
}
