package com.ixvirio.app.presentation.home.party.music.view;

import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;

/**
 * Callbacks for the song now playing: show its info, and report switch or state updates for the
 * song identified by rid.
 */
public interface PartyMusicSongInfoView {

    /**
     * UI
     * 显示当前歌曲信息
     * @param entity 当前播放歌曲信息
     */
    void showRunSongInfo(PartyMusicRunSongInfoEntity entity);

    /**
     * 歌曲开关成功
     * @param rid 歌曲Rid
     * @param status 当前操作的开关类型
     * @param sw 开关状态 1开 0关
     */
    void controlSwitchSuccess(int rid, int status, int sw);

    /**
     * 当前更新歌曲状态
     * @param rid
     * @param status
     * @param run_status
     * @param run_sec
     */
    void updateRunSongSuccess(int rid, String status, int run_status, int run_sec);
}
