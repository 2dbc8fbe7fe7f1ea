package com.ixvirio.xads.entity;

/**
 * A failure of an ad: its code, its message and the platform (or ad position) it came from.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String platform;

    public AdError(int code, String message) {
        this(code, message, null);
    }

    public AdError(int code, String message, String platform) {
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

    public String getPlatform() {
        return platform;
    }
}
