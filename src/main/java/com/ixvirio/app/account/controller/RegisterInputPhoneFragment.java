/*
 * Collects a phone number and password for registration. The next-step button stays disabled until
 * both fields have text. A tap then validates the phone format and requires at least six password
 * characters before posting onCompletePhone to the activity's event bus. Tapping the zone view
 * only shows a hint.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.utils.PhoneEditTextFormatUtil;
import com.ixvirio.app.account.view.PasswordView;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.ViewUtils;

public class RegisterInputPhoneFragment extends MoreStepFragment {

    private TitleBarView titleBar;
    private Button nextStepButton;
    private EditText phoneEditText;
    private PasswordView passwordView;
    private View view;
    private View zoneView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_fragment_registerinputphone, container, false);

        titleBar = view.findViewById(R.id.titleBar);
        nextStepButton = view.findViewById(R.id.registerinputphone_nextStep_button);
        phoneEditText = view.findViewById(R.id.registerinputphone_phone_editText);
        passwordView = view.findViewById(R.id.registerinputphone_passwordView);
        zoneView = view.findViewById(R.id.reigsterinputphone_zone_view);

        int titleTextColor = ContextCompat.getColor(getContext(), R.color.account_title_text);
        titleBar.getTitleTextView().setTextColor(titleTextColor);
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPreStep();
            }
        });

        // Starts disabled because both fields are empty. textWatcher is attached to both fields
        // and re-evaluates the button through updateNextStepEnableState on every edit.
        nextStepButton.setEnabled(false);
        phoneEditText.requestFocus();
        passwordView.setPasswordVisible(true);
        passwordView.setHintText(R.string.account_input_password_hint);
        PhoneEditTextFormatUtil.setFormatter(phoneEditText);

        nextStepButton.setOnClickListener(onClickListener);
        passwordView.addTextChangedListener(textWatcher);
        phoneEditText.addTextChangedListener(textWatcher);
        zoneView.setOnClickListener(onClickListener);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == nextStepButton) {
                // The phone is read through PhoneEditTextFormatUtil, and that same extracted value
                // is both validated and posted. The phone check runs first. A short password, such
                // as five characters, clears only the password field and keeps the phone.
                String phone = PhoneEditTextFormatUtil.getText(phoneEditText);
                String pwd = passwordView.getPasswordText().toString();

                if (!PhoneEditTextFormatUtil.isPhoneNumber(phone)) {
                    HintDialog.showError(getContext(), getString(R.string.account_input_phone_error_hint), 1000L);
                } else if (pwd.length() < 6) {
                    HintDialog.showError(getContext(), R.string.account_input_password_less_than_six, 1000L);
                    passwordView.setPasswordText("");
                } else {
                    //发送事件，手机号和密码填写正确
                    EventBus.withActivity(getActivity())
                            .post(RegisterInputPhoneEvent.class)
                            .onCompletePhone(phone, pwd);
                }
            } else if (v == zoneView) {
                HintDialog.show(getContext(), R.string.account_only_support_china_zone, 1000L);
            }
        }
    };

    private TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateNextStepEnableState();
        }
    };


    /**
     * Enables the button only when both the raw phone text and the password text are non-empty;
     * for example, a filled phone with an empty password stays disabled. Phone format and password
     * length are checked only on tap.
     */
    private void updateNextStepEnableState() {
        String phone = phoneEditText.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            nextStepButton.setEnabled(false);
        } else {
            String pwdStr = passwordView.getPasswordText().toString();
            if (TextUtils.isEmpty(pwdStr)) {
                nextStepButton.setEnabled(false);
            } else {
                nextStepButton.setEnabled(true);
            }
        }
    }

}
