package com.ixvirio.app.classes.phone;

import android.content.Intent;

/**
 * The voice call engine's events for the call's service: its session descriptions go to the
 * lover, the media connected tells the call screen, a disconnect ends the call.
 */
class PhoneCallback extends org.pjsip.pjsua.PhoneCallback {
    private final PhoneCallService service;

    PhoneCallback(PhoneCallService service) {
        this.service = service;
    }

    @Override
    public void onSDPOffer_cb(String sdp) {
        service.startService(new Intent(service, PhoneCallService.class).setAction("sdp_offer_action").putExtra("sdp", sdp));
    }

    @Override
    public void onSDPAnswer_cb(String sdp) {
        service.startService(new Intent(service, PhoneCallService.class).setAction("sdp_answer_action").putExtra("sdp", sdp));
    }

    @Override
    public void onConnected() {
        service.setCallState(eCallState.CONNECTED);
        service.sendBroadcast(new Intent("phoneCallConnected"));
    }

    @Override
    public void onDisconnect() {
        service.hangupCall();
    }
}
