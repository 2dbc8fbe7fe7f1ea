package com.ixvirio.app.utils.imageloader.assist;

/**
 * Why an image could not be shown: the kind of failure and its cause.
 */
public class FailReason {

    /**
     * The kinds of failure of loading an image.
     */
    public enum FailType {
        IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
    }

    private final FailType type;
    private final Throwable cause;

    public FailReason(FailType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }

    public FailType getType() {
        return type;
    }

    public Throwable getCause() {
        return cause;
    }
}
