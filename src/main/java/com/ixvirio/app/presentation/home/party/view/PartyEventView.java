/*
 * Callbacks that push party-room state to a view: room settings, seat lists, room info with a
 * first-entry flag, public-screen messages tagged by message type, and seat change results.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;

public interface PartyEventView {

    void showRoomSettingInfo(PartyRoomSettingsInfoEntity data);

    void showSeatInfo(GetSeatsEntity data);

    void showRoomInfo(RoomInfoEntity roomInfoEntity, boolean isFirstIn);

    void receivePublicScreenMsg(int singleSendMsgType, PublicScreenMsgEntity data);

    /**
     * Carries both the source and target seat indexes together with the resulting seat info.
     */
    void showChangeSeatResult(int fromSeatIndx, int toSeatIndex, SeatInfoEntity data);

}
