/*
 * Builds the HTTP requests for party rooms: rooms, seats, fans, ranking, games, bans, reporting
 * and stats. Each public method packs its arguments into a fresh HashMap under snake_case keys, or
 * sends null for the GET calls. It turns one path constant into a full URL through createUrl and
 * hands both to the inherited httpExecutor, returning that Observable as is. The only fields
 * declared here are constant paths; httpExecutor, gson and fromJson are inherited. Nothing here
 * enforces an order between calls, such as entering a room before taking a seat, so callers and
 * the server own that.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.framwork.BaseApi;
import com.dorrotro.lib.ui.util.DisplayHelper;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.InviteCheckLoverVerEntity;
import com.ixvirio.app.presentation.home.party.entity.OnlineUserListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyFollowUpdateSettingEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyReportTypesEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomFansEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomTabsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartySingleListEntity;
import com.ixvirio.app.presentation.home.party.entity.RandomRoomIdEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomBanTypesEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomConfigEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomListInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.game.PartyGameListEntity;
import com.ixvirio.app.social.repository.entity.AddFriAlertEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Extends BaseApi for its httpExecutor, gson and fromJson, and overrides createUrl so every path
 * below resolves against the executor's server address.
 */
public class PartyMixerApi extends BaseApi {
    /**
     * Paths live under the xparty, xtask, xaccount and pstats prefixes; each starts with a slash
     * and carries no host, which createUrl supplies.
     */
    public static final String GET_FILTER_WORDS = "/xparty/v1/config/get_filter_words";//敏感词 特定类型
    public static final String GET_ROOM_TABS = "/xparty/v1/config/get_tabs";
    public static final String GET_FANS_LIST = "/xparty/v1/follow/list";//粉丝列表
    public static final String GET_REPORT_TYPES_INFO = "/xparty/v1/report/get_report_types_info";//举报类型—派对
    public static final String GET_GENERAL_ROOM_CONFIG = "/xparty/v1/config/get";//派对通用配置
    public static final String SEND_BROADCAST = "/xparty/v1/msg/send_broadcast";//发送消息广播
    public static final String GET_RANDOM_ROOM_ID = "/xparty/v1/config/get_random_room_id";//随机一个空房间
    public static final String CREATE_ROOM = "/xparty/v1/room/create";//创建房间
    public static final String ENTER_ROOM = "/xparty/v1/room/enter";//进入房间
    public static final String CHECK_USER_STATUS = "/xparty/v1/room/check_user_status";//检查用户状态
    public static final String GET_ROOM_INFO = "/xparty/v1/room/get_info";//获取房间信息
    public static final String GET_ROOM_LIST = "/xparty/v1/room/list";//获取房间列表
    public static final String GET_ROOM_ONLINE_USERS = "/xparty/v1/room/online_users";//获取房间在线用户
    public static final String INVITE_LOVER_CHECK = "/xparty/v1/mixer/invite_check";//检查好友是否可以加入连麦
    public static final String GET_SEATS = "/xparty/v1/mike/get_seats";//获取麦位信息
    public static final String UPLOAD_TASK_DO = "/xtask/v1/index/upload_do";//任务上报
    public static final String CHECK_SEAT_STATUS = "/xparty/v1/mike/check_seat_status";//检查麦位状态
    public static final String GUARD_RAND_LIST = "/xparty/v1/guard/rank_list";//贴心榜和壕气榜
    public static final String GET_USER_INFO = "/xparty/v1/room/get_user_info";//获取用户信息
    public static final String CALL_FANS = "/xparty/v1/room/call_fans";//召唤粉丝

    /**
     * Seat, follow, moderation and game endpoints follow; the Chinese notes give the server-side
     * meaning of each path.
     */
    public static final String MIX_STREAM = "/xparty/v1/mike/mix_stream";//混流
    public static final String TAKE_SEAT = "/xparty/v1/mike/take_seat";//上麦
    public static final String LEAVE_SEAT = "/xparty/v1/mike/leave_seat";//下麦
    public static final String CHANGE_SEAT = "/xparty/v1/mike/change_seat";//如果当前是主取人，可以上麦，如果是上麦，属于移动麦位
    public static final String DO_FOLLOW = "/xparty/v1/follow/do";//关注
    public static final String KICK_USER = "/xparty/v1/room/kick_user";//踢人
    public static final String INVITE_TAKE_SEAT = "/xparty/v1/mike/invite_take_seat";//邀请上麦
    public static final String RESPOND_INVITE = "/xparty/v1/mike/respond_invite";//是否响应邀请上麦
    public static final String FOLLOW_UPDATE_SETTING = "/xparty/v1/follow/update_setting";//免打扰设置
    public static final String CONTROL_MICROPHONE = "/xparty/v1/mike/control_microphone";//用户控制自己麦克风开/关
    public static final String CONTROL_SEAT = "/xparty/v1/mike/control_seat";//封锁/解禁用户麦位
    public static final String USE_RECOMMEND_CARD = "/xparty/v1/room/use_recommend_card";//使用推荐卡
    public static final String SEARCH_FANS_LIST = "/xparty/v1/follow/search_user";//粉丝搜索
    public static final String GET_GAME_CONFIG = "/xparty/v1/game/get_config";//获取游戏配置
    public static final String GAME_START = "/xparty/v1/game/start";//开始游戏
    public static final String GAME_END = "/xparty/v1/game/end";//结束游戏
    public static final String GET_GAME_INFO = "/xparty/v1/game/get_info";//获取游戏信息
    public static final String GET_GAME_LIST = "/xparty/v1/game/get_list";//获取游戏列表
    public static final String ROOM_ENTER_CHECK = "/xparty/v1/room/enter_check";//检查是否可以加入房间
    public static final String SEARCH_ROOM = "/xparty/v1/room/search";//搜索房间
    public static final String BAN_TYPES_INFO = "/xaccount/v1/ban/ban_types_info";//获取用户封禁类型配置
    public static final String BAN_USER_DO = "/xparty/v1/room/do_ban_user";//封禁用户操作
    public static final String USER_CHECK_STATUS = "/xaccount/v1/user/check_status";//检查用户状态
    public static final String LEAVE_ROOM = "/xparty/v1/room/leave";//离开房间操作
    public static final String SINGLE_LIST = "/xparty/v1/single/get_user_list";//cp匹配列表
    public static final String ADD_FRI_ALERT = "/xparty/v1/mixer/get_add_fri_alert";//添加好友类型
    public static final String PULL_PUBLIC = "/xparty/v1/msg/pull_public";//离线公告
    public static final String DO_STAT = "/pstats/do_stat";//派对状态

    @Override
    protected String createUrl(String api) {
        // Joins the address and the path with no separator added, so the address must not end in a
        // slash or the URL gets a double slash.
        return httpExecutor.getServerAddress() + api;
    }

    public Observable<PartyRoomTabsEntity> getRoomTabs() {
        // GET with a null parameter map; the fourth argument is false in every call in this class,
        // while the last flag varies per method.
        return httpExecutor.getWithObservable(createUrl(GET_ROOM_TABS), null, PartyRoomTabsEntity.class, false, true);
    }

    public Observable<PartyRoomFansEntity> getFansList(int rid, long last_ts) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("last_ts", last_ts);
        // Sends rid and last_ts unchanged; unlike searchFansList, the last flag here is false, so
        // the two fan calls differ only in that flag and the search key.
        return httpExecutor.postWithObservable(createUrl(GET_FANS_LIST), param, PartyRoomFansEntity.class, false, false);
    }

    public Observable<PartyRoomFansEntity> searchFansList(int rid, String nickname) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("nickname", nickname);
        // Same response type as getFansList, so the caller can show search results with the same
        // list handling.
        return httpExecutor.postWithObservable(createUrl(SEARCH_FANS_LIST), param, PartyRoomFansEntity.class, false, true);
    }

    public Observable<PartyReportTypesEntity> getReportTypes() {
        // Takes no arguments; the report types come back from the server as a
        // PartyReportTypesEntity.
        return httpExecutor.getWithObservable(createUrl(GET_REPORT_TYPES_INFO), null, PartyReportTypesEntity.class, false, true);
    }

    public Observable<RoomConfigEntity> getGeneralRoomConfig() {
        // Fetches the shared party config with a plain GET and no parameters.
        return httpExecutor.getWithObservable(createUrl(GET_GENERAL_ROOM_CONFIG), null, RoomConfigEntity.class, false, true);
    }

    public Observable<RandomRoomIdEntity> getRandomRoomId(boolean isPay) {
        Map<String, Object> param = new HashMap<>();
        param.put("is_pay", isPay);
        // The boolean goes into the map boxed as is_pay, not converted to a number.
        return httpExecutor.postWithObservable(createUrl(GET_RANDOM_ROOM_ID), param, RandomRoomIdEntity.class, false, false);
    }

    /**
     * 发送消息的广播
     *
     * @param type
     * @param rid
     * @return
     */
    public Observable<String> sendBroadcast(int type, int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("rid", rid);
        // Typed as String with the last flag false, matching mixStream, uploadTaskDo and doStat.
        return httpExecutor.postWithObservable(createUrl(SEND_BROADCAST), param, String.class, false, false);
    }


    /**
     * 创建房间
     *
     * @param room_type
     * @param room_id
     * @param room_name
     * @param labelName
     * @param backGround
     * @param notice
     */

    public Observable<RoomInfoEntity> createRoom(int room_type, String room_id, String room_name, String labelName, int backGround, String notice) {
        // The label argument is sent under the key label and backGround under back_ground; room_id
        // is a String here while the other room calls send an int rid.
        Map<String, Object> param = new HashMap<>();
        param.put("room_type", room_type);
        param.put("room_id", room_id);
        param.put("room_name", room_name);
        param.put("label", labelName);
        param.put("back_ground", backGround);
        param.put("notice", notice);
        return httpExecutor.postWithObservable(createUrl(CREATE_ROOM), param, RoomInfoEntity.class, false, false);
    }

    public Observable<RoomInfoEntity> enterRoom(int rid, String password) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("password", password);
        // The password is put into the map even when null, because HashMap accepts null values;
        // what the executor does with it is up to the executor.
        return httpExecutor.postWithObservable(createUrl(ENTER_ROOM), param, RoomInfoEntity.class, false, true);
    }

    public Observable<Void> leaveRoom(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Void.class means the caller sees only completion or error, with no body to read.
        return httpExecutor.postWithObservable(createUrl(LEAVE_ROOM), param, Void.class, false, true);
    }

    public Observable<RoomInfoEntity> getRoomInfo(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Returns the same RoomInfoEntity shape as enterRoom, createRoom and checkUserIsInParty,
        // so one model serves all four.
        return httpExecutor.postWithObservable(createUrl(GET_ROOM_INFO), param, RoomInfoEntity.class, false, true);
    }


    public Observable<RoomListInfoEntity> getRoomList(int type, int page_no, String label) {
        Map<String, Object> param = new HashMap<>();
        // The parameter named type is sent as tab_id, so a caller passes a tab id from getRoomTabs
        // here; label and page_no go through unchanged.
        param.put("tab_id", type);
        param.put("page_no", page_no);
        param.put("label", label);
        return httpExecutor.postWithObservable(createUrl(GET_ROOM_LIST), param, RoomListInfoEntity.class, false, true);
    }

    public Observable<OnlineUserListEntity> getRoomOnlineUser(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Needs only the room id; the online user list comes back as an OnlineUserListEntity.
        return httpExecutor.postWithObservable(createUrl(GET_ROOM_ONLINE_USERS), param, OnlineUserListEntity.class, false, true);
    }

    public Observable<String> kickUser(int rid, List<PartyRoomPeopleActivity.DeleteBean> userBeans) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // The whole list goes in as one value under kick_users, and turning it into the request
        // body is left to httpExecutor; an empty list is sent as is.
        param.put("kick_users", userBeans);
        return httpExecutor.postWithObservable(createUrl(KICK_USER), param, String.class, false, true);
    }

    //排行列表
    public Observable<PartyRoomGuardRankListEntity> getGuardRankList(int rid, int rankTypes, boolean isTop) {
        Map<String, Object> param = new HashMap<>();
        // rank_type and is_top are passed through; which list comes back depends only on them and
        // rid.
        param.put("rid", rid);
        param.put("rank_type", rankTypes);
        param.put("is_top", isTop);
        return httpExecutor.postWithObservable(createUrl(GUARD_RAND_LIST), param, PartyRoomGuardRankListEntity.class, false, true);
    }

    public Observable<Void> doFollowAction(int type, long targetId, int action, String word) {
        Map<String, Object> param = new HashMap<>();
        // One endpoint serves several follow actions, told apart by type and action; word goes
        // along even when null.
        param.put("type", type);
        param.put("target_id", targetId);
        param.put("action", action);
        param.put("word", word);
        return httpExecutor.postWithObservable(createUrl(DO_FOLLOW), param, Void.class, false, false);
    }

    public Observable<InviteCheckLoverVerEntity> inviteCheck(long target_uid, int rid) {
        Map<String, Object> param = new HashMap<>();
        // target_uid is a long here, matching inviteTakeSeat.
        param.put("target_uid", target_uid);
        param.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(INVITE_LOVER_CHECK), param, InviteCheckLoverVerEntity.class, false, true);
    }

    public Observable<Void> updateFollowSetting(PartyFollowUpdateSettingEntity updateSettingEntity) {
        // Builds no map by hand: the entity is serialized with gson and turned back by the
        // inherited fromJson, so the request body follows the entity's serialized fields and a new
        // field in the entity reaches the server without touching this method.
        return httpExecutor.postWithObservable(createUrl(FOLLOW_UPDATE_SETTING), fromJson(gson.toJson(updateSettingEntity)), Void.class, false, true);
    }

    /**
     * 使用推荐卡
     *
     * @param rid
     * @return
     */
    public Observable<String> userRecommendCard(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Only rid is needed; the result is typed as String rather than an entity.
        return httpExecutor.postWithObservable(createUrl(USE_RECOMMEND_CARD), param, String.class, false, true);
    }

    public Observable<String> callFans(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Same single rid shape as userRecommendCard and mixStream; only the path and the last
        // flag differ.
        return httpExecutor.postWithObservable(createUrl(CALL_FANS), param, String.class, false, true);
    }


    public Observable<String> getUserInfo(int target_uid, int rid) {
        Map<String, Object> param = new HashMap<>();
        // Both ids are ints here, and the result is typed as String, so any parsing falls to the
        // caller.
        param.put("target_uid", target_uid);
        param.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(GET_USER_INFO), param, String.class, false, true);
    }

    public Observable<RoomInfoEntity> checkUserIsInParty() {
        // A GET with no room id, so the server decides from the caller's session which room, if
        // any, to return in the RoomInfoEntity.
        return httpExecutor.getWithObservable(createUrl(CHECK_USER_STATUS), null, RoomInfoEntity.class, false, true);
    }

    public Observable<GetSeatsEntity> getSeats(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // The seats come back as a GetSeatsEntity, while the single-seat calls below return
        // SeatInfoEntity.
        return httpExecutor.postWithObservable(createUrl(GET_SEATS), param, GetSeatsEntity.class, false, true);
    }

    /**
     * 上麦
     *
     * @param rid
     * @param index
     * @return
     */
    public Observable<SeatInfoEntity> takeSeat(int rid, int index, int target_uid, boolean isShowError) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        param.put("target_uid", target_uid);
        // The only method whose last flag comes from the caller: isShowError fills the slot that
        // every other method hard-codes to true or false.
        return httpExecutor.postWithObservable(createUrl(TAKE_SEAT), param, SeatInfoEntity.class, false, isShowError);
    }

    /**
     * 下麦
     *
     * @param rid
     * @param index
     * @return
     */
    public Observable<String> leaveSeat(int rid, int index, int target_uid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        param.put("target_uid", target_uid);
        // Sends the same three keys as takeSeat, so a caller can undo a take with the same rid,
        // index and target_uid.
        return httpExecutor.postWithObservable(createUrl(LEAVE_SEAT), param, String.class, false, true);
    }

    /**
     * 换麦
     *
     * @param rid
     * @param old_index
     * @param index
     * @return
     */
    public Observable<SeatInfoEntity> changeSeat(int rid, int old_index, int index) {
        // old_index is the seat being left and index the seat wanted; for example moving from seat
        // 2 to seat 5 sends old_index 2 and index 5.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("old_index", old_index);
        param.put("index", index);
        return httpExecutor.postWithObservable(createUrl(CHANGE_SEAT), param, SeatInfoEntity.class, false, true);
    }

    /**
     * 获取麦位状态信息
     *
     * @param rid
     * @param index
     * @return
     */
    public Observable<SeatInfoEntity> checkSeatStatus(int rid, int index) {
        // Reads one seat by its index without changing it; the same index numbering is used by
        // takeSeat, leaveSeat and controlSeat.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        return httpExecutor.postWithObservable(createUrl(CHECK_SEAT_STATUS), param, SeatInfoEntity.class, false, true);
    }

    /**
     * 邀请上麦
     *
     * @param rid
     * @param index
     * @param invite_uid
     * @return
     */
    public Observable<String> inviteTakeSeat(int rid, int index, long invite_uid) {
        Map<String, Object> param = new HashMap<>();
        // The seat index and the invited user go together, so the reply through respondInvite can
        // name the same seat.
        param.put("rid", rid);
        param.put("index", index);
        param.put("invite_uid", invite_uid);
        return httpExecutor.postWithObservable(createUrl(INVITE_TAKE_SEAT), param, String.class, false, true);
    }

    /**
     * 响应邀请上麦
     *
     * @param rid
     * @param index
     * @param user_id
     * @return
     */
    public Observable<String> respondInvite(int rid, int index, int user_id, int action) {
        // action is passed as a plain int with no check; its values are agreed with the server.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        param.put("user_id", user_id);
        param.put("action", action);
        return httpExecutor.postWithObservable(createUrl(RESPOND_INVITE), param, String.class, false, true);
    }

    /**
     * 控制麦克风
     *
     * @param rid
     * @param index
     * @param status =1 打开 status=2 关闭
     * @return
     */
    public Observable<String> controlMicrophone(int rid, int index, int status) {
        // status is passed through with no check, so any other int reaches the server unchanged.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        param.put("status", status);
        return httpExecutor.postWithObservable(createUrl(CONTROL_MICROPHONE), param, String.class, false, true);
    }

    /**
     * 封锁解禁麦位
     *
     * @param rid
     * @param index
     * @param status =1 打开 status=2 关闭
     * @return
     */
    public Observable<String> controlSeat(int rid, int index, int status) {
        // Uses the same three keys as controlMicrophone but acts on the seat instead of the
        // microphone.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("index", index);
        param.put("status", status);

        return httpExecutor.postWithObservable(createUrl(CONTROL_SEAT), param, String.class, false, true);
    }

    public Observable<String> getFilterWords(int code) {
        // code selects which word list the server returns; the result is typed as String.
        Map<String, Object> param = new HashMap<>();
        param.put("code", code);
        return httpExecutor.postWithObservable(createUrl(GET_FILTER_WORDS), param, String.class, false, true);
    }

    /**
     * 混流接口
     *
     * @return
     */
    public Observable<String> mixStream(int rid) {
        // The last flag is false here, unlike most seat calls.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(MIX_STREAM), param, String.class, false, false);
    }

    /**
     * 重新获取消息seq
     *
     * @param rid
     * @param seq
     * @return
     */
    public Observable<String> getPublicByMsg(int rid, int seq) {
        // Sends rid and seq so the server can return public messages for that room from that
        // sequence point.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        param.put("seq", seq);
        return httpExecutor.postWithObservable(createUrl(PULL_PUBLIC), param, String.class, false, true);
    }

    /**
     * 获取游戏配置
     *
     * @return
     */
    public Observable<String> getGameConfig() {
        Map<String, Object> param = new HashMap<>();
        // Reads the screen size at call time from the application context, so a rotation or
        // display change between calls changes the values sent.
        int[] size = DisplayHelper.getRealScreenSize(Utils.getApp());
        // Index 0 of the returned array is sent as width and index 1 as height.
        param.put("width", size[0]);
        param.put("height", size[1]);
        return httpExecutor.postWithObservable(createUrl(GET_GAME_CONFIG), param, String.class, false, true);
    }

    /**
     * 获取游戏信息
     *
     * @param rid
     * @return
     */
    public Observable<GameInfoEntity> getGameInfo(int rid) {
        // Only rid is needed; it returns the same GameInfoEntity that gameStart returns.
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        return httpExecutor.postWithObservable(createUrl(GET_GAME_INFO), param, GameInfoEntity.class, false, true);
    }

    public Observable<PartyGameListEntity> getGameList(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // The game list for a room comes back as a PartyGameListEntity.
        return httpExecutor.postWithObservable(createUrl(GET_GAME_LIST), param, PartyGameListEntity.class, false, true);
    }

    public Observable<GameInfoEntity> gameStart(int rid, String mgId) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Long.parseLong runs before any request is built, so a null, empty or non-numeric mgId
        // throws NumberFormatException here and no Observable is returned; "42" is sent as the
        // number 42.
        param.put("mg_id", Long.parseLong(mgId));
        return httpExecutor.postWithObservable(createUrl(GAME_START), param, GameInfoEntity.class, false, true);
    }

    public Observable<Void> gameEnd(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Void.class again: only success or failure reaches the caller.
        return httpExecutor.postWithObservable(createUrl(GAME_END), param, Void.class, false, true);
    }

    public Observable<RoomBanTypesEntity> getBanTypesInfo() {
        // The path is under xaccount rather than xparty, yet it still goes through createUrl and
        // the same server address.
        return httpExecutor.getWithObservable(createUrl(BAN_TYPES_INFO), null, RoomBanTypesEntity.class, false, true);
    }

    public Observable<Void> banUserDo(int rid, int types) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // types is sent as a single int with no check; it is expected to name a type from
        // getBanTypesInfo.
        param.put("types", types);
        return httpExecutor.postWithObservable(createUrl(BAN_USER_DO), param, Void.class, false, true);
    }

    public Observable<RoomInfoEntity> searchRoom(String roomId) {
        Map<String, Object> param = new HashMap<>();
        param.put("room_id", roomId);
        // Searches by the String room_id as createRoom uses it, not by the int rid, and returns a
        // RoomInfoEntity.
        return httpExecutor.postWithObservable(createUrl(SEARCH_ROOM), param, RoomInfoEntity.class, false, false);
    }

    public Observable<String> roomEnterCheck(int rid) {
        Map<String, Object> param = new HashMap<>();
        param.put("rid", rid);
        // Typed as String with the last flag false, so the caller decides how to read the
        // response.
        return httpExecutor.postWithObservable(createUrl(ROOM_ENTER_CHECK), param, String.class, false, false);
    }

    public Observable<String> userCheckStatus() {
        // A GET under xaccount with no parameters; the server identifies the user from the
        // request.
        return httpExecutor.getWithObservable(createUrl(USER_CHECK_STATUS), null, String.class, false, false);
    }

    public Observable<PartySingleListEntity> getSingleUserList(int page_no) {
        Map<String, Object> param = new HashMap<>();
        param.put("page_no", page_no);
        // page_no alone selects the page; it is passed through with no range check.
        return httpExecutor.postWithObservable(createUrl(SINGLE_LIST), param, PartySingleListEntity.class, false, true);
    }

    public Observable<AddFriAlertEntity> getAddFriAlert(boolean isRoom) {
        Map<String, Object> param = new HashMap<>();
        // add_type is always set: for example isRoom true sends 0 and isRoom false sends 1.
        if (isRoom) {
            param.put("add_type", 0);
        } else {
            param.put("add_type", 1);

        }
        // The add_type value chosen above is the only parameter sent.
        return httpExecutor.postWithObservable(createUrl(ADD_FRI_ALERT), param, AddFriAlertEntity.class, false, true);
    }

    /**
     * 上报任务
     *
     * @param tid
     * @param progress
     * @return
     */
    public Observable<String> uploadTaskDo(int tid, int progress) {
        Map<String, Object> param = new HashMap<>();
        param.put("tid", tid);
        param.put("progress", progress);
        // The path is under xtask, outside the party paths; tid and progress are sent unchanged.
        return httpExecutor.postWithObservable(createUrl(UPLOAD_TASK_DO), param, String.class, false, false);
    }

    /**
     * 派对状态上报
     *
     * @param event_key
     * @param rid
     * @param cnt
     * @param tab_id
     * @return
     */
    public Observable<String> doStat(String event_key, int rid, int cnt, int tab_id) {
        Map<String, Object> param = new HashMap<>();
        param.put("event_key", event_key);
        param.put("rid", rid);
        param.put("cnt", cnt);
        // The user id is read from AccountManager when the call is made instead of being passed
        // in, so this reports whichever account is current then.
        param.put("uid", AccountManager.getAccount().getUid());
        param.put("tab_id", tab_id);
        // The stats path has no version segment, and the last flag is false.
        return httpExecutor.postWithObservable(createUrl(DO_STAT), param, String.class, false, false);
    }

}
