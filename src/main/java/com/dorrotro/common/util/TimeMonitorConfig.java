/*
 * Holds integer IDs for time-monitoring records; ID 1 marks app startup.
 */
package com.dorrotro.common.util;

public final class TimeMonitorConfig {
    /**
     * 启动过程耗时统计
     */
    public static final int TIME_MONITOR_ID_APPLICATION_START = 1;
}
