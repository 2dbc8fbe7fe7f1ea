/*
 * Builds requests for a third-party game flow: an auth code, room creation, joining and leaving a
 * room, status sync, an entry check, a game list and a button status. Five of them are GET
 * requests with no parameters, and createRoom, enterRoom and CheckUserEnterLimit POST a map of
 * fields. All go through the inherited httpExecutor and come back as RxJava Observables.
 */
package com.ixvirio.app.presentation.home.yiqihai.repository;

import com.dorrotro.common.framwork.BaseApi;
import com.ixvirio.app.presentation.home.yiqihai.entity.AuthCodeEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.CreateRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.EnterRoomEntity;
import com.ixvirio.app.presentation.home.yiqihai.entity.GameListEntity;

import java.util.HashMap;

import rx.Observable;

public class YiQiHaiGameApi extends BaseApi {

    private static String API_V1_COMMON_GET_AUTH_CODE = "/gmc/v1/third/get_auth_code";
    private static String API_GET_GAME_LIST = "";//游戏列表
    private static String API_GET_BUTTON_STATUS = "";//添加第三方游戏按钮红点请求和上报
    private static String API_V1_GAME_CREATE_ROOM = "/gmc/v1/game/create_room";//创建游戏房间
    private static String API_V1_GAME_SYNC_STATUS = "/gmc/v1/game/sync_status";//状态同步(App上报, 在app间切换时)
    private static String API_V1_GAME_LOGOUT_ROOM = "/gmc/v1/game/logout_room";//删除房间(游戏退出时)
    private static String API_V1_GAME_ENTER_ROOM = "/gmc/v1/game/enter_room";//游戏加入房间(根据第三方返回的游戏code)
    private static String API_V1_COMMON_CHECK_USER_ENTER_LIMIT = "";//游戏准入校验

    @Override
    protected String createUrl(String api) {
        // As in WCAudioChatApi, the path is appended directly to the server address with no
        // separator, so each path supplies its own leading slash.
        return httpExecutor.getServerAddress() + api;
    }

    /*
     * 状态同步(App上报, 在app间切换时)
     * */
    public Observable<String> gameSyncStatus() {
        // Sends no parameters and yields the response as a raw String, not as a parsed entity.
        return httpExecutor.getWithObservable(createUrl(API_V1_GAME_SYNC_STATUS),
                null,
                String.class,
                false,
                true);
    }

    /*
     * 删除房间(游戏退出时)
     * */
    public Observable<String> logoutRoom() {
        // Like the status sync, this is a GET with no parameters that yields a String.
        return httpExecutor.getWithObservable(createUrl(API_V1_GAME_LOGOUT_ROOM),
                null,
                String.class,
                false,
                true);
    }

    /*
     * 游戏加入房间(根据第三方返回的游戏code)
     * */
    public Observable<EnterRoomEntity> enterRoom(long target_id, long mg_id, int action) {
        // The user id is sent under target_id here, while the entry check sends target_uid. action
        // is passed through as given.
        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("target_id", target_id);
        inputParams.put("mg_id", mg_id);
        inputParams.put("action", action);
        return httpExecutor.postWithObservable(createUrl(API_V1_GAME_ENTER_ROOM),
                inputParams,
                EnterRoomEntity.class,
                false,
                true);
    }

    /*
     * 创建游戏房间
     * */
    public Observable<CreateRoomEntity> createRoom(long target_id, long mg_id) {
        // Sends the same two fields as enterRoom, without action, and is typed as
        // CreateRoomEntity.
        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("target_id", target_id);
        inputParams.put("mg_id", mg_id);
        return httpExecutor.postWithObservable(createUrl(API_V1_GAME_CREATE_ROOM),
                inputParams,
                CreateRoomEntity.class,
                false,
                true);
    }

    /*
     * 游戏准入校验
     * */
    public Observable<String> CheckUserEnterLimit(long target_uid) {
        // Posts a single target_uid field and yields the response as a String.
        HashMap<String, Object> inputParams = new HashMap<>();
        inputParams.put("target_uid", target_uid);
        return httpExecutor.postWithObservable(createUrl(API_V1_COMMON_CHECK_USER_ENTER_LIMIT),
                inputParams,
                String.class,
                false,
                true);
    }

    /*
     * 请求游戏地址code
     * */
    public Observable<AuthCodeEntity> getAuthCode() {
        // One of the two GET requests typed as an entity and not as a String; getGameList is the
        // other.
        return httpExecutor.getWithObservable(createUrl(API_V1_COMMON_GET_AUTH_CODE),
                null,
                AuthCodeEntity.class,
                false,
                true);
    }

    /*
     * 游戏列表
     * */
    public Observable<GameListEntity> getGameList() {
        return httpExecutor.getWithObservable(createUrl(API_GET_GAME_LIST),
                null,
                GameListEntity.class,
                false,
                true);
    }

    /*
     *添加第三方游戏按钮红点请求和上报
     * */
    public Observable<String> get_button_status() {
        return httpExecutor.getWithObservable(createUrl(API_GET_BUTTON_STATUS),
                null,
                String.class,
                false,
                true);
    }

}
