/*
 * Checked exception that pairs a message with an error code, always stored as text.
 */
package com.ixvirio.app.redpacket.model;

public class RedPacketException extends Exception {

    private String message;
    private String errorCode;

    public RedPacketException(int errorCode, String message) {
        super(message);
        this.message = message;
        // An int code becomes its decimal text, so 404 is later returned by getErrorCode as "404".
        this.errorCode = String.valueOf(errorCode);
    }

    public RedPacketException(String errorCode, String message) {
        super(message);
        this.message = message;
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return this.errorCode;
    }
}
