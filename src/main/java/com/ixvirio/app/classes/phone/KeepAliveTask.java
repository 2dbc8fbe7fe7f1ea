package com.ixvirio.app.classes.phone;

import java.util.TimerTask;

/**
 * While a call is connected: tells the lover that this side is still on it.
 */
class KeepAliveTask extends TimerTask {
    private final PhoneCallService service;

    KeepAliveTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.callSession != null) {
            SessionNotifier.answerCall(service, service.callSession.getSessionId());
        }
    }
}
