package com.dorrotro.common.util;

import android.os.SystemClock;

import com.dorrotro.lib.log.LogUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Measures how long the stages of a task take (see TimeMonitorConfig for the ids): each monitor
 * records the time since its start under a tag, and end records the last tag and logs them all.
 */
public final class TimeMonitorManager {

    private static final TimeMonitorManager INSTANCE = new TimeMonitorManager();

    private final Map<Integer, TimeMonitor> monitors = new HashMap<>();

    private TimeMonitorManager() {
    }

    public static TimeMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * The monitor of the id, made and started on first use.
     */
    public synchronized TimeMonitor getTimeMonitor(int id) {
        TimeMonitor monitor = monitors.get(id);
        if (monitor == null) {
            monitor = new TimeMonitor(id);
            monitors.put(id, monitor);
        }
        return monitor;
    }

    public static final class TimeMonitor {
        private final int id;
        private final long start = SystemClock.elapsedRealtime();
        private final Map<String, Long> tags = new LinkedHashMap<>();

        TimeMonitor(int id) {
            this.id = id;
        }

        public synchronized void recordingTimeTag(String tag) {
            tags.put(tag, SystemClock.elapsedRealtime() - start);
        }

        /**
         * Records the tag and, when writeLog is set, logs every tag recorded so far.
         */
        public synchronized void end(String tag, boolean writeLog) {
            recordingTimeTag(tag);
            LogUtil.d(writeLog, "TimeMonitor {} {}", id, tags);
        }

        public synchronized Map<String, Long> getTags() {
            return new LinkedHashMap<>(tags);
        }
    }
}
