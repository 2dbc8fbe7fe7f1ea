package com.ixvirio.app.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Tells the home's track lists that a track or one of its replies was deleted, or a reply added.
 */
public interface DeleteTrackEvent extends IEvent {
    void deleteTrackUpdateData(long trackId);

    void deleteReplyTrack(long trackId, long replyId);

    void addreplyTrack();
}
