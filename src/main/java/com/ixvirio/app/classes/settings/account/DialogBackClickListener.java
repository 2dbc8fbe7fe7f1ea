package com.ixvirio.app.classes.settings.account;

import android.view.View;

import com.ixvirio.app.classes.common.dialog.ConfirmDialog;

/**
 * The cancel dialog's back: closes it and leaves the code screen.
 */
class DialogBackClickListener implements View.OnClickListener {
    private final SettingPhoneVerifyActivity activity;
    private final ConfirmDialog dialog;

    DialogBackClickListener(SettingPhoneVerifyActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.goBack();
    }
}
