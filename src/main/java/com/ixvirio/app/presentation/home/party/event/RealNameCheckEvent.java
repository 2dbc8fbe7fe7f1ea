/*
 * Declares two parameterless callbacks, dismiss and realName.
 */
package com.ixvirio.app.presentation.home.party.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface RealNameCheckEvent extends IEvent {
    void dismiss();

    void realName();
}
