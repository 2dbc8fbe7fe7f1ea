package com.ixvirio.app.classes.phone;

/**
 * One free call: its session id (the caller's start time in seconds), -1 before it is known.
 */
public class CallSession {
    private int sessionId = -1;

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
