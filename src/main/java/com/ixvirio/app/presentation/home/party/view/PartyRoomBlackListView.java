/*
 * Callbacks for the room blacklist: showing the list and reporting a completed blacklist action's
 * result.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;

public interface PartyRoomBlackListView {

    void showRoomBlackList(PartyRoomBlackListEntity data);

    void roomBlackListActionSuccess(PartyManageBlackEntity data);
}
