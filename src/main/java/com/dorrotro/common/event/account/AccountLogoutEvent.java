package com.dorrotro.common.event.account;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The user logged out.
 */
public interface AccountLogoutEvent extends IEvent {

    void onLogout();
}
