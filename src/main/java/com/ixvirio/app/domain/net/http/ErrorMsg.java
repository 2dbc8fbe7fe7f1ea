package com.ixvirio.app.domain.net.http;

/**
 * An error the server reports: its code, type and message (code 13: not logged in).
 */
public class ErrorMsg {

    private int code;
    private int type;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorMsg{code=" + code + ", type=" + type + ", message=" + message + "}";
    }
}
