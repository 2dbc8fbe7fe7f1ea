/*
 * Event-bus callback telling subscribers through isFull whether video mode is full.
 */
package com.ixvirio.app.presentation.home.view.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 更新视频模式
 */
public interface UpdateVideoModeEvent extends IEvent {

    void updateVideoMode(boolean isFull);
}
