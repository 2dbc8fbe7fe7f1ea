/*
 * Event interface that carries a validated new password from the reset step to its registered
 * listener.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface FindBackPasswordResetPasswordEvent extends IEvent{
    void onCompleteNewPassword(String password);
}
