/*
 * Callbacks for room admin management: showing the admin list and reporting a completed admin
 * action's result.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;

public interface PartyRoomAdminsView {

    void showRoomAdmins(PartyRoomAdminsListEntity data);

    void roomAdminsActionSuccess(PartyManageAdminEntity data);
}
