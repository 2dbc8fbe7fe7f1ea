/*
 * Listener contract with a single parameterless chase-click callback, relayed by
 * MsgClickEventProxy.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface MsgClickEvent extends IEvent {
    void onChaseClick();
}
