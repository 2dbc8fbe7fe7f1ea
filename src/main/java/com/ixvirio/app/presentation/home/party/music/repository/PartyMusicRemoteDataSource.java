/*
 * Wraps PartyMusicApi as the remote data source. The same Api instance is given to the base
 * constructor and kept in mApi, and each method forwards its arguments unchanged to the Api method
 * of the same name, returning that Observable as it is. Nothing is reordered, cached or
 * transformed here, so any change to a request's shape belongs in PartyMusicApi.
 */
package com.ixvirio.app.presentation.home.party.music.repository;

import com.dorrotro.common.framwork.BaseRemoteDatasource;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSearchContactEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;

import rx.Observable;

public class PartyMusicRemoteDataSource extends BaseRemoteDatasource {

    /**
     * Held as the concrete PartyMusicApi type so the music methods can be called directly; the
     * base constructor receives the same object.
     */
    private PartyMusicApi mApi;

    public PartyMusicRemoteDataSource(PartyMusicApi partyMusicApi) {
        super(partyMusicApi);
        mApi = partyMusicApi;
    }

    public Observable<PartyMusicSearchContactEntity> getTipsMusic(String keyword) {
        return mApi.getTipsMusic(keyword);
    }

    public Observable<PartyMusicSongsEntity> getSearchMusic(String keyword) {
        return mApi.getSearchMusic(keyword);
    }

    public Observable<PartyMusicSongsEntity> getSongsList(int listType, int pageNo) {
        return mApi.getSongsList(listType, pageNo);
    }

    public Observable<PartyMusicRequestSongsEntity> getPointedSongList(int rid) {
        return mApi.getPointedSongList(rid);
    }

    public Observable<Void> collectMusicAction(String song_id, String song_name, String singer_name, boolean status, boolean channel) {
        return mApi.collectMusicAction(song_id, song_name, singer_name, status, channel);
    }

    public Observable<Void> pointSong(int rid, String song_id) {
        return mApi.pointSong(rid, song_id);
    }

    public Observable<Void> putTopSong(int rid, String song_id) {
        return mApi.putTopSong(rid, song_id);
    }

    /**
     * Delegates to playActionSong, which posts to the same path as updateRunSongInfo below.
     */
    public Observable<Void> playActionSong(int rid, String song_id, int is_sing) {
        return mApi.playActionSong(rid, song_id, is_sing);
    }

    public Observable<Void> musicManageDelete(int rid, String song_id) {
        return mApi.musicManageDelete(rid, song_id);
    }

    public Observable<PartyMusicRunSongInfoEntity> getRunSongInfo(int rid) {
        return mApi.getRunSongInfo(rid);
    }

    public Observable<Void> updateRunSongInfo(int rid, String song_id, int action, int status) {
        return mApi.updateRunSongInfo(rid, song_id, action, status);
    }

    /**
     * The Api's Observable is returned untouched, and subscribing to it is left to
     * PartyMusicRepository.
     */
    public Observable<Void> controlSwitch(int rid, int type, int status) {
        return mApi.controlSwitch(rid, type, status);
    }
}
