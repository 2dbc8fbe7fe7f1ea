package com.ixvirio.app.classes.settings.account;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixvirio.app.R;

/**
 * Sends the code typed: it releases the bound phone when the screen came for that (from 2), else
 * it binds the phone.
 */
class SubmitCodeClickListener implements View.OnClickListener {
    private final SettingPhoneVerifyActivity activity;

    SubmitCodeClickListener(SettingPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String code = activity.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, R.string.account_verify_code_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.submitVerifyCode(activity.getIntent().getIntExtra("from", 0) == 2 ? 2 : 1, code);
    }
}
