package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 更新首页底部幸福度
 */
public interface WealEvent extends IEvent {
    /**
     * 发送任意事件都会发送此更新
     */
    void wealChange();
    /**
     * 指定事件发送事件后会发送此更新
     */
    void wealScoreChange(String json);
}
