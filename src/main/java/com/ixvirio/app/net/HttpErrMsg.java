package com.ixvirio.app.net;

/**
 * An error that the server reports in its answer: its code and message.
 */
public class HttpErrMsg {

    public int errCode;
    public String errMsg;

    public HttpErrMsg(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "HttpErrMsg{errCode=" + errCode + ", errMsg=" + errMsg + "}";
    }
}
