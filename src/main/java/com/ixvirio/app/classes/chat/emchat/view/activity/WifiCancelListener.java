package com.ixvirio.app.classes.chat.emchat.view.activity;

import android.view.View;

import com.ixvirio.app.classes.common.CommonDialog;

/**
 * The dialog that warns of a call off Wi-Fi: cancel ends the call.
 */
class WifiCancelListener implements View.OnClickListener {
    private final VideoCallActivity activity;
    private final CommonDialog dialog;

    WifiCancelListener(VideoCallActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.close();
    }
}
