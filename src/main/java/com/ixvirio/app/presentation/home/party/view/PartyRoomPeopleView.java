/*
 * Callbacks for the online-user panel: the user list, plus name-check, seat-invite and delete
 * completions.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;

public interface PartyRoomPeopleView {

    void showOnlineUserList(OnlineUserListEntity data);

    void showCheckNameExamineResult();

    void showInviteTakeSeatResult();

    void showDeleteSuc();
}
