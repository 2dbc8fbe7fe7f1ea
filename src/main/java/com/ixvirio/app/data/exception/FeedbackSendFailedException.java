/*
 * Checked exception for a feedback send that failed, holding the Message that was not sent, a
 * numeric code and a message text.
 */
package com.ixvirio.app.data.exception;

import com.ixvirio.app.domain.model.Message;

public class FeedbackSendFailedException extends Exception {

    private int mCode;

    private String mMessage;

    private Message mFailedMessage;

    public FeedbackSendFailedException() {

    }

    public FeedbackSendFailedException(Message failedMessage, int code, String msg) {
        this.mFailedMessage = failedMessage;
        this.mCode = code;
        this.mMessage = msg;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int mCode) {
        this.mCode = mCode;
    }

    /**
     * Returns the stored text, which is never passed to Exception. The no-argument constructor
     * leaves this text null, the code 0 and the failed message null.
     */
    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public Message getmFailedMessage() {
        return mFailedMessage;
    }

    public void setmFailedMessage(Message mFailedMessage) {
        this.mFailedMessage = mFailedMessage;
    }
}
