/*
 * Listener contract for being told a new TCP connection state, passed as an int.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface NTcpConnectionStateEvent extends IEvent {
    void onConnectionStatusChanged(int tcpState);
}
