/*
 * Hosts the single-user home screen: a main content area framed by a left and a right drawer, plus
 * a temporary pairing pop-up and spouse-binding invitation dialogs. onCreate restores the current
 * and main fragments from saved state, builds the drawers, then handles the launching intent.
 * replaceContent swaps what the main area shows, while drawer callbacks, back() and
 * disableRightDrawer/unlockDrawer share mRightDrawerCanUnlock and rightDrawerIsOpen to decide
 * which drawer may open. Binding invitations arrive through onInvited, are de-duplicated in
 * mBindingSpouses, and are answered through a BindingAcceptPresenter that is only created on first
 * use.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.data.database.friend.SlideMatchEvent;
import com.ixvirio.app.data.entity.single.BindingEvent;
import com.ixvirio.app.data.repository.AccountManager;
import com.dorrotro.common.account.ReleaseMsg;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.event.ShowGameEnterBtnEvent;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.presenter.SingleHomePresenter;
import com.ixvirio.app.singleton.home.view.BindingAcceptView;
import com.ixvirio.app.singleton.home.view.fragment.BadgeTitleBarFragment;
import com.ixvirio.app.singleton.home.view.fragment.GreenerFragment;
import com.ixvirio.app.singleton.home.view.fragment.LeftDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.RightDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.SwipingFragment;
import com.ixvirio.app.singleton.home.view.widget.CustomDrawerLayout;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.ImageLoader;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.sdk.push.PushSdkManager;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home view.
 */
public class SingleHomeActivity extends SingleBaseActivity implements SlideMatchEvent, BindingEvent, ShowGameEnterBtnEvent, ToggleDrawerEvent, BindingAcceptView {
    @Inject
    SingleHomePresenter mHomePresenter;
    @Inject
    protected Lazy<BindingAcceptPresenter> mBindingPresenterLazy;
    @Inject
    Handler mHandler;

    /**
     * Invitations already shown, matched by user id; rejected ones are removed so that user can
     * invite again, accepted ones stay.
     */
    private List<BindingSpouse> mBindingSpouses = new ArrayList<>();
    private CustomDrawerLayout mDrawerLayout;
    private TipDialog mTipDialog;
    private ViewStub mViewStubFloatingView;
    private View mPairFloatingView;
    private RightDrawerFragment mRightDrawerFragment;
    private LeftDrawerFragment mLeftDrawerFragment;
    private Fragment mMainFragment;
    private Fragment mCurrFragment;
    /**
     * Set to false by disableRightDrawer and back to true by unlockDrawer; closing the left drawer
     * only restores the right drawer's lock mode while this is true.
     */
    private boolean mRightDrawerCanUnlock = true;
    private SingleHomeActivityComponent mSingleHomeActivityComponent;
    protected BindingAcceptPresenter mBindingPresenter;
    /**
     * Tracks whether the right drawer is open, so onResume can clear group notifications that came
     * in while the screen was paused.
     */
    private boolean rightDrawerIsOpen = false;
    /**
     * Posted 3000 ms after each pairing pop-up is shown, and removed before a new one is shown, so
     * the pop-up hides itself.
     */
    private Runnable mClosePairWindowRunnable = new Runnable() {
        @Override
        public void run() {
            mPairFloatingView.setVisibility(View.GONE);
        }
    };

    @Override
    protected int getContentLayout() {
        return R.layout.activity_single_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment lookups below must come before initDrawer, which only creates a new
        // SwipingFragment when no current fragment was restored.
        super.onCreate(savedInstanceState);
        EventBus.register(this);
        if (savedInstanceState != null) {
            // The tag comes from onSaveInstanceState, so the fragment that was on screen before
            // recreation becomes current again.
            mCurrFragment = getSupportFragmentManager().findFragmentByTag(savedInstanceState.getString("key_current_fragment"));
            mMainFragment = getSupportFragmentManager().findFragmentByTag(SwipingFragment.TAG);
        }
        initDrawer();
        mViewStubFloatingView = findViewById(R.id.view_stub_floating_window);
        // Runs after initDrawer so that mDrawerLayout is already set when the intent asks for the
        // friend drawer.
        resolveIntent(getIntent());
        mHomePresenter.attemptPullHasNewNotice();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        resolveIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHomePresenter.resume();
        // The right drawer clears group notifications when it opens; this repeats the clearing for
        // notifications that arrived while the screen was paused with it open.
        if(rightDrawerIsOpen){
            NotificationUtils.clearAllGroupNotification(getApplicationContext());
        }
        mActionProxy.onSingleHomeResume(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.d("hasFocus = {}", hasFocus);
        if (hasFocus) {
            mActionProxy.onHomeShow(this);
        }
    }

    private void resolveIntent(Intent intent) {
        // A "friend" action opens the right drawer and switches its list to index 0; any other
        // action changes nothing here.
        if ("friend".equals(Router.Singleton.getSingleHomeStation(intent).getAction()) && mDrawerLayout != null) {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            if (mRightDrawerFragment != null) {
                mRightDrawerFragment.switchList(0);
            }
        }
        // Blanks the "action" extra after it has been handled.
        intent.putExtra("action", "");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tag of the fragment on screen; replaceContent adds fragments with their simple
        // class name as tag, so onCreate can look them up again.
        outState.putString("key_current_fragment", mCurrFragment.getTag());
    }

    @Override
    protected void initializeInjector() {
        // The built component is stored both as the generic activity component and as the typed
        // one that getSingleHomeActivityComponent returns; inject fills the @Inject fields, so the
        // presenters exist only after this runs.
        mActivityComponent = mSingleHomeActivityComponent = DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mSingleHomeActivityComponent.inject(this);
    }

    public SingleHomeActivityComponent getSingleHomeActivityComponent()
    {
        return mSingleHomeActivityComponent;
    }

    private void initDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);

        // The left and right drawer fragments are always new instances put in place with replace,
        // while the main SwipingFragment is only added when none was restored.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mLeftDrawerFragment = new LeftDrawerFragment();
        mRightDrawerFragment = new RightDrawerFragment();
        if (mCurrFragment == null) {
            mCurrFragment = new SwipingFragment();
            mMainFragment = mCurrFragment;
            ft.add(R.id.main_content_container, mMainFragment, SwipingFragment.TAG);
        }
        ft.replace(R.id.left_drawer_container, mLeftDrawerFragment, LeftDrawerFragment.TAG).
                replace(R.id.right_drawer_container, mRightDrawerFragment, RightDrawerFragment.TAG).
                commit();
        // Drawer listeners are attached after the fragments are set up, so every later slide, open
        // and close goes through them.
        initDrawerAnimation();
    }

    private void initDrawerAnimation() {
        mDrawerLayout.addDrawerListener(new CustomDrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                final int drawerWidth = drawerView.getWidth();
                View contentView = mDrawerLayout.getChildAt(0);
                if (drawerView.getId() == R.id.left_drawer_container) {
                    contentView.setTranslationX(drawerWidth * slideOffset);
                } else {
                    contentView.setTranslationX(-drawerWidth * slideOffset);
                }
            }

            @Override
            public void onDrawerOpened(android.view.View drawerView) {
                super.onDrawerOpened(drawerView);
                // Opening one drawer sets lock mode 1 on the other one; opening the left drawer
                // also asks the presenter for new notices.
                if (drawerView.getId() == R.id.left_drawer_container) {
                    mDrawerLayout.setDrawerLockMode(1, Gravity.RIGHT);
                    mHomePresenter.attemptPullHasNewNotice();
                } else {
                    rightDrawerIsOpen = true;
                    mDrawerLayout.setDrawerLockMode(1, Gravity.LEFT);
                    NotificationUtils.clearAllGroupNotification(getApplicationContext());
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (drawerView.getId() == R.id.left_drawer_container) {
                    // The right drawer's lock mode is only restored if disableRightDrawer has not
                    // been called since the last unlockDrawer.
                    if (mRightDrawerCanUnlock) {
                        mDrawerLayout.setDrawerLockMode(3, Gravity.RIGHT);
                    }
                } else {
                    rightDrawerIsOpen = false;
                    mDrawerLayout.setDrawerLockMode(3, Gravity.LEFT);
                }
            }
        });
    }

    public SingleHomePresenter getHomePresenter() {
        return mHomePresenter;
    }

    /**
     * Does nothing when content is null or already current. Otherwise every GreenerFragment is
     * removed, every other fragment in the main container is hidden, content is added under its
     * simple class name if it is not yet attached, and then it is shown. The drawers are unlocked
     * as part of each switch.
     */
    public void replaceContent(@NonNull Fragment content) {
        if (content != mCurrFragment && content != null) {
            mCurrFragment = content;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : fm.getFragments()) {
                if (fragment instanceof GreenerFragment) {
                    ft.remove(fragment);
                } else {
                    if (fragment.getId() == R.id.main_content_container) {
                        ft.hide(fragment);
                    }
                }
            }
            if (!content.isAdded()) {
                ft.add(R.id.main_content_container, content, content.getClass().getSimpleName());
            }
            unlockDrawer();
            ft.show(content).commit();
        }
    }

    @Override
    public void showPairFloatingWindow(@NonNull ContactsModel data) {
        if (data != null) {
            if (mPairFloatingView == null) {
                mPairFloatingView = mViewStubFloatingView.inflate();
                mPairFloatingView.findViewById(R.id.btn_close).setOnClickListener(view -> mPairFloatingView.setVisibility(View.GONE));
            }
            // The click listener is set again on every call so that a click opens the chat for the
            // latest contact, not the first one.
            mPairFloatingView.setOnClickListener(view -> {
                if (mRightDrawerFragment != null) {
                    mRightDrawerFragment.showChatUi(data);
                }
            });

            // Cancels any pending auto-hide, so each new pairing restarts the 3000 ms timer. For
            // example, pop-ups at 0 ms and 2000 ms keep the view visible until 5000 ms.
            mHandler.removeCallbacks(mClosePairWindowRunnable);
            mPairFloatingView.setVisibility(View.VISIBLE);

            SimpleDraweeView avatarView = mPairFloatingView.findViewById(R.id.iv_avatar);
            TextView contentView = mPairFloatingView.findViewById(R.id.tv_content);
            ImageLoader2.getInstance().showImage(
                    DisplayOptions.newBuilder(avatarView)
                            .uri(data.getAvatar())
                            .placeHolderId(R.color.single_image_placeholder_color)
                            .imageSize(new ImageSize(ScreenUtils.dip2px(this, 50.0F)))
                            .roundAsCircle(true)
                            .build()
            );
            contentView.setText(getString(R.string.format_pair_hint, data.getName()));
            mHandler.postDelayed(mClosePairWindowRunnable, 3000L);
        }
    }

    @Override
    public void toggleDrawer(int drawer) {
        // 0 toggles the left drawer and 1 the right one; any other value is ignored.
        if (drawer == 0) {
            toggleLeftDrawer();
        } else if (drawer == 1) {
            toggleRightDrawer();
        }
    }

    @Override
    public void disableRightDrawer() {
        // Keeps the right drawer in lock mode 1 even after the left drawer closes, until
        // unlockDrawer runs again.
        mRightDrawerCanUnlock = false;
        mDrawerLayout.setDrawerLockMode(1, Gravity.RIGHT);
    }

    @Override
    public void unlockDrawer() {
        mRightDrawerCanUnlock = true;
        // Clears the flag set by disableRightDrawer and sets lock mode 3 on the drawers.
        mDrawerLayout.setDrawerLockMode(3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomePresenter.destroy();
        // The binding presenter only exists if ensureBindingPresenter was called, so it is
        // destroyed only in that case.
        if (mBindingPresenter != null) {
            mBindingPresenter.destroy();
        }
        EventBus.unregister(this);
    }

    @Override
    public void back() {
        // Back handling runs in this order: close the left drawer, close the right drawer, return
        // to the main fragment, then the double-press exit.
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            if (!(mCurrFragment instanceof SwipingFragment) && mMainFragment != null) {
                replaceContent(mMainFragment);
            } else if (System.currentTimeMillis() - firstTime > 2000) {
                Toast toast = Toast.makeText(this, getString(R.string.exit_app_toast), Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                firstTime = System.currentTimeMillis();
            } else {
                ImageLoader.stop();
                ImageDisplayUtils.clearMemoryCache();
                ImageLoader2.getInstance().clearMemoryCache();
                moveTaskToBack(true);
            }
        }
    }

    private void toggleLeftDrawer() {
        // isDrawerVisible is also true while the drawer is sliding, so a toggle during an
        // animation closes it.
        if (mDrawerLayout.isDrawerVisible(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    private void toggleRightDrawer() {
        if (mDrawerLayout.isDrawerVisible(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Time of the last back press that showed the exit hint; back() reads and updates it.
     */
    private long firstTime = 0L;

    @Override
    public void setStatusBar() {
        View fakeStatusBar = findViewById(R.id.statusbarutil_fake_status_bar_view);

        //设置状态栏的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, a placeholder view the height of the status bar gets a colour
            // derived from white with the value 112; on older versions it is hidden.
            fakeStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
            lp.height = StatusBarUtil.getStatusBarHeight(this);
            fakeStatusBar.setBackgroundColor(StatusBarUtil.calculateStatusColor(ContextCompat.getColor(this, R.color.white), 112));
            fakeStatusBar.setLayoutParams(lp);
        } else {
            fakeStatusBar.setVisibility(View.GONE);
        }
    }

    /**
     * This screen shows no settings mark and asks for no release tips; the presenter's other views do.
     */
    @Override
    public void renderSettingMarkCount(boolean highlighted, int markCount) {
    }

    @Override
    public void showReleaseDialog(ReleaseMsg releaseMsg) {
    }

    public void showBindingDialog(BindingSpouse data, Activity currentActivity) {
        // Looks for an invitation from the same user id. A duplicate is ignored without showing a
        // dialog.
        boolean has = false;
        for (BindingSpouse spouse : mBindingSpouses) {
            if (spouse.getUserId() == data.getUserId()) {
                has = true;
                break;
            }
        }
        if (!has) {
            mBindingSpouses.add(data);
            // Only one invitation dialog is shown at a time; the earlier one is dismissed before
            // the new one is built on the activity that was passed in.
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = new TipDialog(currentActivity);
            mTipDialog.showTip(
                    data.getAvatarUrl(),
                    data.getUserName(),
                    R.string.txt_spouse_search_binding_dialog,
                    R.string.btn_spouse_search_binding_dialog_refuse,
                    (dialog, view) -> {
                        // Rejecting removes the entry so a later invitation from this user is
                        // shown again; accepting leaves it in the list.
                        ensureBindingPresenter().rejectBinding((int) data.getUserId());
                        mBindingSpouses.remove(data);
                        dialog.dismiss();
                    },
                    R.string.btn_spouse_search_binding_dialog_accept,
                    (dialog, view) -> {
                        ensureBindingPresenter().acceptBinding((int) data.getUserId());
                        dialog.dismiss();
                    }
            );
        }
    }

    /**
     * Creates the presenter from the Lazy provider on first use and attaches this view once, so
     * every binding call goes through the same instance.
     */
    private BindingAcceptPresenter ensureBindingPresenter() {
        if (mBindingPresenter == null) {
            mBindingPresenter = mBindingPresenterLazy.get();
            mBindingPresenter.setView(this);
        }
        return mBindingPresenter;
    }

    @Override
    public void onBindingSucceed() {
        // Clears both the app's own notifications and those of the push SDK before leaving the
        // current screens.
        NotificationUtils.clearNotifications(getApplicationContext());
        PushSdkManager.getInstance().clearNotification(getApplicationContext());
        // In the foreground, the home station is started with its activity stack cleared; in the
        // background, all activities are finished instead.
        if (getApplicationComponent().appLifecycleManager().isForeground()) {
            Router.Home.createHomeStation().clearActivities().start(this);
        } else {
            mAppManager.finishAllActivity();
        }
    }

    @Override
    public void onInvited(BindingSpouse bindingSpouse, Activity topActivity) {
        showBindingDialog(bindingSpouse, topActivity);
    }

    @Override
    public void onAccepted(BindingSpouse bindingSpouse) {
        // Accepting leads to a profile request through the binding presenter, which creates it if
        // needed.
        ensureBindingPresenter().getProfile();
    }

    @Override
    public void showGameEnterActionBtn(boolean shown) {
        // Only a main fragment that is a BadgeTitleBarFragment can show the game entry button;
        // otherwise the event is ignored.
        if(mMainFragment != null && mMainFragment instanceof BadgeTitleBarFragment){
            ((BadgeTitleBarFragment) mMainFragment).showEnterGameActionBtn(shown);
        }
    }
}
