/*
 * Listener contract for changes to a sent chat message: its send status, its read status and its
 * body type. Each change is delivered with the affected MessageObject, and SendMsgEventProxy
 * dispatches it to subscribers.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.app.domain.model.chat.MessageObject;

@Event
public interface SendMsgEvent extends IEvent {
    /**
     * 消息状态改变
     *
     * @param chatMsgEntity
     */
    void onMsgSendStatusChanged(MessageObject chatMsgEntity);

    /**
     * 消息已读状态改变
     *
     * @param chatMsgEntity
     */
    void onMsgReadStatusChanged(MessageObject chatMsgEntity);

    /**
     * 消息体内容改变
     *
     * @param chatMsgEntity
     */
    void onMsgTypeChanged(MessageObject chatMsgEntity);
}
