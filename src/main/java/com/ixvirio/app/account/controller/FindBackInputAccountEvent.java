package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.IEvent;
import com.shizhefei.eventbus.annotation.Event;

/**
 * Bus event carrying the user name completed during account find-back input.
 */
@Event
public interface FindBackInputAccountEvent extends IEvent {
    void onCompleteUserName(String userName);
}
