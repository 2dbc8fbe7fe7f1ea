/*
 * Event-bus listener contract: implementers receive the no-argument onCollectionFaceUpdate
 * callback.
 */
package com.ixvirio.app.data.database.face.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface CollectionFaceUpdateEvent extends IEvent {
    void onCollectionFaceUpdate();
}
