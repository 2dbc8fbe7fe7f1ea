/*
 * Event-bus contract that reports upload progress of a short video, keyed by its chat message id.
 */
package com.ixvirio.app.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.uploadservice.UploadInfo;

@Event
public interface UploadShortVideoProgressEvent extends IEvent {
    void onProgress(long messageId, UploadInfo uploadInfo);
}
