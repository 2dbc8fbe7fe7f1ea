/*
 * Listener contract for party game callbacks: joining, stopping, and receiving audio as a
 * ByteBuffer with a length.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

import java.nio.ByteBuffer;

public interface PartyGameEvent extends IEvent {

    /***
     * 队长 进入房间
     */
    void joinGame();



    void pushAudio(ByteBuffer buffer, int length);

    /***
     * 队长 退出房间
     */
    void captainStopGame();


}
