package com.ixvirio.app.classes.phone;

import android.view.View;

/**
 * The dialog that says the call could not connect: OK closes it and the call screen.
 */
class TimeoutDialogListener implements View.OnClickListener {
    private final PhoneActivity activity;

    TimeoutDialogListener(PhoneActivity.CallActionReceiver receiver) {
        this.activity = receiver.activity();
    }

    @Override
    public void onClick(View v) {
        activity.errorDialog.dismiss();
        activity.finishCall();
    }
}
