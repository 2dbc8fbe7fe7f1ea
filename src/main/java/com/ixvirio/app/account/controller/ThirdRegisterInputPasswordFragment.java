/*
 * The password step of third-party sign-up. The user types a password, may toggle its visibility,
 * and presses next, which posts ThirdRegisterInputPasswordEvent with the text on the activity's
 * event bus. The next button is enabled only while the field is non-empty, and a password shorter
 * than six characters is rejected with an error hint on click. The title bar's left button goes
 * back one step.
 */
package com.ixvirio.app.account.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.account.utils.PasswordFormatUtil;
import com.ixvirio.app.account.view.SimpleTextWatcher;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.extras.ViewUtils;

public class ThirdRegisterInputPasswordFragment extends MoreStepFragment {
    private View view;

    private TitleBarView titleBar;
    private EditText passwordEditText;
    private CheckBox passwordEyeCheckBox;
    private Button nextStepButton;

    /**
     * Shared by the next button and the eye checkbox; the view passed in tells which one was
     * clicked.
     */
    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == nextStepButton) {
                String password = passwordEditText.getText().toString();
                // Only the length is checked here, not the content. "abc" gives 3 < 6 and shows
                // the error with 1000L, while "abcdef" is posted.
                if (password.length() < 6) {
                    HintDialog.showError(getContext(), R.string.account_input_password_less_than_six, 1000L);
                } else {
                    EventBus.withActivity(getActivity())
                            .post(ThirdRegisterInputPasswordEvent.class)
                            .onCompletePassword(password);
                }
            } else if (v == passwordEyeCheckBox) {
                // The selection is read before the transformation is switched and restored
                // afterwards, so the caret stays where the user left it.
                int start = passwordEditText.getSelectionStart();
                int end = passwordEditText.getSelectionEnd();
                // Checked shows plain text; unchecked masks it.
                if (passwordEyeCheckBox.isChecked()) {
                    passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordEditText.setSelection(start, end);
            }
        }
    };

    private TextWatcher passwordTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            // Enables next for any non-empty text, so a password of 1 to 5 characters enables the
            // button yet is still rejected on click.
            nextStepButton.setEnabled(editable.length() != 0);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An optional button label from the "extra_String_button_text" argument; null or empty
        // keeps the layout's own text.
        String buttonText = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            buttonText = arguments.getString("extra_String_button_text");
        }
        view = inflater.inflate(R.layout.account_fragment_thirdregisterinputpassword, container, false);

        titleBar = view.findViewById(R.id.titleBar);
        passwordEditText = view.findViewById(R.id.thirdregisterinputpassword_password_editText);
        passwordEyeCheckBox = view.findViewById(R.id.thirdregisterinputpassword_passwordEye_checkBox);
        nextStepButton = view.findViewById(R.id.thirdregisterinputpassword_nextStep_button);

        PasswordFormatUtil.setFormatter(passwordEditText);


        nextStepButton.setOnClickListener(onClickListener);
        passwordEyeCheckBox.setOnClickListener(onClickListener);
        passwordEditText.addTextChangedListener(passwordTextWatcher);
        // Starts disabled because the field starts empty and the watcher reacts only to later
        // edits.
        nextStepButton.setEnabled(false);
        if (!TextUtils.isEmpty(buttonText)) {
            nextStepButton.setText(buttonText);
        }
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backPreStep();
            }
        });
        // The password starts visible, matching the checked eye box; the click handler keeps the
        // two in step after that.
        passwordEyeCheckBox.setChecked(true);
        passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
