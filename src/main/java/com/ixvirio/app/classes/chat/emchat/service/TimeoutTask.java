package com.ixvirio.app.classes.chat.emchat.service;

/**
 * Ends the call's service when the call never became active.
 */
class TimeoutTask implements Runnable {
    private final CallService service;

    TimeoutTask(CallService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (!service.active) {
            service.stopSelf();
        }
    }
}
