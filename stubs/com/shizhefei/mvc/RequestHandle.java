package com.shizhefei.mvc;

/** Stand-in for MVCHelper's handle on a running request (the library is not served by any registry). */
public interface RequestHandle {
    void cancle();

    /** Whether the request is still running; a handle that cannot tell says no. */
    default boolean isRunning() {
        return false;
    }
}
