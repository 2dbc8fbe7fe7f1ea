/*
 * Callbacks a party-room screen receives: results of taking, checking, leaving, changing and
 * controlling seats, room, setting and seat info, public-screen messages tagged with a message
 * type, user info, room entry, and follow outcomes.
 */
package com.ixvirio.app.presentation.home.party.view;

import com.ixvirio.app.presentation.home.party.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.party.entity.GetSeatsEntity;
import com.ixvirio.app.presentation.home.party.entity.PartyRoomSettingsInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.PublicScreenMsgEntity;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.SeatInfoEntity;
import com.ixvirio.app.presentation.home.party.entity.UserInfo;

/**
 * 定义房间UI接口
 */
public interface PartyRoomView {


    void showTakeSeatResult(SeatInfoEntity data);

    void showCheckSeatStatusResult(SeatInfoEntity data);

    /**
     * Room info and settings arrive with the message type that triggered them, like the seat info
     * below.
     */
    void showRoomInfo(int singleSendMsgType, RoomInfoEntity data);

    void showRoomSettingInfo(int singleSendMsgType, PartyRoomSettingsInfoEntity data);

    /**
     * 获取麦位原信息
     *
     * @param singleSendMsgType 当前消息类型
     * @param data              麦位信息
     * @param canInitOpView     是否可以初始化麦位操作按钮UI
     */
    void showSeatInfo(int singleSendMsgType, GetSeatsEntity data, boolean canInitOpView);

    void showLeaveSeatResult(int mic_position);

    /**
     * Results are keyed by mic position together with the new control or microphone status.
     */
    void showControlSeatResult(int mic_position, int control_status);

    void showControlMicrophoneResult(int mic_position, int control_microphone_status);

    void showUserInfo(UserInfo userInfo, UserInfoDialog.Type type, int mic);

    void showChangeSeatResult(int fromSeat, int toSeat, SeatInfoEntity data);

    void receivePublicScreenMsg(int singleSendMsgType, PublicScreenMsgEntity data);

    void enterRoomSuc(RoomInfoEntity data);

    void doFollowActionSuccess(int uid);

    /**
     * A failed follow reports a status code alongside the throwable.
     */
    void doFollowActionErr(int status, Throwable e);
}
