package com.ixvirio.app.classes.phone;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Thirty seconds of a call dialled and not connected: the call hangs up as timed out.
 */
class CallTimeoutTask extends TimerTask {
    private final PhoneCallService service;

    CallTimeoutTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.getCallState() != eCallState.CONNECTED) {
            service.startService(new Intent(service, PhoneCallService.class).setAction("phoneHangupTimeOut"));
        }
    }
}
