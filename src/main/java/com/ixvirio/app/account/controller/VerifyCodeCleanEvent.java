package com.ixvirio.app.account.controller;

import com.shizhefei.eventbus.IEvent;
import com.shizhefei.eventbus.annotation.Event;

/**
 * Asks receivers to clear an entered verification code; it carries no data.
 */
@Event
public interface VerifyCodeCleanEvent extends IEvent {
    void cleanCode();
}
