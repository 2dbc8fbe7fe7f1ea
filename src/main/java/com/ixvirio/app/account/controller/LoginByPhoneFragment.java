/*
 * Phone number entry step of the login flow. The next button is disabled until the field has text.
 * Pressing it reads the number through PhoneEditTextFormatUtil and checks it, then either shows an
 * error hint or posts LoginByPhoneEvent to the hosting activity. The zone view only shows a hint,
 * and the title bar's back button returns to the previous step. Both clickable views share one
 * NoDoubleClickListener that branches on the clicked view.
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
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.utils.PhoneEditTextFormatUtil;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.ViewUtils;

/**
 * 登录第二个得界面, 输入手机号
 */

public class LoginByPhoneFragment extends MoreStepFragment {
    private TitleBarView titleBar;
    private Button nextStepButton;
    private EditText phoneEditText;
    private View zoneView;

    private View view;

    private TextWatcher phoneTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Enables the button for any non-empty text. The number's format is checked only on
            // click, so for example a single typed digit still enables it.
            nextStepButton.setEnabled(editable.length() > 0);
        }
    };

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {

        @Override
        protected void onNoDoubleClick(View view) {
            if (view == nextStepButton) {
                final String phone = PhoneEditTextFormatUtil.getText(phoneEditText);
                // Only a number accepted by isPhoneNumber is posted; anything else shows the error
                // hint, and the user stays on this step.
                if (PhoneEditTextFormatUtil.isPhoneNumber(phone) == false) {
                    HintDialog.showError(getContext(), getString(R.string.account_input_phone_error_hint), 1000);
                } else {
                    EventBus.withActivity(getActivity()).post(LoginByPhoneEvent.class).onCompletePhone(phone);
                }
            } else if (view == zoneView) {
                // The zone view leads nowhere and only shows the supported-zone hint.
                HintDialog.show(getContext(), R.string.account_only_support_china_zone, 1000);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_loginbyphonenumber, container, false);
        titleBar = view.findViewById(R.id.titleBar);
        nextStepButton = view.findViewById(R.id.loginbyphone_nextStep_button);
        phoneEditText = view.findViewById(R.id.loginbyphone_phone_editText);
        zoneView = view.findViewById(R.id.loginbyphone_zone_view);

        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                backPreStep();
            }
        });

        PhoneEditTextFormatUtil.setFormatter(phoneEditText);
        phoneEditText.addTextChangedListener(phoneTextWatcher);
        nextStepButton.setOnClickListener(onClickListener);
        zoneView.setOnClickListener(onClickListener);
        // Starts disabled because the field begins empty; the watcher enables it only after the
        // first text change.
        nextStepButton.setEnabled(false);
        return view;
    }
}
