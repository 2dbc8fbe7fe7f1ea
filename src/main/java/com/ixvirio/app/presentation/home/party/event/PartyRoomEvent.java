/*
 * Declares the callbacks a party room screen receives through the event bus, covering room, seat,
 * game, settings, radar, entry animation and guard rank updates. Most methods take the room id rid
 * first, so a listener gets the room each update belongs to. userKick, illegalForbid, goneRadar,
 * updateClickUserInfo and isPageScroll carry no room id at all.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.entity.GameInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomGuardRankListEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatPushMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;

import java.util.List;

/**
 * Extending IEvent lets the interface serve as the type parameter of an EventProxy, the pattern
 * the proxy classes in this package follow for their own interfaces.
 */
public interface PartyRoomEvent extends IEvent {

    //获取房间详情
    void showRoomInfo(int rid, RoomInfoEntity roomInfo);

    //获取座位详情
    void showSeatInfo(int rid, GetSeatsEntity seatsInfo, boolean isOwn);

    //设置页数据详情
    void showRoomSettingInfo(int rid, PartyRoomSettingsInfoEntity roomInfo);

    //查看座位信息
    void showChangeSeatResult(int rid, int clickWhere, SeatInfoEntity data);

    //房间状态改变
    void roomStatusChange(int rid, int status);

    //房间在线人数改变
    void updateRoomOnlineNum(int rid, String num);

    //房间游戏在线人数更新
    void updateGameOnLineNum(int rid, int num);

    //房间更新游戏状态
    void updateGameState(int rid, boolean isActive);

    /**
     * Takes no room id, only whether page scrolling is open, so it does not say which room it
     * concerns.
     */
    void isPageScroll(boolean isOpen);

    //切换房间模式
    void roomModelChange(int rid, int model);

    //更新游戏信息
    void updateGameInfo(int rid, GameInfoEntity.GameInfo gameInfo);

    //打开游戏模式
    void openGameModel(int rid, String url);

    //房间信息更新
    void setUpdate(int rid);

    //座位信息更新
    void seatUpdate(int rid);

    //用户信息更新
    void userUpdate(int rid);

    //第一次进入房间
    void FirstInRoom(int rid);

    //更新用户麦位状态
    void UpdatePlayerInStatus(int rid, int number, boolean isInSeat);

    //更新用户准备状态
    void UpdatePlayerReadyStatus(int rid, int number, boolean isCaptain, boolean iSMute);

    //更新用户麦位队长状态
    void updatePlayerCaptain(int rid, int number, boolean isCaptain);

    //更新房间公屏选项卡内容
    void receivePublicScreenMsg(int rid, PublicScreenMsgEntity msgEntity);

    //更新房间背景成功
    void updateRoomBackgroundSuccess(int rid, String background);

    //更新房间名称成功
    void updateRoomNameSuccess(int rid, String roomName);

    //更新房间标语成功
    void updateRoomLabelSuccess(int rid, String roomLabel);

    //更新房间公告成功
    void updateRoomNoticeSuccess(int rid, String roomNotice);

    /**
     * Carries only the room id; no reason or message for the forced leave is passed.
     */
    void forceLeave(int rid);

    /**
     * Only the room id is passed; the identity of the new owner is not part of the call.
     */
    void newOwner(int rid);

    /**
     * Passes the whole seat push message together with the isPlayStarted flag, so one method
     * serves both values of that flag.
     */
    void playSvgaIcon(int rid, SeatPushMsgEntity seatPushMsg, boolean isPlayStarted);
    /**
     * 邀请上麦成功
     */
    void showInviteTakeSeatSuc(int rid);

    /**
     * 被踢
     */
    void userKick();

    /**
     * 违规禁止
     */
    void illegalForbid();

    /**
     * 更新用户的雷达状态
     */
    void updateOtherRadarStatus(int rid, String userId, boolean isOpenRadar);

    /**
     * 阵亡用户的信息
     */
    void goneRadar(final String userId);

    /**
     * Unlike updateOtherRadarStatus it has no user id parameter; only the room id and the radar
     * flag are passed.
     */
    void updateMyselfRadarStatus(int rid, boolean isOpenRadar);

    /**
     * 点击的用户信息
     */
    void updateClickUserInfo(UserInfo userInfo);

    //用户有进场动画
    void userEnterSvga(int rid, String userId, String svgaUrl);

    //用户进场通知，无SVGA动画
    void userEnterGeneral(int rid, String userId);

    /**
     * 显示被申请密友发火弹框
     */
    void showInviteDialogInRoom(int rid, int operatorId, int candidateId, String hours);

    //更新卫士团数据
    void updateGuardRankList(int rid, List<PartyRoomGuardRankListEntity.RankList> rankList);
}
