package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The flag and the count arrive together in one call, so one update covers the red point.
 */
public interface TogetherRedPointEvent extends IEvent {
    /**
     * 更新首页搭子tab红点
     *
     * @param hasInvalidRequest  是否有失效的请求
     * @param unreadRequestCount 未读请求数量
     */
    void updateTogetherRedPoint(boolean hasInvalidRequest , int unreadRequestCount);
}
