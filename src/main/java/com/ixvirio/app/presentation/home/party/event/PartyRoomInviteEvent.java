/*
 * Declares the invite-to-seat callbacks: showing the invite bubble, showing the result tip, and
 * clearing the current bubble.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyRoomInviteEvent extends IEvent {
    /**
     * 显示邀请麦位气泡
     */
    void showInviteDialog(int rid, int user_id, int index, String msg);

    /**
     * 显示邀请麦位结果提示
     */
    void showInviteResult(int type, String msg);

    /**
     * 清除当前气泡弹窗
     */
    void dismissInvite();
}
