/*
 * Event contract for drawer control; toggleDrawer takes LEFT or RIGHT as its direction.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface ToggleDrawerEvent extends IEvent {

    int LEFT = 0;
    int RIGHT = 1;

    void toggleDrawer(int direction);

    void disableRightDrawer();

    void unlockDrawer();
}
