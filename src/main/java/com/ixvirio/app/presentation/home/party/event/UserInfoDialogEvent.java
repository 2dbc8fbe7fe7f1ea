/*
 * Event contract for showing a user's info dialog, given that user's id.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface UserInfoDialogEvent extends IEvent {
    void showNotOnRoom(int uid);
}
