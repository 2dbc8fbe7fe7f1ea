/*
 * Event-bus interface whose single callback, openVisitSuccess, is delivered to its subscribers.
 */
package com.ixvirio.app.social.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface SocialVisitEvent extends IEvent {

    void openVisitSuccess();
}
