/*
 * Declares a single no-argument callback for game-update notifications.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 更新游戏的事件
 */
public interface GameUpdateEvent extends IEvent {

    void onUpdateGame();

}
