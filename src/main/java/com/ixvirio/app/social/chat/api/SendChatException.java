/*
 * Wraps a failed chat send together with the message that was being sent. It keeps the original
 * cause and pulls out its business error, so handlers can read the BizError of an
 * NTcpBizErrorException or the BizErrorData of a BizException without inspecting the cause
 * themselves.
 */
package com.ixvirio.app.social.chat.api;

import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.ixvirio.app.data.ntcp.NTcpBizErrorException;
import com.ixvirio.app.domain.protocolBuffer.BizError;
import com.ixvirio.app.social.chat.model.WCMessageObject;

public class SendChatException extends Exception {
    private BizError mBizError;
    private BizErrorData mBizErrorData;
    private WCMessageObject mMessageObject;

    public SendChatException(Throwable throwable, WCMessageObject messageObject) {
        super(throwable);
        // At most one of the two error fields is set: the first matching type wins, and any other
        // cause leaves both null, so callers must check for null.
        if (throwable instanceof NTcpBizErrorException) {
            mBizError = ((NTcpBizErrorException) throwable).getBizError();
        } else if (throwable instanceof BizException) {
            mBizErrorData = ((BizException) throwable).getErrorBean();
        }
        this.mMessageObject = messageObject;
    }

    public WCMessageObject getMessageObject() {
        return mMessageObject;
    }

    public BizError getBizError() {
        return mBizError;
    }

    public BizErrorData getBizErrorData() {
        return mBizErrorData;
    }
}
