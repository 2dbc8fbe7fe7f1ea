/*
 * Room-settings requests are built here as Observables: settings info, black list and admins, each
 * with a read call and a change call. Each one is sent as a POST through the inherited
 * httpExecutor to the server address joined with a path constant. Read calls send a map holding
 * only rid. Change calls serialise their entity with the inherited gson, then pass the JSON
 * through the inherited fromJson to get the request parameters. All six calls pass the same false,
 * true trailing flags, plus the class the response is parsed into.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.party.entity.PartyManageAdminEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyManageBlackEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomAdminsListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomBlackListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsUpdateEntity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class PartySettingsApi extends BaseApi {

    /**
     * 获取房间设置信息
     */
    public static final String GET_ROOM_SETTINGS_INFO = "/xparty/v1/room/get_setting_info";
    /**
     * 修改房间设置信息
     */
    public static final String UPDATE_ROOM_SETTINGS_INFO = "/xparty/v1/room/update_setting_info";
    /**
     * 获取房间黑名单
     */
    public static final String GET_ROOM_BLACK_LIST = "/xparty/v1/room/get_room_black";
    /**
     * 管理房间黑名单
     */
    public static final String MANAGE_ROOM_BLACK = "/xparty/v1/room/manage_room_black";
    /**
     * 获取房间管理员列表
     */
    public static final String GET_ROOM_ADMINS = "/xparty/v1/room/get_room_admin";
    /**
     * 管理房间管理员
     */
    public static final String MANAGE_ROOM_ADMIN = "/xparty/v1/room/manage_room_admin";


    /**
     * This is plain concatenation with no separator added, so every path constant must start with
     * a slash, as all six here do.
     */
    @Override
    protected String createUrl(String api) {
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 获取房间设置信息
     */
    public Observable<PartyRoomSettingsInfoEntity> getRoomSettingsInfo(int rid) {
        // The map is sized for its single rid entry; the int is autoboxed to Integer.
        Map<String, Object> params = new HashMap<>(1);
        params.put("rid", rid);

        return httpExecutor.postWithObservable(
                createUrl(GET_ROOM_SETTINGS_INFO),
                params,
                PartyRoomSettingsInfoEntity.class,
                false, true);
    }

    /**
     * 修改房间设置信息
     */
    public Observable<Void> updateRoomSettingsInfo(PartyRoomSettingsUpdateEntity entity) {
        // Void.class as the result type means the Observable can emit only null, so callers act on
        // completion or error.
        return httpExecutor.postWithObservable(
                createUrl(UPDATE_ROOM_SETTINGS_INFO),
                fromJson(gson.toJson(entity)),
                Void.class,
                false, true);
    }

    /**
     * 获取房间黑名单
     */
    public Observable<PartyRoomBlackListEntity> getRoomBlackList(int rid) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("rid", rid);

        // Built the same way as getRoomSettingsInfo, but the response is parsed into
        // PartyRoomBlackListEntity.
        return httpExecutor.postWithObservable(
                createUrl(GET_ROOM_BLACK_LIST),
                params,
                PartyRoomBlackListEntity.class,
                false, true);
    }

    /**
     * 管理房间黑名单
     */
    public Observable<Void> doManageRoomBlack(PartyManageBlackEntity entity) {
        // The entity goes through the same gson-then-fromJson conversion as
        // updateRoomSettingsInfo.
        return httpExecutor.postWithObservable(
                createUrl(MANAGE_ROOM_BLACK),
                fromJson(gson.toJson(entity)),
                Void.class,
                false, true);
    }

    /**
     * 获取房间管理员
     */
    public Observable<PartyRoomAdminsListEntity> getRoomAdmins(int rid) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("rid", rid);

        // Only the endpoint and the result class PartyRoomAdminsListEntity differ from the other
        // two read calls.
        return httpExecutor.postWithObservable(
                createUrl(GET_ROOM_ADMINS),
                params,
                PartyRoomAdminsListEntity.class,
                false, true);
    }

    /**
     * 操作管理员
     */
    public Observable<Void> doManageRoomAdmin(PartyManageAdminEntity entity) {
        // Same Void-typed change pattern, aimed at the admin-management endpoint.
        return httpExecutor.postWithObservable(
                createUrl(MANAGE_ROOM_ADMIN),
                fromJson(gson.toJson(entity)),
                Void.class,
                false, true);
    }
}
