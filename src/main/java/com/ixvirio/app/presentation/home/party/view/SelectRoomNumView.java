/*
 * Callbacks for choosing a room number: random room id, creation success or error, not enough
 * gold, and an expired number.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.RandomRoomIdEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

public interface SelectRoomNumView {
    void showGoldNotEnough();

    void showRoomId(RandomRoomIdEntity data);

    void showCreateSuc(RoomInfoEntity data);

    void showRoomNumExpired();

    void showCreateError();
}
