/*
 * Relays onChaseClick to each registered MsgClickEvent listener through Util.post. The call is
 * skipped when no registers map exists, and a listener that is no longer registered when its task
 * runs is skipped too.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;

public class MsgClickEventProxy extends EventProxy<MsgClickEvent> implements MsgClickEvent {

    @Override
    public void onChaseClick() {
        if (null == registers) {
            return;
        }
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((MsgClickEvent) register.getEvent()).onChaseClick();
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

}
