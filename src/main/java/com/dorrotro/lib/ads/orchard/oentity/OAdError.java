package com.dorrotro.lib.ads.orchard.oentity;

/**
 * A failure of a reward-video ad: its code, and its message (the error-result JSON).
 */
public class OAdError {
    private final int code;
    private final String message;

    public OAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
