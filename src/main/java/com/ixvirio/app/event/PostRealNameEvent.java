package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Delivers a name and an ID card string together to listeners.
 */
public interface PostRealNameEvent extends IEvent {

    void postRealNameInfo(String name, String idCard);
}
