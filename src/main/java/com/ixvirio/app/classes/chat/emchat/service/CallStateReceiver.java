package com.ixvirio.app.classes.chat.emchat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the ring when the call is answered or ended (STOP_RING), and the call's service when the
 * user signs out (CALL_LOGOUT).
 */
class CallStateReceiver extends BroadcastReceiver {
    private final CallService service;

    CallStateReceiver(CallService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.ixvirio.app.emchat.action.STOP_RING".equals(intent.getAction())) {
            service.releaseRingPlayer();
        } else {
            service.stopSelf();
        }
    }
}
