/*
 * Listener contract for successful room name and label updates, each passing the new value.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyMoreDialogEvent extends IEvent {

    void updateRoomNameSuccess(String name);

    void updateRoomLabelSuccess(String label);
}
