package com.dorrotro.common.event;

import com.dorrotro.common.router.BaseStation;
import com.dorrotro.lib.eventbus.IEvent;

/**
 * A station for the main screen to open.
 */
public interface StationEvent extends IEvent {

    void onJumpStation(BaseStation station);
}
