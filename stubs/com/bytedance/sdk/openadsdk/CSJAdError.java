package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's (CSJ) splash error: a code and its message. */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
