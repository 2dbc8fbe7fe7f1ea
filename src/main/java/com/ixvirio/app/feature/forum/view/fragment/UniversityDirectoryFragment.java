/*
 * Shows a course's lesson list, keeps a parallel StarrySky playlist in step with it, and reports
 * playback start and completion to the server. Each onResume registers the fragment as a player
 * listener, builds a fresh repository and lists, and fetches the lessons; onPause removes the
 * listener under the same tag. Lessons flagged is_new are shown but never turned into SongInfo
 * entries, so they can't be played from here. The sort button reorders mList in place by id,
 * rebuilds the playlist and resets the adapter. Playback stage callbacks redraw the list, and the
 * PLAYING and completed IDLE stages post a PlayEntity.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.entity.university.PlayEntity;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.adapter.UniversityDirectoryAdapter;
import com.ixvirio.app.feature.forum.view.widget.MusicUnlockDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UniversityDirectoryFragment extends BaseFragment implements UniversityDirectoryAdapter.onItemClickListener, OnPlayerEventListener {

    /**
     * Inflated once and reused, so when the fragment's view is recreated it gets the same view
     * tree back.
     */
    private View mRootView;
    private LinearLayout mPlayAll;
    private RecyclerView mRecyclerView;
    private UniversityRepository mUniversityRepository;
    private UniversityDirectoryAdapter mAdapter;
    private TextView mTextView;
    /**
     * Lessons in display order; the sort methods reorder it in place and the playlist is rebuilt
     * from it.
     */
    private List<UniversityLessonEntity.ListBean> mList;
    private LinearLayout mSort;
    private ImageView mImageView;
    private MusicUnlockDialog mMusicUnlockDialog;
    /**
     * Playlist handed to StarrySky, holding only lessons whose is_new flag is false, in mList
     * order.
     */
    private List<SongInfo> mSongInfoList;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null check here means a view recreation returns the earlier tree with its state
        // instead of inflating a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_university_directory, container, false);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because initEvent attaches click listeners to views it looks up.
        initView();
        initEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume re-registers the player listener that onPause removes and
        // refetches the lessons.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The tag must match the one used in initData, or the listener stays registered after
            // the fragment pauses.
            StarrySky.with().removePlayerEventListener("University_Directory_College");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mPlayAll = mRootView.findViewById(R.id.le_play_all);

        mSort = mRootView.findViewById(R.id.le_up_down);

        mImageView = mRootView.findViewById(R.id.img_up_down);

        mTextView = mRootView.findViewById(R.id.tv_count);

        mRecyclerView = mRootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing this makes item taps arrive in onItemClick.
        mAdapter = new UniversityDirectoryAdapter(getActivity(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        try {
            StarrySky.with().addPlayerEventListener(this, "University_Directory_College");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fresh lists on each load, so a failed request leaves an empty playlist rather than stale
        // entries.
        mList = new ArrayList<>();
        mSongInfoList = new ArrayList<>();
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        mUniversityRepository.getLessons(new DefaultSubscriber<UniversityLessonEntity>() {
            @Override
            public void onNext(UniversityLessonEntity entity) {
                super.onNext(entity);
                if (entity != null) {
                    // The total comes from the response itself, not from the size of the returned
                    // list.
                    mTextView.setText(getActivity().getResources().getString(R.string.total_count, entity.getTotal()));
                    List<UniversityLessonEntity.ListBean> list = entity.getList();
                    mList = list;
                    LogUtil.e("lesson_size:{}", list == null ? 0 : list.size());
                    // On a null or empty list the adapter is not updated and the playlist stays
                    // empty.
                    if (list != null && list.size() > 0) {
                        mSongInfoList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // Lessons with is_new set are skipped, so playlist index i can differ
                            // from list index i.
                            if (!list.get(i).isIs_new()) {
                                SongInfo info = new SongInfo();
                                info.setSongUrl(list.get(i).getUrl());
                                info.setSongId(String.valueOf(list.get(i).getId()));
                                info.setSongName(list.get(i).getTitle());
                                // Inside this branch is_new is false, so the favorites value set
                                // here is always 2.
                                info.setFavorites(list.get(i).isIs_new() ? 1 : 2);
                                mSongInfoList.add(info);
                            }
                        }

                        mAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void initEvent() {
        mPlayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Starts playback at the first playable lesson; index 0 is the playlist's
                    // first entry, not necessarily the first row shown.
                    StarrySky.with().playMusic(mSongInfoList, 0);
                    Router.Home.createMusicStation().setIsInnerClick(true).start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the order based on how the first two lessons are currently ordered
                if (mList != null && mList.size() > 1) {
                    // Example: ids 9 then 4 mean the list is descending, so it is sorted
                    // ascending; ids 4 then 9 lead to a descending sort. A list of one or zero
                    // lessons is left unchanged.
                    if (mList.get(0).getId() > mList.get(1).getId()) {
                        ascending();
                        mImageView.setBackgroundResource(R.drawable.btn_reverse_order);
                    } else {
                        DescenDing();
                        mImageView.setBackgroundResource(R.drawable.btn_positive_order);
                    }

                }

            }
        });
    }

    /**
     * Sorts mList by increasing id, then rebuilds the playlist so its order matches the rows
     * shown.
     */
    private void ascending() {
        Collections.sort(mList, new Comparator<UniversityLessonEntity.ListBean>() {
            @Override
            public int compare(UniversityLessonEntity.ListBean o1, UniversityLessonEntity.ListBean o2) {

                // Ids are compared explicitly rather than by subtraction, so the result keeps its
                // sign for any int values.
                if (o1.getId() > o2.getId()) {
                    return 1;
                } else if (o1.getId() == o2.getId()) {
                    return 0;
                } else {
                    return -1;
                }
            }

        });

        // Same playlist rebuild as in initData, applied to the reordered list.
        if (mList != null && mList.size() > 0) {
            mSongInfoList.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isIs_new()) {
                    SongInfo info = new SongInfo();
                    info.setSongUrl(mList.get(i).getUrl());
                    info.setSongId(String.valueOf(mList.get(i).getId()));
                    info.setSongName(mList.get(i).getTitle());
                    info.setFavorites(mList.get(i).isIs_new() ? 1 : 2);
                    mSongInfoList.add(info);
                }

            }
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Mirror of ascending: the comparator returns -1 when the first id is larger, giving the
     * highest id first.
     */
    private void DescenDing() {
        Collections.sort(mList, new Comparator<UniversityLessonEntity.ListBean>() {
            @Override
            public int compare(UniversityLessonEntity.ListBean o1, UniversityLessonEntity.ListBean o2) {

                if (o1.getId() > o2.getId()) {
                    return -1;
                } else if (o1.getId() == o2.getId()) {
                    return 0;
                } else {
                    return 1;
                }
            }

        });

        if (mList != null && mList.size() > 0) {
            mSongInfoList.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (!mList.get(i).isIs_new()) {
                    SongInfo info = new SongInfo();
                    info.setSongUrl(mList.get(i).getUrl());
                    info.setSongId(String.valueOf(mList.get(i).getId()));
                    info.setSongName(mList.get(i).getTitle());
                    info.setFavorites(mList.get(i).isIs_new() ? 1 : 2);
                    mSongInfoList.add(info);
                }
            }

            mAdapter.setNewData(mList);
        }
    }

    /**
     * Plays one tapped lesson on its own and opens the music station screen; any exception is
     * caught and printed.
     */
    @Override
    public void onItemClick(UniversityLessonEntity.ListBean data) {

        try {
            if (getActivity() != null) {
                // The current track is paused before the new one is built, so tapping a lesson
                // with is_new set pauses playback and starts nothing.
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                }
                SongInfo info = new SongInfo();
                info.setSongName(data.getTitle());
                info.setSongId(String.valueOf(data.getId()));
                info.setSongUrl(data.getUrl());

                // Only lessons with is_new false are played, matching the playlist filter.
                if (!data.isIs_new()) {
                    info.setFavorites(2);
                    StarrySky.with().playMusicByInfo(info);
                    Router.Home.createMusicStation().setIsInnerClick(true).start(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every row so the adapter can reflect the newly playing track.
     */
    public void onMusicSwitch(SongInfo songInfo) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for the PLAYING stage: refreshes the rows and posts a start record for the lesson now
     * playing.
     */
    public void onPlayerStart() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        List<PlayEntity> list = new ArrayList<>();

        PlayEntity entity = new PlayEntity();
        try {
            // The lesson id comes from the song id string; if it does not parse, setLesson_id is
            // skipped and the record is still posted.
            entity.setLesson_id(Integer.valueOf(StarrySky.with().getNowPlayingSongInfo().getSongId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        entity.setPlay_on(true);
        // Timestamps are sent in whole seconds, e.g. 12,345 ms becomes 12; the end time is 0 for a
        // start record.
        entity.setStart_ts(System.currentTimeMillis() / 1000L);
        entity.setEnd_ts(0L);

        list.add(entity);

        // The response is ignored; the subscriber has no overrides.
        mUniversityRepository.postMusicStatus(new DefaultSubscriber<String>() {

        }, list);

    }

    public void onPlayerPause() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called for a completed track: posts an end record with the finished song's id, play_on false
     * and a start time of 0.
     */
    public void onPlayCompletion(SongInfo songInfo) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        List<PlayEntity> list = new ArrayList<>();

        PlayEntity entity = new PlayEntity();
        try {
            entity.setLesson_id(Integer.valueOf(songInfo.getSongId()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        entity.setPlay_on(false);
        entity.setStart_ts(0L);
        // Same seconds conversion as the start record, stored as the end time.
        entity.setEnd_ts(System.currentTimeMillis() / 1000L);

        list.add(entity);

        mUniversityRepository.postMusicStatus(new DefaultSubscriber<String>() {

        }, list);

    }

    public void onPlayerStop() {

    }

    public void onPlayError(String errorMsg) {

    }

    /**
     * Maps StarrySky stage strings to the handlers above; stages not listed here are ignored.
     */
    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        switch (stage.getStage()) {
            case "SWITCH":
                onMusicSwitch(stage.getSongInfo());
                break;
            case "PLAYING":
                onPlayerStart();
                break;
            case "PAUSE":
                onPlayerPause();
                break;
            case "IDLE":
                // IDLE covers both a finished track and an explicit stop; only a finish posts a
                // record to the server.
                if (!stage.isStop()) {
                    onPlayCompletion(stage.getSongInfo());
                } else {
                    onPlayerStop();
                }
                break;
            case "ERROR":
                onPlayError(stage.getErrorMsg());
                break;

        }
    }
}
