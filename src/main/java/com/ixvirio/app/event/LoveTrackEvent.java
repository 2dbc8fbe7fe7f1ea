package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Posted once the love tracks are synced from the server, so that open screens reload them.
 */
public interface LoveTrackEvent extends IEvent {

    void syncLoveTrack();
}
