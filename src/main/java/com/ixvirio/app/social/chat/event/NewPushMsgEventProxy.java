/*
 * Relays newMsg to each registered NewPushMsgEvent listener by posting one Runnable per listener
 * through Util.post. The call is dropped when registers is null, and each task checks isRegister()
 * again when it runs.
 */
package com.ixvirio.app.social.chat.event;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.social.chat.model.WCMessageObject;

import java.util.List;
import java.util.Map;

public class NewPushMsgEventProxy extends EventProxy<NewPushMsgEvent> implements NewPushMsgEvent {

    @Override
    public void newMsg(final Map<String, List<WCMessageObject>> newPushMsgMap) {
        if (null == registers) {
            return;
        }
        // The same map instance goes to every listener, so a change one listener makes to it is
        // visible to the listeners that run after it.
        for (Register register : registers.values()) {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        ((NewPushMsgEvent) register.getEvent()).newMsg(newPushMsgMap);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, task);
        }
    }

}
