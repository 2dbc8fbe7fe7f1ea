package com.ixvirio.app.data.database.chat;

import com.shizhefei.eventbus.IEvent;
import com.shizhefei.eventbus.annotation.Event;

@Event
public interface XTcpConnectionStateEvent extends IEvent {
    /**
     * This interface places no range on status; listeners must handle any int.
     */
    void onConnectionStatusChanged(int status);
}
