/*
 * Runs the password-change screen for the current account. onCreate binds three password fields, a
 * submit button and a forget link, and shows the old-password field and forget link only when the
 * account has a phone. A shared text watcher enables submit once every visible field is non-empty.
 * On submit, the click listener checks the two new passwords, then runs ChangePasswordTask through
 * taskHelper with a callback that shows a waiting dialog and then a success or error dialog.
 * taskHelper is created in onCreate and destroyed in onDestroy.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.ChangePasswordTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.utils.PasswordFormatUtil;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.activity.LightBaseActivity;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

import javax.inject.Inject;

public class ChangePasswordActivity extends LightBaseActivity {

    private EditText oldPasswordEditText;
    private EditText newPassword1EditText;
    private EditText newPassword2EditText;
    private Button submitButton;
    private View forgetView;
    /**
     * Runs ChangePasswordTask with ChangePasswordCallback; created in onCreate and released in
     * onDestroy.
     */
    private TaskHelper<Object> taskHelper;
    private TitleBarView titleBar;
    /**
     * Filled by the Dagger component built in initializeInjector and handed to ChangePasswordTask
     * on submit.
     */
    @Inject
    protected AccountRepository accountApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        this.setContentView(R.layout.account_change_password);
        oldPasswordEditText = findViewById(R.id.changepassword_oldPassword_editText);
        newPassword1EditText = findViewById(R.id.changepassword_newPassword1_editText);
        newPassword2EditText = findViewById(R.id.changepassword_newPassword2_editText);
        submitButton = findViewById(R.id.changepassword_submit_button);
        forgetView = findViewById(R.id.changepassword_forget_view);
        titleBar = findViewById(R.id.titleBar);
        Account account = AccountManager.getAccount();
        // Accounts without a phone get no old-password field, so the watcher is only attached to
        // it when it is shown.
        if (!TextUtils.isEmpty(account.getPhone())) {
            oldPasswordEditText.setVisibility(View.VISIBLE);
            oldPasswordEditText.addTextChangedListener(textWatcher);
        } else {
            oldPasswordEditText.setVisibility(View.GONE);
        }
        PasswordFormatUtil.setFormatter(oldPasswordEditText);
        PasswordFormatUtil.setFormatter(newPassword1EditText);
        PasswordFormatUtil.setFormatter(newPassword2EditText);
        // Stays disabled until textWatcher sees every required field filled.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(onClickListener);
        forgetView.setOnClickListener(onClickListener);
        newPassword1EditText.addTextChangedListener(textWatcher);
        newPassword2EditText.addTextChangedListener(textWatcher);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Same phone test as above, so the forget link and old-password field are shown or hidden
        // together.
        if (TextUtils.isEmpty(AccountManager.getAccount().getPhone())) {
            forgetView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        taskHelper.destroy();
    }


    /**
     * Recomputes the button state from all fields, whichever one changed; e.g. with the old field
     * hidden, new1 "abc" and new2 "" leave submit disabled.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            final boolean passwordInput = newPassword1EditText.getText().length() > 0 && newPassword2EditText.getText().length() > 0;
            // A hidden old-password field is left out of the check, so only the two new fields
            // must be non-empty.
            if (oldPasswordEditText.getVisibility() == View.VISIBLE) {
                submitButton.setEnabled(
                        oldPasswordEditText.getText().length() > 0 && passwordInput);
            } else {
                submitButton.setEnabled(
                        passwordInput);
            }
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == submitButton) {
                final String oldPassword = oldPasswordEditText.getText().toString();
                final String text1 = newPassword1EditText.getText().toString();
                final String text2 = newPassword2EditText.getText().toString();
                // The mismatch check runs before the length check, so "abc" and "abd" report the
                // mismatch rather than the short length.
                if (!text1.equals(text2)) {
                    HintDialog.showError(ChangePasswordActivity.this, R.string.account_twice_password_difference, 1000L);
                } else if (text1.length() < 6) {
                    HintDialog.showError(ChangePasswordActivity.this, R.string.account_input_new_password_less_than_six, 1000L);
                } else {
                    // The old-password text is read and passed even when its field is hidden.
                    taskHelper.execute(new ChangePasswordTask(accountApi, oldPassword, text1), new ChangePasswordCallback());
                }
            } else if (v == forgetView) {
                Router.Account.createFindBackPasswordStation().start(ChangePasswordActivity.this);

            }
        }
    };

    /**
     * The waiting dialog is stored in onPreExecute and dismissed in onPostExecute, so the
     * pre-execute step must run first.
     */
    private class ChangePasswordCallback extends SimpleCallback<Void> {
        private HintDialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            dialog = HintDialog.showWaiting(ChangePasswordActivity.this);
            // Dialog instances are shown through VdsAgent.showDialog so the analytics agent sees
            // them; other types use plain show.
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) dialog);
            } else {
                dialog.show();
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception error, Void value) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    final ConfirmDialog confirmDialog = new ConfirmDialog(ChangePasswordActivity.this);
                    // The dialog cannot be cancelled, so the user has to press confirm, which logs
                    // the account out.
                    confirmDialog.setCancelable(false);
                    confirmDialog.setMessage(R.string.account_change_password_ok);
                    confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View view) {
                            dialog.dismiss();
                            // Logout is announced before the login screen starts, with
                            // clearActivities applied to that route.
                            AccountManager.notifyLogout();
                            Router.Account.createLoginStation().clearActivities().start(ChangePasswordActivity.this);
                        }
                    });
                    if (confirmDialog instanceof Dialog) {
                        VdsAgent.showDialog((Dialog) confirmDialog);
                    } else {
                        confirmDialog.show();
                    }
                    break;
                case EXCEPTION:
                    ExceptionDialogUtils.show(ChangePasswordActivity.this, error);
                    break;
                // Any code other than SUCCESS or EXCEPTION only dismisses the waiting dialog.
                default:
                    break;
            }
        }
    }
}
