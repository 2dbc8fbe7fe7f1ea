package com.ixvirio.app.presentation.home.view.activity;

import java.util.ArrayList;
import java.util.List;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.HomeStation;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeActivityComponent;
import com.ixvirio.app.presentation.home.playpark.fragment.HomePartyFragment;
import com.ixvirio.app.presentation.home.presenter.HomePresenter;
import com.ixvirio.app.presentation.home.view.HomeView;
import com.ixvirio.app.presentation.home.view.MarkChangeListener;
import com.ixvirio.app.presentation.home.view.event.CoupleSaidTabIndexEvent;
import com.ixvirio.app.presentation.home.view.fragment.HomeSettingsDeveloperFragment;
import com.ixvirio.app.presentation.home.view.fragment.HomeTogetherFragment;
import com.ixvirio.app.presentation.home.view.fragment.LHomeNewMainFragment;
import com.ixvirio.app.ui.component.view.bottomTabLayout.BadgeUtils;
import com.ixvirio.app.ui.component.view.bottomTabLayout.BottomTabLayout;

import javax.inject.Inject;

/**
 * The couple's home screen (route ixvirio.home): a bottom tab bar over one fragment per tab. Each
 * tab fragment is tagged with its class name, kept once created and shown or hidden on a switch.
 * HomeStation's tabIndex picks the tab, and its childFragmentTabKey is handed on to the tab that
 * takes CoupleSaidTabIndexEvent.
 */
public class HomeActivity extends LoveTitleBarActivity implements HomeView, MarkChangeListener {

    /**
     * Implemented by the tab fragments, which set the status bar for their own content when they
     * are shown.
     */
    public interface UpdateStatusBarColor {
        void setStatusBar();
    }

    BottomTabLayout mBottomTabLayout;

    @Inject
    HomePresenter mHomePresenter;

    @Inject
    UserConfigRepository mUserConfigRepository;

    private HomeActivityComponent mHomeActivityComponent;

    private final List<String> tabFragmentNames = new ArrayList<>();

    private int currentIndex;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mHomeActivityComponent = DaggerHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mHomeActivityComponent.inject(this);
    }

    public HomeActivityComponent getHomeActivityComponent() {
        return mHomeActivityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBottomTabLayout = findViewById(R.id.bottom_tab_layout);
        tabFragmentNames.add(LHomeNewMainFragment.class.getName());
        tabFragmentNames.add(HomeTogetherFragment.class.getName());
        tabFragmentNames.add(HomePartyFragment.class.getName());
        tabFragmentNames.add(HomeSettingsDeveloperFragment.class.getName());
        for (int i = 0; i < mBottomTabLayout.getChildCount(); i++) {
            final int index = i;
            mBottomTabLayout.getChildAt(i).setOnClickListener(v -> setCurrentTab(index));
        }
        mHomePresenter.setView(this);
        mHomePresenter.onCreate();
        // The party rooms' general config (labels, checks, backgrounds), which the party screens read from its cache.
        mHomePresenter.getRoomConfig();
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHomePresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHomePresenter.pause();
    }

    @Override
    protected void onDestroy() {
        mHomePresenter.destroy();
        super.onDestroy();
    }

    private void selectTab(Intent intent) {
        HomeStation station = Router.Home.getHomeStation(intent);
        int index = station == null ? currentIndex : station.getTabIndex();
        setCurrentTab(index);
        String key = station == null ? null : station.getChildFragmentTabKey();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabFragmentNames.get(currentIndex));
        if (key != null && fragment instanceof CoupleSaidTabIndexEvent) {
            // A tab added while the screen is created has its views only once it starts.
            mBottomTabLayout.post(() -> ((CoupleSaidTabIndexEvent) fragment).updateTabIndex(key));
        }
    }

    public void setCurrentTab(int index) {
        LogUtil.d("setCurrentTab index = {} currentIndex = {}", index, currentIndex);
        if (index < 0 || index >= tabFragmentNames.size()) {
            index = 0;
        }
        currentIndex = index;
        for (int i = 0; i < mBottomTabLayout.getChildCount(); i++) {
            mBottomTabLayout.getChildAt(i).setSelected(i == index);
        }
        switchTab(tabFragmentNames.get(index));
    }

    private void switchTab(String tabTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = null;
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!tabTag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            } else {
                targetFragment = fragment;
            }
        }
        if (targetFragment == null) {
            targetFragment = Fragment.instantiate(this, tabTag);
            if (targetFragment instanceof HomeSettingsDeveloperFragment) {
                ((HomeSettingsDeveloperFragment) targetFragment).setListener(this);
            }
            transaction.add(R.id.fragment_container, targetFragment, tabTag);
        }
        transaction.show(targetFragment).commitNow();
        if (targetFragment instanceof UpdateStatusBarColor) {
            ((UpdateStatusBarColor) targetFragment).setStatusBar();
        }
    }

    /**
     * Called after the user's mode (asleep or awake) changed elsewhere: the profile is fetched
     * again so that the home tabs show the new state.
     */
    public void updateUserMode() {
        mHomePresenter.refreshCoupleNewEvent();
    }

    @Override
    public void update(int count, boolean isShowDot, String tag) {
        renderMarkCount(isShowDot, count, tabFragmentNames.indexOf(tag));
    }

    /**
     * The mark of the tab that shows the fragment tagged tag; the pages inside the first tab mark
     * that tab.
     */
    public void renderMarkCount(boolean isShowDot, int count, String tag) {
        renderMarkCount(isShowDot, count, Math.max(tabFragmentNames.indexOf(tag), 0));
    }

    private void renderMarkCount(boolean isShowDot, int count, int index) {
        LogUtil.d("renderMarkCount index = {} count = {} dot = {}", index, count, isShowDot);
        if (index < 0 || index >= mBottomTabLayout.getChildCount()) {
            return;
        }
        TextView badge = mBottomTabLayout.getChildAt(index).findViewById(R.id.tv_tab_badge);
        if (isShowDot) {
            BadgeUtils.show(badge, count);
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the user's VIP state again, after it was opened or closed.
     */
    public void getUserInfo() {
        mHomePresenter.checkVip();
    }

    @Override
    public void showGardenRedPoint(boolean showGardenRedPoint, int gardenRedPointCount) {
        renderMarkCount(showGardenRedPoint, gardenRedPointCount, 0);
    }

    @Override
    public void renderSettingMarkCount(boolean showSettingRedPoint, int sysUserCount) {
        renderMarkCount(showSettingRedPoint, sysUserCount, tabFragmentNames.indexOf(HomeSettingsDeveloperFragment.class.getName()));
    }

    @Override
    public void renderMainMarkCount(boolean showGardenRedPoint, int gardenRedPointCount) {
        renderMarkCount(showGardenRedPoint, gardenRedPointCount, 0);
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
    public Context context() {
        return this;
    }
}
