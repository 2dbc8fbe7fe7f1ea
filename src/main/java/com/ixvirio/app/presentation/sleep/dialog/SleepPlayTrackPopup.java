/*
 * Shows a bottom sheet that lists sleep tracks from a caller-supplied list, whose first entry is a
 * "none" option, and lets the user pick a track, flip the order by numeric song id, or close the
 * sheet. onCreate builds the views, scrolls to the playing track, and registers a StarrySky
 * listener under the "Sleep_Track" tag, which onDismiss removes. The inner adapter reads the
 * popup's mSongInfo directly, so sorting and setSongInfo both change that one shared list. Tapping
 * a row stops playback for the empty-URL entry, sends non-VIP users to a web page for VIP-flagged
 * tracks, or plays the chosen track alone and records it as the last sleep music.
 */
package com.ixvirio.app.presentation.sleep.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;
import com.ixvirio.app.presentation.home.music.CountDownUtils;
import com.ixvirio.app.presentation.sleep.SleepUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SleepPlayTrackPopup extends BottomPopupView implements OnPlayerEventListener {
    /**
     * Index 0 is reserved for the "none" entry, and ascending/descending rely on that. Every other
     * entry needs a song id that parses as an integer.
     */
    private List<SongInfo> mSongInfo = new ArrayList<>();
    private ConstraintLayout clActionbar;
    private LinearLayout llOrder;
    private ImageView ivOrder;
    private TextView tvOrder;
    private LinearLayout llSort;
    private TextView tvSort;
    private ImageView ivSort;
    private RecyclerView recyclerView;
    private TextView tvClose;
    private PlayTrackAdapter mAdapter;
    private Context mContext;
    private UniversityRepository mUniversityRepository;

    public SleepPlayTrackPopup(Context context, List<SongInfo> dataList) {
        super(context);
        this.mContext = context;
        // The caller's list is kept without a copy, so sorting reorders the caller's list in
        // place.
        this.mSongInfo = dataList;
        // Used only to report an exit when a remote (http) track is replaced by a newly chosen
        // one.
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sleep_play_track;
    }

    public PlayTrackAdapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initData();
        bindListen();
    }

    /**
     * Removes the listener that bindListen registered under the same tag, so callbacks stop once
     * the sheet is gone.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        StarrySky.with().removePlayerEventListener("Sleep_Track");
    }

    private void initView() {
        clActionbar = findViewById(R.id.cl_actionbar);
        llOrder = findViewById(R.id.ll_order);
        ivOrder = findViewById(R.id.iv_order);
        tvOrder = findViewById(R.id.tv_order);
        llSort = findViewById(R.id.ll_sort);
        tvSort = findViewById(R.id.tv_sort);
        ivSort = findViewById(R.id.iv_sort);
        recyclerView = findViewById(R.id.recyclerView);
        tvClose = findViewById(R.id.tv_close);
        // The initial label and icon show "正序", which matches the button state that ascending()
        // sets.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlayTrackAdapter();
        recyclerView.setAdapter(mAdapter);
        ivSort.setBackgroundResource(R.drawable.btn_reverse_order);
        tvSort.setText("正序");
    }

    /**
     * Scrolls to the row of the currently playing song, but only when a last sleep track with a
     * non-empty URL has been saved. pos keeps the last matching index and stays 0 when no id
     * matches. For example, if the now-playing id equals row 4's id, the list scrolls to 4.
     */
    private void initData() {
        SongInfo sleepLastMusic = SleepUtil.getSleepLastMusic();
        if (sleepLastMusic == null || TextUtils.isEmpty(sleepLastMusic.getSongUrl())) return;
        String nowPlayingSongId = StarrySky.with().getNowPlayingSongId();
        int pos = 0;
        for (int i = 0; i < mSongInfo.size(); i++) {
            // Each entry's song id must be non-null, because equals is called on it.
            if (mSongInfo.get(i).getSongId().equals(nowPlayingSongId)) {
                pos = i;
            }
        }
        recyclerView.smoothScrollToPosition(pos);
    }

    private void bindListen() {
        // The listener is tagged "Sleep_Track" so that onDismiss can remove exactly this one. On
        // every playback stage change it rebinds the list and scrolls back to the playing row.
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage playbackStage) {
                // 当音频播放状态发生改变时回调
                LogUtil.d("bindListen onPlaybackStageChange");
                if (mAdapter != null) {
                    mAdapter.setSongInfo(mSongInfo);

                    initData();
                }
            }
        }, "Sleep_Track");
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least three rows are needed: the "none" entry plus two tracks whose ids show
                // the current direction.
                if (mSongInfo == null || mSongInfo.size() < 3) return;
                // Compares rows 1 and 2 to infer the current order. With ids 7 then 3, the list is
                // descending, so it is re-sorted ascending and the button shows "正序". With ids 3
                // then 7, it is sorted descending and shows "倒序".
                if (Integer.valueOf(mSongInfo.get(1).getSongId()) > Integer.valueOf(mSongInfo.get(2).getSongId())) {
                    ascending();
                    ivSort.setBackgroundResource(R.drawable.btn_reverse_order);
                    tvSort.setText("正序");
                } else {
                    descending();
                    ivSort.setBackgroundResource(R.drawable.btn_positive_order);
                    tvSort.setText("倒序");
                }
            }
        });
    }

    private void ascending() {
        // Drops the "none" entry so that its id is not compared, then re-inserts a fresh one at
        // the front after sorting.
        mSongInfo.remove(0);
        Collections.sort(mSongInfo, new Comparator<SongInfo>() {
            @Override
            public int compare(SongInfo o1, SongInfo o2) {
                // Orders by integer value rather than string value, so id 10 sorts after id 9.
                return Integer.valueOf(o1.getSongId()) > Integer.valueOf(o2.getSongId()) ? 1
                        : (Integer.valueOf(o1.getSongId()).equals(Integer.valueOf(o2.getSongId()))) ? 0 : -1;
            }
        });
        mSongInfo.add(0, SleepUtil.getNoneSleepMusic());
        mAdapter.setSongInfo(mSongInfo);
    }

    private void descending() {
        mSongInfo.remove(0);
        Collections.sort(mSongInfo, new Comparator<SongInfo>() {
            @Override
            public int compare(SongInfo o1, SongInfo o2) {
                // Reverse of ascending(): a larger id returns -1, so it comes first.
                return Integer.valueOf(o1.getSongId()) > Integer.valueOf(o2.getSongId()) ? -1
                        : (Integer.valueOf(o1.getSongId()).equals(Integer.valueOf(o2.getSongId()))) ? 0 : 1;
            }
        });
        mSongInfo.add(0, SleepUtil.getNoneSleepMusic());
        mAdapter.setSongInfo(mSongInfo);
    }

    /**
     * Redraws every row so that the playing indicator follows the player's state.
     */
    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds rows straight from the popup's mSongInfo, so getItemCount and onBindViewHolder always
     * see the latest list the popup holds.
     */
    public class PlayTrackAdapter extends RecyclerView.Adapter<PlayTrackAdapter.PlayTrackHolder> {

        @NonNull
        @Override
        public PlayTrackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_play_track, null, false);
            return new PlayTrackHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull PlayTrackHolder holder, int position) {
            final SongInfo songInfo = mSongInfo.get(position);
            holder.mTextView.setText(songInfo.getSongName());
            // The wave indicator marks the row the player reports as currently playing.
            if (StarrySky.with().isCurrMusicIsPlaying(songInfo.getSongId())) {
                holder.mSLoadingIndicatorView.setVisibility(View.VISIBLE);
            } else {
                holder.mSLoadingIndicatorView.setVisibility(View.GONE);
            }
            SongInfo sleepLastMusic = SleepUtil.getSleepLastMusic();
            LogUtil.d("PlayTrackAdapter: is curr Playing-> {}, isPause-> {}, current Url-> {}, cache Url-> {}, songId-> {}, {}", StarrySky.with().isCurrMusicIsPlaying(songInfo.getSongId()), StarrySky.with().isCurrMusicIsPaused(songInfo.getSongId()), songInfo.getSongUrl(), sleepLastMusic == null ? null : sleepLastMusic.getSongUrl(), songInfo.getSongId(), StarrySky.with().getNowPlayingSongId());
            // A row is highlighted when its URL equals the saved last sleep track's URL. This
            // requires the saved track's URL to be non-null whenever a saved track exists.
            if (sleepLastMusic != null && sleepLastMusic.getSongUrl().equals(songInfo.getSongUrl())) {
                // 选中
                holder.mTextView.setTextColor(holder.mTextView.getContext().getResources().getColor(com.ixvirio.app.feature.forum.R.color.colorPrimary));
            } else {
                // 未选中
                holder.mTextView.setTextColor(Color.parseColor("#333333"));
            }

            // An album play count of 1 marks a VIP track, which shows the badge and is gated in
            // the click handler below.
            holder.ivVipFlag.setVisibility(songInfo.getAlbumPlayCount() == 1 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL identifies the "none" entry. Choosing it saves that id as the
                    // last selection, cancels the countdown timer, empties the play list, and
                    // stops playback.
                    if (TextUtils.isEmpty(songInfo.getSongUrl())) {
                        SleepUtil.saveSleepLastMusic(songInfo.getSongId());
                        CountDownUtils.cancelTime();
                        StarrySky.with().clearPlayList();
                        StarrySky.with().stopMusic();
                        notifyDataSetChanged();
                    } else {
                        // Non-VIP users tapping a VIP track are routed to the web page whose URL
                        // is stored under "vip_h5_url_new", and nothing is played. Routing errors
                        // are only printed.
                        if (songInfo.getAlbumPlayCount() == 1 && !userIsVip()) {
                            try {
                                // H5地址
                                String h5_url = SPTools.getAppSP().getString("vip_h5_url_new");
                                Router.createStationWithUri(h5_url).start(AppUtils.currentActivity());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        // Hides the floating player and stops the current track. If the track
                        // being replaced was a remote http URL, an exit is posted. Any failure
                        // here is printed and does not block the new track from playing.
                        try {
                            FloatingView.get().hide();
                            StarrySky.with().stopMusic();
                            if (StarrySky.with().getNowPlayingSongUrl().startsWith("http")) {
                                mUniversityRepository.postExit(new DefaultSubscriber<>());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Clears the play list first, so the chosen track plays alone, then saves
                        // its id as the last sleep music used for highlighting.
                        StarrySky.with().clearPlayList();
                        StarrySky.with().playMusicByInfo(songInfo);
                        SleepUtil.saveSleepLastMusic(songInfo.getSongId());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSongInfo.size();
        }

        /**
         * Replaces the popup's shared list, not a copy held by the adapter, and redraws every row.
         */
        public void setSongInfo(List<SongInfo> songInfo) {
            mSongInfo = songInfo;
            notifyDataSetChanged();
        }

        /**
         * Reads the stored VIP JSON from user preferences. Only a parsed status of 1 counts as
         * VIP.
         */
        private boolean userIsVip() {
            String vip_data_str = SPTools.getUserSP().getString("key_vip_data");
            VipEntity data = AppTools.getGson().fromJson(vip_data_str, VipEntity.class);
            return data.status == 1;
        }

        class PlayTrackHolder extends RecyclerView.ViewHolder {

            LottieAnimationView mLottieAnimationView;
            TextView mTextView;
            SLoadingIndicatorView mSLoadingIndicatorView;
            ImageView ivVipFlag;

            public PlayTrackHolder(@NonNull View itemView) {
                super(itemView);
                mLottieAnimationView = itemView.findViewById(R.id.lav_playing);
                mTextView = itemView.findViewById(R.id.tv_title);
                mSLoadingIndicatorView = itemView.findViewById(R.id.wave_view);
                ivVipFlag = itemView.findViewById(R.id.iv_vip_flag);
            }
        }
    }
}
