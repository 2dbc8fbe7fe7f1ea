package com.ixvirio.app.data.exception;

/**
 * The server refused a call: its error code and message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
