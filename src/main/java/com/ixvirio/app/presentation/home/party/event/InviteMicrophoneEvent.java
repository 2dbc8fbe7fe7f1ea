/*
 * Listener contract with a single no-argument callback, getSeatDataFinish.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface InviteMicrophoneEvent extends IEvent {

    /***
     * 邀请上麦
     */
    void getSeatDataFinish();

}
