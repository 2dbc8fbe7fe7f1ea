/*
 * Checked exception for an XTcp request that timed out, offering the standard Exception
 * constructors plus a slot for the request body.
 */
package com.ixvirio.app.data.exception;

public class XTcpRequestTimeOutException extends Exception {

    /**
     * No constructor sets this field, so it stays null until setRequestBody is called. It is typed
     * as Object, so callers must cast it back to whatever type they stored.
     */
    private Object requestBody;

    public XTcpRequestTimeOutException() {
        super();
    }

    public XTcpRequestTimeOutException(String message) {
        super(message);
    }

    public XTcpRequestTimeOutException(String message, Throwable cause) {
        super(message, cause);
    }

    public XTcpRequestTimeOutException(Throwable cause) {
        super(cause);
    }

    public XTcpRequestTimeOutException(String message, Throwable cause,
                                       boolean enableSuppression,
                                       boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public Object getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(Object requestBody) {
        this.requestBody = requestBody;
    }
}
