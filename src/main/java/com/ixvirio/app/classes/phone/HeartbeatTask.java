package com.ixvirio.app.classes.phone;

import java.util.TimerTask;

/**
 * While a call is connected: the lover not heard from (no ack) for thirty seconds ends the call.
 */
class HeartbeatTask extends TimerTask {
    private final PhoneCallService service;

    HeartbeatTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        int now = (int) (System.currentTimeMillis() / 1000);
        if (service.lastAckTime > 0 && now - service.lastAckTime > 30) {
            service.hangupCall();
        }
    }
}
