package com.ixvirio.app.presentation.home.party.music.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 歌曲状态更新业务
 */
public interface PartySongUpdateEvent extends IEvent {

    /**
     * 收藏回调
     *
     * @param songId  歌曲ID
     * @param collect 收藏或取消
     */
    void collectUpdate(String songId, boolean collect);

    /**
     * 最近点歌更新
     */
    void latelyUpdate();

}
