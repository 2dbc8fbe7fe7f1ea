/*
 * Event contract whose subscribers open the recharge coin dialog through showDialog.
 */
package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface OpenRechargeCoinDialogEvent extends IEvent {

    void showDialog();
}
