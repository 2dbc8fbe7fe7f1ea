/*
 * Event-bus callback whose single method RestCombo receives an integer count.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 重置次数
 */
public interface RestComboEvent extends IEvent {
    void RestCombo(int count);
}
