/*
 * Declares a single no-argument callback to refresh the mine-section red point.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 更新我的模块红点
 */
public interface MineRedPointEvent extends IEvent {

    void updateMineRedPoint();

}
