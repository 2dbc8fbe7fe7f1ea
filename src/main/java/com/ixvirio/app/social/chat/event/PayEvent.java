/*
 * Listener contract with parameterless success, cancel and failure callbacks for payments, relayed
 * by PayEventProxy.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface PayEvent extends IEvent {

    void paySuccess();

    void payCancel();

    void payFail();
}
