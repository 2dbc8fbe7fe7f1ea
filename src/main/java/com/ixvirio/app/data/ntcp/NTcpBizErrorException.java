/*
 * Checked exception that carries a BizError with either a wrapped cause or a message, so code that
 * catches it can read the error through getBizError.
 */
package com.ixvirio.app.data.ntcp;

import com.ixvirio.app.domain.protocolBuffer.BizError;

public class NTcpBizErrorException extends Exception {
    private BizError bizError;

    public NTcpBizErrorException(Throwable cause, BizError bizError) {
        super(cause);
        this.bizError = bizError;
    }

    public NTcpBizErrorException(String detailMessage, BizError bizError) {
        super(detailMessage);
        this.bizError = bizError;
    }

    /**
     * Returns the BizError exactly as passed to the constructor, which does not check it for null.
     */
    public BizError getBizError() {
        return bizError;
    }
}
