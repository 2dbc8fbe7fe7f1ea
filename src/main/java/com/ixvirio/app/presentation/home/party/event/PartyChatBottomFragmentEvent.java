/*
 * Listener contract for the bottom fragment's actions; each callback takes mRid and a boolean, and
 * chatDialogAction also takes an int index.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyChatBottomFragmentEvent extends IEvent {
    /**
     * 打开或关闭音效
     */
    void soundEffectAction(int mRid, boolean isEffectBirdVoc);

    /**
     * 打开或关闭音乐
     */
    void soundAction(int mRid, boolean isUseMusic);

    /**
     * 公屏、十分钟弹窗相关
     */
    void chatDialogAction(int mRid, int index, boolean isUseMusic);

    /**
     * 开麦操作
     */
    void microPhoneAction(int mRid, boolean isOpenMicPhone);

}
