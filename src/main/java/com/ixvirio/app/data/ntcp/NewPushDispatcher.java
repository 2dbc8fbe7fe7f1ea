/*
 * Declares a single method that takes a received MsgV2 message and answers with a boolean.
 */
package com.ixvirio.app.data.ntcp;

import com.ixvirio.app.data.net.nchat.entity.MsgV2;

public interface NewPushDispatcher {

    boolean dispatchNTcpPush(MsgV2 ntcpMsg);
}
