/*
 * Builds a two-page home screen: a ViewPager holding LHomeMeFragment as page 0 and
 * LHomeMainDveloerFragment as page 1, linked to a SmartTabLayout strip. Selecting a page caches
 * that page's fragment, restyles the top bar, status bar, indicator and tab labels for the page
 * and the current skin, and may start the first-run guide. The keyboard callbacks,
 * showSleepingBubble and the guide steps work only through those cached fragments, so each acts
 * only after its page has been selected once. The guide is a chain of overlays, and each one's
 * dismiss callback starts the next, gated by a saved preference flag and an in-memory lock.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.widget.guide.Guide;
import com.dorrotro.common.widget.guide.GuideBuilder;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.guide.GuideOneV1Component;
import com.ixvirio.app.presentation.home.view.guide.GuideThreeV1Component;
import com.ixvirio.app.presentation.home.view.guide.GuideTwoV1Component;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.extras.ScreenUtils;

public class LHomeNewMainFragment extends BaseFragment implements HomeActivity.UpdateStatusBarColor, ResizeLayout.OnResizeListener {

    public static final String TAG = "LHomeNewMainFragment";

    private SmartTabLayout mSmartTabLayout;
    private ViewPager mViewPager;
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Page-1 fragment, cached in onPageSelected; null until page 1 has been selected at least
     * once.
     */
    private LHomeMainDveloerFragment mFragment;
    /**
     * Handed to page 1's fragment each time page 1 is selected, so it must be set before that
     * selection to reach the fragment.
     */
    private TrackCommentView mTrackCommentView;
    /**
     * Page-0 fragment, cached in onPageSelected(0), including the posted call made from initData.
     */
    private LHomeMeFragment mLHomeMeFragment;
    private TopBarLayout topBar;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_home_main, container, false);
    }

    private SmartTabLayout.OnTabClickListener onTabClickListener = new SmartTabLayout.OnTabClickListener() {
        @Override
        public void onTabClicked(int position) {
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            LogUtil.d("当前tab位置={} 变化={} 数值={}", position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            int count = mViewPager.getAdapter().getCount();
            // Runs on every selection; showGuide returns at once when the preference flag is set
            // or the lock is held, so the repeated calls are cheap.
            showGuide();
            // Page 0 sits under a transparent bar, so it always gets dark status bar mode with a
            // white indicator and white labels, whatever the skin.
            if (position == 0) {
                mLHomeMeFragment = (LHomeMeFragment) mAdapter.getPage(position);
                topBar.setBackgroundResource(R.color.transparent);
                StatusBarHelper.setStatusBarDarkMode(getActivity());
                mSmartTabLayout.setSelectedIndicatorColors(Color.WHITE);

                if (mSmartTabLayout != null) {
                    for (int i = 0; i < count; i++) {
                        View layout = mSmartTabLayout.getTabAt(i);
                        TextView textView = layout.findViewById(com.ixvirio.app.feature.forum.R.id.tab_textView);
                        textView.setTextColor(Color.WHITE);
                    }
                }

            } else {
                mFragment = (LHomeMainDveloerFragment) mAdapter.getPage(position);
                if (null != mFragment && mTrackCommentView != null) {
                    mFragment.setTrackCommentView(mTrackCommentView);
                }

                if (topBar != null) {
                    int statusBarColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
                    // On the default skin page 1 uses the drawable bar with light status bar mode
                    // and black labels; any other skin fills the bar with the skin's bg_title_bar
                    // colour and uses white labels in dark mode, as page 0 does.
                    if (SkinManager.getInstance().isDefaultSkin()) {
                        topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                        StatusBarHelper.setStatusBarLightMode(getActivity());
                        mSmartTabLayout.setSelectedIndicatorColors(Color.BLACK);

                        if (mSmartTabLayout != null) {
                            for (int i = 0; i < count; i++) {
                                View layout = mSmartTabLayout.getTabAt(i);
                                TextView textView = layout.findViewById(com.ixvirio.app.feature.forum.R.id.tab_textView);
                                textView.setTextColor(Color.BLACK);
                            }
                        }
                    } else {
                        topBar.setBackgroundColor(statusBarColor);
                        StatusBarHelper.setStatusBarDarkMode(getActivity());
                        mSmartTabLayout.setSelectedIndicatorColors(Color.WHITE);

                        if (mSmartTabLayout != null) {
                            for (int i = 0; i < count; i++) {
                                View layout = mSmartTabLayout.getTabAt(i);
                                TextView textView = layout.findViewById(com.ixvirio.app.feature.forum.R.id.tab_textView);
                                textView.setTextColor(Color.WHITE);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSmartTabLayout = view.findViewById(R.id.stl_forum_tab);
        topBar = view.findViewById(R.id.tl_topbar);
        mViewPager = view.findViewById(R.id.vp_forum);
        // initData runs before initTitleBar, so the page listener is not yet attached when
        // setCurrentItem(0) runs; the posted onPageSelected(0) in initData covers that first
        // selection.
        initData();
        initTitleBar();
    }

    private void initTitleBar() {
        mSmartTabLayout.setOnTabClickListener(onTabClickListener);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private void initData() {
        mAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("我们", LHomeMeFragment.class)
                .add("我们的动态", LHomeMainDveloerFragment.class)
                .create());
        mViewPager.setAdapter(mAdapter);
        // With the two pages added above this gives 2, so neither page is destroyed when swiping
        // between them; the fallback of 2 is used only for an empty adapter.
        mViewPager.setOffscreenPageLimit(mAdapter.getCount() > 0 ? mAdapter.getCount() : 2);
        mSmartTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        // Posted so that it runs after the current view setup finishes, applying the page-0
        // styling and caching mLHomeMeFragment, because no listener call happens for the initial
        // item.
        mViewPager.post(() -> {
            onPageChangeListener.onPageSelected(0);
        });
    }

    @Override
    public void setStatusBar() {
    }

    /**
     * Returns the cached page-1 fragment only for its TAG and null for any other name; the
     * callers' instanceof checks also drop the null case.
     */
    private Fragment getFragment(String name) {
        if (name.equals(LHomeMainDveloerFragment.TAG)) {
            return mFragment;
        }
        return null;
    }

    /**
     * Same lookup for page 0, matched against a literal name, returning null until page 0 has been
     * selected.
     */
    private Fragment getHomeMeFragment(String name) {
        if (name.equals("LHomeMeFragment")) {
            return mLHomeMeFragment;
        }
        return null;
    }

    /**
     * Updates the badge on tab 1, but only while attached and only if that tab exists. hasUnread
     * is only logged and the count alone decides: 0 hides the badge with INVISIBLE, keeping its
     * space, while a count of 3 shows "3".
     */
    public void setCommunityUnread(boolean hasUnread, int unreadCount) {
        if (isAdded() && mSmartTabLayout != null && mSmartTabLayout.getTabAt(1) != null) {
            TextView textView = mSmartTabLayout.getTabAt(1).findViewById(com.ixvirio.app.feature.forum.R.id.tv_red_count);
            textView.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_forum_new_red_text));
            textView.setTextColor(Color.WHITE);
            LogUtil.d("更新红点个数={} {}", hasUnread, unreadCount);
            if (unreadCount == 0) {
                textView.setVisibility(View.INVISIBLE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(String.valueOf(unreadCount));
            }
        }
    }

    @Override
    public void onSoftPop(int keyboardHeight) {
        // Before page 1 has been selected this finds null, and the keyboard event is dropped; the
        // two callbacks below behave the same way.
        Fragment fragment = getFragment(LHomeMainDveloerFragment.TAG);
        if (fragment instanceof LHomeMainDveloerFragment) {
            ((LHomeMainDveloerFragment) fragment).onSoftPop(keyboardHeight);
        }
    }

    @Override
    public void onSoftClose(int softInputHeight) {
        Fragment fragment = getFragment(LHomeMainDveloerFragment.TAG);
        if (fragment instanceof LHomeMainDveloerFragment) {
            ((LHomeMainDveloerFragment) fragment).onSoftClose(softInputHeight);
        }
    }

    @Override
    public void onSoftChangeHeight(int softInputHeight) {
        Fragment fragment = getFragment(LHomeMainDveloerFragment.TAG);
        if (fragment instanceof LHomeMainDveloerFragment) {
            ((LHomeMainDveloerFragment) fragment).onSoftChangeHeight(softInputHeight);
        }
    }

    /**
     * 显示睡着框
     */
    public void showSleepingBubble() {
        Fragment fragment = getHomeMeFragment("LHomeMeFragment");
        // Needs both a cached page-0 fragment and that fragment currently visible, so nothing
        // happens while page 1 is showing.
        if (fragment instanceof LHomeMeFragment && fragment.isVisible()) {
            ((LHomeMeFragment) fragment).showSleepingBubble();
        }
    }

    public void setTrackCommentView(TrackCommentView view) {
        mTrackCommentView = view;
    }

    /**
     * Set when a guide sequence is scheduled and cleared when it ends or fails to start, so
     * repeated onResume and page-selection calls do not stack overlays.
     */
    private boolean hasShowUserGuideForCurPageLock = false;

    @Override
    public void onResume() {
        super.onResume();
        showGuide();
    }

    private void showGuide() {
        // The saved flag is written at the start of the last step, so once that step is reached
        // the guide is not scheduled again.
        if (null == getActivity() || getActivity().isFinishing() ||
                SPTools.getAppSP().getBoolean("has_show_user_guide_v2", false)) {
            return;
        }

        if (hasShowUserGuideForCurPageLock) {
            return;
        }
        hasShowUserGuideForCurPageLock = true;

        // After 300 ms on the main thread, switches the host activity to its first tab and starts
        // the chain at the second step.
        AppTools.mainHandler().postDelayed(() -> {
            try {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).setCurrentTab(0);
                }
                showGuideTwoPage();
            } catch (Exception e) {
                // Any exception while starting, for example from a step whose cached fragment is
                // still null, releases the lock so the next resume or page selection can try
                // again.
                hasShowUserGuideForCurPageLock = false;
                showStatusBar();
            }
        }, 300);
    }

    /**
     * Highlights tab 1 under the bottom header layout; dismissing it continues with
     * showGuideTwoPage.
     */
    private void showGuideFirstPage() {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mSmartTabLayout.getTabAt(1)).setAlpha(230).setHighTargetGraphStyle(0)
                .setOverlayTarget(false).setOutsideTouchable(false)
                .setHeaderViewId(R.layout.layout_guide_bottom);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideTwoPage();
            }
        });

        builder.addComponent(new GuideOneV1Component(R.layout.layout_guide_one_v1));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());

        hideStatusBar();
    }

    private void showGuideTwoPage() {
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }


        GuideBuilder builder = new GuideBuilder();
        // Highlights the view that the cached page-0 fragment supplies, padded 52 dp above and 10
        // dp below with 6 dp corners, so page 0 must have been selected first; dismissing it
        // continues with the third step.
        builder.setTargetView(mLHomeMeFragment.getTargetView()).setAlpha(230)
                .setHighTargetGraphStyle(0).setHighTargetPaddingTop(ScreenUtils.dip2px(getContext(), 52))
                .setHighTargetPaddingBottom(ScreenUtils.dip2px(getContext(), 10)).setHighTargetCorner(ScreenUtils.dip2px(getContext(), 6))
                .setOverlayTarget(false)
                .setOutsideTouchable(false).setHeaderViewId(R.layout.layout_guide_head);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showGuideThreePage();
            }
        });

        builder.addComponent(new GuideTwoV1Component(R.layout.layout_guide_two_v1));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());

        hideStatusBar();
    }

    private void showGuideThreePage() {
        // Written before the activity check, so the guide counts as shown even when the activity
        // is finishing and this step never appears.
        SPTools.getAppSP().put("has_show_user_guide_v2", true);
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        GuideBuilder builder = new GuideBuilder();
        // Targets a view in the host activity's bottom tab bar rather than in this fragment's own
        // layout.
        builder.setTargetView(getActivity().findViewById(R.id.home_bottom_tab_settings)).setAlpha(230)
                .setHighTargetGraphStyle(0)
                .setOverlayTarget(false)
                .setOutsideTouchable(false).setHeaderViewId(R.layout.layout_guide_head);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                // End of the chain: releasing the lock lets a later showGuide proceed, though the
                // saved flag now stops it first.
                hasShowUserGuideForCurPageLock = false;
                showStatusBar();
            }
        });

        builder.addComponent(new GuideThreeV1Component(R.layout.layout_guide_three_v1));
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    private void hideStatusBar() {
    }

    private void showStatusBar() {
    }

}
