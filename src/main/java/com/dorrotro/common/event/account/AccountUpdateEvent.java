package com.dorrotro.common.event.account;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * The account's data changed.
 */
public interface AccountUpdateEvent extends IEvent {

    void onUpdate();
}
