/*
 * Shows a couple's screen with a collapsing header holding a blurred couple photo and two avatars,
 * a top tab row, and a center tab row that switches a pager of four child pages. A notice line
 * under the header changes when pushed messages arrive. Player stage changes from StarrySky come
 * in through onPlaybackStageChange and go to per-stage handlers that drive a floating GlobalPlay
 * control and a one-second progress timer. createView keeps the inflated root, and
 * onActivityCreated then runs initView, initData, initEvent and setStatusBar in that order,
 * because each later step uses views or adapters set up by an earlier one. onResume adds the
 * player listener under a fixed key, onDestroy removes it and unregisters from EventBus, and
 * onDestroyView stops the timer task.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.base.BaseFragment;
import com.dorrotro.common.event.CollegeEvent;
import com.dorrotro.common.event.UniversityTabEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.GlobalPlay;
import com.dorrotro.lib.utils.SizeUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.data.entity.university.UserInfoEntity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.xtcp.XTcpPush;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.bean.HomeCouplesTabBean;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.utils.BlurTransformation;
import com.ixvirio.app.feature.forum.view.adapter.HomeCouplesTabAdapter;
import com.ixvirio.app.feature.forum.view.widget.wave.SLoadingIndicatorView;
import com.ixvirio.app.ui.component.view.CannotSlidingViewpager;
import com.ixvirio.app.ui.component.view.CircleImageView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets player callbacks through OnPlayerEventListener and push callbacks through CollegeEvent; the
 * push side is registered with EventBus in initEvent and unregistered in onDestroy.
 */
public class UniversityFragment extends BaseFragment implements OnPlayerEventListener, CollegeEvent {

    private View                    mRootView;
    private RecyclerView            mRvCenterTab;
    private RecyclerView            mRvTopTab;
    /**
     * Top tab row adapter; its clicks are broadcast as UniversityTabEvent and do not change this
     * fragment's pager.
     */
    private HomeCouplesTabAdapter   mTabAdapter;
    private CannotSlidingViewpager  mVpContent;
    private CircleImageView         mCivHead1, mCivHead2;
    private ImageView               mImageView;
    private TextView                mOurStudy, mOurMark, mMyMark, mOtherMark;
    private UniversityRepository    mUniversityRepository;
    /**
     * Created in initView; every player handler restarts its update task at a 1000 interval, and
     * onDestroyView removes the task.
     */
    private TimerTaskManager        mTimerTask;
    private Toolbar                 mToolbarTitle;
    private View                    mTitleBgView;
    private ConstraintLayout        mClTopTile;
    /**
     * Center tab row adapter; a click position is used directly as the pager index, and pushed
     * dynamic data marks red points on it.
     */
    private HomeCouplesTabAdapter   mUniversityTabAdapter;
    private AppBarLayout            mAblHead;
    private CollapsingToolbarLayout mCtlHead;
    private ConstraintLayout        mClHead;
    private TextView                mTvNotice;
    private SLoadingIndicatorView   mWaveView;
    private ImageView               mHead;
    private GlobalPlay              globalplay;

    private OnSelectorTabListener onSelectorTabListener;

    public void setOnSelectorTabListener(OnSelectorTabListener onSelectorTabListener) {
        this.onSelectorTabListener = onSelectorTabListener;
    }

    /**
     * mTabAdapter is only created in initData, so a call made before onActivityCreated has run is
     * ignored rather than throwing.
     */
    public void selectorTab(int position) {
        if (mTabAdapter != null) {
            mTabAdapter.selectorTab(position);
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is kept because every findViewById in initView and in setStatusBar's targets
        // goes through it.
        return mRootView = inflater.inflate(R.layout.fragment_university, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData sets adapters on views found in initView, and initEvent attaches
        // listeners to adapters created in initData.
        initView();
        initData();
        initEvent();
        setStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置事件回调
        try {
            // The same key is used by the removal in onDestroy; any exception is printed and the
            // fragment keeps running.
            StarrySky.with().addPlayerEventListener(this, "University_Fragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        // 删除这个监听
        try {
            StarrySky.with().removePlayerEventListener("University_Fragment");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mTimerTask != null) {
            // The progress task writes to globalplay, so it is removed once the view hierarchy
            // goes away.
            mTimerTask.removeUpdateProgressTask();
        }
    }

    private void initView() {
        mRvCenterTab = mRootView.findViewById(R.id.rv_center_tab);
        mRvCenterTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAblHead = mRootView.findViewById(R.id.abl_head);
        mCtlHead = mRootView.findViewById(R.id.ctl_head);
        mClHead = mRootView.findViewById(R.id.cl_head);

        mRvTopTab = mRootView.findViewById(R.id.rv_top_tab);
        mRvTopTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mToolbarTitle = mRootView.findViewById(R.id.toolbar_title);
        mClTopTile = mRootView.findViewById(R.id.cl_top);
        mTitleBgView = mRootView.findViewById(R.id.title_bg_view);
        mVpContent = mRootView.findViewById(R.id.vp_content);
        mVpContent.setScrollble(false);

        mCivHead1 = mRootView.findViewById(R.id.civ_head_1);
        mCivHead2 = mRootView.findViewById(R.id.civ_head_2);
        mImageView = mRootView.findViewById(R.id.img_background);

        mOurStudy = mRootView.findViewById(R.id.tv_our_study);
        mOurMark = mRootView.findViewById(R.id.tv_our_mark);
        mMyMark = mRootView.findViewById(R.id.tv_my_mark);
        mOtherMark = mRootView.findViewById(R.id.tv_other_mark);

        mTvNotice = mRootView.findViewById(R.id.tv_voice_content);
        mWaveView = mRootView.findViewById(R.id.wave_view);
        mHead = mRootView.findViewById(R.id.iv_voice);
        globalplay = new GlobalPlay(getContext());

        // If nothing is playing, restoreMusic is called before opening the music station; when
        // something is playing the station opens directly. Both paths pass the inner-click flag.
        globalplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!StarrySky.with().isPlaying()) {
                        StarrySky.with().restoreMusic();
                        Router.Home.createMusicStation().setIsInnerClick(true).start(getContext());
                    } else {
                        Router.Home.createMusicStation().setIsInnerClick(true).start(getContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        mTimerTask = new TimerTaskManager();
        // Turns position and duration into a fraction for the floating control: for example,
        // position 30000 with duration 120000 gives 0.25.
        mTimerTask.setUpdateProgressTask(() -> {
            try {
                long playingPosition = StarrySky.with().getPlayingPosition();
                long duration = StarrySky.with().getDuration();
                StarrySky.with().getBufferedPosition();
                globalplay.setProgress((float) playingPosition / (float) duration);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    private void initData() {
        // The couple photo, blurred, becomes the header background, and the same photo is passed
        // as the default option; the two avatars below are loaded unblurred into the round heads.
        GlideApp.with(getActivity())
                .load(new GlideUriBuilder(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).build())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(getActivity(), 7, 1)))
                .preloadOptions()
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                .into(mImageView);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getAvatar()).into(mCivHead1);
        GlideApp.with(this).load(AccountManager.getAccount().getCoupleInfo().getLoverAvatar()).into(mCivHead2);

        // The top tabs use the adapter's default styling; the center tabs below get an explicit
        // style bean.
        String[] array = getResources().getStringArray(R.array.couples_tab_array);
        mTabAdapter = new HomeCouplesTabAdapter(Arrays.asList(array), getContext());
        mRvTopTab.setAdapter(mTabAdapter);

        //情侣大学中部分
        String[] universityTabArray = getResources().getStringArray(R.array.university_center_tab_array);

        // Center tabs: unselected 13sp text in the default color, selected 16sp text in the
        // selector color, with an indicator color and dividers turned on.
        HomeCouplesTabBean bean = new HomeCouplesTabBean();
        bean.defaluteTextColor = R.color.color_FF6B6B6B;
        bean.selectorTextColor = R.color.color_FF000000;
        bean.indicatorColor = R.color.color_FFFD5068;
        bean.defaultTextSizeSp = 13;
        bean.selectorTextSizeSp = 16;
        bean.isDivide = true;
        mUniversityTabAdapter = new HomeCouplesTabAdapter(Arrays.asList(universityTabArray), getContext(),bean);
        mRvCenterTab.setAdapter(mUniversityTabAdapter);


        initContentPager();
        // Sets the default notice, icon and hidden wave before any learning push can replace them.
        showNotise(false);
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        // The user info result is only handed to the base subscriber; failures are logged with
        // their message.
        mUniversityRepository.getUserInfo(new DefaultSubscriber<UserInfoEntity>() {
            @Override
            public void onNext(UserInfoEntity userInfoEntity) {
                super.onNext(userInfoEntity);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.e("error_info:{}", e.getMessage());
            }
        });
    }

    private void initContentPager() {
        FragmentPagerItems pages = new FragmentPagerItems(getContext());
        // Four pages get category ids 1 to 4 at pager indexes 0 to 3, so center tab position 0
        // opens the directory page with id 1.
        pages.add(FragmentPagerItem.of(getString(R.string.directory), UniversityDirectoryFragment.class, createFragmentArgs(1)));
        pages.add(FragmentPagerItem.of(getString(R.string.introduction), UniversityIntroduceFragment.class, createFragmentArgs(2)));
        pages.add(FragmentPagerItem.of(getString(R.string.evaluation), UniversityEvaluationFragment.class, createFragmentArgs(3)));
        pages.add(FragmentPagerItem.of(getString(R.string.dynamic), UniversityDynamicFragment.class, createFragmentArgs(4)));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages) {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }

        };
        mVpContent.setAdapter(adapter);

    }

    /**
     * Each child page reads its category from the "extra_category_id" int in this bundle.
     */
    private Bundle createFragmentArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_category_id", type);
        return bundle;
    }

    private void initEvent() {
        // Must stay balanced with the unregister in onDestroy; without it the push callbacks below
        // are not delivered.
        EventBus.register(this);
        //顶部tab点击事件
        mTabAdapter.setOnItemClickListener((view, position) -> {
            // Posted on the main thread to UniversityTabEvent listeners.
            EventBus.postMain(UniversityTabEvent.class).selectorTab(position);
        });
        // Only logs the header's expanded, collapsed or intermediate state.
        mAblHead.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    LogUtil.e("展开状态");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    LogUtil.e("折叠状态");
                } else {
                    //中间状态
                    LogUtil.e("中间状态");
                }
            }
        });

        mUniversityTabAdapter.setOnItemClickListener(new HomeCouplesTabAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View view, int position) {
                mVpContent.setCurrentItem(position, true);
            }
        });
    }

    /**
     * Each handler restarts the one-second progress updates so the floating control reflects the
     * new position. Pause, stop and completion also pause the control, and an error only restarts
     * the timer.
     */
    public void onPlayError(String errorMsg) {
        mTimerTask.startToUpdateProgress(1000);
    }

    public void onPlayCompletion(SongInfo songInfo) {
        mTimerTask.startToUpdateProgress(1000);
        globalplay.pause();

    }

    public void onPlayerPause() {

        mTimerTask.startToUpdateProgress(1000);
        globalplay.pause();
    }

    /**
     * If the control is GONE it is shown, and the visibility is then checked again before playing
     * with the couple photo; an INVISIBLE control runs neither branch.
     */
    public void onPlayerStart() {
        mTimerTask.startToUpdateProgress(1000);
        if (globalplay != null) {
            if (globalplay.getVisibility() == View.GONE) {
                globalplay.show();
            }
            if (globalplay.getVisibility() == View.VISIBLE) {
                globalplay.play(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
            }
        }


    }

    public void onPlayerStop() {
        mTimerTask.startToUpdateProgress(1000);
        globalplay.pause();
    }


    public void onMusicSwitch(SongInfo songInfo) {
        //切歌
    }


    /**
     * When open, the wave is shown and animated, and the lover's avatar is loaded circle-cropped
     * with 14dp converted to pixels. The notice text is not set here, so callers set it first.
     * When closed, the wave is hidden, the fixed voice icon is set and the default welcome text is
     * restored.
     */
    private void showNotise(boolean isOpen) {
        if (isOpen) {
            mWaveView.setVisibility(View.VISIBLE);
            mWaveView.applyAnimation();
            GlideApp.with(this)
                    .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl())
                            .build())
                    .circleCrop(SizeUtils.dp2px(14))
                    .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                    .into(mHead);


        } else {
            mWaveView.setVisibility(View.GONE);
            mHead.setBackgroundResource(R.drawable.icon_university_voice);
            mTvNotice.setText("俩人一起学，白首不相离。欢迎来到情侣大学！");
        }

    }


    @Override
    public void onPushLearnStatius(Object pushMessage) {
        // The push payload is a JSON string whose "lesson_title" fills the study_now text. If the
        // key is missing, a JSONException is printed and the notice stays unchanged.
        XTcpPush xtcp = (XTcpPush) pushMessage;
        String json = xtcp.getPushMsg().getData();
        LogUtil.e("推送数据01:{}", json);
        try {
            JSONObject object = new JSONObject(json);
            String studyContent = object.getString("lesson_title");
            mTvNotice.setText(getString(R.string.study_now,studyContent));
            showNotise(true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPushDynamic(Object pushMessage) {
        XTcpPush xtcp = (XTcpPush) pushMessage;
        String json = xtcp.getPushMsg().getData();
        LogUtil.e("推送数据02:{}", json);
        if (mTabAdapter !=null){
            try {
                JSONObject object = new JSONObject(json);
                boolean isPoint = object.getBoolean("has_new");
                // "has_new" true marks red point position 3 and false passes position 5; a missing
                // key is printed as a JSONException and nothing is updated.
                int position=isPoint?3:5;
                mUniversityTabAdapter.updateRedPoint(position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnSelectorTabListener {
        void selectorTab(int position);
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        String stageStr = stage.getStage();
        // Maps the stage string to a handler; a string not listed here is ignored.
        switch (stageStr) {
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
                // isStop 为 true 表示是调用 stop 方法，修改为IDLE状态，否则是播放完成
                if (!stage.isStop()) {
                    SongInfo songInfo = stage.getSongInfo();
                    onPlayCompletion(songInfo);
                } else {
                    onPlayerStop();
                }
                break;
            case "ERROR":
                onPlayError(stage.getErrorMsg());
                break;
        }
    }

    /**
     * Turns raw offsets into three states and calls onStateChanged only when the state actually
     * changes. With a scroll range of 300, an offset of 0 is EXPANDED, -150 is IDLE, and -300 or
     * lower is COLLAPSED. The state starts as IDLE, so a first intermediate offset fires nothing.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        // 当前状态
        private State mCurrentState = State.IDLE;

        /**
         * Declared final so subclasses react only through onStateChanged and cannot bypass the
         * transition tracking.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (verticalOffset == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * 回调抽象方法
         *
         * @param appBarLayout
         * @param state        状态
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

        /**
         * 定义状态的枚举
         */
        public enum State {
            EXPANDED, //展开
            COLLAPSED, //折叠
            IDLE;//中间值

        }

    }

    /**
     * Called last in onActivityCreated, after initView has found both views.
     */
    public void setStatusBar() {
        setStatusAdapter(mToolbarTitle, mClTopTile);
    }

    /**
     * 按状态栏高度调整标题栏高度和内容上边距
     *
     * @param toolbar      标题栏
     * @param rootViewById 内容
     */
    private void setStatusAdapter(Toolbar toolbar, ViewGroup rootViewById) {
        //toolbar高度修改
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the status bar height plus 45dp in pixels: with a 72px status bar at density
        // 3, that is 72 + 135 = 207px.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getContext()) + ScreenUtils.dip2px(getContext(), 45);
        toolbar.setLayoutParams(layoutParams);
        // The content's layout params must be MarginLayoutParams or this cast throws. Its top
        // margin becomes the status bar height, and the other margins are set to zero.
        ViewGroup.MarginLayoutParams viewGroupLayoutParams = (ViewGroup.MarginLayoutParams) rootViewById.getLayoutParams();
        viewGroupLayoutParams.setMargins(0,  ScreenUtils.getStatusBarHeight(getContext()),0,0);
        rootViewById.setLayoutParams(viewGroupLayoutParams);
    }
}
