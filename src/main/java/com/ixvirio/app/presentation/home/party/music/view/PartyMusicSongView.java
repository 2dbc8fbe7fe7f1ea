package com.ixvirio.app.presentation.home.party.music.view;

import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

/**
 * Callbacks for the song list screen: show songs and requested songs, and report the outcome of
 * requesting, deleting, pinning and collecting. Collect results carry the song rid and whether the
 * request succeeded.
 */
public interface PartyMusicSongView {
    /**
     * ui
     * 显示当前歌曲数据
     */
    void showMusicSongList(PartyMusicSongsEntity songsEntity, int status);

    /**
     * 点歌成功
     * @param song_name
     * @param rid
     */
    void pointSongSuccess(String song_name, int rid);

    /**
     * 管理-删除，置顶
     */
    void manageDeleteSuccess(String message, int action);

    /**
     * 置顶成功
     */
    void putTopSuccess();

    /**
     * UI
     * 加载已点歌曲数据
     * @param songsEntity
     */
    void showPointedSongs(PartyMusicRequestSongsEntity songsEntity);

    /**
     * 收藏动作成功
     *
     * @param rid 收藏歌曲的id
     */
    void collectActionSuccess(String msg, boolean isRequest, int rid);

    /**
     * 收藏动作失败
     *
     * @param rid 收藏歌曲的id
     */
    void collectActionErr(String msg, boolean isRequest, int rid);
}
