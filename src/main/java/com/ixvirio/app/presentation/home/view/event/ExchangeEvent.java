/*
 * Event-bus callback interface signalling that an exchange has succeeded.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 兑换装扮物品
 */
public interface ExchangeEvent extends IEvent {

    void exchangeSuccess();
}
