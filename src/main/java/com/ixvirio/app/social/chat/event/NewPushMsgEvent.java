/*
 * Listener contract that receives newly pushed messages as a map from String keys to lists of
 * WCMessageObject.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;
import java.util.Map;

public interface NewPushMsgEvent extends IEvent {
    void newMsg(Map<String, List<WCMessageObject>> newPushMsgMap);
}
