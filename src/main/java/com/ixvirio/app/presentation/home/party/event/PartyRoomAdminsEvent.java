/*
 * Listener contract for refreshing the admin list and for removing one admin entry given as a
 * ListBean.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;

public interface PartyRoomAdminsEvent extends IEvent {

    void updateAdminsData();

    void onRemoveToAdmins(PartyRoomAdminsListEntity.ListBean listBean);

}
