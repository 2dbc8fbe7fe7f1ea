package com.huawei.hms.api;

/** Stand-in for the old HMS SDK's connection outcome: its error code. */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
