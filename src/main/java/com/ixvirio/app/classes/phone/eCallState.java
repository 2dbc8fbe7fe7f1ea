package com.ixvirio.app.classes.phone;

/**
 * The free call's state in its service.
 */
public enum eCallState {
    IDLE, CALLING, CONNECTING, CONNECTED, ANSWER
}
