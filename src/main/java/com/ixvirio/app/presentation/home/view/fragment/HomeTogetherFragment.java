package com.ixvirio.app.presentation.home.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.Utils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.JumpVideoEvent;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragmentNew;
import com.ixvirio.app.feature.forum.view.widget.BoldTogetherTextView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.DisTabModel;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.presenter.HomeTogetherPresenter;
import com.ixvirio.app.presentation.home.view.HomeTogetherView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.event.CoupleSaidTabIndexEvent;
import com.ixvirio.app.presentation.home.view.event.FeedPlayEvent;
import com.ixvirio.app.presentation.home.view.event.UpdateVideoModeEvent;
import com.ixvirio.app.presentation.home.yiqihai.fragment.YiQiHaiFragment;
import com.ixvirio.app.utils.SyncTimestampUtils;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeTogetherFragment extends BaseFragment implements HomeActivity.UpdateStatusBarColor, CoupleSaidTabIndexEvent, HomeTogetherView, JumpVideoEvent {

    public static final String TAG = HomeTogetherFragment.class.getName();

    private static final String TAB_KEY_TRADE = "trade";
    private static final String TAB_KEY_YIQIHAI = "yiqihai";
    private static final String TAB_KEY_EVENT = "event";
    private static final String TAB_KEY_SNAPPER = "snapper";
    public static final String TAB_KEY_FEED = "video_feed";
    public static final String TAB_KEY_SERIES = "video_series";
    public static final String TOGETHER_LOOK = "together_look";
    public static final String TOGETHER_SHOP = "together_shop";
    public static final String TOGETHER_PLAY = "together_play";
    public static final String TOGETHER_MILLION = "together_million";
    public static final String TOGETHER_ACTIVITY_LIST = "activity_list";

    private int currentPosition;

    @Inject
    public HomeTogetherPresenter mPresenter;

    private TopBarLayout topBar;
    private SmartTabLayout mSmartTabLayout;
    private ViewPager mViewPager;
    private View mRootView;
    private View viewStatusBar;
    private RedDotGroup communityDotGroup;
    private RedDotGroup eventListDotGroup;
    private FragmentStatePagerItemAdapter mAdapter;
    private List<TabTogether> tabs = new ArrayList<TabTogether>();
    /**
     * Static, so these values outlive the fragment instance. initData sets an index only when that
     * key is present; otherwise the earlier value (0 at first) stays.
     */
    private static int TAB_INDEX_YIQIHAI, TAB_INDEX_TRADE, TAB_INDEX_EVENT, TAB_INDEX_SNAPPER, TAB_INDEX_FEED, TAB_INDEX_SERIES;
    private boolean isFirstVisibleToUser = true;

    /**
     * Pairs a pager page with a tab id used for lookups. The id is not always the server key:
     * "snapper" is stored as TOGETHER_LOOK, "event" as TOGETHER_ACTIVITY_LIST and "trade" as
     * TOGETHER_SHOP.
     */
    public class TabTogether {
        public String id = "";//tab的唯一标识
        public FragmentPagerItem fragmentPagerItem;

        public TabTogether(String id, FragmentPagerItem fragmentPagerItem) {
            this.id = id;
            this.fragmentPagerItem = fragmentPagerItem;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs from onCreate to onDestroy, so it spans any recreation of the view in
        // between.
        EventBus.register(this);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerHomeFragmentComponent
                .builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("marlow 发现页面onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("marlow 发现页面onDestroy");
        EventBus.unregister(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("marlow 发现页面createView");
        mRootView = inflater.inflate(R.layout.fragment_home_together, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSmartTabLayout = view.findViewById(R.id.stl_forum_tab);
        mSmartTabLayout.setBackgroundResource(R.drawable.tab_bar_bg_tran);
        viewStatusBar = view.findViewById(R.id.view_statusBar);
        StatusBarUtil.setTranslucentForImageView(getActivity(), 0, viewStatusBar);
        StatusBarHelper.setStatusBarLightMode(getActivity());
        mViewPager = view.findViewById(R.id.vp_forum);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter reports back through this view, calling showTab and positionVideo.
        mPresenter.setView(this);
    }

    private void updateCommunityRedPoint() {
        this.updateCoupleSayRedPointer();
        this.updateEventListRedPointer();
    }

    private void updateCoupleSayRedPointer() {

        // Groups 4 and 5 drive the badge on the snapper tab.
        this.setCommunityUnread(this.communityDotGroup.isHasDot(), this.communityDotGroup.getNewCount(), TAB_INDEX_SNAPPER);
    }

    private void updateEventListRedPointer() {
        this.setCommunityUnread(this.eventListDotGroup.isHasDot(), this.eventListDotGroup.getNewCount(), TAB_INDEX_EVENT);
    }

    private void registerDotGroup() {
        this.communityDotGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup redDotGroup) {
                LogUtil.d("更新通知红点个数={} 是否展示红点={}", redDotGroup.getNewCount(), redDotGroup.isHasDot());
                updateCoupleSayRedPointer();
            }
        }, new int[]{4, 5});

        this.eventListDotGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup redDotGroup) {
                LogUtil.d("更新通知红点个数={} 是否展示红点={}", redDotGroup.getNewCount(), redDotGroup.isHasDot());
                updateEventListRedPointer();
            }
        }, new int[]{3});
    }

    public void setCommunityUnread(boolean redDot, int redDotNum, int pos) {
        // Returns early when the fragment is not attached, because getActivity() is used below.
        if (!isAdded()) {
            return;
        }

        // getTabAt returns null when pos is past the last tab, for example when this key was not
        // among the loaded tabs.
        if (this.mSmartTabLayout == null || this.mSmartTabLayout.getTabAt(pos) == null) {
            return;
        }

        TextView redVie = this.mSmartTabLayout.getTabAt(pos).findViewById(com.ixvirio.app.feature.forum.R.id.tv_red_count);
        redVie.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_forum_new_red_text));
        redVie.setTextColor(Color.WHITE);
        LogUtil.d("更新红点个数={}", redDot);
        // A count of 0 falls back to the plain dot. A nonzero count shows the number and hides the
        // dot, so the two indicators are never shown together.
        if (redDotNum == 0) {
            redVie.setVisibility(View.GONE);
            this.showHideTabRedViewByPos(pos, redDot);
        } else {
            redVie.setVisibility(View.VISIBLE);
            this.showHideTabRedViewByPos(pos, false);
            redVie.setText(String.valueOf(redDotNum));

        }
    }

    /**
     * 红点
     *
     * @param pos
     * @param isShowRedVie
     */
    private void showHideTabRedViewByPos(int pos, boolean isShowRedVie) {

        if (this.mSmartTabLayout == null || this.mSmartTabLayout.getTabAt(pos) == null) {
            return;
        }
        View redVie = this.mSmartTabLayout.getTabAt(pos).findViewById(com.ixvirio.app.feature.forum.R.id.tab_red_iv);
        redVie.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_forum_new_red_text));
        if (isShowRedVie) {
            redVie.setVisibility(View.VISIBLE);
        } else {
            redVie.setVisibility(View.GONE);
        }
    }

    /**
     * 按皮肤设置状态栏及tab颜色
     */
    @Override
    public void setStatusBar() {
        if (topBar != null) {
            int normalColor = (SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar));
            if (SkinManager.getInstance().isDefaultSkin()) {
                //正色模式
                StatusBarHelper.setStatusBarLightMode(getActivity());
                if (mSmartTabLayout != null) {
                    for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                        // 颜色改回
                        ((TextView) mSmartTabLayout.getTabAt(i).findViewById(com.ixvirio.app.feature.forum.R.id.tab_textView)).setTextColor(Color.BLACK);
                    }
                    mSmartTabLayout.setSelectedIndicatorColors(Color.BLACK);
                }
            } else {
                topBar.setBackgroundColor(normalColor);
                //暗色模式
                StatusBarHelper.setStatusBarDarkMode(getActivity());
                if (mSmartTabLayout != null) {
                    for (int i = 0; i < mViewPager.getAdapter().getCount(); i++) {
                        // 颜色改白
                        ((TextView) mSmartTabLayout.getTabAt(i).findViewById(com.ixvirio.app.feature.forum.R.id.tab_textView)).setTextColor(Color.WHITE);
                    }
                    mSmartTabLayout.setSelectedIndicatorColors(Color.WHITE);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.d("onHiddenChanged:{}", hidden);
        if (!hidden) {
            mPresenter.loadTab();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.d("setUserVisibleHint:{}", isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("onResume");
        mPresenter.loadTab();
    }

    private void initTitleBar() {
        mSmartTabLayout.setOnTabClickListener(onTabClickListener);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void initData(List<DisTabModel.Tabs> tabModels, String defaultTabKey, boolean isUsable) {
        // The presenter calls this each time tabs load, so the list is cleared and a fresh adapter
        // replaces the old one.
        tabs.clear();
        int mDefaultTabPosition = 0;
        for (int i = 0; i < tabModels.size(); i++) {
            LogUtil.d("HomeTogetherFragment deal tab size:{} key:{}", tabModels.size(), tabModels.get(i).getKey());
            // defaultTabKey is compared with the server key, not the stored tab id. Without a
            // match, the first tab is selected.
            if (tabModels.get(i).getKey().equals(defaultTabKey)) {
                mDefaultTabPosition = i;
            }
            // Keys outside these six cases add no page.
            switch (tabModels.get(i).getKey()) {
                case TAB_KEY_SNAPPER:
                    TAB_INDEX_SNAPPER = i;
                    tabs.add(new TabTogether(TOGETHER_LOOK,
                            FragmentPagerItem.of(tabModels.get(i).getName(), HomeCouplesSayFragment.class)));
                    break;
                case TAB_KEY_FEED:
                    TAB_INDEX_FEED = i;
                    Bundle feedArguments = new Bundle();
                    feedArguments.putBoolean("isUsable", isUsable);
                    tabs.add(new TabTogether(TAB_KEY_FEED,
                            FragmentPagerItem.of(tabModels.get(i).getName(), FeedFragment.class, feedArguments)));
                    break;
                case TAB_KEY_YIQIHAI:
                    TAB_INDEX_YIQIHAI = i;
                    tabs.add(new TabTogether(TAB_KEY_YIQIHAI,
                            FragmentPagerItem.of(tabModels.get(i).getName(), YiQiHaiFragment.class)));
                    break;
                case TAB_KEY_SERIES:
                    TAB_INDEX_SERIES = i;
                    Bundle seriesArguments = new Bundle();
                    seriesArguments.putBoolean("isUsable", isUsable);
                    tabs.add(new TabTogether(TAB_KEY_SERIES,
                            FragmentPagerItem.of(tabModels.get(i).getName(), SeriesFragment.class, seriesArguments)));
                    break;
                case TAB_KEY_EVENT:
                    TAB_INDEX_EVENT = i;
                    tabs.add(new TabTogether(TOGETHER_ACTIVITY_LIST,
                            FragmentPagerItem.of(tabModels.get(i).getName(), ForumEventListFragmentNew.class)));
                    break;
                case TAB_KEY_TRADE:
                    TAB_INDEX_TRADE = i;

                    tabs.add(new TabTogether(TOGETHER_SHOP,
                            FragmentPagerItem.of(tabModels.get(i).getName(), MarketFragment.class)));
                    break;
            }
        }
        FragmentPagerItems items = new FragmentPagerItems(getContext());
        for (TabTogether tab :
                tabs) {
            items.add(tab.fragmentPagerItem);
        }
        mAdapter = new FragmentStatePagerItemAdapter(getChildFragmentManager(), items);

        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive. With 5 tabs the limit is 5. With no tabs it falls back to 2.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() > 0 ? mAdapter.getCount() : 2);
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(mDefaultTabPosition);
        mViewPager.post(() -> {
            onPageChangeListener.onPageSelected(TAB_INDEX_TRADE);
        });
        setTheme(mDefaultTabPosition, "defaultTab");
        // Clears the jump request once it has been applied as the default tab.
        HomeHelper.jumpPath = "";
    }

    private void setTheme(int position, String logTag) {

        LogUtil.d(logTag + "--- onPageSelected {} -- {} -- {}", position, queryIndexByTabId(TAB_KEY_FEED), queryIndexByTabId(TAB_KEY_SERIES));
        boolean isFeed = false;
        // queryIndexByTabId returns -1 for a missing feed or series tab, so the dark theme never
        // matches a real page.
        if (position == queryIndexByTabId(TAB_KEY_FEED) || position == queryIndexByTabId(TAB_KEY_SERIES)) {
            isFeed = true;
            mSmartTabLayout.setSelectedIndicatorColors(Color.WHITE);
            StatusBarHelper.setStatusBarDarkMode(getActivity());
            //通知视频流是否播放
            EventBus.postMain(FeedPlayEvent.class).feedPlay(position == queryIndexByTabId(TAB_KEY_FEED));
        } else {
            mSmartTabLayout.setSelectedIndicatorColors(Color.BLACK);
            StatusBarHelper.setStatusBarLightMode(getActivity());
        }

        //同步通知切换时改变tabBar ，视频模式改变颜色
        EventBus.postMain(UpdateVideoModeEvent.class).updateVideoMode(isFeed);
        for (int i = 0; i < tabs.size(); i++) {
            ((BoldTogetherTextView) mSmartTabLayout.getTabAt(i)
                    .findViewById(R.id.tab_textView)).setVideoMode(isFeed);
        }

    }

    @Override
    public void updateTabIndex(String key) {
        // Always selects the tab stored as TOGETHER_LOOK, which is the snapper key. If that tab is
        // absent, index 0 is selected.
        mViewPager.setCurrentItem(queryIndexByTabId(TOGETHER_LOOK));
    }

    @Override
    public void positionBrowse(String key) {

    }

    /**
     * ViewPager选中的Tab发生变化时
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            //选定切换的是动态tab
            if (position == queryIndexByTabId(TOGETHER_ACTIVITY_LIST)) {
                updateEventLastUpdateTs();
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.event");
            }
            setStatusBar();
            setTheme(mViewPager.getCurrentItem(), "position");
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mSmartTabLayout.setBackgroundResource(R.drawable.tab_bar_bg_tran);
            }
        }
    };

    /**
     * Tab 点击事件
     */
    private SmartTabLayout.OnTabClickListener onTabClickListener = position -> {

    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    public void updateEventLastUpdateTs() {
        // Stored in seconds under the user's preferences.
        long nowTs = TimeTools.getAdjustCurrentSeconds();
        SPTools.getUserSP().put("forum_long_has_event_last_scan_ts", nowTs);
        RedDotManager.getRedDotInstance(3).setHasNew(false);
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);

        if (isVisibleToUser) {
            // The theme is applied again whenever the fragment becomes visible, so the status bar
            // matches the current page.
            setTheme(mViewPager.getCurrentItem(), "onVisibleToUserChanged");
            SyncTimestampUtils.syncTimestamp();

            // The first time the fragment is shown, events are not marked seen. Later, it happens
            // only when the event tab is current.
            if (isFirstVisibleToUser) {
                isFirstVisibleToUser = false;
            } else {
                if (mViewPager.getCurrentItem() == queryIndexByTabId(TOGETHER_ACTIVITY_LIST)) {
                    updateEventLastUpdateTs();
                }
            }
        }

    }

    /**
     * Compares ids only against TabTogether.id. An unknown id gives 0, the first tab, except that
     * feed and series give -1, so callers can tell they are missing.
     */
    public int queryIndexByTabId(String id) {
        for (int i = 0; i < tabs.size(); i++) {
            if (id.equals(tabs.get(i).id)) {
                return i;
            }
        }
        if (id.equals(TAB_KEY_FEED) || id.equals(TAB_KEY_SERIES)) {
            return -1;
        }
        return 0;
    }

    @Override
    public void showTab(List<DisTabModel.Tabs> tabs, String defaultTabKey, boolean isUsable) {
        LogUtil.d("展示加载tab数据, tab size-> {}, defaultTabKey-> {} HomeHelper.jumpPath:{}", tabs.size(), defaultTabKey, HomeHelper.jumpPath);
        // A pending HomeHelper.jumpPath takes priority over the server's default tab.
        defaultTabKey = !TextUtils.isEmpty(HomeHelper.jumpPath) ? HomeHelper.jumpPath : defaultTabKey;
        initData(tabs, defaultTabKey, isUsable);
        initTitleBar();
        // Must run before updateCommunityRedPoint, which reads both groups.
        registerDotGroup();
        this.setStatusBar();
        this.updateCommunityRedPoint();
    }

    @Override
    public void positionVideo(String path) {
        LogUtil.d("展示加载tab数据,positionVideo tab size-> {}, HomeHelper.jumpPath:{}", this.tabs.size(), HomeHelper.jumpPath);
        // With no tabs loaded yet, jumpPath is left set so showTab can use it later.
        if (this.tabs.size() > 0) {
            // jumpPath is matched against tab ids here. Unknown values select index 0.
            int selectIndex = queryIndexByTabId(HomeHelper.jumpPath);
            mViewPager.setCurrentItem(selectIndex);
            HomeHelper.jumpPath = "";
        }
    }

    /**
     * Returns true only when the feed tab is current and its fragment handles back. In all other
     * cases it returns false.
     */
    public boolean isShowFeedFragment() {
        if (mViewPager.getCurrentItem() == queryIndexByTabId(TAB_KEY_FEED)) {
            return onBack();
        }

        return false;
    }

    private boolean onBack() {
        // For the current position, the state adapter returns the page that already exists. The
        // caller's feed-tab check is what makes this cast hold.
        FeedFragment feedFragment = (FeedFragment) mAdapter
                .instantiateItem(mViewPager, mViewPager.getCurrentItem());

        LogUtil.d("showFeedFragment onBack:{}", feedFragment.onBackPressed());
        return feedFragment.onBackPressed();
    }
}
