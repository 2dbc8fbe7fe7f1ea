/*
 * Event-bus callback asking a listener to show a top-right button with this text and click URL.
 */
package com.ixvirio.app.classes.common.event;

import com.dorrotro.lib.eventbus.IEvent;

public interface WebViewEvent extends IEvent {

    void showTopRightBtn(String btnText, String clickUrl);

}
