/*
 * Defines the callbacks through which search logic hands results back to the screen: one receives
 * suggested keywords for the typed text, the other the songs found for a keyword.
 */
package com.ixvirio.app.presentation.home.party.music.view;

import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSearchContactEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

public interface PartyMusicSearchView {

    /**
     * 搜索联想词
     */
    void showContactWords(PartyMusicSearchContactEntity contactEntity);

    /**
     * 显示关键字搜索的歌曲数据
     * @param songsEntity
     */
    void showMusicSearchResult(PartyMusicSongsEntity songsEntity);
}
