/*
 * Event-bus interface whose subscribers implement addFriendSuccess.
 */
package com.ixvirio.app.social.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface SocialFriendEvent extends IEvent {

    void addFriendSuccess();
}
