/*
 * Event-bus interface with one callback that carries a completed user name.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface FindBackInputAccountEvent extends IEvent {
    void onCompleteUserName(String userName);
}
