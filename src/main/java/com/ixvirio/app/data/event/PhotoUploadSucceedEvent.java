package com.ixvirio.app.data.event;

import com.dorrotro.lib.eventbus.IEvent;

import java.util.List;

/**
 * Gives the addresses of the photos that an upload put on the server, in upload order.
 */
public interface PhotoUploadSucceedEvent extends IEvent {
    void onPhotoUploadSucceedEvent(List<String> urls);
}
