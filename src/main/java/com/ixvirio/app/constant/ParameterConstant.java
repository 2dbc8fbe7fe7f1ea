package com.ixvirio.app.constant;

/**
 * Flags that one screen sets for another in the same process.
 */
public class ParameterConstant {

    /**
     * Set when the user asked to send the location, so the chat sends it once the location
     * permission is granted.
     */
    public static boolean isSend;
}
