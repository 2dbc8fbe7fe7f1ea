/*
 * Shows the password-entry step of phone binding. The next button is enabled only while the field
 * holds text. A tap checks for at least six characters and then posts the password to the activity
 * through BindPhoneInputPasswordEvent. The forgot-password view opens the find-back-password
 * route. A BindPhoneInputCleanEvent receiver, registered in onCreateView and unregistered in
 * onDestroyView, empties and refocuses the field.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.view.PasswordView;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.ViewUtils;
import com.ixvirio.router.Router;

/**
 * 绑定手机号输入密码发送验证码
 */

public class BindPhoneInputPasswordFragment extends MoreStepFragment {

    private View view;
    private TitleBarView titleBar;
    private Button nextStepButton;
    private PasswordView passwordView;
    private View forgetPasswordView;
    /**
     * Created per view, so it is bound to the view that onCreateView just built.
     */
    private EventReceiver eventReceiver;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_bindphoneinputpassword, container, false);
        titleBar = view.findViewById(R.id.titleBar);
        nextStepButton = view.findViewById(R.id.bindphoneinputpassword_nextStep_button);
        passwordView = view.findViewById(R.id.bindphoneinputpassword_passwordView);
        forgetPasswordView = view.findViewById(R.id.bindphoneinputpassword_forgetPassword_view);
        //init
        passwordView.setHintText(R.string.account_input_ixvirio_password_hint);
        // Starts disabled; the text watcher enables it once any character is typed.
        nextStepButton.setEnabled(false);
        //listener
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Returns to the previous step of the flow.
                backPreStep();
            }
        });
        // Toggles the next button on every edit.
        passwordView.addTextChangedListener(passwordTextWatcher);
        nextStepButton.setOnClickListener(onClickListener);
        forgetPasswordView.setOnClickListener(onClickListener);
        //register event
        eventReceiver = new EventReceiver();
        // Registered on the host activity's bus, where the activity posts clean requests after a
        // wrong password.
        EventBus.withActivity(getActivity()).register(eventReceiver);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView, so a recreated view does not leave an old
        // receiver listening.
        EventBus.withActivity(getActivity()).unregister(eventReceiver);
    }

    private TextWatcher passwordTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Any length above zero enables the button, for example 3 characters, so the
            // six-character rule is left to the click handler.
            nextStepButton.setEnabled(passwordView.getPasswordText().length() > 0);
        }
    };

    /**
     * One listener serves both clickable views, and v picks the branch by identity.
     */
    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == nextStepButton) {
                String password = passwordView.getPasswordText().toString();
                // For example "abc12" has length 5 and shows the error hint without posting
                // anything, while "abc123" is sent on.
                if (password.length() < 6) {
                    HintDialog.showError(getContext(), R.string.account_input_password_less_than_six, 1000L);
                } else {
                    EventBus.withActivity(getActivity())
                            .post(BindPhoneInputPasswordEvent.class)
                            .onCompletePassword(password);
                }
            } else if (v == forgetPasswordView) {
                // Starts the find-back-password route from this fragment.
                Router.Account.createFindBackPasswordStation().start(BindPhoneInputPasswordFragment.this);
            }
        }
    };

    private class EventReceiver implements BindPhoneInputCleanEvent {
        @Override
        public void cleanPassword() {
            // Empties the field and focuses it for a new attempt; the emptied text also disables
            // the next button through the watcher.
            passwordView.setPasswordText("");
            passwordView.requestFocus();
        }
    }
}
