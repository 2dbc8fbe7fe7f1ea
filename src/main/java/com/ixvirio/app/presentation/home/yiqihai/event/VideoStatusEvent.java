/*
 * Listener contract with two boolean callbacks, myVideoStatus and otherVideoStatus.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface VideoStatusEvent extends IEvent {

    void myVideoStatus(boolean isShow);

    void otherVideoStatus(boolean isShow);
}
