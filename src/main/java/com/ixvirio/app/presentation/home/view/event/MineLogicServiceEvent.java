/*
 * Event-bus callback with two notifications: one carries a MineLogicSettingConfigEntity, and
 * serviceClickRead carries no data.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.repository.entity.service.MineLogicSettingConfigEntity;

/**
 * 更新智能回复配置列表
 */
public interface MineLogicServiceEvent extends IEvent {
    /**
     * 更新智能回复/自动回复数据
     *
     * @param config 配置信息
     */
    void updateLogicServiceData(MineLogicSettingConfigEntity config);

    void serviceClickRead();
}
