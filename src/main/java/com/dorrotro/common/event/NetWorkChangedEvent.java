package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 网络切换事件
 */
public interface NetWorkChangedEvent extends IEvent {

    /**
     * 网络开启
     */
    void onNetWorkOpened();

    /**
     * 网络关闭
     */
    void onNetWorkClosed();
}
