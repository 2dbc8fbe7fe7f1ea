/*
 * Event contract declaring a single finishActivity callback for registered receivers.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface FinishEvent extends IEvent {
    void finishActivity();
}
