/*
 * An event the password step posts with the entered password once it passes the length check.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface ThirdRegisterInputPasswordEvent extends IEvent {
    void onCompletePassword(String password);
}
