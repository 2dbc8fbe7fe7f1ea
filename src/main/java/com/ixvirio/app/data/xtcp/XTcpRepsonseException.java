/*
 * Unchecked exception with the four standard RuntimeException constructors, so it can be thrown
 * without being declared.
 */
package com.ixvirio.app.data.xtcp;

public class XTcpRepsonseException extends RuntimeException {

    public XTcpRepsonseException() {
    }

    public XTcpRepsonseException(String message) {
        super(message);
    }

    public XTcpRepsonseException(String message, Throwable cause) {
        super(message, cause);
    }

    public XTcpRepsonseException(Throwable cause) {
        super(cause);
    }
}
