/*
 * Each method starts one party request. It takes the matching Observable from
 * PartyMixerRemoteDataSource, subscribes the caller's Subscriber to it, and hands the resulting
 * Subscription to the inherited addSubscription. Nothing is returned, so results, errors and
 * completion reach only the Subscriber. Subscribers are raw-typed, so the item each one receives
 * is set by the data-source method rather than checked by the compiler. For example, getRoomTabs
 * delivers PartyRoomTabsEntity, sendBroadcast delivers a String, and leaveRoom delivers only null
 * for Void. Most methods take the Subscriber last, but inviteCheck, gameStart, gameEnd, banUserDo
 * and searchRoom take it first.
 */
package com.ixvirio.app.presentation.home.party.repository;

import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.home.party.activity.PartyRoomPeopleActivity;
import com.ixvirio.app.presentation.home.party.entity.PartyFollowUpdateSettingEntity;

import java.util.List;

import rx.Subscriber;

/**
 * 派对模块接口类
 */

public class PartyMixerRepository extends BaseRepository {
    /**
     * The same data source given to the superclass; it is final, so it is fixed for the
     * repository's lifetime.
     */
    private final PartyMixerRemoteDataSource mRemoteDataSource;

    public PartyMixerRepository(PartyMixerRemoteDataSource dataSource) {
        super(dataSource);
        mRemoteDataSource = dataSource;
    }

    /**
     * 获取派对房间 tab 列表
     */
    public void getRoomTabs(Subscriber subscriber) {
        // addSubscription gets the Subscription only after subscribe returns, so an Observable
        // that finishes synchronously has already delivered its result by the time it is
        // registered.
        addSubscription(mRemoteDataSource.getRoomTabs().subscribe(subscriber));
    }

    /**
     * 获取粉丝列表
     */
    public void getFansList(int rid, long last_ts, Subscriber subscriber) {
        // rid and last_ts reach the data source in the same order they are received.
        addSubscription(mRemoteDataSource.getFansList(rid, last_ts).subscribe(subscriber));
    }

    /**
     * 搜索粉丝列表
     */
    public void searchFansList(int rid, String nickname, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.searchFansList(rid, nickname).subscribe(subscriber));
    }

    /**
     * 获取举报类型
     */
    public void getReportTypes(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getReportTypes().subscribe(subscriber));
    }

    /**
     * 获取上房间配置
     */
    public void getGeneralRoomConfig(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getGeneralRoomConfig().subscribe(subscriber));
    }

    /**
     * 获取随机派对房 id
     */
    public void getRandomRoomId(boolean isPay, Subscriber subscriber) {
        // isPay goes through unchanged; the Subscriber receives RandomRoomIdEntity.
        addSubscription(mRemoteDataSource.getRandomRoomId(isPay).subscribe(subscriber));
    }

    /**
     * 发送派对全服广播
     */
    public void sendBroadcast(int type, int rid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.sendBroadcast(type, rid).subscribe(subscriber));
    }

    /**
     * 创建房间
     */
    public void createRoom(int room_type, String room_id, String room_name, String labelName, int backGround, String notice, Subscriber subscriber) {
        // Seven parameters, six of them forwarded positionally; a new room field would mean
        // changing this signature and the data source's together.
        addSubscription(mRemoteDataSource.createRoom(room_type, room_id, room_name, labelName, backGround, notice).subscribe(subscriber));
    }

    /**
     * 进入房间
     */
    public void enterRoom(int rid, String password, Subscriber subscriber) {
        // The Subscriber receives RoomInfoEntity, the same type getRoomInfo and checkUserIsInParty
        // deliver.
        addSubscription(mRemoteDataSource.enterRoom(rid, password).subscribe(subscriber));
    }

    /**
     * 离开房间
     */
    public void leaveRoom(int rid, Subscriber subscriber) {
        // With a Void result the Subscriber gets at most a null item, so completion is the success
        // signal.
        addSubscription(mRemoteDataSource.leaveRoom(rid).subscribe(subscriber));
    }

    /**
     * 获取房间信息
     */
    public void getRoomInfo(int rid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getRoomInfo(rid).subscribe(subscriber));
    }

    /**
     * 根据tab获取房间列表
     */
    public void getRoomList(int tab_id, int page_no, String label, Subscriber subscriber) {
        // tab_id is forwarded as the data source's type argument.
        addSubscription(mRemoteDataSource.getRoomList(tab_id, page_no, label).subscribe(subscriber));
    }

    /**
     * 获取房间在线用户列表
     */
    public void getRoomOnlineUser(int rid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getRoomOnlineUser(rid).subscribe(subscriber));
    }

    /**
     * 踢人
     */
    public void kickUser(int rid, List<PartyRoomPeopleActivity.DeleteBean> list, Subscriber subscriber) {
        // The DeleteBean list is passed on by reference, without a copy.
        addSubscription(mRemoteDataSource.kickUser(rid, list).subscribe(subscriber));
    }

    /**
     * 获取守护榜单
     */
    public void getGuardRankList(int rid,int rankTypes,boolean isTop, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.getGuardRankList(rid,rankTypes,isTop).subscribe(subscriber));
    }

    /**
     * 单用户进入房间关注夫妻
     */
    public void doFollowAction(int type, long targetId, int action,String word, Subscriber subscriber) {
        // All four action arguments go through in order before the Subscriber is attached.
        addSubscription(mRemoteDataSource.doFollowAction(type, targetId, action,word).subscribe(subscriber));
    }

    /**
     * 邀请夫妻前检查
     */
    public void inviteCheck(Subscriber subscriber, long targetUid, int rid) {
        // The Subscriber comes first in this signature, but targetUid and rid still reach the data
        // source in that order.
        addSubscription(mRemoteDataSource.inviteCheck(targetUid, rid).subscribe(subscriber));
    }

    /**
     * 更新夫妻入场引导设置
     */
    public void updateFollowSetting(PartyFollowUpdateSettingEntity entity, Subscriber subscriber) {
        // The entity object itself is forwarded; the Subscriber gets only completion or error.
        addSubscription(mRemoteDataSource.updateFollowSetting(entity).subscribe(subscriber));
    }

    /**
     * 用户获取推荐房间卡片
     */
    public void userRecommendCard(int rid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.userRecommendCard(rid).subscribe(subscriber));
    }

    /**
     * 房主/守护优先召集粉丝
     */
    public void callFans(int rid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.callFans(rid).subscribe(subscriber));
    }

    /**
     * 获取单个用户信息
     */
    public void getUserInfo(int target_uid, int rid, Subscriber subscriber) {
        // target_uid is an int here, so a caller holding a long user id must narrow it before
        // calling.
        addSubscription(mRemoteDataSource.getUserInfo(target_uid, rid).subscribe(subscriber));
    }

    /**
     * 检查用户是否在房间内
     */
    public void checkUserIsInParty(Subscriber subscriber) {
        addSubscription(mRemoteDataSource.checkUserIsInParty().subscribe(subscriber));
    }

    /**
     * 获取麦位信息
     */
    public void getSeats(int rid, Subscriber subscriber) {
        // The Subscriber receives GetSeatsEntity for the given room.
        addSubscription(mRemoteDataSource.getSeats(rid).subscribe(subscriber));
    }

    /**
     * 上麦
     */
    public void takeSeat(int rid, int index, int target_uid,boolean isShowError, Subscriber subscriber) {
        // isShowError is passed down with the seat arguments; this layer does nothing with it.
        addSubscription(mRemoteDataSource.takeSeat(rid, index, target_uid,isShowError).subscribe(subscriber));
    }

    /**
     * 下麦
     */
    public void leaveSeat(int rid, int index, int target_uid, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.leaveSeat(rid, index, target_uid).subscribe(subscriber));
    }

    /**
     * 换麦
     */
    public void changeSeat(int rid, int old_index, int index, Subscriber subscriber) {
        // old_index and index must stay in this order, since the data source takes them
        // positionally.
        addSubscription(mRemoteDataSource.changeSeat(rid, old_index, index).subscribe(subscriber));
    }

    /**
     * 检查麦位状态
     */
    public void checkSeatStatus(int rid, int index, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.checkSeatStatus(rid, index).subscribe(subscriber));
    }

    /**
     * 邀请上麦
     */
    public void inviteTakeSeat(int rid, int index, long invite_uid, Subscriber subscriber) {
        // invite_uid stays a long through both layers.
        addSubscription(mRemoteDataSource.inviteTakeSeat(rid, index, invite_uid).subscribe(subscriber));
    }

    /**
     * 响应上麦邀请
     */
    public void respondInvite(int rid, int index, int user_id, int action, Subscriber subscriber) {
        // user_id and action go through as ints without any range check.
        addSubscription(mRemoteDataSource.respondInvite(rid, index, user_id, action).subscribe(subscriber));
    }

    /**
     * 管理员禁用/启用麦位麦克风
     */
    public void controlMicrophone(int rid, int index, int status, Subscriber subscriber) {
        // status is forwarded as a plain int; no values are checked here.
        addSubscription(mRemoteDataSource.controlMicrophone(rid, index, status).subscribe(subscriber));
    }

    /**
     * 管理员禁用/启用麦位
     */
    public void controlSeat(int rid, int index, int status, Subscriber subscriber) {
        addSubscription(mRemoteDataSource.controlSeat(rid, index, status).subscribe(subscriber));
    }

    /**
     * 获取过滤词
     */
    public void getFilterWords(int code, Subscriber subscriber) {
        // code picks which filter words are requested; the Subscriber receives a String.
        addSubscription(mRemoteDataSource.getFilterWords(code).subscribe(subscriber));
    }

    /**派对混流接口
     * @param rid 房间 id
     * @param subscriber 混流结果
     */
    public void mixStream(int rid,Subscriber subscriber){
        // The Subscriber receives the mixing result as a raw String.
        addSubscription(mRemoteDataSource.mixStream(rid).subscribe(subscriber));
    }

    /**拉取公聊消息
     * @param rid 房间 id
     * @param seq 最后一条公聊消息的seq
     * @param subscriber 公聊消息
     */
    public void getPublicByMsg(int rid, int seq, Subscriber subscriber){
        addSubscription(mRemoteDataSource.getPublicByMsg(rid,seq).subscribe(subscriber));
    }


    /**
     * The Subscriber receives the game configuration as an unparsed String; the parameter here is
     * named subscribe.
     */
    public void getGameConfig(Subscriber subscribe) {
        addSubscription(mRemoteDataSource.getGameConfig().subscribe(subscribe));
    }

    /**
     * The Subscriber receives GameInfoEntity for room rid.
     */
    public void getGameInfo(int rid, Subscriber subscribe) {
        addSubscription(mRemoteDataSource.getGameInfo(rid).subscribe(subscribe));
    }


    /**
     * 查询游戏列表
     * @param rid 房间 id
     * @param subscriber 游戏列表
     */
    public void getGameList(int rid, Subscriber subscriber){
        // The Subscriber receives PartyGameListEntity.
        addSubscription(mRemoteDataSource.getGameList(rid).subscribe(subscriber));
    }

    /**
     * 开始游戏
     * @param rid 房间 id
     */
    public void gameStart(Subscriber subscribe, int rid, String mgId) {
        // The Subscriber comes first here, followed by rid and mgId, which reach the data source
        // in that order.
        addSubscription(mRemoteDataSource.gameStart(rid,mgId).subscribe(subscribe));
    }

    /**
     * 结束游戏
     * @param rid 房间id
     */
    public void gameEnd(Subscriber subscriber, int rid) {
        // The Subscriber comes first; the Void result means only completion or error matter.
        addSubscription(mRemoteDataSource.gameEnd(rid).subscribe(subscriber));
    }

    /**
     * 获取禁言所有选项
     */
    public void getBanTypesInfo(Subscriber subscriber){
        addSubscription(mRemoteDataSource.getBanTypesInfo().subscribe(subscriber));
    }


    /**
     * 执行禁言
     */
    public void banUserDo(Subscriber subscribe,int rid,int types){
        // The Subscriber comes first; rid and types are forwarded in that order.
        addSubscription(mRemoteDataSource.banUserDo(rid,types).subscribe(subscribe));
    }


    /**
     * 搜索房间号
     */
    public void searchRoom(Subscriber subscriber,String roomId){
        // The Subscriber comes first; the String roomId goes through as given.
        addSubscription(mRemoteDataSource.searchRoom(roomId).subscribe(subscriber));
    }

    /**
     * 当用户进入房间没权限或者需要密码时接口预检查
     */
    public void roomEnterCheck(int rid,Subscriber subscriber){
        // Unlike searchRoom, the Subscriber comes last here; the check result is a raw String.
        addSubscription(mRemoteDataSource.roomEnterCheck(rid).subscribe(subscriber));
    }

    /**
     * 用户状态检查
     */
    public void userCheckStatus(Subscriber subscriber){
        addSubscription(mRemoteDataSource.userCheckStatus().subscribe(subscriber));
    }

    /**
     * 单身列表
     */
    public void getSingleUserList(int page_no,Subscriber subscriber){
        // page_no goes through unchanged; the Subscriber receives PartySingleListEntity.
        addSubscription(mRemoteDataSource.getSingleUserList(page_no).subscribe(subscriber));
    }

    /**
     * 从房间进入加好友，告知是否弹引导框
     */
    public void getAddFriAlert(boolean isRoom,Subscriber subscriber){
        // isRoom goes through as given; the Subscriber receives AddFriAlertEntity.
        addSubscription(mRemoteDataSource.getAddFriAlert(isRoom).subscribe(subscriber));
    }

    /**
     * 任务进度上报
     */
    public void uploadTaskDo(int tid,int progress,Subscriber subscriber){
        // tid and progress are forwarded as ints; the String response is left unparsed.
        addSubscription(mRemoteDataSource.uploadTaskDo(tid,progress).subscribe(subscriber));
    }

    /**
     * 派对打点
     */
    public void doStat(String event_key,int rid,int cnt,int tab_id,Subscriber subscriber){
        // Four stat fields go through positionally, with the Subscriber last.
        addSubscription(mRemoteDataSource.doStat(event_key,rid,cnt,tab_id).subscribe(subscriber));
    }
}
