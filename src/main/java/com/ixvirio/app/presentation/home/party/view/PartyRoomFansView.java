/*
 * Callbacks for the room fans list: loaded list, search results, and a load failure without
 * details.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;

public interface PartyRoomFansView {

    void fansListLoadSuc(PartyRoomFansEntity data);
    void searchFansListSuc(PartyRoomFansEntity data);

    void fansListLoadError();

}
