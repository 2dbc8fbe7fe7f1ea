package com.ixvirio.xads.entity;

/**
 * A failure of an ad: its code, its message and the platform it came from (102, 106...; 0 when not given).
 */
public class AdError {
    private final int code;
    private final String message;
    private final int platform;

    public AdError(int code, String message) {
        this(code, message, 0);
    }

    public AdError(int code, String message, int platform) {
        this.code = code;
        this.message = message;
        this.platform = platform;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getPlatform() {
        return platform;
    }
}
