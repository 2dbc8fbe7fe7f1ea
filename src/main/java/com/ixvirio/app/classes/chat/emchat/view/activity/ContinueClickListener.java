package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.view.View;

import com.ixvirio.app.classes.common.CommonDialog;

/**
 * The dialog that warns of a call off Wi-Fi: continue keeps the call.
 */
class ContinueClickListener implements View.OnClickListener {
    private final VoiceCallActivity activity;
    private final CommonDialog dialog;

    ContinueClickListener(VoiceCallActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
