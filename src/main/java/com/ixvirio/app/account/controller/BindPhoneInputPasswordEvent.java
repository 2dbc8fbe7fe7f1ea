/*
 * Event the password step posts to pass the entered password to the activity.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public
interface BindPhoneInputPasswordEvent extends IEvent {
    void onCompletePassword(String password);
}
