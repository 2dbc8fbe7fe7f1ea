/*
 * Listener contract through which a business-level BizError from the xtcp channel reaches
 * subscribers.
 */
package com.ixvirio.app.data.database.chat;

import com.dorrotro.lib.eventbus.IEvent;
import com.dorrotro.lib.eventbus.annotation.Event;
import com.ixvirio.app.domain.protocolBuffer.BizError;

@Event
public interface XTcpBizFailedEvent extends IEvent {
    /**
     * xtcp业务错误
     *
     * @param error
     */
    void onThrowBizError(BizError error);
}
