/*
 * Runs a spouse-search screen made of a main container, whose page is swapped between search,
 * settings and account fragments, and a left drawer fragment that the content slides alongside.
 * Lifecycle callbacks are forwarded to the injected BindingAcceptPresenter, and the screen serves
 * as that presenter's view. An invitation opens one tip dialog per inviting user, an acceptance
 * refreshes the profile, and a completed binding clears notifications and then restarts at home or
 * finishes every activity. The launch intent may carry binding info and a release flag; the
 * resulting unbind notice is persisted in the user cache until the user confirms it. mPresenter is
 * used right after super.onCreate, so injection must already have happened by then.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.data.entity.single.BindingEvent;
import com.ixvirio.app.data.repository.AccountManager;
import com.dorrotro.common.account.ReleaseMsg;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.event.ToggleDrawerEvent;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.internal.di.components.SingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.BindingAcceptPresenter;
import com.ixvirio.app.singleton.home.view.BindingAcceptView;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchAccountFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchDrawerFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchFragment;
import com.ixvirio.app.singleton.home.view.fragment.SpouseSearchSettingFragment;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SpouseSearchStation;
import com.ixvirio.sdk.push.PushSdkManager;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SpouseSearchActivity extends SingleBaseActivity implements DrawerLayout.DrawerListener, BindingEvent, ToggleDrawerEvent, BindingAcceptView {

    /**
     * Set by the component's inject call in initializeInjector; onCreate and every lifecycle
     * method dereference it.
     */
    @Inject
    protected BindingAcceptPresenter mPresenter;

    private SingleHomeActivityComponent mSingleHomeActivityComponent;
    private DrawerLayout mDrawerLayout;

    /**
     * Starts at 0, so the first onResume always passes the one-minute check and requests the
     * profile.
     */
    private long lastRequestLoveInfoTs;
    /**
     * Starts at 0, so the first back press on the search page always shows the quit toast instead
     * of exiting.
     */
    private long mLastBackClick;

    private View mSpouseSearchFl;

    private SpouseSearchFragment mSpouseSearchFragment;
    private SpouseSearchSettingFragment mSpouseSearchSettingFragment;

    private TipDialog mTipDialog;
    /**
     * Users whose invitation dialog has been shown; an entry is removed only on refusal, so a
     * repeated invite from an accepted or still-pending user is ignored.
     */
    private List<BindingSpouse> mBindingSpouses;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_spouse_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAnimType = 0;
        mPresenter.setView(this);
        EventBus.register(this);

        // Must exist before any invitation arrives, since showBindingDialog iterates it without a
        // null check.
        mBindingSpouses = new LinkedList<>();

        mDrawerLayout = findViewById(R.id.drawer_layout);
        mDrawerLayout.addDrawerListener(this);
        mDrawerLayout.setScrimColor(Color.TRANSPARENT);
        // The dp value is scaled by screen density in setDrawerLayoutMinMargin, e.g. 56 dp at
        // density 3.0 becomes 168 px.
        setDrawerLayoutMinMargin(56);

        mSpouseSearchFl = findViewById(R.id.fl_spouse_search);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the fragment manager restores the tagged fragment, so the lookup reuses
        // it and a new instance is made only when none exists.
        mSpouseSearchFragment = (SpouseSearchFragment) getSupportFragmentManager().findFragmentByTag(SpouseSearchFragment.class.getSimpleName());
        if (mSpouseSearchFragment == null) {
            mSpouseSearchFragment = new SpouseSearchFragment();
        }
        // This is added with a tag on first create, and switchMain later swaps other pages into
        // the same container.
        if (savedInstanceState == null) {
            // On restore the fragment is already back in its container, so adding it again would
            // place a second copy there.
            transaction.add(mSpouseSearchFl.getId(), mSpouseSearchFragment, SpouseSearchFragment.class.getSimpleName());
        }
        // replace runs on every create, so a restored drawer fragment is swapped for a new
        // instance.
        transaction.replace(R.id.left_drawer_container, new SpouseSearchDrawerFragment(), SpouseSearchDrawerFragment.class.getSimpleName());
        transaction.commit();

        SpouseSearchStation station = Router.Singleton.getSpouseSearchStation(getIntent());
        if (station != null) {
            BindingSpouse bindingInfo = (BindingSpouse) station.getBindingInfo();
            // A userId of 0 counts as no binding info, so onAccepted is skipped.
            if (bindingInfo != null && bindingInfo.getUserId() != 0) {
                onAccepted(bindingInfo);
            }

            // Any of three triggers shows the notice: the station's release flag, a confirmation
            // still pending from an earlier unanswered notice, or a stored change type of 3 (the
            // read defaults to 2 when the key is missing). The flag is saved as true first, so
            // leaving without pressing the button shows the notice again on the next launch.
            if (station.getIsRelationRelease() || CacheManager.getUserCacheStore().getBoolean("NEED_CONFIRM_UNBIND_DIALOG", false) || CacheManager.getUserCacheStore().getInt("relation_change_type_key", 2) == 3) {
                CacheManager.getUserCacheStore().save("NEED_CONFIRM_UNBIND_DIALOG", true);
                showUnbindDialog();
                // The change type is deleted once consumed, so it triggers the notice only once;
                // the pending flag alone keeps it coming back.
                CacheManager.getUserCacheStore().delete("relation_change_type_key");
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        LogUtil.d("hasFocus = {}", hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, not just the first, such as after a dialog or another
            // window closes.
            mActionProxy.onHomeShow(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();

        //为防止多次请求，添加时间控制，1分钟内只能请求一次；
        long currentTs = System.currentTimeMillis();
        // Example: a request at 100000 ms followed by a resume at 130000 ms gives 30000, so no
        // request; a resume at 161000 ms gives 61000, which exceeds 60000, so it requests and
        // records 161000.
        if (currentTs - lastRequestLoveInfoTs > 60 * 1000) {
            lastRequestLoveInfoTs = currentTs;
            mPresenter.getProfile();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        mPresenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops events from reaching the presenter while it is being
        // destroyed.
        EventBus.unregister(this);
        mPresenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        // The same component is stored in the base class's mActivityComponent and in this class's
        // field, so getSingleHomeActivityComponent and base-class code share one instance.
        mActivityComponent = mSingleHomeActivityComponent = DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();

        mSingleHomeActivityComponent.inject(this);
    }

    public SingleHomeActivityComponent getSingleHomeActivityComponent() {
        return mSingleHomeActivityComponent;
    }

    /**
     * Index 2732 shows search, 2733 settings and 2734 account. Search and settings fragments are
     * cached in fields and reused, while the account page is created anew each time. Any other
     * index commits an empty transaction but still closes the drawer.
     */
    public void switchMain(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (index) {
            case 2732:
                if (null == mSpouseSearchFragment) {
                    mSpouseSearchFragment = new SpouseSearchFragment();
                }
                transaction.replace(mSpouseSearchFl.getId(), mSpouseSearchFragment, mSpouseSearchFragment.getClass().getSimpleName());
                break;
            case 2733:
                if (null == mSpouseSearchSettingFragment) {
                    mSpouseSearchSettingFragment = new SpouseSearchSettingFragment();
                }
                transaction.replace(mSpouseSearchFl.getId(), mSpouseSearchSettingFragment, mSpouseSearchSettingFragment.getClass().getSimpleName());
                break;
            case 2734:
                transaction.replace(mSpouseSearchFl.getId(), new SpouseSearchAccountFragment(), SpouseSearchAccountFragment.class.getSimpleName());
                break;
            default:
                break;
        }
        transaction.commit();
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // While another page is showing, any key, not only back, returns to the search page and is
        // consumed; mSpouseSearchFragment is set in onCreate, so it is non-null here.
        if (!mSpouseSearchFragment.isVisible()) {
            switchMain(2732);
        } else if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Two back presses within 2000 ms exit. Example: a press at 10000 ms shows the toast
            // and records 10000, and a press at 11500 ms gives 1500, so the other activities are
            // finished and the task is moved to the back instead of this activity being finished.
            if ((System.currentTimeMillis() - mLastBackClick) > 2000) {
                AndroidUtils.showToast(this, R.string.toast_spouse_search_quit);
                mLastBackClick = System.currentTimeMillis();
            } else {
                mAppManager.finishOtherActivities(SpouseSearchActivity.class);
                moveTaskToBack(true);
            }
        } else {
            // Keys other than back reach the default handling only while the search page is
            // visible.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
        // The content moves with the drawer by drawer width times offset, e.g. an 800 px drawer at
        // offset 0.5 shifts it 400 px.
        mSpouseSearchFl.setTranslationX(view.getWidth() * slideOffset);
    }

    @Override
    public void onDrawerOpened(View view) {
        // Hides the soft keyboard once the drawer is fully open so it does not cover the drawer.
        ScreenUtils.hideIme(this);
    }

    @Override
    public void onDrawerClosed(View view) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void toggleDrawer(@IntRange int drawer) {
        // The drawer argument is ignored; the start drawer is always toggled by its current
        // visibility.
        if (mDrawerLayout.isDrawerVisible(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }

    // Sets DrawerLayout's private minimum drawer margin via reflection
    private void setDrawerLayoutMinMargin(int dp) {
        try {
            // Looks up the private field on the runtime class of the DrawerLayout; any failure is
            // printed and ignored, leaving the default margin in place.
            Field minDrawerMargin = mDrawerLayout.getClass().getDeclaredField("mMinDrawerMargin");
            minDrawerMargin.setAccessible(true);
            minDrawerMargin.setInt(this.mDrawerLayout, (int) (dp * getResources().getDisplayMetrics().density));
            // requestLayout makes the new margin take effect, since the field is written directly
            // instead of through a setter.
            mDrawerLayout.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disableRightDrawer() {
    }

    @Override
    public void unlockDrawer() {
    }

    @Override
    public void setStatusBar() {
        View fakeStatusBar = findViewById(R.id.statusbarutil_fake_status_bar_view);
        // From KitKat on, the placeholder view is shown at the real status bar's height and tinted
        // from white with an alpha of 112; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fakeStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
            lp.height = StatusBarUtil.getStatusBarHeight(this);
            fakeStatusBar.setBackgroundColor(StatusBarUtil.calculateStatusColor(ContextCompat.getColor(this, R.color.white), 112));
            fakeStatusBar.setLayoutParams(lp);
        } else {
            fakeStatusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindingSucceed() {
        PushSdkManager.getInstance().clearNotification(getApplicationContext());
        NotificationUtils.clearNotifications(getApplicationContext());

        // In the foreground the home screen starts with the back stack cleared; in the background
        // every activity is finished instead of opening a screen.
        if (getApplicationComponent().appLifecycleManager().isForeground()) {
            Router.Home.createHomeStation().clearActivities().start(this);
        } else {
            mAppManager.finishAllActivity();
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

    /**
     * Invitations are deduplicated by userId: a user already in mBindingSpouses is ignored. A new
     * invitation dismisses any tip dialog still showing and replaces it, and the replaced user
     * stays in the list. The dialog is built on currentActivity, which may be an activity other
     * than this one.
     */
    public void showBindingDialog(BindingSpouse data, Activity currentActivity) {
        boolean has = false;
        for (BindingSpouse item : mBindingSpouses) {
            if (item.getUserId() == data.getUserId()) {
                has = true;
                break;
            }
        }

        if (!has) {
            mBindingSpouses.add(data);

            if (null != mTipDialog && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }
            mTipDialog = new TipDialog(currentActivity);
            mTipDialog.showTip(data.getAvatarUrl(), data.getUserName(),
                    R.string.txt_spouse_search_binding_dialog, R.string.btn_spouse_search_binding_dialog_refuse, (dialog, view) -> {
                        mPresenter.rejectBinding((int) data.getUserId());
                        // Refusal removes the user from the list, so a later invite from them
                        // opens a dialog again.
                        mBindingSpouses.remove(data);
                        dialog.dismiss();
                    }, R.string.btn_spouse_search_binding_dialog_accept, (dialog, view) -> {
                        // Acceptance keeps the user in the list, so further invites from them are
                        // ignored.
                        mPresenter.acceptBinding((int) data.getUserId());
                        dialog.dismiss();
                    });
        }
    }

    public void showUnbindDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Because the dialog is not cancelable, only the confirm button closes it, and that button
        // is also what clears the pending flag.
        confirmDialog.setCancelable(false);
        confirmDialog.setMessage(R.string.txt_spouse_search_unbind_hint);
        confirmDialog.setConfirmButton(R.string.know, TipDialog.CONFIRM_COLOR, (dialog, view) -> {
            dialog.dismiss();
            CacheManager.getUserCacheStore().save("NEED_CONFIRM_UNBIND_DIALOG", false);
        });
        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
    }

    @Override
    public void onInvited(BindingSpouse bindingSpouse, Activity currentActivity) {
        showBindingDialog(bindingSpouse, currentActivity);
    }

    @Override
    public void onAccepted(BindingSpouse bindingSpouse) {
        // The argument is ignored; acceptance only refreshes the profile. This method also runs
        // from onCreate when the launch intent carries binding info.
        mPresenter.getProfile();
    }
}
