/*
 * Holds a process-wide debug flag, off by default, that any code can read or change through static
 * accessors.
 */
package com.ixvirio.app.utils.extras;

/**
 * Note: Debug开关
 */
public class DebugUtils {

    /**
     * debug模式. 确保设置为 false!!!
     */
    private static boolean DEBUG = false;

    public static boolean isDEBUG() {
        return DEBUG;
    }

    public static void setDEBUG(boolean debug) {
        DEBUG = debug;
    }

}
