/*
 * Event-bus interface with a single callback, playMsgSound, for subscribers to implement.
 */
package com.ixvirio.app.social.event;

import com.dorrotro.lib.eventbus.IEvent;

/**
 * 当前页面播放新消息音效
 *
 */
public interface SocialNewsMsgSound extends IEvent {

    void playMsgSound();
}
