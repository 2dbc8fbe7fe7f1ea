/*
 * Talks to the party-music repository for song lists, the room's requested-songs list, and
 * collecting and requesting songs, and reports each result to a PartyMusicSongView. getSongsList
 * also closes the caller's pull-to-refresh or load-more state, choosing between them by page
 * number. It shows a toast when a load-more finds nothing. Collect changes reach beyond the view:
 * a success is posted on EventBus as PartySongUpdateEvent and applied to the recent-songs data in
 * PartyCommon. A failure goes back to the view so it can undo its early change. The Context is
 * kept only for the success dialog.
 */
package com.ixvirio.app.presentation.home.party.music.presenter;

import android.content.Context;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartySongUpdateEvent;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicApi;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRemoteDataSource;
import com.ixvirio.app.presentation.home.party.music.repository.PartyMusicRepository;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongView;

public class PartyMusicSongPresenter {
    private PartyMusicSongView view;
    private final PartyMusicRepository musicRepository;
    private Context context;

    public PartyMusicSongPresenter(Context context) {
        this.context = context;
        PartyMusicRemoteDataSource musicRemoteDataSource = new PartyMusicRemoteDataSource(new PartyMusicApi());
        musicRepository = new PartyMusicRepository(musicRemoteDataSource);
    }

    public void setView(PartyMusicSongView view) {
        this.view = view;
    }

    /**
     * 获取列表内容
     * @param refreshLayout
     * @param cat_id
     * @param page
     * @param isLoadMore
     */
    public void getSongsList(RefreshLayout refreshLayout, final int cat_id, final int page, boolean isLoadMore){
        musicRepository.getSongsList(new DefaultSubscriber<PartyMusicSongsEntity>(){
            @Override
            public void onNext(PartyMusicSongsEntity partyMusicSongsEntity) {
                super.onNext(partyMusicSongsEntity);
                // A null entity, a null list and an empty list all count as no data. For example,
                // if page 3 returns an empty list, load-more ends with no more data and, because
                // isLoadMore is true, a toast is shown.
                if (partyMusicSongsEntity != null && partyMusicSongsEntity.getList() != null && partyMusicSongsEntity.getList().size() > 0){
                    view.showMusicSongList(partyMusicSongsEntity, cat_id);
                    completeRefresh(page, true, refreshLayout);
                }else {
                    noDataRefresh(page, refreshLayout, isLoadMore);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the indicator is closed as unsuccessful and the view is not called,
                // so the list keeps its current rows.
                completeRefresh(page, false, refreshLayout);
            }
        }, cat_id, page);
    }

    public void getSongsListNoRefresh(final int cat_id, final int page){
        // Same request without a refresh layout. The result goes straight to the view with no
        // emptiness check.
        musicRepository.getSongsList(new DefaultSubscriber<PartyMusicSongsEntity>(){
            @Override
            public void onNext(PartyMusicSongsEntity partyMusicSongsEntity) {
                super.onNext(partyMusicSongsEntity);
                view.showMusicSongList(partyMusicSongsEntity, cat_id);
            }
        }, cat_id, page);
    }

    /**
     * 刷新完成
     * @param page
     * @param isFinish
     * @param refreshLayout
     */
    private void completeRefresh(int page, boolean isFinish, RefreshLayout refreshLayout){
        // A null layout means there is no indicator to close.
        if (refreshLayout == null){
            return;
        }
        // In the fragment's paging, page 1 comes only from a pull-down refresh and higher pages
        // come from load-more.
        if (page == 1){
            refreshLayout.finishRefresh(isFinish);
        }else {
            refreshLayout.finishLoadMore(isFinish);
        }
    }

    /**
     * 无数据处理
     * @param pageNo
     * @param refreshLayout
     * @param isLoadMore
     */
    private void noDataRefresh(final long pageNo, RefreshLayout refreshLayout, boolean isLoadMore){
        if (refreshLayout == null){
            return;
        }
        // When the first page has no data, the refresh ends in the no-more-data state. Later pages
        // end load-more that way and show a toast only when the request came from load-more.
        if (pageNo <= 1) {
            refreshLayout.finishRefreshWithNoMoreData();
        } else {
            if (isLoadMore){
                TipsToastTools.showToast("没有更多了");
            }
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 获取点歌列表
     * @param rid
     */
    public void getPointedSongList(final int rid){
        LogUtil.d("getPointedSongList rid:{}", rid);
        musicRepository.getPointedSongList(new DefaultSubscriber<PartyMusicRequestSongsEntity>(){
            @Override
            public void onNext(PartyMusicRequestSongsEntity requestSongsEntity) {
                super.onNext(requestSongsEntity);
                view.showPointedSongs(requestSongsEntity);
            }
        }, rid);
    }

    /**
     * 歌曲收藏操作
     * @param song_id
     * @param song_name
     * @param singer_name
     * @param action
     * @param position
     */
    public void collectMusicAction(final String song_id, String song_name, String singer_name, final boolean action, boolean source, final int position){
        // source is passed last to the repository, and the fragment supplies the song's isChannel
        // flag for it.
        musicRepository.collectMusicAction(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // Order of work: the calling view first, then every EventBus listener for
                // PartySongUpdateEvent, then the recent-songs data in PartyCommon, and the message
                // last.
                view.collectActionSuccess(song_id, action, position);
                EventBus.postMain(PartySongUpdateEvent.class).collectUpdate(song_id, action);
                PartyCommon.dealLatelySongsCollect(song_id, action);
                // A collect gets a dialog built from the stored Context, and an uncollect gets
                // only a toast.
                if (action){
                    TipDialogTools.showOk(context, "收藏成功");
                }else {
                    TipsToastTools.showToast("取消收藏成功");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passes back the same action that failed, so the view can set the flag to its
                // opposite.
                view.collectActionErr(song_id, action, position);
            }
        }, song_id, song_name, singer_name, action, source);
    }

    /**
     * 点歌
     * @param rid
     * @param song_id
     * @param position
     */
    public void pointSong(int rid, String song_id, int position){
        musicRepository.pointSong(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // The view is told before the toast, and position is passed back as it was
                // received.
                view.pointSongSuccess(song_id, position);
                TipsToastTools.showToast("点歌成功");
            }
        }, rid, song_id);
    }

    /**
     * 点歌列表 删除
     * @param rid
     * @param song_id
     * @param position
     */
    public void musicManageDelete(int rid, String song_id, int position){
        musicRepository.musicManageDelete(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                // Passes back the position it was given together with song_id.
                view.manageDeleteSuccess(song_id, position);
            }
        }, rid, song_id);
    }

    /**
     * 点歌列表 置顶
     * @param rid
     * @param song_id
     */
    public void putTopSong(int rid, String song_id){
        musicRepository.putTopSong(new DefaultSubscriber<Void>(){
            @Override
            public void onNext(Void aVoid) {
                super.onNext(aVoid);
                view.putTopSuccess();
            }
        }, rid, song_id);
    }

}
