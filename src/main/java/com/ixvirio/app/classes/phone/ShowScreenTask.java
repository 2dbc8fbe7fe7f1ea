package com.ixvirio.app.classes.phone;

/**
 * The phone left the ear: the screen's controls show again.
 */
class ShowScreenTask implements Runnable {
    private final PhoneActivity activity;

    ShowScreenTask(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideProximityMask();
    }
}
