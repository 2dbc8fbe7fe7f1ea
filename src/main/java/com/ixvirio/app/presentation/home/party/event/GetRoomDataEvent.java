/*
 * Listener contract for loading a room by rid; the second overload also carries a room password.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface GetRoomDataEvent extends IEvent {
    void GetRoomDataEvent(int rid,boolean isCreate,boolean isFirstIn);
    void GetRoomDataEvent(int rid,boolean isCreate,boolean isFirstIn,String password);
}
