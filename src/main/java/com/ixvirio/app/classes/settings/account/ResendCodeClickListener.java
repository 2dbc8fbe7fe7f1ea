package com.ixvirio.app.classes.settings.account;

import android.view.View;

/**
 * Sends the code to the phone again.
 */
class ResendCodeClickListener implements View.OnClickListener {
    private final SettingPhoneVerifyActivity activity;

    ResendCodeClickListener(SettingPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestBindCode(activity.phone);
    }
}
