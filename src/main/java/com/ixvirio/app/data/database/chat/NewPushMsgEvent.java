package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.domain.model.chat.MessageObject;

import java.util.List;
import java.util.Map;

/**
 * Delivers newly pushed chat messages, grouped by their conversation's id.
 */
public interface NewPushMsgEvent extends IEvent {
    void newMsg(Map<Long, List<MessageObject>> newMsgMap);
}
