/*
 * Forwards each game request to a YiQiHaiGameApi and returns its Observable as a raw Observable.
 * This drops the element type, so callers receive untyped items and must cast them to the type the
 * api method declares. No arguments or results are changed on the way.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;

import rx.Observable;

public class YiQiHaiGameRemoteDataSource extends BaseRemoteDatasource {

    private final YiQiHaiGameApi api;

    public YiQiHaiGameRemoteDataSource(YiQiHaiGameApi api) {
        super(api);
        this.api = api;
    }

    public Observable gameSyncStatus(){
        return api.gameSyncStatus();
    }

    public Observable logoutRoom(){
        return api.logoutRoom();
    }

    /**
     * The value named target_uid here is sent by the api under the key target_id.
     */
    public Observable enterRoom(long target_uid, long mg_id, int action){
        return api.enterRoom(target_uid , mg_id , action);
    }

    public Observable createRoom(long target_uid, long mg_id){
        return api.createRoom(target_uid, mg_id);
    }

    /**
     * Here target_uid does reach the key target_uid, unlike in enterRoom and createRoom.
     */
    public Observable CheckUserEnterLimit(long target_uid){
        return api.CheckUserEnterLimit(target_uid);
    }

    public Observable getAuthCode(){
        return api.getAuthCode();
    }

    public Observable getGameList(){
        return api.getGameList();
    }

    public Observable get_button_status(){
        return api.get_button_status();
    }
}
