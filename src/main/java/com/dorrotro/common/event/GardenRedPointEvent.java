/*
 * Declares a red-point update carrying a show flag and countdown, and a no-argument fetch.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 家园红点的获取与更新事件
 */
public interface GardenRedPointEvent extends IEvent {

    void updateGardenRedPoint(boolean isShow, int countDown);

    void getGardenRedPoint();

}
