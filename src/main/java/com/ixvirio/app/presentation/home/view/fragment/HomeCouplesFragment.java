/*
 * Home screen combining a horizontal tab strip with a ViewPager of five forum pages, each given a
 * category id through its arguments. Three sources of tab changes all end in
 * ViewPager.setCurrentItem: tab clicks, the university page's own tab requests, and selectorTab
 * called through the EventBus. onPageSelected then keeps the tab highlight, the status bar and the
 * university fragment in sync. onActivityCreated fixes the setup order: views, then pager and tab
 * adapter, then listeners. initEvent depends on mTabAdapter, which is created in initPager.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.event.UniversityTabEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.forum.view.adapter.HomeCouplesTabAdapter;
import com.ixvirio.app.feature.forum.view.fragment.ForumHotFragment;
import com.ixvirio.app.feature.forum.view.fragment.UniversityFragment;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.ScreenUtils;

import java.util.Arrays;

/**
 * 首页
 */
public class HomeCouplesFragment extends BaseFragment implements ResizeLayout.OnResizeListener, CoupleFragment.CommentViewProvider, UniversityTabEvent {
    public static final String TAG = HomeCouplesFragment.class.getName();
    private static final int default_Tab_Text_Size=14;
    private static final int selector_Tab_Text_Size=16;

    private TopBarLayout mTblTab;
    private ViewPager mVpContent;
    private FragmentPagerItems mPageItems;
    private RecyclerView mRvTab;
    private HomeCouplesTabAdapter mTabAdapter;
    private View mRootView;
    private CoupleFragment.CommentViewProvider mCommentProvider;
    private ConstraintLayout mClTop;
    private ImageView mIvHelp;
    /**
     * Taken from instantiateItem when the pager creates page 1, or otherwise fetched from the
     * adapter right after setAdapter.
     */
    private UniversityFragment mUniversityFragment;


    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_home_couples, container, false);
        // Registered once per view here and unregistered in onDestroyView, so the two stay
        // balanced across view recreation.
        EventBus.register(this);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
        setStatusBar();
    }

    private void initView() {
        mTblTab = mRootView.findViewById(R.id.tbl_tab);
        mClTop = mRootView.findViewById(R.id.cl_top);
        mIvHelp = mRootView.findViewById(R.id.iv_help);
        mRvTab = mRootView.findViewById(R.id.rv_tab);
        mRvTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mVpContent = mRootView.findViewById(R.id.vp_content);
    }

    private void initData() {
        initPager();
    }


    private void initPager() {
        // Category ids by pager index: 0 couple is 6, 1 university is 7, 2 hot is 1, 3 fresh is 2,
        // 4 attention is 5. The university item is created first but added second.
        final FragmentPagerItem fragmentPagerItem=FragmentPagerItem.of(getString(com.ixvirio.app.feature.forum.R.string.university),UniversityFragment.class,createFragmentArgs(7));
        mPageItems = new FragmentPagerItems(getContext());
        final FragmentPagerItem couple = FragmentPagerItem.of(getString(com.ixvirio.app.feature.forum.R.string.forum_tab_two_people), CoupleFragment.class, createFragmentArgs(6));
        mPageItems.add(couple);
        mPageItems.add(fragmentPagerItem);
        mPageItems.add(FragmentPagerItem.of(getString(com.ixvirio.app.feature.forum.R.string.forum_tab_hot), ForumHotFragment.class, createFragmentArgs(1)));
        mPageItems.add(FragmentPagerItem.of(getString(com.ixvirio.app.feature.forum.R.string.forum_tab_fresh), ForumHotFragment.class, createFragmentArgs(2)));
        mPageItems.add(FragmentPagerItem.of(getString(com.ixvirio.app.feature.forum.R.string.forum_tab_attention), ForumHotFragment.class, createFragmentArgs(5)));

        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), mPageItems) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Runs for every page the pager creates or restores, so listeners are attached to
                // restored fragments as well as new ones.
                Object fragment = super.instantiateItem(container, position);
                // CoupleFragment receives this fragment as its comment-view provider. University
                // pages receive a callback that moves the pager.
                if (fragment instanceof CoupleFragment) {
                    ((CoupleFragment) fragment).setCommentViewProvider(HomeCouplesFragment.this);
                }else if (fragment instanceof UniversityFragment){
                    mUniversityFragment= (UniversityFragment) fragment;
                    mUniversityFragment.setOnSelectorTabListener(pos -> mVpContent.setCurrentItem(pos,true));
                }
                Log.w("instantiateItem--", fragment.toString());
                return fragment;
            }
        };
        mVpContent.setAdapter(pagerItemAdapter);
        // With five pages the limit is 5, which keeps every page alive. The fallback of 4 applies
        // only to an empty adapter.
        mVpContent.setOffscreenPageLimit(pagerItemAdapter.getCount() > 0 ? pagerItemAdapter.getCount() : 4);
        if(mUniversityFragment==null){
            // Position 1 must be UniversityFragment or this cast throws. Reordering mPageItems
            // means changing this index too.
            mUniversityFragment= (UniversityFragment) pagerItemAdapter.getItem(1);
            mUniversityFragment.setOnSelectorTabListener(new UniversityFragment.OnSelectorTabListener() {
                @Override
                public void selectorTab(int position) {
                    mVpContent.setCurrentItem(position,true);
                }
            });
        }
        // Titles come from a string array whose order must match mPageItems, because tab and page
        // positions are shared.
        mTabAdapter = new HomeCouplesTabAdapter(Arrays.asList(getResources().getStringArray(R.array.couples_tab_array)), getContext());
        mRvTab.setAdapter(mTabAdapter);
        // This runs before initEvent adds the page listener, so onPageSelected does not fire for
        // it. That is why the tab highlight is set by hand on the next line.
        mVpContent.setCurrentItem(2, true);
        mTabAdapter.selectorTab(2);
    }

    private Bundle createFragmentArgs(int category) {
        final Bundle bundle = new Bundle();
        bundle.putInt("extra_category_id", category);
        return bundle;
    }


    private void initEvent() {

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabAdapter.selectorTab(position);
                // Status-bar styling is reapplied on every page switch.
                setStatusBar();
                if (mUniversityFragment!=null) {
                    // Keeps the university page's own tab state on the same index as the pager.
                    mUniversityFragment.selectorTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tab tap at index n moves the pager to page n, which then triggers onPageSelected.
        mTabAdapter.setOnItemClickListener((view, position) -> mVpContent.setCurrentItem(position, true));

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
    }

    @Override
    public void onSoftChangeHeight(int height) {

    }

    @Override
    public void onSoftPop(int rootviewHeight) {

    }

    @Override
    public void onSoftClose(int height) {

    }

    public void setStatusBar() {
        // Pads the top bar by the status-bar height so its content sits below the status bar. This
        // happens even before the view check below.
        mTblTab.setPadding(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        // 有一种情况,fragment还没添加，但是VpContent页面做了回调
        if (getView() != null) {
            // The skin colour is read on every call. It is used only when a non-default skin is
            // active; the default skin uses the drawable background instead.
            final int titleBarBgColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            if (SkinManager.getInstance().isDefaultSkin()) {
                mTblTab.setBackgroundResource(R.drawable.xea_top_bar_bg);
            } else {
                mTblTab.setBackgroundColor(titleBarBgColor);
            }
        }
    }


    @Override
    public TrackCommentView getCommentView() {
        // Returns whatever the provider gives, or null when no provider is set.
        return mCommentProvider != null ? mCommentProvider.getCommentView() : null;
    }

    @Override
    public void selectorTab(int position) {
        if (mVpContent!=null){
            // Null when an event arrives before initView has run, in which case the request is
            // dropped.
            mVpContent.setCurrentItem(position,true);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super, so no event is delivered while the view is being torn down.
        EventBus.unregister(this);
        super.onDestroyView();
    }
}
