/*
 * Listener contract for message arrival, carrying a boolean flag and an integer.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface MessageEvent extends IEvent {
    void onMessageRecv(boolean keepPosition, int selection);
}
