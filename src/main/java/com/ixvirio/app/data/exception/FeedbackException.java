/*
 * Checked exception carrying a numeric code and its own message. getMessage returns the stored
 * message, not one passed to Exception, so the no-argument form yields code 0 and a null message
 * until the setters run.
 */
package com.ixvirio.app.data.exception;

public class FeedbackException extends Exception {

    private int mCode;

    private String mMessage;

    public FeedbackException() {

    }

    public FeedbackException(int code, String msg) {
        this.mCode = code;
        this.mMessage = msg;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }
}
