/*
 * Notification view contract: load-data view plus permission dialog and do-not-disturb toggle
 * reset.
 */
package com.ixvirio.app.singleton.settings.view;

import com.ixvirio.app.common.view.SimpleLoadDataView;

public interface SettingNotificationView extends SimpleLoadDataView{
    /**
     * 弹出没有权限的对话框
     */
    void showPermissionDialog();

    /**
     * 重置免打扰按钮状态
     */
    void resetShieldingToggle();

}
