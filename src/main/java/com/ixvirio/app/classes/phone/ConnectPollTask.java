package com.ixvirio.app.classes.phone;

import java.util.TimerTask;

/**
 * While a call is dialled: asks the lover again for the call session.
 */
class ConnectPollTask extends TimerTask {
    private final PhoneCallService service;

    ConnectPollTask(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (service.callSession != null && service.getCallState() == eCallState.CALLING) {
            SessionNotifier.requestCall(service, service.callSession.getSessionId());
        }
    }
}
