/*
 * Six room-settings calls are forwarded unchanged to PartySettingsApi: reading and changing
 * settings, the black list and admins. Each returns that API's Observable as is, with no added
 * logic. The same api object is handed to the superclass and kept here in a typed field.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;

import rx.Observable;

public class PartySettingsRemoteDataSource extends BaseRemoteDatasource {
    /**
     * A typed reference through which every method forwards; it is set only in the constructor.
     */
    private PartySettingsApi mApi;

    public PartySettingsRemoteDataSource(PartySettingsApi api) {
        super(api);
        mApi = api;
    }

    /**
     * 获取房间设置信息
     */
    public Observable<PartyRoomSettingsInfoEntity> getRoomSettingsInfo(int rid) {
        // Emits PartyRoomSettingsInfoEntity built from the single rid parameter.
        return mApi.getRoomSettingsInfo(rid);
    }

    /**
     * 修改房间设置信息
     */
    public Observable<Void> updateRoomSettingsInfo(PartyRoomSettingsUpdateEntity entity) {
        // Void result: only completion or error are meaningful.
        return mApi.updateRoomSettingsInfo(entity);
    }

    /**
     * 获取房间黑名单
     */
    public Observable<PartyRoomBlackListEntity> getRoomBlackList(int rid) {
        return mApi.getRoomBlackList(rid);
    }

    /**
     * 管理房间黑名单
     */
    public Observable<Void> doManageRoomBlack(PartyManageBlackEntity entity) {
        // The entity is passed on as is; the API serialises it into the request.
        return mApi.doManageRoomBlack(entity);
    }

    /**
     * 获取房间管理员
     */
    public Observable<PartyRoomAdminsListEntity> getRoomAdmins(int rid) {
        return mApi.getRoomAdmins(rid);
    }

    /**
     * 操作管理员
     */
    public Observable<Void> doManageRoomAdmin(PartyManageAdminEntity entity) {
        return mApi.doManageRoomAdmin(entity);
    }
}
