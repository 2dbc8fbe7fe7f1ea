package com.ixvirio.app.classes.phone;

/**
 * What the call screen shows: dialling, an incoming call, or the call connected.
 */
public enum ePhoneCallState {
    VOICE_CALLING, VOICE_ANSWER_REQUEST, VOICE_ANSWER_CONNECTED
}
