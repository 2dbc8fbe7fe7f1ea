package com.ixvirio.redpoint;

/**
 * Receives the whole group, so the listener can read the combined count and flag.
 */
public interface RedDotGroupDataChangeListener {

    void notifyDataChange(RedDotGroup redDotGroup);
}
