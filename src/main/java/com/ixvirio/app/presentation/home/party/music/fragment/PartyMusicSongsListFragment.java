/*
 * Shows one category of party-room songs as a vertical list and lets the user collect or request
 * each song. The category id comes from the arguments that newInstance builds. Category 10 is
 * filled from the local recent-songs cache, and every other category pages through
 * PartyMusicSongPresenter under a pull-to-refresh layout. The presenter reports back through the
 * PartyMusicSongView methods. songsLists is the one list that both the fragment and the adapter
 * read, so each change to it is followed by notifyDataSetChanged. The fragment is registered on
 * EventBus from onCreate to onDestroy, so it also reacts to collect and recent-list updates posted
 * as PartySongUpdateEvent.
 */
package com.ixvirio.app.presentation.home.party.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.base.BaseFragment;
import com.dorrotro.lib.eventbus.EventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ixvirio.app.R;
import com.ixvirio.app.presentation.home.party.PartyCommon;
import com.ixvirio.app.presentation.home.party.entity.RoomInfoEntity;
import com.ixvirio.app.presentation.home.party.music.adapter.PartyMusicSongsAdapter;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.event.PartySongUpdateEvent;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongPresenter;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongView;
import com.ixvirio.app.widget.refresh.ClassicsFooter;
import com.ixvirio.app.widget.refresh.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class PartyMusicSongsListFragment extends BaseFragment implements PartyMusicSongView, PartySongUpdateEvent {
    private SmartRefreshLayout swRefresh;
    private RecyclerView recyclerViewSong;

    private RoomInfoEntity.RoomInfo roomInfo; //聊天室信息
    private PartyMusicSongPresenter songPresenter;
    /**
     * Page last requested. At 1 the next result replaces the list, and at any higher page the
     * result is appended (see showMusicSongList).
     */
    private int pageNo = 1;

    private PartyMusicSongsAdapter songsAdapter; //列表适配器
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private List<PartyMusicSongsEntity.SongsList> songsLists; //列表内容

    /**
     * Stays 0 when initData finds no cached room info, and that 0 is then sent with song requests.
     */
    private int rid = 0; //房间id
    private int mCategoryId; //列表id

    public static PartyMusicSongsListFragment newInstance(int categoryId) {
        // 新建一个Fragment对象
        PartyMusicSongsListFragment mPartyMusicSongsListFragment = new PartyMusicSongsListFragment();
        // 设置参数
        Bundle args = new Bundle();
        // onCreate reads this key back and falls back to 2 when the key is absent.
        args.putInt("extra_music_category_id", categoryId);
        mPartyMusicSongsListFragment.setArguments(args);
        // 返回Fragment
        return mPartyMusicSongsListFragment;
    }
    @Override
    protected View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_party_music_songs_list, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so collectUpdate and latelyUpdate can arrive
        // for as long as the fragment exists.
        EventBus.register(this);

        final Bundle args = getArguments();
        if (null != args){
            // If there are no arguments at all, mCategoryId keeps its field default of 0, which
            // still takes the paged branch below.
            mCategoryId = args.getInt("extra_music_category_id", 2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because it creates songsLists and the adapter that
        // initLatelyData fills. initData must come before initRefresh because the refresh
        // listeners call songPresenter.
        initView(view);
        initData();
        if (mCategoryId != 10) { //10=最近
            initRefresh();
        }else {
            initLatelyData();
        }
    }

    private void initView(View view) {
        swRefresh = view.findViewById(R.id.songs_list_SwipeRefreshLayout);
        // Category 10 uses its own RecyclerView from the layout, and whichever one is chosen is
        // made visible below.
        if (mCategoryId == 10){
            recyclerViewSong = view.findViewById(R.id.rv_songsListLately);
        }else {
            recyclerViewSong = view.findViewById(R.id.rv_songsList);
        }
        recyclerViewSong.setVisibility(View.VISIBLE);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSong.setLayoutManager(mLinearLayoutManager);
        songsLists = new ArrayList<>();
        songsAdapter = new PartyMusicSongsAdapter(songsLists);
        // Both callbacks get the adapter position, which indexes songsLists directly.
        songsAdapter.setClickListener(new PartyMusicSongsAdapter.OnItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                collectSong(position);
            }

            @Override
            public void onRequestSong(int position) {
                // pointSongSuccess finds the song again by its id.
                songPresenter.pointSong(rid, songsLists.get(position).getSong_id(), position);
            }
        });
        recyclerViewSong.setAdapter(songsAdapter);
    }

    private void initData() {
        //获取房间信息
        RoomInfoEntity roomInfoEntity = PartyCommon.getCommonRoomCache();
        if (roomInfoEntity != null){
            roomInfo = roomInfoEntity.getRoomInfo();
            if (roomInfo != null){
                rid = roomInfo.getRid();
            }
        }
        songPresenter = new PartyMusicSongPresenter(getContext());
        songPresenter.setView(this);
    }

    /**
     * 最近加载本地数据
     */
    private void initLatelyData(){
        // When there is no cache the list is left as it was, which is empty on the first load.
        PartyMusicSongsEntity songsEntity = PartyCommon.getLatelySongsCache();
        if (songsEntity != null){
            // Clearing before addAll means a repeat call from latelyUpdate replaces the rows
            // instead of duplicating them.
            songsLists.clear();
            songsLists.addAll(songsEntity.getList());
            songsAdapter.notifyDataSetChanged();
        }
    }

    private void initRefresh() {
        swRefresh.setVisibility(View.VISIBLE);
        swRefresh.setRefreshHeader(new ClassicsHeader(getContext())); //手动设置刷新头部
        swRefresh.setRefreshFooter(new ClassicsFooter(getContext())); //手动设置刷新底部
        swRefresh.autoRefresh(); //自动开启刷新
        swRefresh.setOnRefreshListener(new OnRefreshListener() {  //下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts paging at 1 so that showMusicSongList clears the old rows.
                // For example, after two load-mores pageNo is 3, and a refresh then asks for page
                // 1 again.
                pageNo = 1;
                songPresenter.getSongsList(refreshLayout, mCategoryId, pageNo, false);
            }
        });
        swRefresh.setOnLoadMoreListener(new OnLoadMoreListener() { //加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, so the page that showMusicSongList checks
                // is the page just asked for.
                pageNo++;
                songPresenter.getSongsList(refreshLayout, mCategoryId, pageNo, true);
            }
        });
    }

    /**
     * 收藏歌曲
     * @param position
     */
    private void collectSong(int position) {
        // The flag is flipped and shown before the server answers, and collectActionErr undoes it
        // if the request fails. The action sent is the new state: a row with is_collect false
        // becomes true, and a collect request with action true goes out.
        PartyMusicSongsEntity.SongsList songsEntity = songsLists.get(position);
        if (songsEntity.isIs_collect()){
            songsLists.get(position).setIs_collect(false);
            songsAdapter.notifyDataSetChanged();
            songPresenter.collectMusicAction(songsEntity.getSong_id(), songsEntity.getSong_name(), songsEntity.getSinger_name(), false, songsEntity.isChannel(), position);
        }else {
            songsLists.get(position).setIs_collect(true);
            songsAdapter.notifyDataSetChanged();
            songPresenter.collectMusicAction(songsEntity.getSong_id(),songsEntity.getSong_name(),songsEntity.getSinger_name(), true, songsEntity.isChannel(),position);
        }
    }


    @Override
    public void showMusicSongList(PartyMusicSongsEntity partyMusicSongsEntity, int cat_id) {
        // At pageNo 1 (a refresh) the list is replaced, and any later page is appended. When a
        // refresh layout is used, the presenter calls this only with a non-empty list.
        if (pageNo <= 1){
            songsLists.clear();
        }
        songsLists.addAll(partyMusicSongsEntity.getList());
        songsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPointedSongs(PartyMusicRequestSongsEntity requestSongsEntity) {

    }

    @Override
    public void pointSongSuccess(String song_id, int position) { //点歌成功
        // Forwards the row object itself, found by its id, as the list may be cleared or refilled
        // in between.
        for (PartyMusicSongsEntity.SongsList song : songsLists) {
            if (song.getSong_id().equals(song_id)) {
                EventBus.postMain(PartyMusicSongEvent.class).pointSongSuccess(song);
                break;
            }
        }
    }

    /**
     * Nothing to do on success, because collectSong already changed the flag before the request.
     */
    @Override
    public void collectActionSuccess(String song_id, boolean action, int position) {

    }

    @Override
    public void collectActionErr(String song_id, boolean action, int position) {
        // Undoes the early flip. A failed collect (action true) goes back to uncollected, and a
        // failed uncollect goes back to collected. The row is found by its id.
        for (PartyMusicSongsEntity.SongsList song : songsLists) {
            if (song.getSong_id().equals(song_id)) {
                song.setIs_collect(!action);
            }
        }
        songsAdapter.notifyDataSetChanged();
    }

    @Override
    public void manageDeleteSuccess(String song_id, int position) {

    }

    @Override
    public void putTopSuccess() {

    }

    @Override
    public void collectUpdate(String song_id, boolean action) {
        // Only category 2 reacts. A new collect reloads the list from page 1 through autoRefresh,
        // and an uncollect removes the matching row locally.
        if (mCategoryId == 2){
            if (action){ //收藏时刷新
                swRefresh.autoRefresh();
            }else { //取消收藏
                int index = 0;
                boolean collect = false;
                // Stops at the first row with that song id. If no row matches, collect stays false
                // and the list is left untouched.
                for (int i = 0; i < songsLists.size(); i++) {
                    if (songsLists.get(i).getSong_id().equals(song_id)) {
                        index = i;
                        collect = true;
                        break;
                    }
                }
                if (collect){
                    songsLists.remove(index);
                    songsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void latelyUpdate() {
        // Only the recent list (category 10) reloads, by reading the recent-songs cache into the
        // list again.
        if (mCategoryId == 10){
            initLatelyData();
        }
    }
}
