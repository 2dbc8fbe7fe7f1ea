/*
 * Event the phone entry step posts with a phone number that passed validation.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

@Event
public interface LoginByPhoneEvent extends IEvent {

    void onCompletePhone(String phoneNumber);
}
