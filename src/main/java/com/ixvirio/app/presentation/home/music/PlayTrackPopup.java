/*
 * Shows the play queue in a bottom sheet, listing each SongInfo with its zero-padded id and
 * highlighting the song StarrySky reports as playing or paused. The popup and its inner adapter
 * share one list, mSongInfos. The adapter reads that list for every bind and for its count, and
 * setSongInfos replaces it, so callers fill the sheet through getAdapter().setSongInfos. A player
 * event listener registered in onCreate redraws every row on each playback stage change, and
 * onDestroy removes it by its tag. The sort row flips the shared list between ascending and
 * descending numeric song id order.
 */
package com.ixvirio.app.presentation.home.music;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.ixvirio.app.R;
import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayTrackPopup extends BottomPopupView implements View.OnClickListener {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private PlayTrackAdapter mAdapter;
    private ImageView ivShunxu;
    private TextView tvShunxu;
    private TextView tvSort;
    private ImageView ivSort;
    private boolean isSettingShuffleMode;
    /**
     * Shared with the inner adapter, which reads and replaces this same field; starting empty
     * keeps getItemCount at 0 until a list is supplied.
     */
    private List<SongInfo> mSongInfos = new ArrayList<>();

    public PlayTrackPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.home_dialog_play_track;
    }

    /**
     * Null until onCreate has run, because the adapter is built there.
     */
    public PlayTrackAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Null until onCreate has run, because the view is looked up there.
     */
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mRecyclerView = findViewById(R.id.recyclerView);
        ivShunxu = findViewById(R.id.iv_shunxu);
        tvShunxu = findViewById(R.id.tv_shunxu);
        tvSort = findViewById(R.id.tv_sort);
        ivSort = findViewById(R.id.iv_sort);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PlayTrackAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The initial icon and label are the ones onClick sets after sorting ascending; each tap
        // that flips the order rewrites both.
        ivSort.setBackgroundResource(R.drawable.btn_reverse_order);
        tvSort.setText("正序");
        findViewById(R.id.ll_shuxu).setOnClickListener(this);
        findViewById(R.id.tv_close).setOnClickListener(this);
        findViewById(R.id.ll_sort).setOnClickListener(this);

        // The tag passed here is the key onDestroy uses to remove this listener, so the two
        // strings must stay equal. A full notifyDataSetChanged is used because the playing or
        // paused highlight can move between any two rows.
        StarrySky.with().addPlayerEventListener(new OnPlayerEventListener() {
            @Override
            public void onPlaybackStageChange(PlaybackStage stage) {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, "College_Track");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StarrySky.with().removePlayerEventListener("College_Track");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_close) {
            dismiss();
        } else if (R.id.ll_sort == id) {
            // Two items are needed to read the current direction; with zero or one song there is
            // nothing to reorder.
            if (mSongInfos == null || mSongInfos.size() < 2) {
                return;
            }
            // The direction is inferred from the first two ids only. For ids 5, 2, 9 the check
            // sees 5 > 2, treats the list as descending and sorts ascending to 2, 5, 9; the next
            // tap sees 2 < 5 and sorts descending. Ids must parse as integers, or Integer.valueOf
            // throws NumberFormatException.
            int songId0 = Integer.valueOf(mSongInfos.get(0).getSongId());
            int songId1 = Integer.valueOf(mSongInfos.get(1).getSongId());
            if (songId0 > songId1) {
                ascending();
                ivSort.setBackgroundResource(R.drawable.btn_reverse_order);
                tvSort.setText("正序");
            } else {
                DescenDing();
                ivSort.setBackgroundResource(R.drawable.btn_positive_order);
                tvSort.setText("倒序");
            }

        }
    }

    /**
     * Sorts the shared list in place by numeric song id, smallest first, then hands the same list
     * back to the adapter so every row is redrawn.
     */
    private void ascending() {
        Collections.sort(mSongInfos, new Comparator<SongInfo>() {
            @Override
            public int compare(SongInfo o1, SongInfo o2) {
                int songId1 = Integer.valueOf(o1.getSongId());
                int songId2 = Integer.valueOf(o2.getSongId());
                if (songId1 > songId2) {
                    return 1;
                }
                if (songId1 == songId2) {
                    return 0;
                }
                return -1;
            }
        });
        mAdapter.setSongInfos(mSongInfos);
    }

    /**
     * Mirror of ascending: the comparator returns -1 for the larger id, so ids 2, 5, 9 become 9,
     * 5, 2.
     */
    private void DescenDing() {
        Collections.sort(mSongInfos, new Comparator<SongInfo>() {
            @Override
            public int compare(SongInfo o1, SongInfo o2) {
                int songId1 = Integer.valueOf(o1.getSongId());
                int songId2 = Integer.valueOf(o2.getSongId());
                if (songId1 > songId2) {
                    return -1;
                }
                if (songId1 == songId2) {
                    return 0;
                }
                return 1;
            }
        });
        mAdapter.setSongInfos(mSongInfos);
    }

    public class PlayTrackAdapter extends RecyclerView.Adapter<PlayTrackAdapter.PlayTrackHolder> {

        @Override
        public PlayTrackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_play_track, null, false);
            return new PlayTrackHolder(rootView);
        }

        @Override
        public void onBindViewHolder(PlayTrackHolder playTrackHolder, int position) {
            // Reads the popup's shared list directly, so the list must not change size without a
            // matching notify call.
            final SongInfo songInfo = mSongInfos.get(position);
            playTrackHolder.mTextView.setText(songInfo.getSongName());
            // Pads ids shorter than three characters with leading zeros: "7" shows as "007" and
            // "42" as "042", while "123" or "1024" show unchanged.
            if (songInfo.getSongId().length() == 1) {
                playTrackHolder.mId.setText("00" + songInfo.getSongId());
            } else if (songInfo.getSongId().length() == 2) {
                playTrackHolder.mId.setText("0" + songInfo.getSongId());
            } else {
                playTrackHolder.mId.setText(songInfo.getSongId());
            }
            // The wave indicator appears only while this song is actually playing. The colour
            // check below also covers the paused state, so a paused current song keeps its
            // highlight without the animation.
            if (StarrySky.with().isCurrMusicIsPlaying(songInfo.getSongId())) {
                playTrackHolder.mSLoadingIndicatorView.setVisibility(View.VISIBLE);
            } else {
                playTrackHolder.mSLoadingIndicatorView.setVisibility(View.GONE);
            }
            if (StarrySky.with().isCurrMusicIsPlaying(songInfo.getSongId())
                    || StarrySky.with().isCurrMusicIsPaused(songInfo.getSongId())) {
                playTrackHolder.mTextView.setTextColor(playTrackHolder.mTextView.getContext().getResources().getColor(com.ixvirio.app.feature.forum.R.color.colorPrimary));
                playTrackHolder.mId.setTextColor(playTrackHolder.mId.getContext().getResources().getColor(com.ixvirio.app.feature.forum.R.color.colorPrimary));

            } else {
                //设置字体是黑色
                playTrackHolder.mTextView.setTextColor(Color.parseColor("#333333"));
                playTrackHolder.mId.setTextColor(Color.parseColor("#333333"));
            }
            // Tapping a row asks StarrySky to play the SongInfo captured when the row was bound.
            playTrackHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StarrySky.with().playMusicByInfo(songInfo);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mSongInfos.size();
        }

        /**
         * Replaces the list shared with the popup, so later sort taps reorder this list, then
         * redraws every row.
         */
        public void setSongInfos(List<SongInfo> songInfos) {
            mSongInfos = songInfos;
            notifyDataSetChanged();
        }

        public List<SongInfo> getSongInfos() {
            return mSongInfos;
        }

        /**
         * The argument is passed to notifyItemChanged as an adapter position, with "position" as
         * the change payload.
         */
        public void updateItemProgress(int mCurrSongDuration) {
            notifyItemChanged(mCurrSongDuration, "position");
        }

        class PlayTrackHolder extends RecyclerView.ViewHolder {
            LottieAnimationView mLottieAnimationView;
            TextView mTextView;
            TextView mId;
            SLoadingIndicatorView mSLoadingIndicatorView;

            public PlayTrackHolder(View itemView) {
                super(itemView);
                mLottieAnimationView = itemView.findViewById(R.id.lav_playing);
                mTextView = itemView.findViewById(R.id.tv_title);
                mId = itemView.findViewById(R.id.tv_id);
                mSLoadingIndicatorView = itemView.findViewById(R.id.wave_view);
            }
        }


    }
}
