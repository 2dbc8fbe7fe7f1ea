/*
 * Forwards onThrowBizError to every registered XTcpBizFailedEvent listener. Each call is wrapped
 * in a Runnable posted through Util.post with the inherited isPostMainThread flag. The Runnable
 * rechecks isRegister() when it runs, so a listener removed before delivery gets nothing.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.EventProxy;
import com.dorrotro.lib.eventbus.Register;
import com.dorrotro.lib.eventbus.Util;
import com.ixvirio.app.domain.protocolBuffer.BizError;

public class XTcpBizFailedEventProxy extends EventProxy<XTcpBizFailedEvent> implements XTcpBizFailedEvent {
    @Override
    public void onThrowBizError(final BizError error) {
        for (final Register<XTcpBizFailedEvent> register : registers.values()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (register.isRegister()) {
                        register.getEvent().onThrowBizError(error);
                    }
                }
            };
            Util.post(register.getEvent(), isPostMainThread, runnable);
        }
    }
}
