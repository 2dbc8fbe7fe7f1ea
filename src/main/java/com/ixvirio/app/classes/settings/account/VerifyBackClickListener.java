package com.ixvirio.app.classes.settings.account;

import android.view.View;

/**
 * The top bar's back: asks before leaving, as the back key does.
 */
class VerifyBackClickListener implements View.OnClickListener {
    private final SettingPhoneVerifyActivity activity;

    VerifyBackClickListener(SettingPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }
}
