/*
 * One callback delivering a loaded room list to the view.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;

public interface PartyRoomActivityView {

    void ShowRoomList(RoomListInfoEntity data);

}
