package com.ixvirio.app.utils.extras;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request ids of the chat's TCP requests: the user's id, the time in milliseconds and a counter,
 * so that two requests of one user never share an id.
 */
public class RequestIdUtils {

    private static final AtomicInteger sCounter = new AtomicInteger();

    public static String generateRequestIdForTcp(long uid) {
        return uid + "_" + System.currentTimeMillis() + "_" + (sCounter.incrementAndGet() & 0xffff);
    }
}
