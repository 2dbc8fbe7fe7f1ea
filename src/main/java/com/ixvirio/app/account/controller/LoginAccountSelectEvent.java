/*
 * Declares the bus event that delivers a chosen bound account to registered receivers.
 */
package com.ixvirio.app.account.controller;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.app.domain.model.account.Account;

@Event
public interface LoginAccountSelectEvent extends IEvent {
    void onSelectAccount(Account.BindAccount account);
}
