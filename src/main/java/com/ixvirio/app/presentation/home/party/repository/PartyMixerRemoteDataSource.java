/*
 * Party room operations are exposed as Observables here: tabs, room lists, entering and leaving
 * rooms, fans, seats, invitations, moderation, games, bans and stats. Each method forwards its
 * arguments unchanged and in the same order to the PartyMixerApi kept from construction, and
 * returns that API's Observable as is. No method here adds caching, validation, retries or error
 * mapping, so what is emitted and when the request runs is decided by the API object.
 * PartyMixerRepository subscribes to these Observables; methods typed Observable<String> hand back
 * the raw body for the caller to parse.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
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

import java.util.List;

import rx.Observable;

/**
 * 派对模块远程数据
 */

public class PartyMixerRemoteDataSource extends BaseRemoteDatasource {
    /**
     * The same object given to the superclass, kept with its PartyMixerApi type so the party
     * endpoints below can be called on it; it is assigned only in the constructor and nothing here
     * checks it for null.
     */
    private PartyMixerApi mApi;

    public PartyMixerRemoteDataSource(PartyMixerApi api) {
        // The base class receives the api as well; this class still keeps its own typed reference
        // in mApi.
        super(api);
        mApi = api;
    }

    /**
     * 获取派对房间 tab 列表
     */
    public Observable<PartyRoomTabsEntity> getRoomTabs() {
        // Emits PartyRoomTabsEntity; PartyMixerRepository.getRoomTabs subscribes to this
        // Observable.
        return mApi.getRoomTabs();
    }

    /**
     * 获取粉丝列表
     */
    public Observable<PartyRoomFansEntity> getFansList(int rid, long last_ts) {
        // The long last_ts goes through without narrowing, next to the int room id.
        return mApi.getFansList(rid, last_ts);
    }

    /**
     * 搜索粉丝列表
     */
    public Observable<PartyRoomFansEntity> searchFansList(int rid, String nickname) {
        return mApi.searchFansList(rid, nickname);
    }

    /**
     * 获取举报类型
     */
    public Observable<PartyReportTypesEntity> getReportTypes() {
        return mApi.getReportTypes();
    }

    /**
     * 获取上房间配置
     */
    public Observable<RoomConfigEntity> getGeneralRoomConfig() {
        return mApi.getGeneralRoomConfig();
    }

    /**
     * 获取随机派对房 id
     */
    public Observable<RandomRoomIdEntity> getRandomRoomId(boolean isPay) {
        return mApi.getRandomRoomId(isPay);
    }

    /**
     * 发送派对全服广播
     */
    public Observable<String> sendBroadcast(int type, int rid) {
        // The response arrives as an unparsed String, so any result fields must be read by the
        // subscriber.
        return mApi.sendBroadcast(type, rid);
    }

    /**
     * 创建房间
     */
    public Observable<RoomInfoEntity> createRoom(int room_type, String room_id, String room_name, String labelName, int backGround, String notice) {
        // Six arguments pass through positionally, so the order must match the API method exactly;
        // room_id is a String here, while the other room calls identify a room by the int rid.
        return mApi.createRoom(room_type, room_id, room_name, labelName, backGround, notice);
    }

    /**
     * 进入房间
     */
    public Observable<RoomInfoEntity> enterRoom(int rid, String password) {
        // password goes through as given; nothing here treats a null or empty password specially.
        return mApi.enterRoom(rid, password);
    }

    /**
     * 离开房间
     */
    public Observable<Void> leaveRoom(int rid) {
        // An Observable<Void> can only emit null, so subscribers should act on completion or error
        // rather than on the item.
        return mApi.leaveRoom(rid);
    }

    /**
     * 获取房间信息
     */
    public Observable<RoomInfoEntity> getRoomInfo(int rid) {
        return mApi.getRoomInfo(rid);
    }

    /**
     * 根据tab获取房间列表
     */
    public Observable<RoomListInfoEntity> getRoomList(int type, int page_no, String label) {
        // The argument named type here arrives from PartyMixerRepository.getRoomList, where it is
        // called tab_id.
        return mApi.getRoomList(type, page_no, label);
    }

    /**
     * 获取房间在线用户列表
     */
    public Observable<OnlineUserListEntity> getRoomOnlineUser(int rid) {
        return mApi.getRoomOnlineUser(rid);
    }

    /**
     * 踢人
     */
    public Observable<String> kickUser(int rid, List<PartyRoomPeopleActivity.DeleteBean> list) {
        // The caller's list of PartyRoomPeopleActivity.DeleteBean is passed on by reference; this
        // method makes no copy of it.
        return mApi.kickUser(rid, list);
    }

    /**
     * 获取守护榜单
     */
    public Observable<PartyRoomGuardRankListEntity> getGuardRankList(int rid,int rankTypes,boolean isTop) {
        // rankTypes and isTop pass through untouched; this layer gives them no default.
        return mApi.getGuardRankList(rid,rankTypes,isTop);
    }

    /**
     * 单用户进入房间关注夫妻
     */
    public Observable<Void> doFollowAction(int type, long targetId, int action,String word) {
        // word is forwarded alongside type, targetId and action, and the result again carries no
        // item beyond completion.
        return mApi.doFollowAction(type, targetId, action,word);
    }

    /**
     * 邀请夫妻前检查
     */
    public Observable<InviteCheckLoverVerEntity> inviteCheck(long targetUid, int rid) {
        return mApi.inviteCheck(targetUid, rid);
    }

    /**
     * 更新夫妻入场引导设置
     */
    public Observable<Void> updateFollowSetting(PartyFollowUpdateSettingEntity entity) {
        // The whole settings entity goes through as one object, so its fields decide what is sent.
        return mApi.updateFollowSetting(entity);
    }

    /**
     * 用户获取推荐房间卡片
     */
    public Observable<String> userRecommendCard(int rid) {
        return mApi.userRecommendCard(rid);
    }

    /**
     * 房主/守护优先召集粉丝
     */
    public Observable<String> callFans(int rid) {
        return mApi.callFans(rid);
    }

    /**
     * 获取单个用户信息
     */
    public Observable<String> getUserInfo(int target_uid, int rid) {
        // target_uid is an int here, while inviteCheck and inviteTakeSeat take user ids as long.
        return mApi.getUserInfo(target_uid, rid);
    }

    /**
     * 检查用户是否在房间内
     */
    public Observable<RoomInfoEntity> checkUserIsInParty() {
        // Takes no room id and returns the same RoomInfoEntity type that enterRoom and getRoomInfo
        // return.
        return mApi.checkUserIsInParty();
    }

    /**
     * 获取麦位信息
     */
    public Observable<GetSeatsEntity> getSeats(int rid) {
        return mApi.getSeats(rid);
    }

    /**
     * 上麦
     */
    public Observable<SeatInfoEntity> takeSeat(int rid, int index, int target_uid, boolean isShowError) {
        // isShowError goes to the API together with the seat arguments; this layer does nothing
        // with it.
        return mApi.takeSeat(rid, index, target_uid, isShowError);
    }

    /**
     * 下麦
     */
    public Observable<String> leaveSeat(int rid, int index, int target_uid) {
        return mApi.leaveSeat(rid, index, target_uid);
    }

    /**
     * 换麦
     */
    public Observable<SeatInfoEntity> changeSeat(int rid, int old_index, int index) {
        // Both seat indexes are ints passed positionally as old_index then index, so swapping the
        // arguments changes the request.
        return mApi.changeSeat(rid, old_index, index);
    }

    /**
     * 检查麦位状态
     */
    public Observable<SeatInfoEntity> checkSeatStatus(int rid, int index) {
        return mApi.checkSeatStatus(rid, index);
    }

    /**
     * 邀请上麦
     */
    public Observable<String> inviteTakeSeat(int rid, int index, long invite_uid) {
        // invite_uid is a long, unlike the int target_uid that takeSeat and leaveSeat take.
        return mApi.inviteTakeSeat(rid, index, invite_uid);
    }

    /**
     * 响应上麦邀请
     */
    public Observable<String> respondInvite(int rid, int index, int user_id, int action) {
        // user_id and action reach the API as plain ints; no range is checked here.
        return mApi.respondInvite(rid, index, user_id, action);
    }

    /**
     * 管理员禁用/启用自己或他人麦克风
     */
    public Observable<String> controlMicrophone(int rid, int index, int status) {
        return mApi.controlMicrophone(rid, index, status);
    }

    /**
     * 管理员禁用/启用自己或他人麦位
     */
    public Observable<String> controlSeat(int rid, int index, int status) {
        return mApi.controlSeat(rid, index, status);
    }

    /**
     * 获取派对过滤词
     */
    public Observable<String> getFilterWords(int code) {
        return mApi.getFilterWords(code);
    }

    /**派对混流接口
     * @param rid 房间 id
     * @return 混流结果
     */
    public Observable<String> mixStream(int rid) {
        // The mixing result is the raw String body.
        return mApi.mixStream(rid);
    }

    /**
     * 拉取公聊消息
     */
    public Observable<String> getPublicByMsg(int rid, int seq) {
        // seq goes through unchanged, so the caller decides where fetching resumes.
        return mApi.getPublicByMsg(rid, seq);
    }
    /**
     * 获取游戏配置
     */
    public Observable<String> getGameConfig() {
        return mApi.getGameConfig();
    }

    /**
     * 查询游戏的详细信息和状态
     */
    public Observable<GameInfoEntity> getGameInfo(int rid) {
        return mApi.getGameInfo(rid);
    }
    /**
     * 查询游戏列表
     * @param rid 房间 id
     */
    public Observable<PartyGameListEntity> getGameList(int rid) {
        return mApi.getGameList(rid);
    }
    /**
     * 开始游戏
     * @param rid 房间 id
     */
    public Observable<GameInfoEntity> gameStart(int rid, String mgId) {
        // mgId travels as a String beside the int rid; GameInfoEntity is the same type getGameInfo
        // emits.
        return mApi.gameStart(rid, mgId);
    }
    /**
     * 结束游戏
     * @param rid 房间id
     */
    public Observable<Void> gameEnd(int rid) {
        return mApi.gameEnd(rid);
    }

    /**
     * 获取禁言所有选项
     */
    public Observable<RoomBanTypesEntity> getBanTypesInfo(){
        return mApi.getBanTypesInfo();
    }


    /**
     * 执行禁言
     */
    public Observable<Void> banUserDo(int rid, int types){
        // types goes through as a single int; the options come from getBanTypesInfo.
        return mApi.banUserDo(rid,types);
    }


    /**
     * 搜索房间号
     */
    public Observable<RoomInfoEntity> searchRoom(String roomId){
        // Looks a room up by its String roomId, unlike the int rid used elsewhere, and emits
        // RoomInfoEntity.
        return mApi.searchRoom(roomId);
    }

    /**
     * 当用户进入房间没权限或者需要密码时接口预检查
     */
    public Observable<String> roomEnterCheck(int rid){
        return mApi.roomEnterCheck(rid);
    }

    /**
     * 用户状态检查
     */
    public Observable<String> userCheckStatus(){
        return mApi.userCheckStatus();
    }

    /**
     * 单身列表
     */
    public Observable<PartySingleListEntity> getSingleUserList(int page_no){
        return mApi.getSingleUserList(page_no);
    }

    /**
     * 从房间进入加好友，告知是否弹引导框
     */
    public Observable<AddFriAlertEntity> getAddFriAlert(boolean isRoom){
        return mApi.getAddFriAlert(isRoom);
    }

    /**
     * 任务进度上报
     */
    public Observable<String> uploadTaskDo(int tid,int progress){
        return mApi.uploadTaskDo(tid,progress);
    }

    /**
     * 派对打点
     */
    public Observable<String> doStat(String event_key,int rid,int cnt,int tab_id){
        // Four stat fields pass through positionally; the String body is returned to the caller.
        return mApi.doStat(event_key,rid,cnt,tab_id);
    }


}
