/*
 * Reads and changes the playback state of the song currently running in a room, identified by rid.
 * It builds its own repository the same way the other music presenters do. Each method sends one
 * request and passes success to the PartyMusicSongInfoView given through setView, which must be
 * set before a reply arrives. The two change requests return no body, so their callbacks echo back
 * the arguments that were sent, letting the view apply the values it asked for.
 */
package com.ixvirio.app.presentation.home.party.music.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRunSongInfoEntity;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicApi;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRemoteDataSource;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRepository;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongInfoView;

public class PartyMusicSongInfoPresenter {

    private PartyMusicSongInfoView view;
    private final PartyMusicRepository musicRepository;

    public PartyMusicSongInfoPresenter() {
        PartyMusicRemoteDataSource musicRemoteDataSource = new PartyMusicRemoteDataSource(new PartyMusicApi());
        musicRepository = new PartyMusicRepository(musicRemoteDataSource);
    }

    public void setView(PartyMusicSongInfoView view) {
        this.view = view;
    }

    /**
     * 获取正在播放的歌曲信息
     * @param rid
     */
    public void getRunSongInfo(int rid){
        musicRepository.getRunSongInfo(new DefaultSubscriber<PartyMusicRunSongInfoEntity>(){
            @Override
            public void onNext(PartyMusicRunSongInfoEntity runSongInfoEntity) {
                super.onNext(runSongInfoEntity);
                view.showRunSongInfo(runSongInfoEntity);
            }
        }, rid);
    }

    /**
     * 开关设置
     * @param rid
     * @param run_action
     * @param run_perm
     */
    public void controlSwitch(int rid, int run_action, int run_perm){
        // With a Void response, success is known only from onNext being called. The view then
        // receives the captured rid, run_action and run_perm.
        musicRepository.controlSwitch(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.controlSwitchSuccess(rid, run_action, run_perm);
            }
        }, rid, run_action, run_perm);
    }

    /**
     * 更新歌曲信息
     * @param rid
     * @param update_type
     * @param tips_id
     * @param song_mode
     */
    public void updateRunSongInfo(int rid, String update_type, int tips_id, int song_mode){
        // update_type, tips_id and song_mode go unchanged to the repository and then back to
        // updateRunSongSuccess.
        musicRepository.updateRunSongInfo(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.updateRunSongSuccess(rid, update_type, tips_id, song_mode);
            }
        }, rid, update_type, tips_id, song_mode);
    }

}
