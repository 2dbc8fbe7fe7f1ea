/*
 * Declares a sticky variant of the invite interface with a single bubble callback.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyRoomInviteStickyEvent extends IEvent {
    /**
     * 显示邀请麦位气泡
     */
    void showInviteDialog(int rid, int user_id, int index, String msg);
}
