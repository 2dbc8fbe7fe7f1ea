/*
 * Event contract asking listeners to jump to a browse or video path.
 */
package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface JumpVideoEvent extends IEvent {
    public void positionBrowse(String path);

    public void positionVideo(String path);
}
