/*
 * Declares three dialogs shown when a user loses a party room: kick, dismissal, and a ban with
 * text.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyUserKickEvent extends IEvent {

    void showKickDialog();

    void showPartyRoomDismissDialog();

    void showPartyRoomBanDialog(String msg);

}
