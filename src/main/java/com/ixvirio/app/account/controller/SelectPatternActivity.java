/*
 * Lets the user pick a pattern and submits the choice, while also answering spouse binding
 * invites. The single view either opens a description page on first use, or submits pattern 0,
 * fetching single info first when the cached copy is empty. The couple view submits pattern 1 at
 * once. All tasks run through one TaskHelper. The activity is registered on the EventBus for its
 * whole life. An invite raises a tip dialog whose buttons call the presenter. A successful binding
 * clears notifications, publishes the love info and leaves this flow.
 */
package com.ixvirio.app.account.controller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.presenter.BindingAcceptPresenter;
import com.ixvirio.app.account.controller.presenter.BindingAcceptView;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.GetSingleInfoTask;
import com.ixvirio.app.account.model.SelectPatternTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.view.SelectPatternCallback;
import com.ixvirio.app.common.view.activity.LightBaseActivity;
import com.ixvirio.app.data.entity.single.BindingEvent;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.LoveInfo;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.model.single.BindingSpouse;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.NotificationUtils;
import com.ixvirio.app.utils.extras.ViewUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.account.SelectPatternStation;
import com.ixvirio.sdk.push.PushSdkManager;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SelectPatternActivity extends LightBaseActivity implements BindingAcceptView, BindingEvent {

    /**
     * Repository handed to every GetSingleInfoTask and SelectPatternTask built here.
     */
    @Inject
    protected AccountRepository accountApi;
    @Inject
    protected BindingAcceptPresenter mBindingPresenter;

    /**
     * Both views are matched by reference in the shared click listener.
     */
    private View singleView;
    private View coupleView;

    /**
     * Runs every task started here and is destroyed in onDestroy.
     */
    private TaskHelper<Object> taskHelper;

    /**
     * Spouses whose invite dialog has already been shown, used to drop repeat invites with the
     * same user id.
     */
    private List<BindingSpouse> mBindingSpouses;
    /**
     * Latest tip dialog, kept so a new invite can dismiss one that is still on screen.
     */
    private TipDialog mTipDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAnimType = 0;
        // Registered here and unregistered in onDestroy, so binding events reach the activity only
        // while it exists.
        EventBus.register(this);

        SelectPatternStation selectPatternStation = Router.Account.getSelectPatternStation(getIntent());
        // When the station's relation-release flag is set, the stored page index is reset to 0
        // before the layout is built.
        if(selectPatternStation.getIsRelationRelease()){
            CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 0);
        }

        taskHelper = new TaskHelper<>();
        setContentView(R.layout.account_activity_select_pattern);
        singleView = findViewById(R.id.select_pattern_single_view);
        coupleView = findViewById(R.id.select_pattern_couple_view);
        singleView.setOnClickListener(onClickListener);
        coupleView.setOnClickListener(onClickListener);
        // initBinding calls mBindingPresenter, so injection must already be done by this point.
        initBinding();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build()
            .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskHelper.destroy();
        EventBus.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2989 is handled. If neither fine nor coarse location is granted, the
        // system location-source settings open with code 2990, and that code is ignored when it
        // comes back.
        switch (requestCode) {
            case 2989:
                if (!AndroidUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && !AndroidUtils.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 2990);
                }
                break;
        }
    }

    private void initBinding() {
        mBindingPresenter.setView(this);
        mBindingSpouses = new LinkedList<>();
    }

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            if (view == singleView) {
                // This flag defaults to false. SingleDescActivity saves it as true after a
                // successful submit, so the description page shows until the user has once
                // submitted from it.
                boolean hasShowDescPage = CacheManager.getCommonCacheStore().getBoolean("key_boolean_has_show_single_desc_page", false);
                if (hasShowDescPage) {
                    int selectPattern = 0;
                    // With no cached single info, it is fetched first, and the callback carries
                    // pattern 0 so it can submit afterwards.
                    if (AccountManager.isSingleInfoEmpty()) {
                        taskHelper.execute(new GetSingleInfoTask(accountApi), new GetSingleInfoCallback(selectPattern));
                    } else {
                        taskHelper.execute(new SelectPatternTask(accountApi, selectPattern), new SelectPatternCallback(SelectPatternActivity.this, selectPattern));
                    }
                } else {
                    Router.Account.createSingleDescStation().start(SelectPatternActivity.this);
                }
            } else if (view == coupleView) {
                // The couple choice needs no single info and submits pattern 1 directly.
                taskHelper.execute(new SelectPatternTask(accountApi, 1), new SelectPatternCallback(SelectPatternActivity.this, 1));
            }
        }
    };

    /**
     * Shows a waiting dialog while the single info loads. On success it stores the result and
     * checks emptiness again: still empty routes to the submit-info page, otherwise the held
     * pattern is submitted. On failure an exception dialog is shown.
     */
    private class GetSingleInfoCallback extends SimpleCallback<SingleInfo> {

        private HintDialog hintDialog;
        private int selectPattern;

        public GetSingleInfoCallback(int selectPattern) {
            this.selectPattern = selectPattern;
        }

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            hintDialog = HintDialog.showWaiting(SelectPatternActivity.this);
            // Shown directly unless the instance is a Dialog, in which case it goes through
            // VdsAgent.showDialog.
            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, SingleInfo singleInfo) {
            // Dismissed before the switch, so it closes for every result code. Any code other than
            // SUCCESS or EXCEPTION only closes it.
            hintDialog.dismiss();
            switch (code) {
                case SUCCESS:
                    AccountManager.notifySingleInfoChange(singleInfo);
                    if (AccountManager.isSingleInfoEmpty()) {
                        Router.Account.createOldAccountSubmitSingleInfoStation().start(SelectPatternActivity.this);
                    } else {
                        taskHelper.execute(new SelectPatternTask(accountApi, selectPattern), new SelectPatternCallback(SelectPatternActivity.this, selectPattern));
                    }
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(SelectPatternActivity.this, e);
                    break;
            }
        }
    }

    /**
     * Shows at most one dialog per invite on the given activity. For example, a second invite from
     * a user id already in mBindingSpouses shows nothing. Entries leave the list only through the
     * refuse button.
     */
    public void showBindingDialog(final BindingSpouse data, Activity currentActivity) {
        boolean has = false;
        for (BindingSpouse bindingSpouse : mBindingSpouses) {
            if (bindingSpouse.getUserId() == data.getUserId()) {
                has = true;
                break;
            }
        }
        if (!has) {
            mBindingSpouses.add(data);
            // A newer invite replaces a dialog that is still showing instead of stacking on top of
            // it.
            if (mTipDialog != null && mTipDialog.isShowing()) {
                mTipDialog.dismiss();
            }

            mTipDialog = new TipDialog(currentActivity);
            mTipDialog.showTip(data.getAvatarUrl(), data.getUserName(), R.string.txt_spouse_search_binding_dialog,
                R.string.btn_spouse_search_binding_dialog_refuse,
                new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        // Refusing removes the spouse from the list, so a later invite from the
                        // same user shows a dialog again.
                        mBindingPresenter.rejectBinding(data.getUserId());
                        mBindingSpouses.remove(data);
                        dialog.dismiss();
                    }
                },
                R.string.btn_spouse_search_binding_dialog_accept,
                new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        // Accepting keeps the spouse in the list, so repeat invites from that user
                        // stay hidden.
                        mBindingPresenter.acceptBinding(data.getUserId());
                        dialog.dismiss();
                    }
                });
        }
    }

    @Override
    public void onBindingSucceed(LoveInfo content) {
        PushSdkManager.getInstance().clearNotification(getApplicationContext());
        NotificationUtils.clearNotifications(getApplicationContext());
        AccountManager.notifyLoveInfoChange(content);
        // In the foreground, home opens with the back stack cleared. Otherwise every activity held
        // by the injected AppManager is finished.
        if(getApplicationComponent().appLifecycleManager().isForeground()){
            Router.Home.createHomeStation().clearActivities().start(this);
        }else {
            mAppManager.finishAllActivity();
        }
    }

    @Override
    public void onInvited(BindingSpouse bindingSpouse, Activity topActivity) {
        showBindingDialog(bindingSpouse, topActivity);
    }

    @Override
    public void onAccepted(BindingSpouse bindingSpouse) {
        mBindingPresenter.getLoveInfo();
    }
}
