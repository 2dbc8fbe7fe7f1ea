/*
 * Builds the HTTP calls for the listen feature. Each public method joins a path constant to the
 * server address through createUrl and hands the result to the inherited httpExecutor, which
 * returns an rx Observable of the requested type. entranceCheck, musicGetList and
 * getUserAvatarInfo map the reply into model classes, while enterRoom, leaveRoom and syncStatus
 * take the body as a String. Only getUserAvatarInfo sends a parameter, through a POST; the rest
 * are GETs with null parameters. YiQiTingDataSource passes these Observables on unchanged, and
 * YiQiTingRepository subscribes to them.
 */
package com.ixvirio.app.presentation.home.yiqiting.repository;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.yiqiting.model.MusicListModel;
import com.ixvirio.app.presentation.home.yiqiting.model.UserAvatarModel;
import com.ixvirio.app.presentation.home.yiqiting.model.YiQiTingEntranceCheckModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class YiQiTingApi extends BaseApi {

    /**
     * The paths carry no host. createUrl puts the server address in front, so the music list URL
     * is that address followed directly by /listen/v1/music/get_list.
     */
    private static String API_V1_INDEX_ENTRANCE_CHECK = "/listen/v1/index/entrance_check";
    private static String API_V1_LISTEN_ENTER_ROOM = "/listen/v1/listen/enter_room";
    private static String API_V1_LISTEN_LEAVE_ROOM = "/listen/v1/listen/leave_room";
    private static String API_V1_LISTEN_GET_USER_INFO = "/listen/v1/listen/get_user_info";
    private static String API_V1_LISTEN_SYNC_STATUS = "/listen/v1/listen/sync_status";
    private static String API_V1_MUSIC_GET_LIST = "/listen/v1/music/get_list";

    @Override
    protected String createUrl(String api) {
        // Address and path are joined as they are, with no separator added or trimmed.
        return httpExecutor.getServerAddress() + api;
    }

    /**
     * 进入房间预检
     */
    public Observable<YiQiTingEntranceCheckModel> entranceCheck() {
        // null stands for no parameters. The two trailing flags are passed through unchanged:
        // false, false here, in musicGetList, getUserAvatarInfo and syncStatus.
        return httpExecutor.getWithObservable(createUrl(API_V1_INDEX_ENTRANCE_CHECK), null,
                YiQiTingEntranceCheckModel.class, false, false);
    }

    /**
     * 音乐列表
     *
     */
    public Observable<MusicListModel> musicGetList() {
        return httpExecutor.getWithObservable(createUrl(API_V1_MUSIC_GET_LIST), null, MusicListModel.class, false, false);
    }

    /**
     * 获取用户头像信息
     *
     */
    public Observable<UserAvatarModel> getUserAvatarInfo(long uid) {
        Map<String, Object> params = new HashMap<>();
        // The long uid is boxed into the map and sent as the only POST parameter, under the key
        // "uid".
        params.put("uid", uid);
        return httpExecutor.postWithObservable(createUrl(API_V1_LISTEN_GET_USER_INFO), params, UserAvatarModel.class,
                false, false);
    }

    /**
     * 进入房间
     * 告诉服务器该用户进入了房间
     */
    public Observable<String> enterRoom() {
        // The reply stays a raw String. This call and leaveRoom differ from the other GETs by
        // passing true as the last flag.
        return httpExecutor.getWithObservable(createUrl(API_V1_LISTEN_ENTER_ROOM), null, String.class, false, true);
    }

    /**
     * 离开房间
     * 告诉服务器该用户离开房间
     */
    public Observable<String> leaveRoom() {
        return httpExecutor.getWithObservable(createUrl(API_V1_LISTEN_LEAVE_ROOM), null, String.class, false, true);
    }

    /**
     * 房间状态同步
     */
    public Observable<String> syncStatus() {
        return httpExecutor.getWithObservable(createUrl(API_V1_LISTEN_SYNC_STATUS), null, String.class, false, false);
    }



}
