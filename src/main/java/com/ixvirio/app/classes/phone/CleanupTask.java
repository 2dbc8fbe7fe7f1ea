package com.ixvirio.app.classes.phone;

import java.util.TimerTask;

/**
 * Every ten minutes: the call's service ends when no call is on.
 */
class CleanupTask extends TimerTask {
    private final PhoneCallService service;

    CleanupTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.getCallState() == eCallState.IDLE) {
            service.stopSelf();
        }
    }
}
