/*
 * Callbacks for room settings: the current room info, and update failure or success, each carrying
 * the update entity.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;

public interface PartyRoomSettingsView {
    void showRoomSettingInfo(RoomInfoEntity data);

    void doUpdateRoomSettingErr(PartyRoomSettingsUpdateEntity data);

    void doUpdateRoomSettingSuccess(PartyRoomSettingsUpdateEntity data);
}
