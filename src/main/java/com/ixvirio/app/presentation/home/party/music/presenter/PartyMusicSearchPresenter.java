/*
 * Fetches search suggestions and search results for party music and passes each response to a
 * PartyMusicSearchView. The constructor builds its own repository over a remote data source and
 * API. Each public method starts one request with a DefaultSubscriber whose onNext forwards the
 * payload. setView must be called before a response arrives, because onNext uses searchView
 * directly. Only onNext is overridden, so errors get DefaultSubscriber's default handling.
 */
package com.ixvirio.app.presentation.home.party.music.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSearchContactEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicApi;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRemoteDataSource;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRepository;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSearchView;

public class PartyMusicSearchPresenter {
    private PartyMusicSearchView searchView;
    private final PartyMusicRepository musicRepository;

    public PartyMusicSearchPresenter() {
        PartyMusicRemoteDataSource musicRemoteDataSource = new PartyMusicRemoteDataSource(new PartyMusicApi());
        musicRepository = new PartyMusicRepository(musicRemoteDataSource);
    }

    public void setView(PartyMusicSearchView view) {
        this.searchView = view;
    }

    /**
     * 搜索词条
     * @param key
     */
    public void getTipsMusic(String key){
        musicRepository.getTipsMusic(new DefaultSubscriber<PartyMusicSearchContactEntity>(){
            @Override
            public void onNext(PartyMusicSearchContactEntity partyMusicSearchContactEntity) {
                super.onNext(partyMusicSearchContactEntity);
                // Suggestions go to showContactWords, and full results go to showMusicSearchResult
                // below.
                searchView.showContactWords(partyMusicSearchContactEntity);
            }
        }, key);
    }

    /**
     * 搜索结果
     * @param key
     */
    public void getSearchMusic(String key){
        musicRepository.getSearchMusic(new DefaultSubscriber<PartyMusicSongsEntity>(){
            @Override
            public void onNext(PartyMusicSongsEntity partyMusicSongsEntity) {
                super.onNext(partyMusicSongsEntity);
                searchView.showMusicSearchResult(partyMusicSongsEntity);
            }
        }, key);
    }

}
