/*
 * Event whose subscribers receive a boolean through updateCollegeRed to show or hide.
 */
package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface CollegeEvent extends IEvent {

    void updateCollegeRed(boolean show);
}
