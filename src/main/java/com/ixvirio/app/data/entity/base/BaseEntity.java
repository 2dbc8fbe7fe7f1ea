package com.ixvirio.app.data.entity.base;

import com.google.gson.annotations.SerializedName;

/**
 * The frame of every answer of the app's servers: whether it succeeded and, when not, the error.
 * Subclasses add the "data" of their answer.
 */
public class BaseEntity {

    @SerializedName("success")
    private boolean success;

    @SerializedName("error")
    private ErrorBean error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorBean getError() {
        return error;
    }

    /**
     * The server's error: its code, type (1 error, 2 ok, 3 confirm), title and message.
     */
    public static class ErrorBean {
        @SerializedName("code")
        private int code;
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;

        public int getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }
    }
}
