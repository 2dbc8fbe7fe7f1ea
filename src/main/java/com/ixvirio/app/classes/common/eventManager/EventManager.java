package com.ixvirio.app.classes.common.eventManager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Events between screens by numeric id. Listeners stay registered until their id is cleared, and
 * hear each event on the main thread.
 */
public class EventManager {

    private static EventManager instance;

    private final Map<Long, List<OnEventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventManager() {
    }

    public static synchronized EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public synchronized void register(long id, OnEventListener listener) {
        List<OnEventListener> list = listeners.get(id);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(id, list);
        }
        list.add(listener);
    }

    /** Drops every listener of the id. */
    public synchronized void clearEvent(long id) {
        listeners.remove(id);
    }

    /** Tells the event to the id's listeners, which stay registered. */
    public void postWithoutRemove(long id, final MessageEvent event) {
        final List<OnEventListener> targets;
        synchronized (this) {
            List<OnEventListener> list = listeners.get(id);
            targets = list == null ? new ArrayList<OnEventListener>() : new ArrayList<>(list);
        }
        for (final OnEventListener listener : targets) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onEvent(event);
            } else {
                mainHandler.post(() -> listener.onEvent(event));
            }
        }
    }
}
