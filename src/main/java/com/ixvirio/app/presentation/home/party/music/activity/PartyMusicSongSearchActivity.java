/*
 * Song search screen for a party room: typing asks PartyMusicSearchPresenter for suggestion words,
 * and the search key or a tapped suggestion runs a full search whose songs are listed with collect
 * and request buttons served by PartyMusicSongPresenter. The activity implements both view
 * interfaces, so both presenters call back into it. contactLists and songsList are owned here and
 * shared by reference with their adapters, so they are only changed in place and followed by
 * notifyDataSetChanged. The visibility of llSearching serves as the "full search running" flag
 * that makes late suggestion results be dropped. A successful song request is announced on the
 * main thread through EventBus as PartyMusicSongEvent.
 */
package com.ixvirio.app.presentation.home.party.music.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.widget.CleanableEditText;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.utils.KeyboardUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.presentation.home.party.music.adapter.PartyMusicSongsAdapter;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicRequestSongsEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSearchContactEntity;
import com.ixvirio.app.presentation.home.party.music.entity.PartyMusicSongsEntity;
import com.ixvirio.app.presentation.home.party.music.event.PartyMusicSongEvent;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSearchPresenter;
import com.ixvirio.app.presentation.home.party.music.presenter.PartyMusicSongPresenter;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSearchView;
import com.ixvirio.app.presentation.home.party.music.view.PartyMusicSongView;

import java.util.ArrayList;
import java.util.List;

public class PartyMusicSongSearchActivity extends LoveBaseActivity implements PartyMusicSearchView, PartyMusicSongView {

    //view
    private View viewStatusBar;
    private CleanableEditText editTextSearch;
    private TextView textViewCancel;
    private TextView searchEmpty;
    /**
     * Visible from searchMusic until showMusicSearchResult; while visible, showContactWords throws
     * away suggestion results.
     */
    private LinearLayout llSearching; //搜索中布局
    private RecyclerView recyclerViewContact;
    private RecyclerView recyclerViewSongs;

    //data
    private int rid;
    /**
     * Same list object as contactAdapter's data, so it is cleared and refilled but never
     * reassigned.
     */
    private List<String> contactLists;
    /**
     * Same list object as songsAdapter's data; positions from the adapter's click callbacks index
     * into it.
     */
    private List<PartyMusicSongsEntity.SongsList> songsList;

    //presenter

    private PartyMusicSearchPresenter searchPresenter;
    private PartyMusicSongPresenter songPresenter;

    //adapter
    private PartyMusicSearchContactAdapter contactAdapter;
    private PartyMusicSongsAdapter songsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_music_song_search);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        // rid is read before any view work because pointSong needs it for every song request.
        rid = Router.Party.getPartyMusicSongSearchActivityStation(getIntent()).getRid();

        // initView creates the lists and adapters that the listeners use, and initData then
        // creates the presenters; listeners reach the presenters only on user input, which comes
        // after onCreate.
        initView();

        bindListen();

        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        viewStatusBar = findViewById(R.id.view_statusBar);
        // On API 19 and above the placeholder view is resized to the status bar height; on older
        // versions it keeps its layout height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
            lp.height = StatusBarUtil.getStatusBarHeight(this);
            viewStatusBar.setLayoutParams(lp);
        }

        textViewCancel = findViewById(R.id.tv_searchCancel);
        editTextSearch = findViewById(R.id.et_searchContent);
        searchEmpty = findViewById(R.id.tv_searchEmpty);
        llSearching = findViewById(R.id.ll_searching);

        // Opening the keyboard is posted 200 ms later on the main handler instead of being done at
        // once in onCreate.
        AppTools.mainHandler().postDelayed(() -> KeyboardUtils.showSoftInput(editTextSearch), 200);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke clears the previous song results first, so old rows never sit
                // beside new suggestions.
                songsList.clear();
                songsAdapter.notifyDataSetChanged();

                String content = editTextSearch.getText().toString();
                // Empty text also clears the suggestions and sends no request; for example,
                // deleting the last letter "a" leaves "" and empties both lists.
                if (content.isEmpty()) {
                    contactLists.clear();
                    contactAdapter.notifyDataSetChanged();
                    return;
                }

                // One suggestion request goes out per text change, and results may arrive late,
                // which is why showContactWords checks the field again.
                searchPresenter.getTipsMusic(content);

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        editTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. An empty query is consumed with true and
                // starts no search, and any other action returns false so the default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = editTextSearch.getText().toString();
                    if (content.isEmpty()) {
                        return true;
                    }
                    searchMusic(content);
                    return true;
                }
                return false;
            }
        });

        recyclerViewContact = findViewById(R.id.rv_searchContactWord);
        LinearLayoutManager contactWordsLayoutManager = new LinearLayoutManager(this);
        contactWordsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewContact.setLayoutManager(contactWordsLayoutManager);

        contactLists = new ArrayList<>();
        contactAdapter = new PartyMusicSearchContactAdapter(contactLists);
        contactAdapter.setClickListener(new PartyMusicSearchContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a suggestion searches for that word but does not put it into the text
                // field.
                searchMusic(contactLists.get(position));
            }
        });
        recyclerViewContact.setAdapter(contactAdapter);

        recyclerViewSongs = findViewById(R.id.rv_searchResult);
        LinearLayoutManager musicSongsLayoutManager = new LinearLayoutManager(this);
        musicSongsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSongs.setLayoutManager(musicSongsLayoutManager);

        songsList = new ArrayList<>();
        songsAdapter = new PartyMusicSongsAdapter(songsList);
        songsAdapter.setClickListener(new PartyMusicSongsAdapter.OnItemClickListener() {
            @Override
            public void onCollectClick(int position) {
                collectSong(position);
            }

            @Override
            public void onRequestSong(int position) {
                // pointSongSuccess looks the song up again by its id, as the list may be cleared or
                // refilled in between.
                songPresenter.pointSong(rid, songsList.get(position).getSong_id(), position);
            }
        });
        recyclerViewSongs.setAdapter(songsAdapter);
    }

    private void initData() {
        searchPresenter = new PartyMusicSearchPresenter();
        searchPresenter.setView(this);

        // setView ties each presenter's callbacks to this activity.
        songPresenter = new PartyMusicSongPresenter(this);
        songPresenter.setView(this);
    }

    private void bindListen() {
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before finish so it does not stay up on the screen
                // underneath.
                KeyboardUtils.hideSoftInput(PartyMusicSongSearchActivity.this);
                finish();
            }
        });
    }

    /**
     * Clears the suggestions and shows the searching layout, which blocks late suggestions, until
     * showMusicSearchResult hides it again; songsList is not cleared here.
     */
    private void searchMusic(String content) {
        contactLists.clear();
        contactAdapter.notifyDataSetChanged();

        llSearching.setVisibility(View.VISIBLE);
        searchPresenter.getSearchMusic(content);
    }

    //接口：收藏歌曲操作
    private void collectSong(int position) {
        PartyMusicSongsEntity.SongsList songsListItem = songsList.get(position);
        if (songsListItem.isIs_collect()) {
            songsList.get(position).setIs_collect(false);
            songsAdapter.notifyDataSetChanged();

            songPresenter.collectMusicAction(songsListItem.getSong_id(), songsListItem.getSong_name(), songsListItem.getSinger_name(), false, songsListItem.isChannel(), position);
        } else {
            songsList.get(position).setIs_collect(true);
            songsAdapter.notifyDataSetChanged();

            songPresenter.collectMusicAction(songsListItem.getSong_id(), songsListItem.getSong_name(), songsListItem.getSinger_name(), true, songsListItem.isChannel(), position);
        }
    }

    /////////////////////////// interface ///////////////////////////

    /**
     * 联想词
     */
    @Override
    public void showContactWords(PartyMusicSearchContactEntity partyMusicSearchContactEntity) {
        // A null or empty tips result changes nothing and leaves the current suggestions in place.
        if (partyMusicSearchContactEntity != null && partyMusicSearchContactEntity.getTips().size() > 0) {
            // The field was emptied while the request was in flight, so the result is dropped and
            // suggestions are cleared.
            if (editTextSearch.getText().toString().isEmpty()) {
                contactLists.clear();
                contactAdapter.notifyDataSetChanged();
                return;
            }
            // A full search started after this request, so suggestions must not cover the coming
            // results.
            if (llSearching.getVisibility() == View.VISIBLE) {
                contactLists.clear();
                contactAdapter.notifyDataSetChanged();
                return;
            }
            contactLists.clear();
            // tips is non-empty here, so the empty-result label is hidden.
            if (partyMusicSearchContactEntity.getTips().size() != 0) {
                searchEmpty.setVisibility(View.GONE);
            }
            contactLists.addAll(partyMusicSearchContactEntity.getTips());
            contactAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索歌曲
     */
    @Override
    public void showMusicSearchResult(PartyMusicSongsEntity partyMusicSongsEntity) {
        // Hiding the searching layout lets suggestions show again, and any suggestions still shown
        // are cleared.
        llSearching.setVisibility(View.GONE);
        contactLists.clear();
        contactAdapter.notifyDataSetChanged();
        if (partyMusicSongsEntity != null && partyMusicSongsEntity.getList().size() > 0) {
            searchEmpty.setVisibility(View.GONE);
            songsList.clear();
            songsList.addAll(partyMusicSongsEntity.getList());
            songsAdapter.notifyDataSetChanged();
        } else {
            searchEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取点唱台歌曲
     */
    @Override
    public void showMusicSongList(PartyMusicSongsEntity partyMusicSongsEntity, int is_refresh) {

    }

    /**
     * 收藏歌曲
     */
    @Override
    public void collectActionSuccess(String songId, boolean action, int position) {

    }

    /**
     * The song is found by id rather than position because the list may have been cleared or
     * refilled since the request. action is the state that was requested, so the item is set back
     * to its opposite; for example, a failed collect (true) leaves is_collect false. If the song
     * is gone, nothing changes.
     */
    @Override
    public void collectActionErr(String songId, boolean action, int position) {
        PartyMusicSongsEntity.SongsList item = findSongById(songId);
        if (item == null) {
            return;
        }
        if (action) {
            item.setIs_collect(false);
        } else {
            item.setIs_collect(true);
        }
        songsAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan comparing String.valueOf of each song_id with songId; it returns the first
     * match, or null when the list no longer holds that song.
     */
    private PartyMusicSongsEntity.SongsList findSongById(String songId) {
        for (PartyMusicSongsEntity.SongsList item : songsList) {
            if (String.valueOf(item.getSong_id()).equals(songId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 删除歌曲
     */
    @Override
    public void manageDeleteSuccess(String songId, int position) {

    }

    /**
     * 置顶歌曲
     */
    @Override
    public void putTopSuccess() {

    }

    /**
     * 点歌成功
     */
    @Override
    public void pointSongSuccess(String songId, int position) {
        // Nothing is posted if the song has left the list, for example after the user typed a new
        // query.
        PartyMusicSongsEntity.SongsList item = findSongById(songId);
        if (item != null) {
            EventBus.postMain(PartyMusicSongEvent.class).pointSongSuccess(item);
        }
    }

    /**
     * 点唱台歌曲
     */
    @Override
    public void showPointedSongs(PartyMusicRequestSongsEntity partyMusicRequestSongsEntity) {

    }


    /**
     * Reads straight from the list it is given. setDataList swaps in a different list, after which
     * changes to the old list are no longer shown.
     */
    static class PartyMusicSearchContactAdapter extends RecyclerView.Adapter<PartyMusicSearchContactAdapter.SongContactViewHolder> {

        private List<String> dataList = new ArrayList<>();
        private Context context;
        private PartyMusicSearchContactAdapter.OnItemClickListener clickListener;

        public PartyMusicSearchContactAdapter(List<String> dataList) {
            this.dataList = dataList;
        }

        public void setDataList(List<String> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        public void setClickListener(PartyMusicSearchContactAdapter.OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        @NonNull
        @Override
        public PartyMusicSearchContactAdapter.SongContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The context is taken from the parent each time a row is created and is used only for
            // inflating.
            context = parent.getContext();
            return new PartyMusicSearchContactAdapter.SongContactViewHolder(LayoutInflater.from(context).inflate(R.layout.item_party_music_search_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PartyMusicSearchContactAdapter.SongContactViewHolder viewHolder, int position) {
            String songsListItem = dataList.get(position);
            viewHolder.tv_songName.setText(songsListItem);

            // The click listener is set again on every bind with the bound position, and
            // setClickListener must have been called before any row is tapped.
            viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onItemClick(position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * Looks up the row's clickable root and its suggestion text once when the row is created.
         */
        class SongContactViewHolder extends RecyclerView.ViewHolder {
            private View parent;
            private TextView tv_songName;

            public SongContactViewHolder(@NonNull View itemView) {
                super(itemView);
                parent = itemView.findViewById(R.id.parent);
                tv_songName = itemView.findViewById(R.id.tv_contactSongName);
            }
        }
    }

}
