/*
 * Event-bus contract for start, pause and stop playback commands.
 */
package com.ixvirio.app.presentation.home.yiqiting.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface YiQiTingServiceEvent extends IEvent {

    void startPlay();

    void pausePlay();

    void stopPlay();
}
