package com.ixvirio.app.data.entity.account;

import com.google.gson.annotations.SerializedName;

/**
 * The error that a server sends in the body of a failed answer: its code, type and message.
 */
public class ErrorMsgEntity {

    @SerializedName("code")
    private int code;
    @SerializedName("type")
    private int type;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
