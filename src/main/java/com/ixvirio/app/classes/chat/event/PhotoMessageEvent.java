/*
 * Listener contract for receiving photo messages, delivered together as a single list.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;

import java.util.List;

public interface PhotoMessageEvent extends IEvent {
    void onRecvPhoto(List<PhotoMessage> list);
}
