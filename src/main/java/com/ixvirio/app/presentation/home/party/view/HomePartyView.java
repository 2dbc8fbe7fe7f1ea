/*
 * Callbacks for the party home page: the room tabs, and a passed user check with a new-tip flag.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.entity.PartyRoomTabsEntity;

public interface HomePartyView {
    void showTabs(PartyRoomTabsEntity roomTabsEntity);

    void userCheckPast(boolean isNewTip);
}
