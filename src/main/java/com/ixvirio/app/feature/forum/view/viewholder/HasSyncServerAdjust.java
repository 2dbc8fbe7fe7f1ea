package com.ixvirio.app.feature.forum.view.viewholder;

/**
 * A list row that shows times; before each bind the adapter hands it the seconds the server's
 * clock is ahead of this one's.
 */
public interface HasSyncServerAdjust {
    void setServerAdjust(long adjust);
}
