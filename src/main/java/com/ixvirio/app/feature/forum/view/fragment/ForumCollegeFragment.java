/*
 * Shows a pull-to-refresh list of college items that the injected presenter loads, and keeps the
 * StarrySky play list in step with the lesson list. The presenter calls back with renderList for
 * the rows and setSongList for the play list. setSongList filters out paid lessons unless the
 * stored VIP status is 1. The fragment registers as a player listener in onViewCreated and removes
 * itself in onDestroy, using the same tag both times. onPlaybackStageChange sends each player
 * stage to a handler, and the handlers redraw the list and start or stop a one-second progress
 * timer. That timer is created only on the first window show and is cleared in onDestroy. Item
 * clicks are sorted first by the model's data type and then by the click code, and they open a
 * dialog, toggle or reorder playback, or play a lesson.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.entity.university.UniversityLessonEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.CollegeDataHeadModel;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.feature.forum.model.CollegeDataSortModel;
import com.ixvirio.app.feature.forum.model.ForumCollegeDataBaseModel;
import com.ixvirio.app.feature.forum.presenter.ForumCollegePresenter;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.services.MusicService;
import com.ixvirio.app.feature.forum.view.ForumCollegeView;
import com.ixvirio.app.feature.forum.view.adapter.ForumCollegeAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListDividerDecoration;
import com.ixvirio.app.feature.forum.view.widget.ForumCollegeIntroductionDialog;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.ui.dialog.VipDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumCollegeFragment extends BaseFragment implements ForumCollegeAdapter.OnItemClickListener, RefreshRecyclerView.OnRefreshListener, ForumCollegeView, OnPlayerEventListener, ForumFragment.Refreshable {

    /**
     * Built in initializeInjector from the application component; it is used to fill mPresenter.
     */
    private ForumActivityComponent mForumActivityComponent;
    private RefreshRecyclerView mRecyclerView;
    private ViewGroup mRootView;
    private ForumCollegeAdapter mAdapter;
    @Inject
    protected ForumCollegePresenter mPresenter;
    private VipDialog mVipDialog;
    /**
     * The filtered play list built by setSongList; it stays null until the first non-empty lesson
     * list arrives, and the play-toggle click starts playback from its first entry.
     */
    private List<SongInfo> mSongInfoList;
    /**
     * Created once in initTaskManager and set back to null in onDestroy; each player callback
     * checks it for null first.
     */
    private TimerTaskManager mTaskManager;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_forum_college, container, false);
        return mRootView;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Builds this fragment's own component on top of the application component, instead of
        // reusing the activity component directly.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getActivityComponent().application().getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is registered before any list request, so the presenter's callbacks reach this
        // fragment.
        mPresenter.setView(this);
        mRecyclerView = view.findViewById(R.id.refresh_recycler_view);
        mAdapter = new ForumCollegeAdapter();

        // Reads the themed refresh color and falls back to opaque black if the attribute is
        // missing; the TypedArray is recycled once the color is read.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        int color = typedArray.getColor(0, 0xff000000);
        // The same color is passed three times, so every step of the refresh spinner looks the
        // same.
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(color, color, color);
        typedArray.recycle();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new ForumListDividerDecoration(0));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, null));

        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        // If registering the listener fails, the error is printed and the fragment goes on without
        // playback updates.
        try {
            StarrySky.with().addPlayerEventListener(this, "Forum_College_Fragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化播放进度管理器
     */
    private void initTaskManager() {
        // The null check makes this run only once, so repeated first-show calls keep the same
        // timer.
        if (mTaskManager == null) {
            mTaskManager = new TimerTaskManager();
            // The timer is started at once only if music is already playing; otherwise
            // onPlayerStart starts it later.
            if (StarrySky.with().isPlaying()) {
                mTaskManager.startToUpdateProgress(1000);
            }
            mTaskManager.setUpdateProgressTask(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
                        List<SongInfo> playList = StarrySky.with().getPlayList();
                        // The play-list index is shifted by 2 to get the adapter position: the
                        // song at index 0 updates position 2, and a song not in the list (-1)
                        // updates position 1.
                        int index = playList.indexOf(songInfo);
                        mAdapter.updateCurrent(index + 2);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener under the same tag it was added with in onViewCreated.
        StarrySky.with().removePlayerEventListener("Forum_College_Fragment");
        if (null != mTaskManager) {
            // Stopping the timer and dropping it means no progress ticks reach the adapter after
            // the fragment is destroyed.
            mTaskManager.stopToUpdateProgress();
            mTaskManager = null;
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.college");
            LogUtil.d("应用是否在后台={}", AppUtils.isAppForeground());
            // Starts MusicService only when it is not already running and the app is in the
            // foreground.
            if (!MusicService.isServiceExisted(getActivity()) && AppUtils.isAppForeground()) {
                MusicService.start(getActivity());
            }
        }
    }

    @Override
    public void onItemClick(int ration, ForumCollegeDataBaseModel model) {
        LogUtil.d("model = {}", model);
        // The outer switch picks the branch from the model's data type code; inside a branch,
        // ration is the click code that chooses the action.
        switch (model.getDataType()) {
            case 1194102:
                LogUtil.d("type = NO_DATA_TYPE");
                break;
            case 1194103:
                LogUtil.d("type = HEAD_TYPE={}", ration);
                if (model instanceof CollegeDataHeadModel) {
                    // Click code 35 on a header row fetches the introduction text before the
                    // dialog is shown.
                    if (ration == 35) {
                        final ForumCollegeIntroductionDialog dialogIntroduction = new ForumCollegeIntroductionDialog(getActivity());
                        UniversityRepository repository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
                        repository.getIntroduction(new DefaultSubscriber<String>() {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                // The response is read as JSON, with "profile" as the title and
                                // "rule" as the message; an empty response or a parse error falls
                                // back to the string resources, so the dialog is shown on every
                                // path through onNext.
                                if (!StringUtils.isEmpty(s)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        String purpose = jsonObject.getString("profile");
                                        String ruser = jsonObject.getString("rule");
                                        dialogIntroduction.setTitle(purpose);
                                        dialogIntroduction.setMessage(ruser);
                                        dialogIntroduction.show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        dialogIntroduction.setTitle(R.string.couples_university_introduction);
                                        dialogIntroduction.setMessage(R.string.couples_university_introduction_content);
                                        dialogIntroduction.show();
                                    }
                                }else {
                                    dialogIntroduction.setTitle(R.string.couples_university_introduction);
                                    dialogIntroduction.setMessage(R.string.couples_university_introduction_content);
                                    dialogIntroduction.show();
                                }
                            }
                        });
                    }
                }
                break;
            case 1194104:
                LogUtil.d("type = SORT_TYPE");
                if (model instanceof CollegeDataSortModel) {
                    // Click code 36 toggles playback: playing pauses, paused resumes, and
                    // otherwise mSongInfoList is played from index 0; after a resume or a start,
                    // the music station opens unless the floating view exists and is not GONE.
                    if (ration == 36) {
                        if (StarrySky.with().isPlaying()) {
                            StarrySky.with().pauseMusic();
                        } else if (StarrySky.with().isPaused()) {
                            StarrySky.with().restoreMusic();
                            if (FloatingView.get().getView() == null) {
                                Router.Home.createMusicStation().setIsInnerClick(true).start(this);
                            } else if (FloatingView.get().getView().getVisibility() == View.GONE) {
                                Router.Home.createMusicStation().setIsInnerClick(true).start(this);
                            }
                        } else {

                            StarrySky.with().playMusic(mSongInfoList, 0);
                            if (FloatingView.get().getView() == null) {
                                Router.Home.createMusicStation().setIsInnerClick(true).start(this);
                            } else if (FloatingView.get().getView().getVisibility() == View.GONE) {
                                Router.Home.createMusicStation().setIsInnerClick(true).start(this);
                            }
                        }
                    } else if (ration == 37) {
                        // Click code 37 compares the ids of the first two play-list entries: with
                        // ids "12" and "7", 12 > 7, so true is stored, and the list is then
                        // reloaded. It needs at least two entries, and an id that is not a number
                        // throws NumberFormatException.
                        List<SongInfo> list = StarrySky.with().getPlayList();
                        if (list != null && list.size() >= 2) {
                            int a = Integer.valueOf(list.get(0).getSongId());
                            int b = Integer.valueOf(list.get(1).getSongId());
                            if (a > b) {
                                SPTools.getAppSP().put(Constant.SORT_TAG, true);
                                mPresenter.getIndexList();
                            } else {
                                SPTools.getAppSP().put(Constant.SORT_TAG, false);
                                mPresenter.getIndexList();
                            }
                        }
                    }
                }
                break;
            case 1194105:
                LogUtil.d("type = MUSIC_TYPE");
                if (model instanceof CollegeDataMusicModel) {
                    final CollegeDataMusicModel musicModel = (CollegeDataMusicModel) model;
                    musicModel.getPublish_ts();
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongName(musicModel.getTitle());
                    songInfo.setSongId(String.valueOf(musicModel.getId()));
                    songInfo.setSongUrl(musicModel.getUrl());
                    // The stored VIP JSON is parsed again on each music click.
                    String vipDataJson = SPTools.getUserSP().getString("key_vip_data");
                    VipEntity vipEntity = AppTools.getGson().fromJson(vipDataJson, VipEntity.class);
                    // Status 2 lessons play only when the VIP status is 1; otherwise a VipDialog
                    // is shown and nothing plays.
                    if (musicModel.getStatus() == 2) {
                        if (vipEntity.status != 1) {
                            mVipDialog = new VipDialog(getActivity());
                            mVipDialog.show();
                        } else {
                            // 跳转
                            songInfo.setFavorites(2);
                            StarrySky.with().playMusicByInfo(songInfo);
                            // Opens the music station with the learned flags of the user and of
                            // the partner taken from the clicked model.
                            Router.Home.createMusicStation().setIsInnerClick(true).setIsLover(musicModel.isLover_learned()).setIsMe(musicModel.isUser_learned()).setIsCircle(false).start(getActivity());
                        }
                    } else {
                        // 跳转
                        songInfo.setFavorites(2);
                        StarrySky.with().playMusicByInfo(songInfo);
                        Router.Home.createMusicStation().setIsInnerClick(true).setIsLover(musicModel.isLover_learned()).setIsMe(musicModel.isUser_learned()).setIsCircle(false).start(getActivity());
                    }

                }
                break;
            default:
                LogUtil.d("type no found type {}", model.getDataType());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public Context context() {
        // Returns null rather than a Context.
        return null;
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void renderList(List<ForumCollegeDataBaseModel> modelList) {
        // A null list is ignored and the current rows stay; otherwise the adapter refresh is given
        // the new list.
        if (modelList != null) {
            mAdapter.refresh(modelList);
        }
    }

    @Override
    public void setSongList(List<UniversityLessonEntity.ListBean> lessonList) {
        // A null or empty lesson list leaves both mSongInfoList and the player's play list as they
        // were.
        if (lessonList != null && lessonList.size() > 0) {
            mSongInfoList = new ArrayList<>();
            mSongInfoList.clear();
            for (int i = 0; i < lessonList.size(); i++) {
                SongInfo info = new SongInfo();
                info.setSongUrl(lessonList.get(i).getUrl());
                info.setSongId(String.valueOf(lessonList.get(i).getId()));
                info.setSongCover("https://static.ixvirio.com/ic_launcher.png");
                info.setSongName(lessonList.get(i).getTitle());
                // The new flag maps to favorites 1 or 2, and the partner's learned flag is stored
                // in the album song count with the same -1 / -2 rule as the line below it.
                info.setFavorites(lessonList.get(i).isIs_new() ? 1 : 2);
                info.setAlbumPlayCount(lessonList.get(i).isUser_learned() ? -1 : -2);// -1 表示已学习
                info.setAlbumSongCount(lessonList.get(i).isLover_learned() ? -1 : -2);
                UniversityLessonEntity.ListBean bean = lessonList.get(i);
                // Lessons with status 0 or 1 are always added, and other statuses only for VIP
                // status 1; with statuses 0, 2 and 1 and no VIP, two songs are added.
                if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                    mSongInfoList.add(info);
                } else {
                    String vipDataJson = SPTools.getUserSP().getString("key_vip_data");
                    VipEntity vip = AppTools.getGson().fromJson(vipDataJson, VipEntity.class);
                    if (vip.status == 1) {
                        mSongInfoList.add(info);
                    }
                }
            }
            // The player's list is replaced with the filtered list, so paid lessons that are
            // locked are never in it.
            StarrySky.with().updatePlayList(mSongInfoList);
        }
    }

    /**
     * The error, pause, completion and stop handlers each redraw the list and stop the progress
     * timer.
     */
    public void onPlayError(String errorMsg) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mTaskManager) {
            mTaskManager.stopToUpdateProgress();
        }
    }

    public void onMusicSwitch(SongInfo songInfo) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onPlayCompletion(SongInfo songInfo) {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mTaskManager) {
            mTaskManager.stopToUpdateProgress();
        }
    }

    public void onPlayerPause() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mTaskManager) {
            mTaskManager.stopToUpdateProgress();
        }
    }

    public void onPlayerStart() {

        // On playback start the list is reloaded from the presenter instead of just redrawn, and
        // the timer restarts at a one-second interval.
        mPresenter.getIndexList();


        if (null != mTaskManager) {
            mTaskManager.startToUpdateProgress(1000);
        }
    }

    public void onPlayerStop() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (null != mTaskManager) {
            mTaskManager.stopToUpdateProgress();
        }
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // The first show loads the list, then creates the progress timer.
        refresh();
        initTaskManager();
    }

    @Override
    public void refresh() {
        // Skips the request while the spinner is already showing, so a second list request is not
        // sent at the same time.
        if (!mRecyclerView.isRefreshing()) {
            LogUtil.d("refresh");
            mRecyclerView.setRefreshing(true);
            mPresenter.getIndexList();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe has already shown the spinner, so this only asks the presenter to load.
        mPresenter.getIndexList();
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage playbackStage) {
        // IDLE is split by isStop into a stop or a finished song; any stage not listed is ignored.
        String stage = playbackStage.getStage();
        switch (stage) {
            case "IDLE":
                if (!playbackStage.isStop()) {
                    onPlayCompletion(playbackStage.getSongInfo());
                } else {
                    onPlayerStop();
                }
                break;
            case "PLAYING":
                onPlayerStart();
                break;
            case "PAUSE":
                onPlayerPause();
                break;
            case "SWITCH":
                onMusicSwitch(playbackStage.getSongInfo());
                break;
            case "ERROR":
                onPlayError(playbackStage.getErrorMsg());
                break;
            default:
        }
    }
}
