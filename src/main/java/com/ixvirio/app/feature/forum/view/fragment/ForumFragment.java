/*
 * Hosts the forum home screen: a tab strip over a view pager whose pages are chosen and ordered by
 * the presenter's tab keys, plus a pop-up menu for posting, notifications, settings, events and a
 * review web page. Dagger fills the presenter and helper in initializeInjector, and both onAttach
 * and createView use the presenter, so injection must happen before them. The presenter drives
 * this view through callbacks that push notification counts down to the pages and toggle tab red
 * dots. Lifecycle hooks forward start, stop, resume, pause and destroy to the presenter. Pages and
 * the host activity exchange refresh callbacks through weak references.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.framwork.IView;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.presenter.ForumHomePresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumHasNewNotificationView;
import com.ixvirio.app.feature.forum.view.ForumHomeView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.activity.ForumEventActivity;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 首页-论坛
 * <p>
 * A simple {@link Fragment} subclass.
 */
public class ForumFragment extends BaseFragment implements View.OnClickListener, ForumHomeView, RefreshNotificationListener,
        ForumHasNewNotificationView, IView {
    private static final String FORUM_NIGHT_THEME = "forum_night_theme";
    /**
     * Listener that can supply the shared notification model, held weakly so this fragment does
     * not keep it alive. onAttach, onActivityCreated and onHiddenChanged only fill it while it is
     * null, so a listener set earlier through setRefreshNotificationListener is not replaced.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListenerWeak;
    /**
     * Page that init selects when the pager is built. setCurrentIndex only changes the starting
     * tab if it is called before createView, because nothing reads this field afterwards.
     */
    private int mCurrentPosition = 0;
    private ForumActivityComponent mForumActivityComponent;
    private SmartTabLayout mSmartTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Set by ForumFragment_MembersInjector; must be non-null before onAttach, which registers this
     * fragment as the presenter's view.
     */
    @Inject
    protected ForumHomePresenter mPresenter;
    @Inject
    protected ForumHelper mForumHelper;
    private PopupWindow mPwMenu;
    private FrameLayout mFlMessage, mFlSetting;
    private View mRootView = null;
    /**
     * The first model received is kept, and later deliveries only copy their count into it, so any
     * caller holding the object from getNotificationModel sees current counts.
     */
    private ForumDataNewNotificationModel mForumDataNewNotificationModel;
    // 活动论坛
    public static final int FORUM_TAB_EVENT = 2;
    private static final int FORUM_TAB_GROUP = 1;
    private static final int FORUM_TAB_HOT = 0;

    /**
     * Pager positions of the event and follow tabs, found in init. They stay -1 when the
     * presenter's key list lacks that key; showNewEvent and showNewFollow then do nothing, and
     * hideTabRed never matches, because real positions start at 0.
     */
    private int eventTabIndex = -1;
    private int followTabIndex = -1;
    /**
     * Registered in createView and unregistered in onDestroyView, so its callback only runs while
     * the view exists.
     */
    private RedDotGroup forumRedDotGroup;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The forum component reuses the application component reached through the activity
        // component, and gets an activity module bound to the host activity; inject then fills
        // mPresenter and mForumHelper.
        this.mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getActivityComponent().application().getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forumActivityModule(new ForumActivityModule())
                .build();
        this.mForumActivityComponent.inject(this);
    }

    @Override
    protected View createView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On restore this only logs how many fragments the activity's manager already holds; the
        // view and pages are still built fresh below.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            if (fragments != null) {
                LogUtil.d("savedInstanceState list {}", fragments.size());
            }
        }
        LogUtil.d("mRootView = {} savedInstanceState = {}", mRootView, savedInstanceState);
        mRootView = inflater.inflate(R.layout.fragment_home_forum, container, false);
        mViewPager = mRootView.findViewById(R.id.vp_forum);
        mSmartTabLayout = mRootView.findViewById(R.id.stl_forum_tab);
        // initTitleBar must run before init, so the pager already has its page listener when init
        // sets the adapter and selects the first page.
        initTitleBar();
        init();
        initMenu();//初始化小圆点菜单
        mPresenter.getUserInfo();
        // 论坛相关红点 id：3、5、4
        forumRedDotGroup = RedDotManager.registerGroup(groupKey -> getUpdate(), new int[]{3, 5, 4});
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化顶部TAB
     */
    private void initTitleBar() {
        this.mSmartTabLayout.setOnTabClickListener(onTabClickListener);
        this.mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * Each ForumHotFragment page receives its category id in this bundle under the key
     * extra_category_id.
     */
    private Bundle createFragmentArgs(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("extra_category_id", categoryId);
        return args;
    }

    /**
     * 初始化缓存fragment
     */
    private void init() {
        // The map holds every page this screen can show, keyed by tab name. Only the presenter's
        // key array decides which pages appear and in what order, so the HashMap's own order does
        // not matter. Categories are 1 for hot, 5 for follow, 2 for refresh and 4 for digest; the
        // event page takes no arguments.
        Map<String, FragmentPagerItem> map = new HashMap<>();
        map.put("hot", FragmentPagerItem.of(getString(R.string.forum_tab_hot), ForumHotFragment.class, createFragmentArgs(1)));
        map.put("follow", FragmentPagerItem.of(getString(R.string.forum_tab_attention), ForumHotFragment.class, createFragmentArgs(5)));
        map.put("refresh", FragmentPagerItem.of(getString(R.string.forum_tab_fresh), ForumHotFragment.class, createFragmentArgs(2)));
        map.put("event", FragmentPagerItem.of(getString(R.string.forum_event_list_title), ForumEventListFragment.class));
        map.put("digest", FragmentPagerItem.of(getString(R.string.forum_tab_digest), ForumHotFragment.class, createFragmentArgs(4)));


        FragmentPagerItems pages = new FragmentPagerItems(getContext());
        String[] mTopicTitle = mPresenter.getTabArray();
        // Unknown keys are skipped. Each index is read after the page is added, so it is that
        // page's position. For example, keys hot, follow, event give followTabIndex 1 and
        // eventTabIndex 2. A repeated key adds the same page again and its index takes the later
        // position.
        for (String s : mTopicTitle) {
            FragmentPagerItem fragmentPagerItem = map.get(s);
            if (fragmentPagerItem != null) {
                pages.add(fragmentPagerItem);
            }
            if ("event".equals(s)) {
                eventTabIndex = pages.size() - 1;
            }
            if ("follow".equals(s)) {
                followTabIndex = pages.size() - 1;
            }
        }


        // Every page the adapter creates that implements RefreshNotificationListener gets a weak
        // reference back to this fragment, so it can ask for a notification refresh or read the
        // shared model.
        mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object view = super.instantiateItem(container, position);
                if (view instanceof RefreshNotificationListener) {
                    RefreshNotificationListener refreshNotificationListener = (RefreshNotificationListener) view;
                    refreshNotificationListener.setRefreshNotificationListener(new WeakReference<>(ForumFragment.this));
                }
                return view;
            }
        };
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive once created. The loops that
        // forward results and counts through getPage can then reach all of them. With no pages,
        // the limit falls back to 4.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() > 0 ? mAdapter.getCount() : 4);
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(mCurrentPosition);
        // ViewPager does not report a selection when the index is already current (0 by default).
        // Posting the call makes the starting tab clear its red-dot state after layout.
        mViewPager.post(() -> {
            onPageChangeListener.onPageSelected(mCurrentPosition);
        });
    }

    //初始化小菜单条目
    private void initMenu() {
        View contentView = View.inflate(getContext(), R.layout.popuwindow_forum_home_menu, null);
        mFlMessage = contentView.findViewById(R.id.fl_message);
        mFlSetting = contentView.findViewById(R.id.fl_setting);
        // The window is focusable. Outside touches are enabled and a background drawable is set,
        // so a tap outside the menu closes it.
        mPwMenu = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setBackgroundDrawable(getResources().getDrawable(R.drawable.transparent));

        contentView.findViewById(R.id.ll_post).setOnClickListener(this);
        contentView.findViewById(R.id.ll_message).setOnClickListener(this);
        contentView.findViewById(R.id.ll_setting).setOnClickListener(this);
        contentView.findViewById(R.id.ll_event).setOnClickListener(this);
        contentView.findViewById(R.id.ll_post_center).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped entirely. For request code 21, the count of the
        // model held by the listener is reset to 0. Then every page that has been created receives
        // the same result.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 21) {
                if (mRefreshNotificationListenerWeak != null && mRefreshNotificationListenerWeak.get() != null) {
                    ForumDataNewNotificationModel forumDataNewNotificationModel = mRefreshNotificationListenerWeak.get().getNotificationModel();
                    if (forumDataNewNotificationModel != null) {
                        forumDataNewNotificationModel.setCount(0);
                    }
                }
            }
            if (mAdapter != null) {
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    Fragment fragment = mAdapter.getPage(i);
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mRefreshNotificationListenerWeak == null) {
            Activity activity = getActivity();
            // The host activity becomes the listener only if it implements
            // RefreshNotificationListener and is not finishing; otherwise the field stays null and
            // a later hook tries again.
            if (activity != null && !activity.isFinishing() && activity instanceof RefreshNotificationListener) {
                RefreshNotificationListener refreshNotificationListener = (RefreshNotificationListener) activity;
                this.setRefreshNotificationListener(new WeakReference<>(refreshNotificationListener));
            }
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentPosition = currentIndex;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This needs injection to have finished, because mPresenter is dereferenced here.
        mPresenter.setView(this);
        if (mRefreshNotificationListenerWeak == null) {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing() && activity instanceof RefreshNotificationListener) {
                RefreshNotificationListener refreshNotificationListener = (RefreshNotificationListener) activity;
                this.setRefreshNotificationListener(new WeakReference<>(refreshNotificationListener));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the group callback from calling getUpdate on a fragment whose view
        // is gone. The presenter itself is only released later, in onDestroy.
        RedDotManager.unRegisterGroup(forumRedDotGroup);
        forumRedDotGroup = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
        // The top-bar red check runs only while this fragment is shown, but user info is checked
        // on every resume.
        if (!isHidden()) {
            mPresenter.checkTopBarMenuRed();
        }
        mPresenter.checkUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    /**
     * 显示下拉菜单
     */
    public void showMenu(View anchorView) {
        // Each call toggles the menu. It does nothing before createView has run initMenu.
        if (mPwMenu != null) {
            if (mPwMenu.isShowing()) {
                mPwMenu.dismiss();
            } else {
                mPwMenu.showAsDropDown(anchorView);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the notification count and user info; hiding triggers
        // nothing.
        if (!hidden) {
            if (mRefreshNotificationListenerWeak == null) {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && activity instanceof RefreshNotificationListener) {
                    RefreshNotificationListener refreshNotificationListener = (RefreshNotificationListener) activity;
                    this.setRefreshNotificationListener(new WeakReference<>(refreshNotificationListener));
                }
            }
            mPresenter.getNotificationCount();
            mPresenter.checkUserInfo();
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean visibleToUser) {
        super.onVisibleToUserChanged(visibleToUser);
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
    }

    @Override
    public void onClick(View v) {
        // Only the menu's rows use this listener, so mPwMenu exists here. The menu closes after
        // every tap, including taps that match no row.
        int id = v.getId();
        if (R.id.ll_post == id) {//常处理点击事件
            goToPost();
        } else if (R.id.ll_message == id) {
            Router.Forum.createForumNotificationStation().start(this);
        } else if (R.id.ll_setting == id) {
            Router.Forum.createForumSettingStation().start(this);
        } else if (R.id.ll_event == id) {
            Intent intent = new Intent(v.getContext(), ForumEventActivity.class);
            startActivity(intent);
        } else if (R.id.ll_post_center == id) {
            // The review page address comes from the app preferences, with a built-in default when
            // no address is stored.
            String url = SPTools.getAppSP().getString("config_url_snapper_check", "https://link.example/h5_lovertalk_check/#/");
            LogUtil.d("审贴地址={}", url);
            Router.Common.createWebViewStation()
                    .setUrl(url)
                    .start(this);
        }
        mPwMenu.dismiss();
    }

    private void goToPost() {//处理发帖逻辑
        // Checks run in order and stop at the first failure, each with its own prompt: no partner
        // shows a 1500 ms error, an unregistered user goes to registration, and too low a level
        // shows a tip. Only a user who passes all three reaches presenter.addCheck.
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(getContext(), R.string.forum_profile_no_lover, 1500L);
        } else if (!mForumHelper.isRegister()) {//如果未注册
            Router.Forum.createForumRegisterStation().start(this);
        } else if (!mForumHelper.isCan(mForumHelper.getTopicAddLevelSeconds())) {
            mForumHelper.showTipDialog(getContext(), mForumHelper.getTopicAddLevelSeconds(), 3);//判断是否到达基本要求 msgType =3
        } else {
            mPresenter.addCheck();
        }
    }

    @Override
    public void showNewNotificationCount(ForumDataNewNotificationModel forumDataNewNotificationModel) {
        // The pages receive the incoming model, not the stored one; the stored instance only takes
        // the new count.
        if (mForumDataNewNotificationModel == null) {
            mForumDataNewNotificationModel = forumDataNewNotificationModel;
        } else {
            mForumDataNewNotificationModel.setCount(forumDataNewNotificationModel.getCount());
        }
        LogUtil.d("count {}", forumDataNewNotificationModel.getCount());
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                Fragment fragment = mAdapter.getPage(i);
                if (fragment instanceof ForumHasNewNotificationView) {
                    ForumHasNewNotificationView forumHasNewNotificationView = (ForumHasNewNotificationView) fragment;
                    forumHasNewNotificationView.updateCount(forumDataNewNotificationModel);
                }
            }
        }
    }

    @Override
    public void showNewEvent(boolean hasNew) {
        // Sets red dot 3 only when an event tab exists. showNewFollow does the same with red dot 4
        // for the follow tab.
        if (eventTabIndex >= 0) {
            RedDotManager.getRedDotInstance(3).setHasNew(hasNew);
        }
    }

    @Override
    public void showNewFollow(boolean hasNew) {
        if (followTabIndex >= 0) {
            RedDotManager.getRedDotInstance(4).setHasNew(hasNew);
        }
    }

    @Override
    public Context getViewContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> refreshNotificationListenerWeak) {
        this.mRefreshNotificationListenerWeak = refreshNotificationListenerWeak;
    }

    @Override
    public void onRefreshNotification() {
        // Counts are fetched only while this fragment is added and not hidden, so refresh calls
        // from pages or the activity are ignored otherwise.
        if (!isHidden() && isAdded()) {
            mPresenter.getNotificationCount();
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        return mForumDataNewNotificationModel;
    }

    @Override
    public void updateCount(ForumDataNewNotificationModel forumDataNewNotificationModel) {
        LogUtil.d("count {}", forumDataNewNotificationModel.getCount());
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                Fragment fragment = mAdapter.getPage(i);
                if (fragment instanceof ForumHasNewNotificationView) {
                    ForumHasNewNotificationView forumHasNewNotificationView = (ForumHasNewNotificationView) fragment;
                    forumHasNewNotificationView.updateCount(forumDataNewNotificationModel);
                }
            }
        }
    }

    //切换TAB时隐藏小红点，特殊处理
    private SmartTabLayout.OnTabClickListener onTabClickListener = new SmartTabLayout.OnTabClickListener() {

        // Tapping the tab that is already selected asks its page to reload, if the page implements
        // Refreshable. Any tap also clears that tab's red state; swipes reach hideTabRed through
        // onPageSelected instead.
        @Override
        public void onTabClicked(int position) {
            if (position == mViewPager.getCurrentItem()) {
                Fragment page = mAdapter.getPage(position);
                if (page instanceof Refreshable) {
                    ((Refreshable) page).refresh();
                }
            }
            hideTabRed(position);
        }
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            hideTabRed(position);
        }
    };

    /**
     * Tells the presenter to record that the event or follow tab was seen. Any other position does
     * nothing, and -1 never matches a real position.
     */
    public void hideTabRed(int position) {
        if (position == eventTabIndex) {
            mPresenter.updateEventLastUpdateTs();
        } else if (position == followTabIndex) {
            mPresenter.updateFollowLastUpdateTs();
        }
    }

    @Override
    public void showHideTabRedViewByTab(int tab, boolean isShow) {
        // Tab code 10 maps to the event tab's position and 11 to the follow tab's position; other
        // codes are ignored.
        if (tab == 10) {
            showHideTabRedViewByPos(eventTabIndex, isShow);
        } else if (tab == 11) {
            showHideTabRedViewByPos(followTabIndex, isShow);
        }
    }

    @Override
    public void setCommunityUnread(boolean hasUnread, int unreadCount) {
    }

    @Override
    public void canPost() {
        Router.Forum.createForumPostStation()
                .start(this);
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    /**
     * Pages implement this to reload when the user taps their tab while it is already selected.
     */
    public interface Refreshable {
        void refresh();
    }

    /**
     * Looks up the tab at this position and shows or removes its tab_red_iv image. Nothing happens
     * if the tab layout or the tab is missing.
     */
    private void showHideTabRedViewByPos(int position, boolean isShow) {
        if (mSmartTabLayout != null) {
            if (mSmartTabLayout.getTabAt(position) != null) {
                View view = mSmartTabLayout.getTabAt(position).findViewById(R.id.tab_red_iv);
                if (isShow) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called by the red-dot group callback registered in createView.
     */
    public void getUpdate() {
        mPresenter.getNotificationCount();
    }
}
