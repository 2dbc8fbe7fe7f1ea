/*
 * Event-bus listener contract with a single callback, playTips.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface SoundEvent extends IEvent {
    void playTips();
}
