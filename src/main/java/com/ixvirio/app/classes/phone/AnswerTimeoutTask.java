package com.ixvirio.app.classes.phone;

import android.content.Intent;

import java.util.TimerTask;

/**
 * Thirty seconds of an incoming call not answered: the call hangs up as timed out.
 */
class AnswerTimeoutTask extends TimerTask {
    private final PhoneCallService service;

    AnswerTimeoutTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.getCallState() != eCallState.CONNECTED && service.getCallState() != eCallState.ANSWER) {
            service.startService(new Intent(service, PhoneCallService.class).setAction("phoneHangupTimeOut"));
        }
    }
}
