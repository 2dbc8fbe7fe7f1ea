/*
 * Event contract for showing and hiding the shared room-entry loading dialog.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface EnterRoomLoadDialogEvent extends IEvent {
    void showLoadDialog();
    void dismissLoadDialog();
}
