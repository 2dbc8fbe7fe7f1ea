/*
 * Event contract reporting the id of a successfully deleted topic.
 */
package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface TopicDeleteEvent extends IEvent {
    void topicDeleteSuccess(int topicId);
}
