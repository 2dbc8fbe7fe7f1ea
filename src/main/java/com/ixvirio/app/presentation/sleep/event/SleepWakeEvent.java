package com.ixvirio.app.presentation.sleep.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 睡觉模式唤醒 观察者
 */
public interface SleepWakeEvent extends IEvent {

    /**
     * 唤醒
     */
    void onSleepWake();

}
