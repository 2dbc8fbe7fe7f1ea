package com.ixvirio.app.stat;

import com.ixvirio.app.model.PreferenceStore;

/**
 * The app's usage counts, kept on the phone: how often each event (a screen opened, an action)
 * happened, and the last value recorded for it (a call's length, for one).
 */
public class StatCollector {
    private static StatCollector instance;

    public static synchronized StatCollector getInstance() {
        if (instance == null) {
            instance = new StatCollector();
        }
        return instance;
    }

    public synchronized void onEvent(int id) {
        PreferenceStore.putLong("stat_count_" + id, PreferenceStore.getLong("stat_count_" + id, 0) + 1);
    }

    public synchronized void record(int id, int value) {
        onEvent(id);
        PreferenceStore.putLong("stat_value_" + id, value);
    }
}
