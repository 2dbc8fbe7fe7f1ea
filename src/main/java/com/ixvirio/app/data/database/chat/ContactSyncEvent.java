package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * Tells the screens that the contacts are being fetched from the server, and when that is done.
 */
public interface ContactSyncEvent extends IEvent {
    void onContactSyncingFromRemote();

    void onContactSyncFromRemoteFinish();
}
