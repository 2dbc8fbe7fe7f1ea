package com.ixvirio.app.presentation.home.party.music.event;

import com.dorrotro.lib.eventbus.IEvent;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

import im.zego.lyricview.model.ZGKTVLyric;
import im.zego.pitchview.model.MusicPitch;

import java.util.List;

/**
 * 描述:点歌
 */
public interface PartyMusicSongEvent extends IEvent {

    /**
     * 调整音量
     *
     * @param progress 音量
     */
    void updatePlayVolume(int progress);

    /**
     * 更新当前音乐播放时间、总时长
     */
    void getMusicProgress();

    /**
     * 点歌成功回调
     */
    void pointSongSuccess(PartyMusicSongsEntity.SongsList entity);

    /**
     * 获取演唱歌曲信息
     */
    void getRunSongInfo(int duration);

    /**
     * 更新播放列表
     */
    void songsUpdate();

    /**
     * 更新当前歌曲ui
     */
    void currSongUpdate(boolean action);

    /**
     * ui歌曲封面切换
     *
     * @param type 切换方式
     */
    void updateLyricSwitchView(int type, boolean isNoData, boolean userInit);

    /**
     * 设置歌词加载状态
     */
    void updateLyricStatus(int type, boolean isNoData, boolean userInit, boolean shouldRequest);

    /**
     * 设置歌词到view
     *
     * @param type 调用来源
     */
    void setLyricToView(int type, ZGKTVLyric krcModel, boolean isResetData);

    /**
     * 设置标准矩阵，音高点
     *
     * @param progress 进度
     * @param list     标准值
     */
    void setStandardPitch(int progress, List<MusicPitch> list);

    /**
     * 设置自己的音高
     */
    void setCurrentPitch(int progress, int curPitch);

    /**
     * 开启伴唱切换
     */
    void openMusicAction(int type, boolean action);

    /**
     * 获取音高偏差值
     */
    void getPreviousScore();

    /**
     * 设置得分
     */
    void addLyricScore(int avgScroe, int score);

}
