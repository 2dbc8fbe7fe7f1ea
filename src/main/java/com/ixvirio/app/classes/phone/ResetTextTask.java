package com.ixvirio.app.classes.phone;

import com.ixvirio.app.R;

/**
 * After a hang up: says the call ended.
 */
class ResetTextTask implements Runnable {
    private final PhoneActivity activity;

    ResetTextTask(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewHolder.callingState.setText(R.string.phone_call_ended);
    }
}
