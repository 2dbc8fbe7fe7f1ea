/*
 * Listener contract reporting, for a given rid, whether its game has started.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * <p>
 * 房间游戏状态事件
 */
public interface ParkGameEvent extends IEvent {
    void updateGameState(int rid, boolean isGameStart);
}
