package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.IEvent;
import com.shizhefei.eventbus.annotation.Event;

/**
 * Posted by LoginByPhoneFragment once the number passes isPhoneNumber.
 */
@Event
public interface LoginByPhoneEvent extends IEvent {

    void onCompletePhone(String phoneNumber);
}
