/*
 * Checked exception that carries a BizError along with either a cause or a message, so a catcher
 * can read the business error through getBizError.
 */
package com.ixvirio.app.data.xtcp;

import com.ixvirio.app.domain.protocolBuffer.BizError;

public class XTcpBizErrorException extends Exception {

    private BizError bizError;

    public XTcpBizErrorException(Throwable cause, BizError bizError) {
        super(cause);
        this.bizError = bizError;
    }

    public XTcpBizErrorException(String message, BizError bizError) {
        super(message);
        this.bizError = bizError;
    }

    public BizError getBizError() {
        return bizError;
    }

}
