package com.ixvirio.app.classes.phone;

import java.util.Locale;
import java.util.TimerTask;

/**
 * Every second of a connected call: shows how long it has lasted (mm:ss).
 */
class CallTimerTask extends TimerTask {
    private final PhoneActivity activity;

    CallTimerTask(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.connectTime += 1000;
        final long seconds = activity.connectTime / 1000;
        activity.handler.post(() -> activity.viewHolder.callingState.setText(
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
    }
}
