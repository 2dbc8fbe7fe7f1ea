/*
 * Listener contract with one no-argument callback, showExpressionFinish.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PartyChatSendExpressionEvent extends IEvent {
    void showExpressionFinish();
}
