/*
 * Declares callbacks for successful room setting changes. Background, name, notice, label and
 * password each pass the new value as a string, while the intimate seat call passes its open state
 * and a success flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyRoomSettingsEvent extends IEvent {

    //修改房间背景成功
    void updateRoomBackgroundSuccess(String coverUrl);

    //修改房间名称成功
    void updateRoomNameSuccess(String name);

    //修改房间公告成功
    void updateRoomNoticeSuccess(String notice);

    //修改房间标语成功
    void updateRoomLabelSuccess(String text);

    //修改房间密码成功
    void updateRoomPasswordSuccess(String text);

    //更新亲密坐席
    void updateRoomIntimateSeatSuccess(boolean isOpen, boolean isSuccess);

}
