package com.ixvirio.app.classes.phone;

/**
 * A second after a hang up: the call screen closes.
 */
class ClearTextTask implements Runnable {
    private final PhoneActivity activity;

    ClearTextTask(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.viewHolder.callingState.setText("");
        activity.finishCall();
    }
}
