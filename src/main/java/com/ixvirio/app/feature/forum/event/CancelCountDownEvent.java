/*
 * Event contract whose subscribers cancel the music countdown on request.
 */
package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface CancelCountDownEvent extends IEvent {

    void cancelMusicCountDown();
}
