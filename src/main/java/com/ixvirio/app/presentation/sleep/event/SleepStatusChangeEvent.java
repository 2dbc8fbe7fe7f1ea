package com.ixvirio.app.presentation.sleep.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 睡觉模式状态观察者
 */
public interface SleepStatusChangeEvent extends IEvent {

    /**
     * 睡觉模式状态改变
     */
    void onSleepChange();

}
