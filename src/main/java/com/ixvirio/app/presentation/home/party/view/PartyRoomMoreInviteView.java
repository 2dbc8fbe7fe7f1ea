/*
 * One callback returning an invite check result with the invited user's uid.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;

public interface PartyRoomMoreInviteView {
    void inviteCheckSuccess(InviteCheckLoverVerEntity data,long uid);

}
