/*
 * Event-bus contract that delivers an updated count through onUpdateRebirthCardNumber.
 */
package com.ixvirio.app.presentation.million.view.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface MillcpRebirthCardEvent extends IEvent {
    void onUpdateRebirthCardNumber(int number);
}
