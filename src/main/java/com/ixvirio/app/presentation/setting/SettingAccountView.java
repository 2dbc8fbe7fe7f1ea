/*
 * Contract that the account-settings screen implements so a presenter can drive third-party
 * binding. Through it the presenter reports bind and unbind results, passes in the bind-status
 * entity, shows or hides loading, and asks which platforms are bound. The click methods are entry
 * points for each platform's action.
 */
package com.ixvirio.app.presentation.setting;

import com.dorrotro.common.framwork.IView;
import com.ixvirio.app.presentation.setting.repository.entity.ThirdBindInfoEntity;

/**
 * 设置账号
 */
public interface SettingAccountView extends IView {

    void bindSuccess(int thirdType, String userName);

    void unbindSuccess();

    void updateThirdBindInfo(ThirdBindInfoEntity infoEntity);

    boolean isQqBind();

    boolean isWeChatBind();

    boolean isWeiboBind();

    boolean isXiaomiBind();

    void showUnbindConfirmDialog(String platform);

    void showUnbindLoading();

    void showBindLoading();

    void hideLoading();

    void qqClick();

    void weChatClick();

    void weiboClick();

    void xiaomiClick();

    void emailClick();
}
