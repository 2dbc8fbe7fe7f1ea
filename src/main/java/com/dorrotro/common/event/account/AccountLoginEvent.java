package com.dorrotro.common.event.account;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The user logged in.
 */
public interface AccountLoginEvent extends IEvent {

    void onLogin();
}
