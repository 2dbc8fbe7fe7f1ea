/*
 * Event-bus callback passing a single show flag to each subscriber.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 播放其他view，需要先停止正在播放的视频feed
 *
 */
public interface FeedPlayEvent extends IEvent {

    void feedPlay(boolean show);
}
