package com.dorrotro.common.event.account;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The server refused the account's credentials.
 */
public interface AccountAuthFailedEvent extends IEvent {

    void onAuthFailed();
}
