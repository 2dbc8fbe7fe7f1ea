/*
 * Hosts the couples forum tab pager on the home screen and keeps its notification state in sync.
 * createView finds the views, builds one page per known key in the stored tab config, notes where
 * the event, follow and hot tabs landed, and then wires the tab listeners and the red-dot group.
 * Changes in red dots 3, 4 and 5, tab visibility and "together" events all ask the injected
 * presenter for a fresh notification count. The presenter answers through
 * showNewNotificationCount, showNewEvent and showNewFollow, which push the result to the pages or
 * into the dot manager. The review-station entry is shown or hidden from a status fetched whenever
 * the fragment becomes visible to the user.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.event.TogetherRedPointEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.R;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.view.ForumHasNewNotificationView;
import com.ixvirio.app.feature.forum.view.ForumHomeView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.fragment.ForumEventListFragment;
import com.ixvirio.app.feature.forum.view.fragment.ForumHotFragment;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.presenter.ForumHomeNewPresenter;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.event.CoupleSaidTabIndexEvent;
import com.ixvirio.app.widget.NoScrollViewPager;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 首页恋人说版块
 */
public class HomeCouplesSayFragment extends BaseFragment implements RefreshNotificationListener, HomeActivity.UpdateStatusBarColor,
        CoupleSaidTabIndexEvent, ForumHomeView, TogetherRedPointEvent {
    public static final String TAG = "HomeCouplesSayFragment";

    /**
     * Keys used in the stored tab config; init builds pages only for hot, follow, refresh, event
     * and digest, so college and love_show never get a page of their own.
     */
    public static final String FORUM_TAB_HOT_KEY = "hot";//热门
    public static final String FORUM_TAB_REFRESH_KEY = "refresh";//最新
    public static final String FORUM_TAB_DIGEST_KEY = "digest";//精华
    public static final String FORUM_TAB_FOLLOW_KEY = "follow";//关注
    public static final String FORUM_TAB_EVENT_KEY = "event";//活动
    public static final String FORUM_TAB_COLLEGE_KEY = "college";//学院
    public static final String FORUM_TAB_SHOW_ENAI_KEY = "love_show";

    private static final int FORUM_TAB_HOT = 0;

    private SmartTabLayout mSmartTabLayout;
    private NoScrollViewPager mViewPager;
    private RedDotGroup communityDotGroup;
    private TextView mTvReview;
    private TopBarLayout topBar;

    private View mRootView;
    /**
     * Start page used when there is no hot tab; it is read only in init, so setCurrentIndex must
     * be called before the view is created to have any effect.
     */
    private int mCurrentPosition = 0;
    private FragmentPagerItemAdapter mAdapter;

    /**
     * Page positions recorded by init; -1 means the key was not listed, and showNewEvent and
     * showNewFollow skip their dot when theirs is -1.
     */
    private int eventTabIndex = -1;
    private int followTabIndex = -1;
    private int collegeTabIndex = -1;
    private int hotTabIndex = -1;
    private int showEnaiTabIndex = -1;
    /**
     * Tab keys in page order after init prunes them, so updateTabIndex can turn a key into a
     * ViewPager position.
     */
    private List<String> arrayTabs;

    /**
     * Held weakly so this fragment does not keep the host activity or page alive; onAttach and
     * onActivityCreated fill it only while it is still null.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListenerWeak;
    /**
     * The first model received is kept and later calls copy only the count into it, so
     * getNotificationModel keeps returning the same instance.
     */
    private ForumDataNewNotificationModel mForumDataNewNotificationModel;
    @Inject
    protected ForumHomeNewPresenter mPresenter;

    private RelativeLayout mReviewTv;
    private boolean isShowReview;
    private RelativeLayout mReBar;
    private AdApi adApi;

    /**
     * Casts the host to HomeActivity to reach its component, so hosting this fragment in any other
     * activity throws ClassCastException; this is where mPresenter gets its value.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(this.getFragmentModule())
                .build().inject(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so event delivery spans the whole
        // fragment life, not just the view's.
        EventBus.register(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView looks up the views that init and initTitleBar use, and
        // registerDotGroup must run before onResume reads communityDotGroup.
        mRootView = inflater.inflate(R.layout.fragment_home_couples_say, container, false);
        initView();
        init();
        initTitleBar();
        registerDotGroup();
        return mRootView;
    }

    /**
     * Each ForumHotFragment page reads its category from this key; init passes 1 for hot, 2 for
     * refresh, 4 for digest and 5 for follow.
     */
    private Bundle createFragmentArgs(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("extra_category_id", categoryId);
        return args;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the dot group on every resume so the hot tab reflects changes made while the
        // fragment was away.
        updateCommunityRedPoint();
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible asks for a new count, but onRefreshNotification skips it while the
            // fragment is hidden or detached.
            onRefreshNotification();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The group is registered in createView, so unregistering here keeps one registration per
        // view.
        RedDotManager.unRegisterGroup(communityDotGroup);
    }

    private void initView() {
        final View vTopView = mRootView.findViewById(R.id.view_top);
        ViewGroup.LayoutParams layoutParams = vTopView.getLayoutParams();
        // Spacer height in pixels is the status bar height plus 36dp; e.g. on a 3x screen a 72px
        // status bar gives 72 + 108 = 180px.
        layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity()) + SizeUtils.dp2px(36.0F);
        vTopView.setLayoutParams(layoutParams);
        mSmartTabLayout = mRootView.findViewById(R.id.stl_forum_tab);
        mReviewTv = mRootView.findViewById(R.id.re_review);
        topBar = mRootView.findViewById(R.id.tl_topbar);
        mViewPager = mRootView.findViewById(R.id.vp_forum);
        mReBar = mRootView.findViewById(R.id.re_bar);
        mTvReview = mRootView.findViewById(R.id.tv_review);
        mReviewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the review station with topic id 2.
                Router.Forum.createReviewStation().setTopicId(2).start(getActivity());
            }
        });
        mReviewTv.setBackgroundResource(R.drawable.shape_college_black);
    }

    private void initTitleBar() {
        mSmartTabLayout.setOnTabClickListener(onTabClickListener);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * The tab order comes from the stored config, and keys with no page in mapTab are skipped. The
     * recorded indexes are positions among the added pages. With the default list, college adds
     * nothing (-1), hot is 0, refresh is 1 and follow is 2.
     */
    private void init() {
        // Maps each config key to its page; only these five keys can produce a page.
        Map<String, Object> mapTab = new HashMap<>();
        mapTab.put(FORUM_TAB_HOT_KEY, FragmentPagerItem.of(getString(R.string.forum_tab_hot), ForumHotFragment.class, createFragmentArgs(1)));
        mapTab.put(FORUM_TAB_FOLLOW_KEY, FragmentPagerItem.of(getString(R.string.forum_tab_attention), ForumHotFragment.class, createFragmentArgs(5)));
        mapTab.put(FORUM_TAB_REFRESH_KEY, FragmentPagerItem.of(getString(R.string.forum_tab_fresh), ForumHotFragment.class, createFragmentArgs(2)));
        mapTab.put(FORUM_TAB_EVENT_KEY, FragmentPagerItem.of(getString(R.string.forum_event_list_title), ForumEventListFragment.class));
        mapTab.put(FORUM_TAB_DIGEST_KEY, FragmentPagerItem.of(getString(R.string.forum_tab_digest), ForumHotFragment.class, createFragmentArgs(4)));
        FragmentPagerItems items = new FragmentPagerItems(getContext());
        // Reads the JSON tab list saved under "new_forum_tabs_v3"; a missing value comes back as
        // null and getTabArray then uses its default list.
        String config = SPTools.getAppSP().getString("new_forum_tabs_v3");
        arrayTabs = getTabArray(config);
        for (String key : arrayTabs) {
            FragmentPagerItem temp = (FragmentPagerItem) mapTab.get(key);
            if (temp != null) {
                items.add(temp);
            }
            LogUtil.e("tab = {},size={}", key, items.size());
            // Example with a config of [hot,event,follow]: hot gets 0, event 1 and follow 2, each
            // set right after its page was added.
            if (FORUM_TAB_EVENT_KEY.equals(key)) {
                eventTabIndex = items.size() - 1;
            }
            if (FORUM_TAB_FOLLOW_KEY.equals(key)) {
                followTabIndex = items.size() - 1;
            }
            if (FORUM_TAB_COLLEGE_KEY.equals(key)) {
                collegeTabIndex = items.size() - 1;
            }
            if (FORUM_TAB_HOT_KEY.equals(key)) {
                hotTabIndex = items.size() - 1;
            }
            if (FORUM_TAB_SHOW_ENAI_KEY.equals(key)) {
                showEnaiTabIndex = items.size() - 1;
            }
        }
        // Keys that added no page are dropped, so a key's index in arrayTabs is its page position.
        arrayTabs.retainAll(mapTab.keySet());
        // Each page the adapter creates that implements RefreshNotificationListener gets this
        // fragment as its weak listener, so pages can trigger onRefreshNotification.
        mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), items) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object obj = super.instantiateItem(container, position);
                if (obj instanceof RefreshNotificationListener) {
                    ((RefreshNotificationListener) obj).setRefreshNotificationListener(new WeakReference<>(HomeCouplesSayFragment.this));
                }
                return obj;
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive offscreen, e.g. 3 pages gives a limit of 3; the fallback of 4 is
        // used only when no page was built.
        int limit = mAdapter.getCount() > 0 ? mAdapter.getCount() : 4;
        mViewPager.setOffscreenPageLimit(limit);
        mSmartTabLayout.setViewPager(mViewPager);
        // Starts on the hot tab when present, else on mCurrentPosition; with the default list that
        // is page 0.
        mViewPager.setCurrentItem(hotTabIndex < 0 ? mCurrentPosition : hotTabIndex);
        // initTitleBar adds onPageChangeListener only after init returns, so setCurrentItem above
        // cannot reach it; the posted call runs after that and applies the selection handling to
        // the start page.
        mViewPager.post(() -> onPageChangeListener.onPageSelected(hotTabIndex < 0 ? mCurrentPosition : hotTabIndex));
    }

    /**
     * Parses the config as a JSON array; a null config, a null or empty result, or any parse
     * exception all fall back to the default [college,hot,refresh,follow] list.
     */
    public List<String> getTabArray(String configJson) {
        List<String> list = null;
        try {
            if (configJson == null)
                list = AppTools.getGson().fromJson("[college,hot,refresh,follow]", List.class);
            else
                list = AppTools.getGson().fromJson(configJson, List.class);
            if (list == null || list.size() <= 0)
                list = AppTools.getGson().fromJson("[college,hot,refresh,follow]", List.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e.getMessage());
            list = AppTools.getGson().fromJson("[college,hot,refresh,follow]", List.class);
        }
        return list;

    }

    private void registerDotGroup() {
        // The group watches red dots 3, 4 and 5; showNewEvent sets dot 3 and showNewFollow sets
        // dot 4, and each change fires the listener below.
        final int idArray[] = {3, 4, 5};
        RedDotGroupDataChangeListener listener = new RedDotGroupDataChangeListener() {

            @Override
            public void notifyDataChange(RedDotGroup redDotGroup) {
                LogUtil.d("更新通知红点个数={} 是否展示红点={}", redDotGroup.getNewCount(), redDotGroup.isHasDot());
                // Redraws the hot tab from the group, then asks the presenter for a fresh count,
                // which returns through showNewNotificationCount.
                updateCommunityRedPoint();
                getUpdate();
            }
        };
        communityDotGroup = RedDotManager.registerGroup(listener, idArray);
    }

    public void getUpdate() {
        mPresenter.getNotificationCount();
    }

    private void updateCommunityRedPoint() {
        refreshForumRedPointer();
    }

    private void refreshForumRedPointer() {
        // communityDotGroup is set only in registerDotGroup, so this must not run before
        // createView.
        setCommunityUnread(communityDotGroup.isHasDot(), communityDotGroup.getNewCount());
    }

    @Override
    public void setCommunityUnread(boolean isUnread, int count) {
        if (isAdded()) {
            if (mSmartTabLayout != null && mSmartTabLayout.getTabAt(hotTabIndex) != null) {
                TextView tvCount = mSmartTabLayout.getTabAt(hotTabIndex).findViewById(com.ixvirio.app.feature.forum.R.id.tv_red_count);
                LogUtil.d("更新红点个数={}", isUnread);
                // A zero count hands the dot state to showHideTabRedViewByPos; a nonzero count is
                // written as text into the tab's count view.
                if (count == 0) {
                    tvCount.setVisibility(View.GONE);
                    showHideTabRedViewByPos(hotTabIndex, isUnread);
                } else {
                    tvCount.setVisibility(View.GONE);
                    tvCount.setText(String.valueOf(count));
                }
            }
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            hideTabRed(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Tapping the tab that is already selected asks its page to refresh if it implements
     * Refreshable; every tap then goes to hideTabRed.
     */
    private SmartTabLayout.OnTabClickListener onTabClickListener = new SmartTabLayout.OnTabClickListener() {
        @Override
        public void onTabClicked(int position) {
            if (position == mViewPager.getCurrentItem()) {
                Fragment mCurrentFragment = mAdapter.getPage(position);
                if (mCurrentFragment instanceof Refreshable) {
                    ((Refreshable) mCurrentFragment).refresh();
                }
            }
            hideTabRed(position);
        }
    };

    public void hideTabRed(int position) {
    }

    /**
     * Looks up the tab_red_iv view inside the tab at pos; positions with no tab view are skipped.
     */
    private void showHideTabRedViewByPos(int pos, boolean show) {
        if (mSmartTabLayout != null && mSmartTabLayout.getTabAt(pos) != null) {
            View redView = mSmartTabLayout.getTabAt(pos).findViewById(com.ixvirio.app.feature.forum.R.id.tab_red_iv);
            if (show) {
                redView.setVisibility(View.GONE);
            } else {
                redView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> listener) {
        mRefreshNotificationListenerWeak = listener;
    }

    @Override
    public void onRefreshNotification() {
        // Skips the request while hidden or detached, since the answer updates pages and views of
        // this fragment.
        if (!isHidden() && isAdded()) {
            mPresenter.getNotificationCount();
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        return mForumDataNewNotificationModel;
    }

    @Override
    public void setStatusBar() {
        // Default skin uses the top bar drawable with black tab text; other skins paint the bar
        // with the skin's bg_title_bar color and use white text.
        if (topBar != null) {
            int color = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            boolean defaultSkin = SkinManager.getInstance().isDefaultSkin();
            if (defaultSkin) {
                mReBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                mSmartTabLayout.setDefaultTabTextColor(Color.parseColor("#000000"));
            } else {
                mReBar.setBackgroundColor(color);
                mSmartTabLayout.setDefaultTabTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void updateTabIndex(String key) {
        // Ignores calls before the view exists or with an empty key.
        if (mViewPager == null || TextUtils.isEmpty(key)) {
            return;
        }
        // arrayTabs holds only keys with pages, so indexOf is the page position; with the default
        // list "follow" maps to 2 and "college" is ignored.
        if (arrayTabs != null && arrayTabs.size() > 0 && arrayTabs.contains(key)) {
            mViewPager.setCurrentItem(arrayTabs.indexOf(key));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the activity as listener only if nothing was set yet and the activity implements
        // the interface and is not finishing; onAttach makes the same check.
        if (mRefreshNotificationListenerWeak == null) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof RefreshNotificationListener) {
                    setRefreshNotificationListener(new WeakReference<>((RefreshNotificationListener) getActivity()));
                }
            }
        }
    }

    /**
     * Only the next init reads this value, so later calls do not move the pager.
     */
    public void setCurrentIndex(int mCurrentIndex) {
        this.mCurrentPosition = mCurrentIndex;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mPresenter must already be injected here, since it is dereferenced before any view
        // exists.
        mPresenter.setView(this);
        if (mRefreshNotificationListenerWeak == null) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof RefreshNotificationListener) {
                    setRefreshNotificationListener(new WeakReference<>((RefreshNotificationListener) getActivity()));
                }
            }
        }
    }

    /**
     * Pages implement this to reload when their already selected tab is tapped again.
     */
    public interface Refreshable {
        void refresh();
    }

    @Override
    public void showNewNotificationCount(ForumDataNewNotificationModel model) {
        if (mForumDataNewNotificationModel == null) {
            mForumDataNewNotificationModel = model;
        } else {
            // Copies the count into the kept model so pages holding it see the new value.
            mForumDataNewNotificationModel.setCount(model.getCount());
        }
        LogUtil.d("count {}", model.getCount());
        if (mAdapter != null) {
            // getPage returns a page only once it has been created; pages that do not implement
            // ForumHasNewNotificationView are skipped.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                Fragment fragment = mAdapter.getPage(i);
                if (fragment instanceof ForumHasNewNotificationView) {
                    ((ForumHasNewNotificationView) fragment).updateCount(model);
                }
            }
        }

    }

    @Override
    public void showNewEvent(boolean isHasNew) {
        // Sets dot 3 only when an event tab exists; the change then reaches the group listener.
        if (eventTabIndex >= 0) {
            RedDotManager.getRedDotInstance(3).setHasNew(isHasNew);
        }
    }

    @Override
    public void showNewFollow(boolean isHasNew) {
        // Same as showNewEvent but for the follow tab and dot 4.
        if (followTabIndex >= 0) {
            RedDotManager.getRedDotInstance(4).setHasNew(isHasNew);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showHideTabRedViewByTab(int pos, boolean show) {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @Override
    public void updateTogetherRedPoint(boolean info, int count) {
        LogUtil.d("updateTogetherRedPoint:{} --- {}", info, count);
        // Only a true flag triggers a new count request; the count itself is only logged.
        if (info) {
            mPresenter.getNotificationCount();
        }
    }

    @Override
    public void canPost() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it fetches the review info again; the AdApi
        // instance is created once and reused.
        if (isVisibleToUser) {
            LogUtil.d("karma 情侣说页面可见");
            if (adApi == null) {
                adApi = new AdApi();
            }
            adApi.getReviewInfo().subscribe(new DefaultSubscriber<String>() {
                @Override
                public void onNext(String json) {
                    super.onNext(json);
                    // An empty response or a null parse leaves the review entry as it was; status
                    // 2 shows it, any other status makes it invisible while it keeps its space.
                    if (!StringUtils.isEmpty(json)) {
                        ForumReviewRankEntity forumReviewRankEntity = AppTools.getGson().fromJson(json, ForumReviewRankEntity.class);
                        if (forumReviewRankEntity != null) {
                            isShowReview = forumReviewRankEntity.getStatus() == 2;
                            mReviewTv.setVisibility(isShowReview ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }
    }
}
