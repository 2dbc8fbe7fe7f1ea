package com.dorrotro.common.event.account;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * A new account was registered.
 */
public interface AccountRegisterEvent extends IEvent {

    void onRegister();
}
