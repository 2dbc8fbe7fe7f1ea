/*
 * Listener contract for three parameterless couple-VIP notifications: opened, closed and surfing
 * changed.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * vip数据更新事件
 */
public interface VipEvent extends IEvent {
    void onCoupleVipOpened();

    void onCoupleVipClosed();

    void onCoupleVipSurfingChanged();
}
