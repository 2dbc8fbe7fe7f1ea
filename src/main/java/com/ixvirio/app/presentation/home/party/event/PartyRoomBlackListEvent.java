/*
 * Listener contract for removing one entry, given as a ListBean, from the room's black list.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;

public interface PartyRoomBlackListEvent extends IEvent {

    void onRemoveToBlackList(PartyRoomBlackListEntity.ListBean listBean);
}
