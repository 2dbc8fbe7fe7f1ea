/*
 * An event asking receivers to clear an entered verification code.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface VerifyCodeCleanEvent extends IEvent {
    void cleanCode();
}
