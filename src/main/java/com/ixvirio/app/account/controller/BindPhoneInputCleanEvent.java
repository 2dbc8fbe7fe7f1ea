/*
 * Event the activity posts to tell the password step to clear its input.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public
interface BindPhoneInputCleanEvent extends IEvent{
    void cleanPassword();
}
