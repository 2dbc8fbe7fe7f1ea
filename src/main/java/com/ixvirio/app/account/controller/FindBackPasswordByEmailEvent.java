/*
 * Event carrying the email address a user submits for password recovery.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface FindBackPasswordByEmailEvent  extends IEvent {
    void onCompleteEmail(String email);
}
