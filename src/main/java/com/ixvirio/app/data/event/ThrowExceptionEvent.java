/*
 * Listener contract for a failed send, reported as a code named what plus a message.
 */
package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface ThrowExceptionEvent extends IEvent {

    void onSendFail(int what, String msg);
}
