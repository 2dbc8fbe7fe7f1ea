/*
 * Event contract, marked @Event, for spouse binding: onInvited carries the spouse with the top
 * activity, and onAccepted carries the spouse once binding is accepted.
 */
package com.ixvirio.app.data.entity.single;

import android.app.Activity;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.app.domain.model.single.BindingSpouse;

@Event
public interface BindingEvent extends IEvent {
    /*
     * 1.发送绑定邀请成功
     * 2.收到绑定邀请
     */
    void onInvited(BindingSpouse spouse, Activity topActivity);

    //接受绑定成功
    void onAccepted(BindingSpouse spouse);
}
