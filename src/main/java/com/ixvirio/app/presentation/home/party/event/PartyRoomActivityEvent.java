/*
 * Listener contract for listing rooms by label and for scroll state changes.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyRoomActivityEvent  extends IEvent {

    void getRoomListByLabel(String target);
    void scrolledException();
    void Scroll(boolean isCanScroll);


}
