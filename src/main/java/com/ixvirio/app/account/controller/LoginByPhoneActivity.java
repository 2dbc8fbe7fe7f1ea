/*
 * Runs the phone-number login as steps inside one activity. The phone entry fragment posts the
 * number, and the activity confirms it in a dialog. It then requests a verification code and shows
 * a code-entry fragment, whose result starts the login request. EventReceiver takes events from
 * those fragments, and two callbacks handle the code request and the login task, each showing a
 * waiting dialog while its task runs. The phone number and the uid returned by the code request
 * are shared across these steps and saved across recreation, while taskHelper and the receiver are
 * released in onDestroy.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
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
import com.ixvirio.app.account.model.LoginByPhoneTask;
import com.ixvirio.app.account.model.RequestCodeTask;
import com.ixvirio.app.account.utils.AccountJumpUtil;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

import javax.inject.Inject;

/**
 * 登录第二界面, 通过手机号登录
 */
public class LoginByPhoneActivity extends MoreStepActivity {
    /**
     * Phone number confirmed in the dialog, used by both the code request and the login task.
     */
    private String mPhone;
    /**
     * Set from the code request's result when that result is non-null, then passed to the login
     * task; it is 0 until then.
     */
    private long mUid;
    private TaskHelper<Object> taskHelper;
    private EventReceiver eventReceiver;

    @Inject
    protected AccountRepository accountApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper();
        // Registered before the first step is added so that events posted by the step fragments
        // reach this receiver; it is unregistered in onDestroy.
        EventBus.withActivity(this).register(eventReceiver = new EventReceiver());
        // On a fresh start the phone entry step is added. On recreation no first step is added
        // again, so the flow is not reset to its start, and only the phone and uid are read back.
        if (savedInstanceState == null) {
            setFirstStep(new LoginByPhoneFragment());
        } else {
            mPhone = savedInstanceState.getString("mPhone");
            mUid = savedInstanceState.getLong("mUid");
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills accountApi, which both tasks need, through the Dagger component built on the
        // application component.
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read back in onCreate.
        outState.putString("mPhone", mPhone);
        outState.putLong("mUid", mUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskHelper.destroy();
        EventBus.withActivity(this).unregister(eventReceiver);
    }

    private class EventReceiver implements LoginByPhoneEvent, VerifyCodeEvent {

        @Override
        public void onCompletePhone(final String phone) {
            // The number is stored first so that the confirm action and the later steps use it.
            // The code is requested only after the user confirms, and cancelling just closes the
            // dialog, leaving the user on the phone step.
            mPhone = phone;
            ConfirmDialog dialog = new ConfirmDialog(LoginByPhoneActivity.this);
            dialog.setTitle(getString(R.string.account_confirm_phone_number));
            dialog.setMessage(getString(R.string.account_send_phone_code_message) + phone);
            dialog.setConfirmButton(getString(R.string.account_ok), new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View view) {
                    tipDialog.dismiss();
                    taskHelper.execute(new RequestCodeTask(accountApi, mPhone, 3), new RequestCodCallback());
                }
            });
            dialog.setCancelButton(getString(R.string.account_cancel), new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View view) {
                    tipDialog.dismiss();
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
            // Uses the stored mPhone and mUid rather than the phone parameter, so the login goes
            // with the number confirmed earlier and the uid from the code request.
            taskHelper.execute(new LoginByPhoneTask(accountApi, mPhone, mUid, code), new LoginCallback());
        }

    }

    /**
     * Handles the login task: a waiting dialog is shown before the task runs and is dismissed as
     * soon as a result arrives, whatever the outcome.
     */
    private class LoginCallback extends SimpleCallback<Account> {
        private Dialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(LoginByPhoneActivity.this);
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Account account) {
            dialog.dismiss();
            // On success the app opens home through AccountJumpUtil. Any code other than SUCCESS
            // or EXCEPTION does nothing beyond closing the dialog.
            switch (code) {
                case SUCCESS:
                    AccountJumpUtil.launchOrLoginOpenHome(LoginByPhoneActivity.this, false);
                    break;
                case EXCEPTION:
                    if (ex instanceof BaseApiException) {
                        HttpError httpError = ((BaseApiException) ex).getHttpError();
                        // For these two API error codes, VerifyCodeCleanEvent is posted to clear
                        // the code already entered. The error dialog below is shown for every
                        // exception either way.
                        if (httpError.getCode() == 602010 || httpError.getCode() == 520006) {
                            EventBus.withActivity(LoginByPhoneActivity.this).post(VerifyCodeCleanEvent.class).cleanCode();
                        }
                    }
                    ExceptionDialogUtils.show(LoginByPhoneActivity.this, ex);
                    break;
            }
        }

    }

    /**
     * Handles the code request: on success it records the returned uid and moves to the code-entry
     * step, giving it the login button text and the phone number as arguments.
     */
    private class RequestCodCallback extends SimpleCallback<Long> {
        private Dialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(LoginByPhoneActivity.this);
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception ex, Long result) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    // A null result leaves the previous mUid in place.
                    if (result != null) {
                        mUid = result;
                    }
                    VerifyCodeFragment verifyCodeFragment = new VerifyCodeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_String_complete_button_text", getString(R.string.account_login));
                    bundle.putString("extra_string_phone_number", mPhone);
                    verifyCodeFragment.setArguments(bundle);
                    nextStep(verifyCodeFragment);
                    break;
                case EXCEPTION:
                    if (ex instanceof BaseApiException) {
                        HttpError httpError = ((BaseApiException) ex).getHttpError();
                        // For this API error code the user is offered registration instead of a
                        // generic error. Any other API error, or any exception that is not a
                        // BaseApiException, goes to ExceptionDialogUtils.
                        if (httpError.getCode() == 602012) {
                            ConfirmDialog dialog = new ConfirmDialog(LoginByPhoneActivity.this);
                            dialog.setMessage(getString(R.string.account_phone_unregister));
                            dialog.setConfirmButton(getString(R.string.account_register_now), new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog tipDialog, View view) {
                                    tipDialog.dismiss();
                                    Router.Account.createRegisterStation().start(LoginByPhoneActivity.this);
                                }
                            });
                            dialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                                @Override
                                public void onClick(TipDialog tipDialog, View view) {
                                    tipDialog.dismiss();
                                }
                            });
                            if (!(dialog instanceof Dialog)) {
                                dialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) dialog);
                            }
                        } else {
                            ExceptionDialogUtils.show(LoginByPhoneActivity.this, ex);
                        }
                    } else {
                        ExceptionDialogUtils.show(LoginByPhoneActivity.this, ex);
                    }
                    break;
            }
        }
    }
}
