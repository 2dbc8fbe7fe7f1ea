package com.dorrotro.lib.http;

/**
 * The "error" object of a reply whose "success" is false: the server's code for the business error
 * and its message.
 */
public class BizErrorData {

    private int code;
    private int type;
    private String title;
    private String message;
    private String params;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BizErrorData{code=" + code + ", type=" + type + ", title='" + title + "', message='" + message
                + "', params='" + params + "'}";
    }
}
