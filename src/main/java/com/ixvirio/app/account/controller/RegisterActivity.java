/*
 * Runs a multi-step sign-up: the first step collects name, avatar, birthday and gender, and the
 * second collects phone and password. After a confirm dialog, a verification-code request opens a
 * code step, and the entered code starts the registration task. Steps report back through
 * EventReceiver, which is registered on the activity's EventBus in onCreate and removed in
 * onDestroy; its handlers write the shared fields that later tasks read. All async work runs
 * through one TaskHelper, whose callbacks show a waiting dialog, turn API error codes into
 * dialogs, and advance or leave the flow. A reminder alarm is set on pause and cancelled on resume
 * and destroy.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.RegisterTask;
import com.ixvirio.app.account.model.RequestCodeTask;
import com.ixvirio.app.account.model.SelectPatternTask;
import com.ixvirio.app.account.utils.AlarmUtils;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.view.SelectPatternCallback;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.Router;

import javax.inject.Inject;

/**
 * The type Register activity.
 */
public class RegisterActivity extends MoreStepActivity {

    @Inject
    protected AccountRepository accountApi;

    @Inject
    protected AppSettingsRepository appSettingsRepository;

    /**
     * mName, mPhone, mGender, mPassword, mAvatarUri and mBirthDay are written to and read back
     * from the saved-instance Bundle; mCode and mAvatarUploadInfo are not.
     */
    private String mName;
    private String mPhone;
    private int mGender;
    private String mCode;
    private String mPassword;
    public String mAvatarUri;
    /**
     * Set from the finished RegisterTask's getAvatar(). When non-null, the next registration
     * passes it instead of mAvatarUri, and it is reset to null whenever base info is entered
     * again.
     */
    public ImageInfo mAvatarUploadInfo;
    private String mBirthDay;

    /**
     * Runs RequestCodeTask, RegisterTask and SelectPatternTask for this screen and is destroyed in
     * onDestroy.
     */
    private TaskHelper<Object> taskHelper;
    private EventReceiver eventReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        taskHelper = new TaskHelper<>();
        eventReceiver = new EventReceiver();
        EventBus.withActivity(this).register(eventReceiver);

        // On recreation no first step is set again and only the saved fields are read back; getInt
        // gives 0 for a missing gender.
        if (savedInstanceState == null) {
            setFirstStep(new RegisterInputInfoFragment());
        } else {
            mName = savedInstanceState.getString("mName");
            mPhone = savedInstanceState.getString("mPhone");
            mGender = savedInstanceState.getInt("mGender");
            mPassword = savedInstanceState.getString("mPassword");
            mAvatarUri = savedInstanceState.getString("mAvatarUri");
            mBirthDay = savedInstanceState.getString("mBirthDay");
        }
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
    protected void onResume() {
        super.onResume();
        /*
          Cancel the register reminder alarm
         */
        AlarmUtils.cancelRegisterAlarm(this, 1001);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /*
          Schedule the register reminder alarm after the configured stay time
         */
        Intent intent = Router.Account.createRegisterStation().createIntent(this);
        // Uses the same id 1001 that onResume and onDestroy cancel, and a stay time from app
        // settings that defaults to 300 when the key is absent. Because onDestroy cancels it
        // again, the alarm only survives a pause without destruction, and it carries the Router
        // intent for the registration screen.
        AlarmUtils.setRegisterAlarm(this, intent, 1001, appSettingsRepository.getInt("config_regist_stay_time", 300));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlarmUtils.cancelRegisterAlarm(this, 1001);
        taskHelper.destroy();
        EventBus.withActivity(this).unregister(eventReceiver);
    }

    @Override
    protected void backPreStep() {
        // On the first step, back asks for confirmation and finishes only if the user confirms; on
        // later steps the superclass goes back one step.
        if (!hasPreStep()) {
            showBackConfirmDialog();
        } else {
            super.backPreStep();
        }
    }

    private void showBackConfirmDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(getString(R.string.account_give_up_register));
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

        // A platform Dialog is shown through VdsAgent.showDialog, anything else through its own
        // show(); every dialog in this class follows this pattern.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mName", mName);
        outState.putString("mPhone", mPhone);
        outState.putInt("mGender", mGender);
        outState.putString("mPassword", mPassword);
        outState.putString("mAvatarUri", mAvatarUri);
        outState.putString("mBirthDay", mBirthDay);
    }

    /**
     * Event receiver.
     */
    private class EventReceiver implements RegisterInputInfoEvent, RegisterInputPhoneEvent, VerifyCodeEvent {

        @Override
        public void onCompleteBaseInfo(String name, String avatarUri, String birthDay, int gender) {
            mName = name;
            mAvatarUri = avatarUri;
            // Cleared so that changed base info never reuses avatar info stored from an earlier
            // registration attempt.
            mAvatarUploadInfo = null;
            mBirthDay = birthDay;
            mGender = gender;

            nextStep(new RegisterInputPhoneFragment());
        }

        @Override
        public void onCompletePhone(String phone, String password) {
            mPhone = phone;
            mPassword = password;

            ConfirmDialog dialog = new ConfirmDialog(RegisterActivity.this);
            dialog.setTitle(getString(R.string.account_confirm_phone_number));
            dialog.setMessage(getString(R.string.account_send_phone_code_message) + phone);
            dialog.setConfirmButton(getString(R.string.account_ok), new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                    // The code is requested only after the user confirms the number; mPhone was
                    // stored just above, so the task gets the phone shown in the message.
                    taskHelper.execute(new RequestCodeTask(accountApi, mPhone, 1), new RequestVerifyCodeCallback());
                }
            });
            dialog.setCancelButton(getString(R.string.account_cancel), new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                }
            });

            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }

        @Override
        public void skipVerifyCode() {

        }

        @Override
        public void onCompleteVerifyCode(String phone, String code) {
            mPhone = phone;
            mCode = code;

            // Example: a first attempt fails on a wrong code, and RegisterCallback has stored the
            // task's avatar info, so the retry takes this branch and passes that info instead of
            // the URI.
            if (mAvatarUploadInfo != null) {
                taskHelper.execute(new RegisterTask(accountApi, mName, mPassword, mAvatarUploadInfo, mBirthDay, mGender, mPhone, code), new RegisterCallback());
            } else {
                taskHelper.execute(new RegisterTask(accountApi, mName, mPassword, mAvatarUri, mBirthDay, mGender, mPhone, code), new RegisterCallback());
            }
        }


    }

    /**
     * The type Register callback.
     */
    private class RegisterCallback extends SimpleCallback<Account> {

        private HintDialog hintDialog;

        /**
         * Opens a waiting dialog that onPostExecute dismisses, so onPostExecute relies on this
         * having run first.
         */
        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);

            hintDialog = HintDialog.showWaiting(RegisterActivity.this);

            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Account value) {
            if (task instanceof RegisterTask) {
                // Stored before the result is inspected, so both success and failure leave the
                // avatar info for a later attempt.
                mAvatarUploadInfo = ((RegisterTask) task).getAvatar();
            }
            hintDialog.dismiss();
            // Result codes other than EXCEPTION and SUCCESS only close the waiting dialog.
            switch (code) {
                case EXCEPTION:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("operation_result","failure");
                    // Failure is tracked under the same event name as success; the
                    // operation_result value tells them apart.
                    GrowingIOWrapper.getInstance().track("mzd_android_register",bundle2);
                    if (ex instanceof BaseApiException) {
                        BaseApiException baseApiEx = (BaseApiException) ex;
                        HttpError err = baseApiEx.getHttpError();
                        // For these two error codes the code step is told through EventBus to
                        // clear the entered code, and then the error is shown.
                        if (err.getCode() == 602010 || err.getCode() == 520006) {
                            EventBus.withActivity(RegisterActivity.this)
                                    .post(VerifyCodeCleanEvent.class)
                                    .cleanCode();

                            ExceptionDialogUtils.show(RegisterActivity.this, ex);
                        } else if (err.getCode() == 602001 || err.getCode() == 602014) {
                            ConfirmDialog dialog = new ConfirmDialog(RegisterActivity.this);
                            dialog.setMessage(getString(R.string.account_phone_has_register_to_login));
                            dialog.setCancelButton(R.string.account_cancel, new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButton(R.string.account_login, new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog dialog, View v) {
                                    dialog.dismiss();
                                    Router.Account.createLoginStation()
                                            .setUsername(mPhone)
                                            .clearActivities()
                                            .start(RegisterActivity.this);
                                    finish();
                                }
                            });

                            if (!(dialog instanceof Dialog)) {
                                dialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) dialog);
                            }
                        } else {
                            ExceptionDialogUtils.show(RegisterActivity.this, ex);
                        }
                    } else {
                        // Exceptions that are not API errors get the generic exception dialog.
                        ExceptionDialogUtils.show(RegisterActivity.this, ex);
                    }
                    break;
                case SUCCESS:
                    Bundle bundle = new Bundle();
                    bundle.putString("operation_result","success");
                    GrowingIOWrapper.getInstance().track("mzd_android_register",bundle);
                    // If app_close_change_mode is true, the cached relation_change_type_key entry
                    // is removed and SelectPatternTask runs with SelectPatternCallback. Otherwise
                    // the select-pattern screen is opened over a cleared stack and this activity
                    // finishes.
                    if (BaseApplication.getApplicationComponent().appSettingsRepository()
                            .getBoolean("app_close_change_mode", false)) {
                        CacheManager.getUserCacheStore().delete("relation_change_type_key");
                        taskHelper.execute(new SelectPatternTask(accountApi, 1), new SelectPatternCallback(RegisterActivity.this, 1));
                    } else {
                        Router.Account.createSelectPatternStation()
                                .clearActivities()
                                .start(RegisterActivity.this);
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The type Request verify code callback.
     */
    private class RequestVerifyCodeCallback extends SimpleCallback<Long> {

        private HintDialog hintDialog;

        @Override
        public void onPreExecute(Object task) {

            hintDialog = HintDialog.showWaiting(RegisterActivity.this);
            // Touches outside the waiting dialog do not close it while the code is being
            // requested.
            hintDialog.setCanceledOnTouchOutside(false);

            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Long value) {
            hintDialog.dismiss();
            switch (code) {
                case EXCEPTION:
                    if (ex instanceof BaseApiException) {
                        BaseApiException baseApiEx = (BaseApiException) ex;
                        HttpError err = baseApiEx.getHttpError();
                        // Same two codes and login offer as in RegisterCallback, but here they
                        // arrive before any code is entered.
                        if (err.getCode() == 602001 || err.getCode() == 602014) {
                            ConfirmDialog dialog = new ConfirmDialog(RegisterActivity.this);
                            dialog.setMessage(getString(R.string.account_phone_has_register_to_login));
                            dialog.setCancelButton(R.string.account_cancel, new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setConfirmButton(R.string.account_login, new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog dialog, View v) {
                                    dialog.dismiss();
                                    Router.Account.createLoginStation()
                                            .setUsername(mPhone)
                                            .clearActivities()
                                            .start(RegisterActivity.this);
                                    finish();
                                }
                            });

                            if (!(dialog instanceof Dialog)) {
                                dialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) dialog);
                            }
                        } else {
                            ExceptionDialogUtils.show(RegisterActivity.this, ex);
                        }
                    } else {
                        // Unlike RegisterCallback, a non-API exception here shows a short
                        // network-error hint instead of the exception dialog.
                        HintDialog.showError(RegisterActivity.this, R.string.network_error, 1000L);
                    }
                    break;
                case SUCCESS:
                    // The code step gets its completion button text and mPhone under these
                    // argument keys and is pushed as the next step.
                    VerifyCodeFragment fragment = new VerifyCodeFragment();
                    Bundle args = new Bundle();
                    args.putString("extra_String_complete_button_text", getString(R.string.account_complete_register));
                    args.putString("extra_string_phone_number", mPhone);
                    fragment.setArguments(args);
                    nextStep(fragment);
                    break;
                default:
                    break;
            }
        }
    }
}
