/*
 * Declares one callback receiving an int action for garden push messages.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 幸运家园的推送事件
 */
public interface GardenEvent extends IEvent {

    void openGardenPush(int action);

}
