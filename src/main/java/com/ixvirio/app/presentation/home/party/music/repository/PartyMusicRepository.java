/*
 * Starts each party-music request for a caller. Every method takes a Subscriber plus the request
 * arguments and subscribes it to the matching Observable from PartyMusicRemoteDataSource. The
 * resulting Subscription is then registered through the inherited addSubscription. Results and
 * errors reach the caller only through that Subscriber, because these methods return nothing; the
 * data source is passed to the base constructor and also kept here for the typed calls.
 */
package com.ixvirio.app.presentation.home.party.music.repository;

import com.dorrotro.common.framwork.BaseRepository;

import rx.Subscriber;

public class PartyMusicRepository extends BaseRepository {

    /**
     * Final and set once in the constructor, so every call goes through the same data source
     * instance.
     */
    private final PartyMusicRemoteDataSource mRemoteDataSource;

    public PartyMusicRepository(PartyMusicRemoteDataSource partyMusicRemoteDataSource) {
        super(partyMusicRemoteDataSource);
        mRemoteDataSource = partyMusicRemoteDataSource;
    }

    /**
     * Subscriber is a raw type, so the compiler does not check it against
     * PartyMusicSearchContactEntity; a subscriber for another type compiles but can fail with a
     * ClassCastException when values arrive.
     */
    public void getTipsMusic(Subscriber subscriber, String keyword) {
        addSubscription(mRemoteDataSource.getTipsMusic(keyword).subscribe(subscriber));
    }

    public void getSearchMusic(Subscriber subscriber, String keyword) {
        addSubscription(mRemoteDataSource.getSearchMusic(keyword).subscribe(subscriber));
    }

    public void getSongsList(Subscriber subscriber, int listType, int pageNo) {
        addSubscription(mRemoteDataSource.getSongsList(listType, pageNo).subscribe(subscriber));
    }

    public void getPointedSongList(Subscriber subscriber, int rid) {
        addSubscription(mRemoteDataSource.getPointedSongList(rid).subscribe(subscriber));
    }

    /**
     * Subscribing happens inside this call, and the caller gets no Subscription back; only the
     * addSubscription registration holds it.
     */
    public void collectMusicAction(Subscriber subscriber, String song_id, String song_name, String singer_name, boolean status, boolean channel) {
        addSubscription(mRemoteDataSource.collectMusicAction(song_id, song_name, singer_name, status, channel).subscribe(subscriber));
    }

    /**
     * This method and the other Void-typed actions need a Subscriber whose type parameter is Void.
     */
    public void pointSong(Subscriber subscriber, int rid, String song_id) {
        addSubscription(mRemoteDataSource.pointSong(rid, song_id).subscribe(subscriber));
    }

    public void putTopSong(Subscriber subscriber, int rid, String song_id) {
        addSubscription(mRemoteDataSource.putTopSong(rid, song_id).subscribe(subscriber));
    }

    public void playActionSong(Subscriber subscriber, int rid, String song_id, int is_sing) {
        addSubscription(mRemoteDataSource.playActionSong(rid, song_id, is_sing).subscribe(subscriber));
    }

    public void musicManageDelete(Subscriber subscriber, int rid, String song_id) {
        addSubscription(mRemoteDataSource.musicManageDelete(rid, song_id).subscribe(subscriber));
    }

    public void getRunSongInfo(Subscriber subscriber, int rid) {
        addSubscription(mRemoteDataSource.getRunSongInfo(rid).subscribe(subscriber));
    }

    public void updateRunSongInfo(Subscriber subscriber, int rid, String song_id, int action, int status) {
        addSubscription(mRemoteDataSource.updateRunSongInfo(rid, song_id, action, status).subscribe(subscriber));
    }

    /**
     * Like every other method here, it subscribes at once and returns nothing.
     */
    public void controlSwitch(Subscriber subscriber, int rid, int type, int status) {
        addSubscription(mRemoteDataSource.controlSwitch(rid, type, status).subscribe(subscriber));
    }
}
