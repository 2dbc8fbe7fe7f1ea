/*
 * An event for the verification-code step: either a phone and code were entered, or the step was
 * skipped.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface VerifyCodeEvent extends IEvent {
    void onCompleteVerifyCode(String phone, String code);

    void skipVerifyCode();
}
