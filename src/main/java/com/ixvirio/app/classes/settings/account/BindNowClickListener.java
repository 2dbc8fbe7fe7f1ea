package com.ixvirio.app.classes.settings.account;

import android.view.View;

/**
 * The save button while no phone is bound: goes on to enter the number.
 */
class BindNowClickListener implements View.OnClickListener {
    private final SettingPhoneActivity activity;

    BindNowClickListener(SettingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startPhoneInput();
    }
}
