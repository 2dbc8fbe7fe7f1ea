package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 账号被封锁信息
 */
public interface BanEvent extends IEvent {


    /**
     * 普通用户被封的处理
     */
    void normalUserBan();


}
