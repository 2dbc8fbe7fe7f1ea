/*
 * Checked exception that carries the XTcpHeader of the response it describes, together with either
 * a message or a cause.
 */
package com.ixvirio.app.data.xtcp;

import com.ixvirio.app.domain.protocolBuffer.XTcpHeader;

public class XTcpResponseErrorException extends Exception {
    /**
     * Stored as given, so it may be null; read through getxTcpHeader.
     */
    private XTcpHeader xTcpHeader;

    public XTcpResponseErrorException(Throwable cause, XTcpHeader xTcpHeader) {
        super(cause);
        this.xTcpHeader = xTcpHeader;
    }

    public XTcpResponseErrorException(String message, XTcpHeader xTcpHeader) {
        super(message);
        this.xTcpHeader = xTcpHeader;
    }

    public XTcpHeader getxTcpHeader() {
        return xTcpHeader;
    }
}
