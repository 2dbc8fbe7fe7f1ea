package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 进入游戏房间已有房间的检测事件
 */
public interface EnterGameRoomCheckEvent extends IEvent {

    /**
     * 进入游戏房间前检测自身是否已在房间
     */
    void enterRoomCheckEvent(long mgId, int logic);

}
