/*
 * Wraps a chat send failure together with the MessageObject that failed, keeping the given
 * throwable as this exception's cause.
 */
package com.ixvirio.app.data.exception;

import android.support.annotation.Nullable;

import com.ixvirio.app.data.xtcp.XTcpBizErrorException;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.protocolBuffer.BizError;

public class SendChatException extends Exception {
    private BizError mBizError;
    private MessageObject mMessageObject;

    public SendChatException(Throwable throwable, MessageObject messageObject) {
        super(throwable);
        // Only an XTcpBizErrorException yields a BizError. Any other cause, including null, leaves
        // mBizError null, which is why getBizError is @Nullable.
        if (throwable instanceof XTcpBizErrorException) {
            mBizError = ((XTcpBizErrorException) throwable).getBizError();
        }
        mMessageObject = messageObject;
    }

    public MessageObject getMessageObject() {
        return mMessageObject;
    }

    @Nullable
    public BizError getBizError() {
        return mBizError;
    }
}
