/*
 * Composite password field that inflates an EditText and an eye CheckBox, and switches between
 * masked and plain display when the box is clicked. setPasswordVisible is the one place where the
 * box state and the transformation method change together, so calling it from outside keeps the
 * two in sync. The text and hint are read and written through thin wrappers around the inner
 * EditText.
 */
package com.ixvirio.app.account.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.utils.PasswordFormatUtil;

/**
 * 处理密码中眼睛显示与隐藏
 */
public class PasswordView extends FrameLayout {
    private EditText passwordEditText;
    private CheckBox passwordEyeCheckBox;

    public PasswordView(@NonNull Context context) {
        super(context);
        init();
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated children to this FrameLayout. All three constructors call init,
        // and the click listener field is already set at that point because field initializers run
        // before the constructor body.
        LayoutInflater.from(getContext()).inflate(R.layout.account_view_passwordview, this, true);
        passwordEditText = findViewById(R.id.passwordview_editText);
        PasswordFormatUtil.setFormatter(passwordEditText);
        passwordEyeCheckBox = findViewById(R.id.passwordview_passwordEye_checkBox);
        passwordEyeCheckBox.setOnClickListener(onClickListener);
    }


    public void addTextChangedListener(TextWatcher textWatcher) {
        passwordEditText.addTextChangedListener(textWatcher);
    }

    public Editable getPasswordText() {
        return passwordEditText.getText();
    }

    public void setHintText(int resId) {
        passwordEditText.setHint(resId);
    }

    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (v == passwordEyeCheckBox) {
                // By the time onClick runs, the CheckBox has already toggled itself, so its new
                // state is the visibility wanted.
                boolean isChecked = passwordEyeCheckBox.isChecked();
                setPasswordVisible(isChecked);
            }
        }
    };

    public void setPasswordVisible(boolean visible) {
        int lastSelectStart = passwordEditText.getSelectionStart();
        int lastSelectEnd = passwordEditText.getSelectionEnd();
        if (visible) {
            passwordEyeCheckBox.setChecked(true);
            // HideReturnsTransformationMethod shows the characters as typed and hides only
            // carriage returns.
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordEyeCheckBox.setChecked(false);
            passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Switching the transformation method can reset the selection, so the positions captured
        // first are restored to keep the caret where the user left it.
        passwordEditText.setSelection(lastSelectStart, lastSelectEnd);
    }

    public void setPasswordText(String password) {
        passwordEditText.setText(password);
    }
}
