/*
 * Event-bus contract with four notifications, delivered to implementers through the library's
 * IEvent dispatch.
 */
package com.ixvirio.app.presentation.million.view.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface MillcpEvent extends IEvent {
    void onMillcpOpen();
    void onMillcpGetRestartCard();
    void onMillcpEnter();
    void onMillcpLeave();
}
