/*
 * Drives the username-and-password login screen inside a multi-step account flow. onCreateView
 * inflates the form, prefills the username, registers an EventReceiver on the activity's event bus
 * and wires the click and text listeners. The login button runs a LoginTask through taskHelper
 * with a LoginCallback, which sends success home, a multi-account error to
 * LoginAccountSelectFragment, and other errors to dialogs. EventReceiver takes the chosen bound
 * account and the verify-code results, keeping the choice in mSelectAccount so a later verify-code
 * step can bind a phone through UnloginBindPhoneTask. onDestroyView undoes the task helper and bus
 * registration made in onCreateView.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.di.components.DaggerAccountFragmentComponent;
import com.ixvirio.app.account.model.LoginTask;
import com.ixvirio.app.account.model.UnloginBindPhoneTask;
import com.ixvirio.app.account.utils.AccountJumpUtil;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.utils.PasswordFormatUtil;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.exception.ManyBindAccountException;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;

import java.util.ArrayList;

import javax.inject.Inject;

public class LoginAccountFragment extends MoreStepFragment {

    /**
     * Filled by DaggerAccountFragmentComponent in initializeInjector and passed into every
     * LoginTask and UnloginBindPhoneTask this fragment starts.
     */
    @Inject
    protected AccountRepository accountApi;

    private View view;

    private EditText usernameEdiText, passwordEditText;

    private Button loginButton;

    private View loginByPhoneView;

    private View forgetPasswordView;

    private TextView lastTimeLoginMethodTextView;

    private TitleBarView mTitleBar;

    /**
     * Kept so onDestroyView can unregister the same instance that onCreateView registered.
     */
    private EventReceiver eventReceiver;

    /**
     * Runs every login and bind task of this fragment; created in onCreateView and destroyed in
     * onDestroyView.
     */
    private TaskHelper<Object> taskHelper;

    /**
     * Both watchers only recompute the login button state, so it does not matter which field each
     * one is attached to.
     */
    private TextWatcher nameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            updateLoginButtonEnableState();
        }
    };

    private TextWatcher passwordTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            updateLoginButtonEnableState();
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The caller may pass a username under extra_String_username; missing arguments or a
        // missing key leave it null.
        Bundle arguments = getArguments();
        String userName = null;
        if (arguments != null) {
            userName = arguments.getString("extra_String_username");
        }
        this.view = inflater.inflate(R.layout.account_activity_login, container, false);

        taskHelper = new TaskHelper<>();

        // Registered here and unregistered only in onDestroyView, so selection and verify-code
        // events reach eventReceiver only while this view exists.
        EventBus.withActivity(getActivity()).register(eventReceiver = new EventReceiver());

        mTitleBar = view.findViewById(R.id.titleBar);
        loginButton = view.findViewById(R.id.login_login_button);
        loginByPhoneView = view.findViewById(R.id.login_loginByPhone_view);
        forgetPasswordView = view.findViewById(R.id.login_forgetPassword_view);
        passwordEditText = view.findViewById(R.id.login_password_editText);
        usernameEdiText = view.findViewById(R.id.login_username_editText);
        lastTimeLoginMethodTextView = view.findViewById(R.id.login_lastTimeLoginMethod_textView);

        loginButton.setOnClickListener(onClickListener);
        loginByPhoneView.setOnClickListener(onClickListener);
        forgetPasswordView.setOnClickListener(onClickListener);

        passwordEditText.addTextChangedListener(nameTextWatcher);
        usernameEdiText.addTextChangedListener(passwordTextWatcher);
        PasswordFormatUtil.setFormatter(passwordEditText);
        // Prefills the last saved login name; a non-empty username argument replaces it just
        // below.
        String lastTimeLoginUserName = AccountManager.getLastTimeLoginUserName();
        usernameEdiText.setText(lastTimeLoginUserName);
        usernameEdiText.requestFocus();

        if (!TextUtils.isEmpty(userName)) {
            usernameEdiText.setText(userName);
            // Places the cursor after the last character, e.g. at index 5 for "user1".
            usernameEdiText.setSelection(usernameEdiText.length());
        }
        updateLastLoginWay();
        // setText above already fires the watchers, but the password is still empty, so the button
        // stays off until both fields have text; this makes that starting state explicit.
        loginButton.setEnabled(false);

        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar's back button hands control to backPreStep of the step flow.
                backPreStep();
            }
        });

        return view;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the account component from the activity component and this fragment's module,
        // then injects accountApi.
        DaggerAccountFragmentComponent.builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both teardown calls mirror the setup in onCreateView.
        taskHelper.destroy();
        EventBus.withActivity(getActivity()).unregister(eventReceiver);
    }

    private void updateLastLoginWay() {
        // Stored values 0 to 3 each pick a provider name for account_last_login_way; any other
        // value, e.g. -1, clears the label.
        int loginWay = AccountManager.getLastTimeLoginMethod();
        switch (loginWay) {
            case 0:
                lastTimeLoginMethodTextView.setText(getString(R.string.account_last_login_way, getString(R.string.account_login_way_QQ)));
                break;
            case 1:
                lastTimeLoginMethodTextView.setText(getString(R.string.account_last_login_way, getString(R.string.account_login_way_weibo)));
                break;
            case 2:
                lastTimeLoginMethodTextView.setText(getString(R.string.account_last_login_way, getString(R.string.account_login_way_wechat)));
                break;
            case 3:
                lastTimeLoginMethodTextView.setText(getString(R.string.account_last_login_way, getString(R.string.account_login_way_mi)));
                break;
            default:
                lastTimeLoginMethodTextView.setText("");
                break;
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The clicked view is matched by identity against the three wired views.
            if (view == loginButton) {
                String username = usernameEdiText.getText().toString();
                String password = passwordEditText.getText().toString();
                // Both fields are read at click time; the button is only enabled when both are
                // non-empty, per updateLoginButtonEnableState.
                taskHelper.execute(new LoginTask(accountApi, username, password),
                        new LoginCallback());
            } else if (view == loginByPhoneView) {
                Router.Account.createLoginByPhoneStation().start(LoginAccountFragment.this);
            } else if (view == forgetPasswordView) {
                Router.Account.createFindBackPasswordStation().start(LoginAccountFragment.this);
            }
        }
    };

    private void updateLoginButtonEnableState() {
        // Enabled only when both fields hold at least one character; e.g. "user1" with an empty
        // password leaves it off, while whitespace counts as content.
        loginButton.setEnabled(usernameEdiText.length() > 0 && passwordEditText.getText().length() > 0);
    }

    /**
     * Shared by the normal login and by the retry after a bound account is selected; shows a
     * waiting dialog for the length of the task.
     */
    private class LoginCallback extends SimpleCallback<Account> {

        private Dialog dialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            // The dialog is created here and dismissed in onPostExecute, so each LoginCallback
            // instance serves a single task.
            dialog = HintDialog.showWaiting(getActivity());
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception exception, Account data) {
            dialog.dismiss();
            // Codes other than SUCCESS and EXCEPTION only dismiss the waiting dialog.
            switch (code) {
                case SUCCESS:
                    // Success is tracked under mzd_android_login with operation_result "success"
                    // before opening home.
                    Bundle bundle = new Bundle();
                    bundle.putString("operation_result", "success");
                    GrowingIOWrapper.getInstance().track("mzd_android_login", bundle);
                    AccountJumpUtil.launchOrLoginOpenHome(getActivity(), false);
                    break;
                case EXCEPTION:
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("operation_result", "failure");
                    // Every failure, including the multi-account case, is tracked once as
                    // "failure".
                    GrowingIOWrapper.getInstance().track("mzd_android_login", bundle2);
                    // When the login matches several bound accounts, the list goes to a new
                    // LoginAccountSelectFragment as the next step under
                    // extra_Serializable_bindAccount_list.
                    if (exception instanceof ManyBindAccountException) {
                        ManyBindAccountException bindAccountException = (ManyBindAccountException) exception;
                        ArrayList<Account.BindAccount> bindAccounts = bindAccountException.getBindAccounts();
                        LoginAccountSelectFragment fragment = new LoginAccountSelectFragment();
                        Bundle bundle3 = new Bundle();
                        bundle3.putSerializable("extra_Serializable_bindAccount_list", bindAccounts);
                        fragment.setArguments(bundle3);
                        nextStep(fragment);
                    } else {
                        if (exception instanceof BaseApiException) {
                            HttpError httpError = ((BaseApiException) exception).getHttpError();
                            // API code 602012 offers registration through a confirm dialog; the
                            // break leaves the switch so the generic error dialog is not shown as
                            // well.
                            if (httpError.getCode() == 602012) {
                                ConfirmDialog dialog = new ConfirmDialog(getActivity());
                                dialog.setMessage(getString(R.string.account_phone_unregister));
                                dialog.setConfirmButton(getString(R.string.account_register_now),
                                        new TipDialog.OnTipDialogClickListener() {
                                            @Override
                                            public void onClick(TipDialog dialog, View view) {
                                                dialog.dismiss();
                                                Router.Account
                                                        .createRegisterStation()
                                                        .start(LoginAccountFragment.this);
                                            }
                                        });
                                dialog.setCancelButton(R.string.cancel,
                                        new TipDialog.OnTipDialogClickListener() {
                                            @Override
                                            public void onClick(TipDialog dialog, View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                dialog.show();
                                break;
                            } else if (httpError.getCode() == 602013
                                    || httpError.getCode() == 602021) {
                                ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                                confirmDialog.setText(R.string.account_password_error);
                                confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
                                    @Override
                                    public void onClick(TipDialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                });
                                confirmDialog.show();
                                break;
                            }
                        }
                        // Reached for non-API exceptions and for API codes not matched above.
                        ExceptionDialogUtils.show(getActivity(), exception);
                    }
                    break;
            }
        }
    }

    /**
     * Handles bound-account selection and verify-code events delivered on the activity's bus while
     * registered.
     */
    private class EventReceiver implements LoginAccountSelectEvent, VerifyCodeEvent {

        @Override
        public void onSelectAccount(Account.BindAccount account) {
            // Stored for onCompleteVerifyCode and skipVerifyCode, which both read it and so need a
            // selection to have arrived first.
            LoginAccountFragment.this.mSelectAccount = account;
            // An account that already has a phone bound is logged in directly with the password
            // typed on this screen.
            if (account.isBindPhone()) {
                String password = passwordEditText.getText().toString();
                taskHelper.execute(new LoginTask(accountApi, account.getUsername(), password),
                        new LoginCallback());
            } else {
                // Otherwise VerifyCodeFragment2 is opened to bind a phone, with a hint built as
                // pre, then the prefixed phone, then end.
                String phonePlus86 = getString(R.string.phone_86) + account.getPhone();
                String pre = getString(R.string.account_login_select_bind_message_pre);
                String end = getString(R.string.account_login_select_bind_message_end);
                SpannableStringBuilder text = new SpannableStringBuilder(pre);
                text.append(phonePlus86);
                text.append(end);
                int color = ContextCompat.getColor(getContext(), R.color.black);
                // Colours only the phone part: with pre of 6 chars and phonePlus86 of 14, the span
                // covers indices 6 to 20.
                text.setSpan(new ForegroundColorSpan(color), pre.length(), pre.length() + phonePlus86.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                VerifyCodeFragment2 fragment = new VerifyCodeFragment2();
                Bundle bundle = new Bundle();
                // 绑定手机号
                bundle.putInt("EXTRA_int_request_code_type", 0);
                bundle.putString("extra_string_title", getString(R.string.account_bind_phone));
                bundle.putString("extra_string_no_commit_text", getString(R.string.account_no_bind));
                bundle.putCharSequence("extra_charsequence_hint_message", text);
                fragment.setArguments(bundle);
                nextStep(fragment);
            }
        }

        @Override
        public void onCompleteVerifyCode(String phone, String code) {
            // Binds the selected account to the verified phone through UnloginBindPhoneTask, using
            // the password from this screen.
            String username = mSelectAccount.getUsername();
            String password = passwordEditText.getText().toString();
            taskHelper.execute(new UnloginBindPhoneTask(accountApi, username, password, phone, code),
                    new UnloginBindPhoneCallback(phone));
        }

        @Override
        public void skipVerifyCode() {
            // When binding is skipped, a confirm dialog shows the prefixed phone and username;
            // confirming restarts login with that username and clears the activity stack.
            String phonePlus86 = getString(R.string.phone_86) + mSelectAccount.getPhone();
            String text = getString(R.string.account_login_select_bind_dialog_format,
                    phonePlus86, mSelectAccount.getUsername());
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setMessage(text);
            dialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog dialog, View view) {
                    dialog.dismiss();
                    Router.Account.createLoginStation()
                            .setUsername(mSelectAccount.getUsername())
                            .clearActivities()
                            .start(LoginAccountFragment.this);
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
    }

    /**
     * The most recently selected bound account; null until onSelectAccount runs.
     */
    private Account.BindAccount mSelectAccount;

    /**
     * Runs the phone-binding task and keeps the phone so the success dialog and the restarted
     * login can use it.
     */
    private class UnloginBindPhoneCallback extends SimpleCallback<Void> {

        private Dialog dialog;
        private String phone;

        public UnloginBindPhoneCallback(String phone) {
            this.phone = phone;
        }

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            // As in LoginCallback, the waiting dialog made here is dismissed in onPostExecute.
            dialog = HintDialog.showWaiting(getContext());
            dialog.show();
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception exception, Void aVoid) {
            dialog.dismiss();
            switch (code) {
                case SUCCESS:
                    ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
                    confirmDialog.setTitle(R.string.account_bind_success);
                    confirmDialog.setMessage(getString(R.string.account_login_select_bind_success_dialog, phone));
                    confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View view) {
                            dialog.dismiss();
                            // After binding, login restarts with the bound phone prefilled as the
                            // username and earlier activities cleared.
                            Router.Account.createLoginStation()
                                    .setUsername(UnloginBindPhoneCallback.this.phone)
                                    .clearActivities()
                                    .start(LoginAccountFragment.this);
                        }
                    });
                    confirmDialog.show();
                    break;
                case EXCEPTION:
                    if (exception instanceof BaseApiException) {
                        HttpError httpError = ((BaseApiException) exception).getHttpError();
                        // For API codes 602010 and 520006, cleanCode is posted to
                        // VerifyCodeCleanEvent receivers before the error dialog; other failures
                        // only show the dialog.
                        if (httpError.getCode() == 602010 || httpError.getCode() == 520006) {
                            EventBus.withActivity(getActivity()).post(VerifyCodeCleanEvent.class).cleanCode();
                        }
                    }
                    ExceptionDialogUtils.show(getActivity(), exception);
                    break;
                // Other codes only dismiss the waiting dialog.
                default:
                    break;
            }
        }
    }
}
