/*
 * Event contract delivering a single string to subscribers through sendIM.
 */
package com.ixvirio.app.feature.forum.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface SendIMEvent extends IEvent {
    void sendIM(String str);

}
