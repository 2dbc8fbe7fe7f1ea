package com.ixvirio.app.classes.common.eventManager;

/**
 * Hears the events posted under the id it was registered for.
 */
public interface OnEventListener {
    void onEvent(MessageEvent messageEvent);
}
