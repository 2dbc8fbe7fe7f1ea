/*
 * Listener contract for a pushed message, passed on as an untyped Object.
 */
package com.ixvirio.app.classes.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface FlirtEvent extends IEvent {
    void onPushFlist(Object pushMessage);
}
