/*
 * Forwards party room settings requests, covering room settings, the blacklist and the admin list,
 * to the remote data source, and subscribes the caller's Subscriber to each returned Observable.
 * Every method has the same shape: get the Observable, subscribe to it, and hand the resulting
 * Subscription to addSubscription in the base class.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;

import rx.Subscriber;

public class PartySettingsRepository extends BaseRepository {

    private final PartySettingsRemoteDataSource mRemoteDataSource;

    /**
     * The same data source is passed to the base class and also kept here, so the typed request
     * methods can be called on it.
     */
    public PartySettingsRepository(PartySettingsRemoteDataSource remoteDataSource) {
        super(remoteDataSource);
        mRemoteDataSource = remoteDataSource;
    }

    /**
     * Nothing is returned, so results and errors reach the caller only through the Subscriber's
     * callbacks.
     */
    public void getRoomSettingsInfo(Subscriber subscriber, int roomRid) {
        addSubscription(mRemoteDataSource.getRoomSettingsInfo(roomRid).subscribe(subscriber));
    }

    public void updateRoomSettingsInfo(Subscriber subscriber, PartyRoomSettingsUpdateEntity settingsUpdateEntity) {
        addSubscription(mRemoteDataSource.updateRoomSettingsInfo(settingsUpdateEntity).subscribe(subscriber));
    }

    public void getRoomBlackList(Subscriber subscriber, int roomRid) {
        addSubscription(mRemoteDataSource.getRoomBlackList(roomRid).subscribe(subscriber));
    }

    public void doManageRoomBlack(Subscriber subscriber, PartyManageBlackEntity partyManageBlackEntity) {
        addSubscription(mRemoteDataSource.doManageRoomBlack(partyManageBlackEntity).subscribe(subscriber));
    }

    public void getRoomAdmins(Subscriber subscriber, int roomRid) {
        addSubscription(mRemoteDataSource.getRoomAdmins(roomRid).subscribe(subscriber));
    }

    public void doManageRoomAdmin(Subscriber subscriber, PartyManageAdminEntity partyManageAdminEntity) {
        addSubscription(mRemoteDataSource.doManageRoomAdmin(partyManageAdminEntity).subscribe(subscriber));
    }
}
