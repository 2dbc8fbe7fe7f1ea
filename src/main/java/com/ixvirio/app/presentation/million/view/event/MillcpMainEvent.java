/*
 * Event-bus contract with a single onCheckState notification.
 */
package com.ixvirio.app.presentation.million.view.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface MillcpMainEvent extends IEvent {
    void onCheckState();
}
