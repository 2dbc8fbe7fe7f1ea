/*
 * Shows a paged list of songs fetched as type 1 and lets the user favourite a song or request it
 * with rid. The fragment is the view of a PartyMusicSongPresenter: initData reads rid from the
 * room cache, creates the presenter and loads page 1, and the refresh button loads the next page.
 * Presenter callbacks refill the list, undo a failed favourite, or announce a requested song on
 * the main-thread event bus.
 */
package com.ixvirio.app.presentation.home.party.music.fragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.base.BaseFragment;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.music.adapter.PartyMusicSongsAdapter;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongPresenter;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:热门歌曲
 */
public class PartyMusicSongsHotFragment extends BaseFragment implements PartyMusicSongView {

    private PartyMusicSongPresenter songPresenter;
    private RecyclerView recyclerViewSong;
    private PartyMusicSongsAdapter songsAdapter;
    /**
     * The adapter is given this same list, so callbacks clear and refill it in place and then
     * notify; replacing the reference would leave the adapter showing the old list.
     */
    private List<PartyMusicSongsEntity.SongsList> songsLists;
    private int rid;
    private RoomInfoEntity.RoomInfo roomInfo;
    /**
     * Maps a row position to the song requested from it, so pointSongSuccess can find the song by
     * the position it receives. A second request from the same row before a reply overwrites the
     * entry.
     */
    private final SparseArray<PartyMusicSongsEntity.SongsList> pointedSongs = new SparseArray<>();

    /**
     * Next page to fetch: starts at 1, rises on each refresh tap and goes back to 1 when a later
     * page comes back empty.
     */
    private int pageNo = 1;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_party_music_songs_hot, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because it creates songsLists and the adapter that initData's
        // request results are written into.
        initView(view);
        initData();
    }

    private void initView(View rootView) {
        recyclerViewSong = rootView.findViewById(R.id.rv_songsHot);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewSong.setLayoutManager(layoutManager);
        songsLists = new ArrayList<>();

        songsAdapter = new PartyMusicSongsAdapter(songsLists);
        songsAdapter.setClickListener(new PartyMusicSongsAdapter.OnItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                // 收藏
                collectSong(position);
            }

            @Override
            public void onRequestSong(int position) {
                // 点歌
                pointedSongs.put(position, songsLists.get(position));
                // The position is passed along so the success callback can look the song up in
                // pointedSongs.
                songPresenter.pointSong(rid, songsLists.get(position).getSong_id(), position);
            }
        });

        recyclerViewSong.setAdapter(songsAdapter);

        rootView.findViewById(R.id.rl_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the request: from page 1 a tap asks for page 2, and if page 2
                // is empty showMusicSongList resets to page 1 and reloads.
                pageNo++;
                songPresenter.getSongsListNoRefresh(1, pageNo);
            }
        });
    }

    private void initData() {
        RoomInfoEntity room = PartyCommon.getCommonRoomCache();
        if (room != null) {
            roomInfo = room.getRoomInfo();
            if (roomInfo != null) {
                rid = roomInfo.getRid();
            }
        }
        songPresenter = new PartyMusicSongPresenter(getContext());
        songPresenter.setView(this);
        songPresenter.getSongsListNoRefresh(1, pageNo);
    }

    private void collectSong(final int position) {
        PartyMusicSongsEntity.SongsList list = songsLists.get(position);
        // The flag is flipped and the rows redrawn before the request is sent, so the row changes
        // at once; collectActionErr reverts it by song id if the request fails.
        if (list.isIs_collect()) {
            // 取消收藏
            songsLists.get(position).setIs_collect(false);
            songsAdapter.notifyDataSetChanged();

            songPresenter.collectMusicAction(
                    list.getSong_id(),
                    list.getSong_name(),
                    list.getSinger_name(),
                    false,
                    list.isChannel(),
                    position);
        } else {
            // 收藏
            songsLists.get(position).setIs_collect(true);
            songsAdapter.notifyDataSetChanged();

            songPresenter.collectMusicAction(
                    list.getSong_id(),
                    list.getSong_name(),
                    list.getSinger_name(),
                    true,
                    list.isChannel(),
                    position);
        }
    }

    @Override
    public void showPointedSongs(PartyMusicRequestSongsEntity result) {
    }

    @Override
    public void showMusicSongList(PartyMusicSongsEntity result, int type) {
        // Only a non-empty page replaces the rows; a null or empty result leaves the current rows
        // on screen.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            songsLists.clear();
            songsLists.addAll(result.getList());
            songsAdapter.notifyDataSetChanged();
        } else {
            // Only pages after the first wrap back to 1; an empty first page is not retried, so
            // this cannot loop.
            if (pageNo > 1) {
                pageNo = 1;
                songPresenter.getSongsListNoRefresh(1, pageNo);
            }
        }
    }

    @Override
    public void pointSongSuccess(final String result, final int position) {
        // The song is the one remembered for the position that was passed to pointSong.
        PartyMusicSongsEntity.SongsList song = pointedSongs.get(position);
        // Removed whether or not a song was found, so the map only keeps requests still waiting
        // for a reply.
        pointedSongs.remove(position);
        if (song != null) {
            EventBus.postMain(PartyMusicSongEvent.class).pointSongSuccess(song);
        }
    }

    @Override
    public void collectActionErr(String result, final boolean isCollect, final int position) {
        // 收藏操作失败; the row is found by its id, as a new page may have replaced the list.
        for (PartyMusicSongsEntity.SongsList song : songsLists) {
            // Every row with that id is reverted, e.g. a failed favourite (isCollect true) sets
            // is_collect back to false; the position argument is not used.
            if (song.getSong_id().equals(result)) {
                song.setIs_collect(!isCollect);
            }
        }
        songsAdapter.notifyDataSetChanged();
    }

    @Override
    public void collectActionSuccess(String result, boolean isCollect, final int position) {

    }

    @Override
    public void manageDeleteSuccess(String result, int position) {

    }

    @Override
    public void putTopSuccess() {

    }

}
