/*
 * Event-bus contract whose single callback signals a permission being allowed.
 */
package com.ixvirio.app.presentation.sleep;

import com.dorrotro.lib.eventbus.IEvent;

public interface SleepNotificationGuideEvent extends IEvent {
    void onAllowPermission();
}
