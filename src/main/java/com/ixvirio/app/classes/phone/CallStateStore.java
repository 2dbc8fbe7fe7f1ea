package com.ixvirio.app.classes.phone;

/**
 * What the call screen shows (its state) and whether this side called.
 */
class CallStateStore {
    private ePhoneCallState state = ePhoneCallState.VOICE_CALLING;
    private boolean caller = true;

    ePhoneCallState getState() {
        return state;
    }

    void setState(ePhoneCallState state) {
        if (state != null) {
            this.state = state;
        }
    }

    boolean isCaller() {
        return caller;
    }

    void setCaller(boolean caller) {
        this.caller = caller;
    }
}
