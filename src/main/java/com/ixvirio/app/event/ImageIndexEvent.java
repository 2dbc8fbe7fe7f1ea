/*
 * Event contract that carries a new image position index to listeners.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface ImageIndexEvent extends IEvent {
    public void onIndexChange(int position);
}
