/*
 * Walks an existing account through filling in single profile info, then commits it and moves on.
 * The first step is a RegisterInputInfoFragment whose result arrives through EventBus at
 * EventReceiver. If the account has no password, a password step is pushed before the commit. The
 * commit runs OldAccountCommitSingleInfoAndSelectSinglePatternTask on taskHelper.
 * OldAccountCommitSingleInfoCallback shows a waiting dialog, retries once on one API error code,
 * and on success routes to the next screen and finishes. The user cache key
 * "key_pattern_unknown_page_index" is held at 1 from onCreate until onDestroy resets it to 0.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.OldAccountCommitSingleInfoAndSelectSinglePatternTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.single.UploadPhotoUseCase;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class OldAccountSubmitSingleInfoActivity extends MoreStepActivity {

    @Inject
    protected UploadPhotoUseCase useCase;

    @Inject
    protected AccountRepository accountApi;

    /**
     * The four profile values from the first step are written to the saved state and read back on
     * recreation, so a password step shown after recreation still commits them.
     */
    private String mAvatarUri;
    private String mBirthDay;
    /**
     * Holds -1 after a restore that lacks the key, and 0 before the first step completes on a
     * fresh start.
     */
    private int mGender;
    private String mName;
    /**
     * Read once in onCreate. Later decisions use its password flag and phone number.
     */
    private Account account;
    private EventReceiver eventReceiver;
    private SingleInfo singleInfo;
    private TaskHelper<Object> taskHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        // The receiver is kept in a field because onDestroy must unregister the same instance.
        EventBus.withActivity(this).register(eventReceiver = new EventReceiver());
        account = AccountManager.getAccount();
        singleInfo = account.getSingleInfo();
        // The first step is set only on a fresh start. On recreation only the collected values are
        // read back from the bundle.
        if (savedInstanceState == null) {
            RegisterInputInfoFragment fragment = new RegisterInputInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("extra_int_type", 1);
            fragment.setArguments(bundle);
            setFirstStep(fragment);
        } else {
            mGender = savedInstanceState.getInt("mGender", -1);
            mBirthDay = savedInstanceState.getString("mBirthDay");
            mAvatarUri = savedInstanceState.getString("mAvatarUri");
            mName = savedInstanceState.getString("mName");
        }
        // Stays 1 while this activity lives. onDestroy puts it back to 0.
        CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 1);
    }

    @Override
    protected void initializeInjector() {
        // The component's inject call fills accountApi and useCase after the base injection has
        // run.
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void backPreStep() {
        // On the first step, back asks for confirmation instead of stepping back. Confirming
        // finishes the whole activity.
        if (!hasPreStep()) {
            showBackConfirmDialog();
        } else {
            super.backPreStep();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mGender", mGender);
        outState.putString("mBirthDay", mBirthDay);
        outState.putString("mAvatarUri", mAvatarUri);
        outState.putString("mName", mName);
    }

    private void showBackConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.account_old_edit_info_back_confirm));
        dialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private class EventReceiver implements RegisterInputInfoEvent, ThirdRegisterInputPasswordEvent {

        @Override
        public void onCompleteBaseInfo(String name, String avatarUri, String birthDay, int gender) {
            mName = name;
            mAvatarUri = avatarUri;
            mBirthDay = birthDay;
            mGender = gender;
            // With no password the user must set one first, and onCompletePassword then commits.
            // With a password the commit runs at once with an empty password.
            if (!account.isPasswordExist()) {
                ThirdRegisterInputPasswordFragment fragment = new ThirdRegisterInputPasswordFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_String_button_text", getString(R.string.account_complete));
                fragment.setArguments(bundle);
                nextStep(fragment);
            } else {
                taskHelper.execute(
                        new OldAccountCommitSingleInfoAndSelectSinglePatternTask(accountApi, useCase, mAvatarUri, mName,
                                mGender, mBirthDay, ""),
                        new OldAccountCommitSingleInfoCallback()
                );
            }
        }

        @Override
        public void onCompletePassword(String password) {
            taskHelper.execute(
                    new OldAccountCommitSingleInfoAndSelectSinglePatternTask(accountApi, useCase, mAvatarUri, mName,
                            mGender, mBirthDay, password),
                    new OldAccountCommitSingleInfoCallback());
        }
    }

    /**
     * Shows a waiting dialog for the life of one commit task. isRetry marks the single automatic
     * retry, so a second failure is shown instead of retried again.
     */
    private class OldAccountCommitSingleInfoCallback extends SimpleCallback<Void> {

        private HintDialog dialog;
        private boolean isRetry;

        public OldAccountCommitSingleInfoCallback() {
            this.isRetry = false;
        }

        public OldAccountCommitSingleInfoCallback(boolean isRetry) {
            this.isRetry = isRetry;

        }

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            // Not cancelable, so the user cannot dismiss the dialog or act while the commit is
            // running.
            dialog = HintDialog.showWaiting(OldAccountSubmitSingleInfoActivity.this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception exception, Void result) {
            // Dismissed first, so the dialog closes for every outcome, cancel included.
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // Routing has four outcomes. For example, with app_close_change_mode true and
                    // an empty phone, the bind-phone screen opens without a password check and
                    // jumps to spouse search when done. With the setting false and a phone
                    // present, single home opens.
                    if (BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode", false)) {
                        if (TextUtils.isEmpty(account.getPhone())) {
                            BaseStation singleHomeStation = Router.Singleton.createSpouseSearchStation();
                            Router.Account.createBindPhoneStation()
                                    .setNeedCheckPassword(false)
                                    .setFinishJumpStation(singleHomeStation)
                                    .start(OldAccountSubmitSingleInfoActivity.this);
                        } else {
                            Router.Singleton.createSpouseSearchStation().start(OldAccountSubmitSingleInfoActivity.this);
                        }
                    } else {
                        if (TextUtils.isEmpty(account.getPhone())) {
                            BaseStation singleHomeStation = Router.Singleton.createSingleHomeStation();
                            Router.Account.createBindPhoneStation()
                                    .setNeedCheckPassword(false)
                                    .setFinishJumpStation(singleHomeStation)
                                    .start(OldAccountSubmitSingleInfoActivity.this);
                        } else {
                            // This is the only route that clears earlier activities.
                            Router.Singleton.createSingleHomeStation().clearActivities().start(OldAccountSubmitSingleInfoActivity.this);
                        }
                    }
                    finish();
                    break;
                case EXCEPTION:
                    // Only a first attempt can retry. A BaseApiException with HTTP error code
                    // 602027 reruns the same task with an empty password and isRetry true. The
                    // inner break skips the error dialog. Every other failure, and any failure of
                    // the retry, shows the exception dialog.
                    if (!isRetry) {
                        if (exception instanceof BaseApiException) {
                            HttpError httpError = ((BaseApiException) exception).getHttpError();
                            if (httpError.getCode() == 602027) {
                                taskHelper.execute(new OldAccountCommitSingleInfoAndSelectSinglePatternTask(accountApi,
                                                useCase, mAvatarUri, mName, mGender, mBirthDay, ""),
                                        new OldAccountCommitSingleInfoCallback(true));
                                break;
                            } else {
                                ExceptionDialogUtils.show(OldAccountSubmitSingleInfoActivity.this, exception);
                            }
                        } else {
                            ExceptionDialogUtils.show(OldAccountSubmitSingleInfoActivity.this, exception);
                        }
                    } else {
                        ExceptionDialogUtils.show(OldAccountSubmitSingleInfoActivity.this, exception);
                    }
                    break;
                // Cancel does nothing beyond the dialog dismissal above.
                case CANCEL:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the cache index, then unregisters the event receiver and destroys taskHelper.
        CacheManager.getUserCacheStore().save("key_pattern_unknown_page_index", 0);
        EventBus.withActivity(this).unregister(eventReceiver);
        taskHelper.destroy();
    }
}
