/*
 * Subscribes a caller-supplied Subscriber to each game request from YiQiHaiGameRemoteDataSource
 * and hands the Subscription to the inherited addSubscription. Results therefore arrive only
 * through that Subscriber. Both the Observables and the Subscribers are raw types, so nothing
 * checks at compile time that a Subscriber expects the right item type, for example String for
 * logoutRoom or EnterRoomEntity for enterRoom.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

public class YiQiHaiGameRepository extends BaseRepository {

    private final YiQiHaiGameRemoteDataSource mRemoteDataSource;

    public YiQiHaiGameRepository(YiQiHaiGameRemoteDataSource remoteDatasource) {
        super(remoteDatasource);
        this.mRemoteDataSource = remoteDatasource;
    }

    public void gameSyncStatus(Subscriber subscriber){
        addSubscription(mRemoteDataSource.gameSyncStatus().subscribe(subscriber));
    }

    public void logoutRoom(Subscriber subscriber){
        addSubscription(mRemoteDataSource.logoutRoom().subscribe(subscriber));
    }

    /**
     * Both ids are longs, so swapping target_uid and mg_id still compiles but sends each value
     * under the other's key.
     */
    public void enterRoom(long target_uid, long mg_id, int action, Subscriber subscriber){
        addSubscription(mRemoteDataSource.enterRoom(target_uid , mg_id , action).subscribe(subscriber));
    }

    /**
     * The same argument-order rule as enterRoom applies. The subscriber receives CreateRoomEntity
     * items.
     */
    public void createRoom(long target_uid, long mg_id, Subscriber subscriber){
        addSubscription(mRemoteDataSource.createRoom(target_uid, mg_id).subscribe(subscriber));
    }

    public void CheckUserEnterLimit(long target_uid, Subscriber subscriber){
        addSubscription(mRemoteDataSource.CheckUserEnterLimit(target_uid).subscribe(subscriber));
    }

    public void getAuthCode(Subscriber subscriber){
        addSubscription(mRemoteDataSource.getAuthCode().subscribe(subscriber));
    }

    public void getGameList(Subscriber subscriber){
        addSubscription(mRemoteDataSource.getGameList().subscribe(subscriber));
    }

    public void get_button_status(Subscriber subscriber){
        addSubscription(mRemoteDataSource.get_button_status().subscribe(subscriber));
    }

}
