/*
 * Implements PartyEventView with every callback left empty, so an instance takes room settings,
 * room info, public-screen messages, seat lists and seat-change results and discards them all. A
 * subclass can override only the callbacks it needs.
 */
package com.ixvirio.app.presentation.home.party;

import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.view.PartyEventView;

public class PartyEventHandler implements PartyEventView {
    @Override
    public void showRoomSettingInfo(PartyRoomSettingsInfoEntity partyRoomSettingsInfoEntity) {
    }

    @Override
    public void showRoomInfo(RoomInfoEntity info, boolean isShowManageDialog) {
    }

    @Override
    public void receivePublicScreenMsg(int roomId, PublicScreenMsgEntity entity) {
    }

    @Override
    public void showSeatInfo(GetSeatsEntity getSeatsEntity) {
    }

    /**
     * Receives the old index and the target seat apart from the seat data; this body ignores all
     * three.
     */
    @Override
    public void showChangeSeatResult(int oldIndex, int targetSeat, SeatInfoEntity data) {
    }
}
