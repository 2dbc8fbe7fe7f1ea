/*
 * Listener contract for a game-exit notice that carries an offline flag.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface GameExitEvent extends IEvent {

    void onGameExit(boolean isOffline);

}
