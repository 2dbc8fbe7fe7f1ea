package com.ixvirio.app.xtcp;

/** An XTcp packet whose header or body codec is unset or unknown. */
public class InvalidCodecTypeException extends Exception {
    public InvalidCodecTypeException(String message) {
        super(message);
    }
}
