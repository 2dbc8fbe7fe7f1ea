package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.view.View;

import com.ixvirio.app.classes.common.CommonDialog;

/**
 * The dialog that warns of a call off Wi-Fi: cancel ends the call.
 */
class CancelClickListener implements View.OnClickListener {
    private final VoiceCallActivity activity;
    private final CommonDialog dialog;

    CancelClickListener(VoiceCallActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.presenter.cancelCall();
    }
}
