/*
 * One callback showing a guard rank list together with the requested rank type.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;

public interface PartyRoomGuardRankView {
    void showGuardRankList(PartyRoomGuardRankListEntity data,int rankType);
}
