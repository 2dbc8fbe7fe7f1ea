package com.ixvirio.app.classes.settings.account;

import android.view.View;

import com.ixvirio.app.classes.common.dialog.ConfirmDialog;

/**
 * The cancel dialog's wait: closes it and stays for the code.
 */
class DialogWaitClickListener implements View.OnClickListener {
    private final SettingPhoneVerifyActivity activity;
    private final ConfirmDialog dialog;

    DialogWaitClickListener(SettingPhoneVerifyActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
