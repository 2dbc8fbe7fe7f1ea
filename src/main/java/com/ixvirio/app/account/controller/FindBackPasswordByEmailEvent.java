package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.IEvent;
import com.shizhefei.eventbus.annotation.Event;

/**
 * Handled by the activity's EventReceiver, which sends the recovery email on completion.
 */
@Event
public interface FindBackPasswordByEmailEvent  extends IEvent {
    void onCompleteEmail(String email);
}
