/*
 * Listener contract for two tip callbacks, one taking a String and one taking an int.
 */
package com.ixvirio.app.presentation.home.yiqihai.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface VideoTipsEvent extends IEvent {
    void videoNetTips(String stringRes);

    void videoRechargeTips(int stringRes);

}
