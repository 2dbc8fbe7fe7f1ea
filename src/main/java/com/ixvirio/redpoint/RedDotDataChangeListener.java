/*
 * A callback that receives the RedDot whose data changed.
 */
package com.ixvirio.redpoint;

public interface RedDotDataChangeListener {

    void notifyDataChange(RedDot owner);
}
