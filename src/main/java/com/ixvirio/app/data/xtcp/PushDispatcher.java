package com.ixvirio.app.data.xtcp;

import com.dorrotro.feature.account.repository.entity.InviteUserEntity;

/**
 * Where the long connection hands its pushes and the binding requests it learns of.
 */
public interface PushDispatcher {

    /**
     * True when the push was handled.
     */
    boolean dispatchXTcpPush(XTcpPush xTcpPush);

    void processBindRequest(InviteUserEntity inviteUserEntity);
}
