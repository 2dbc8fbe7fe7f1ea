/*
 * Event-bus contract for running the status check that comes before opening a room page.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface YiQiTingEntranceCheckEvent extends IEvent {

    /**
     * 入群前的状态检测
     * @param url jumpUrl
     */
    void entranceCheck(String url);
}
