package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Tells the screens that the chat socket connected or lost its connection.
 */
public interface XTcpStatusChangedEvent extends IEvent {
    void onConnected();

    void onDisconnected();
}
