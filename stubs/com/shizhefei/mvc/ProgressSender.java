package com.shizhefei.mvc;

/** Stand-in for MVCHelper's progress channel of a running request. */
public interface ProgressSender {
    void sendProgress(long current, long total, Object extraData);
}
