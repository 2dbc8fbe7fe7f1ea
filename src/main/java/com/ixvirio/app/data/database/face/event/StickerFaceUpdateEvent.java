/*
 * Event-bus listener contract: implementers receive the no-argument onStickerFaceUpdate callback.
 */
package com.ixvirio.app.data.database.face.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface StickerFaceUpdateEvent extends IEvent {
    void onStickerFaceUpdate();
}
