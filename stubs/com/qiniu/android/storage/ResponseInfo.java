package com.qiniu.android.storage;

/** Stand-in for Qiniu's upload outcome: the HTTP status and any error. */
public class ResponseInfo {
    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
