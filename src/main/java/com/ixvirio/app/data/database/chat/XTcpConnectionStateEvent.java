/*
 * Listener contract for changes in the xtcp connection status, passed as an int code.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface XTcpConnectionStateEvent extends IEvent {
    void onConnectionStatusChanged(int status);
}
