/*
 * Listener contract for pushes of other message kinds, delivered as an untyped Object.
 */
package com.dorrotro.common.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PushMessageEvent extends IEvent {
    /**
     * 接收到其他类型的消息推送
     *
     * @param message message
     */
    void onMessagePush(Object message);
}
