/*
 * Callbacks for a party room list: rooms, single users, an entry check with its seat flag, and a
 * passed user check.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;

public interface PartyRoomListView {
    void showRoomList(RoomListInfoEntity data);

    void showEnterCheckResult(boolean canEnter, boolean isNewSeat);

    void showSingleUserList(PartySingleListEntity data);

    void userCheckPast();
}
