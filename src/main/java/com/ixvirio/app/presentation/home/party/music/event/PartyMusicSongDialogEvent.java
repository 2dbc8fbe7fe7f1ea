package com.ixvirio.app.presentation.home.party.music.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;

/**
 * 描述:欢唱派对-音乐面板Event
 */
public interface PartyMusicSongDialogEvent extends IEvent {

    /**
     * 房主离开
     */
    void ownerLeave();

    /**
     * 音乐播放进度
     *
     * @param type     当前流程
     * @param position 当前位置
     * @param duration 总时长
     */
    void musicPlayingProgress(int type, long position, long duration);

    /**
     * 服务端控制播放操作
     */
    void controlPlayActionByService(int type, PartyMusicRunSongInfoEntity entity);

}
