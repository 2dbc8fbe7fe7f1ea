/*
 * Listener contract for the partner's online status, delivered as a boolean.
 */
package com.ixvirio.app.presentation.home.playpark.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * <p>
 * 对方在线状态观察者
 */
public interface LoverOnlineEvent extends IEvent {
    void loverOnlineStatus(boolean isOnline);
}
