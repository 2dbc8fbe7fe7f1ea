package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 进入房间已有房间的事件
 */
public interface EnterRoomCheckEvent extends IEvent {

    /**
     * 进入房间前检测自身是否已在房间
     */
    void enterRoomCheckEvent(boolean isCheckRoom, int rid);

}
