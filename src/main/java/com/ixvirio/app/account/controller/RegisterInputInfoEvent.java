/*
 * Declares the @Event callback through which the first sign-up step hands over name, avatar URI,
 * birthday and gender.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;

/**
 * The interface Register input info event.
 */
@Event
public interface RegisterInputInfoEvent extends IEvent {
    void onCompleteBaseInfo(String name, String avatarUri, String birthDay, int gender);
}
