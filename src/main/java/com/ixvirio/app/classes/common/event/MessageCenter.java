package com.ixvirio.app.classes.common.event;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands a result to the one listener registered under its id (a share's transaction, a screen's
 * message number), on the caller's thread.
 */
public class MessageCenter {

    /**
     * Told the results dispatched under the id it was registered with.
     */
    public interface MessageListener {
        void onMessage(Object message);
    }

    private static MessageCenter instance;
    private final Map<Long, MessageListener> listeners = new HashMap<>();

    public static synchronized MessageCenter getInstance() {
        if (instance == null) {
            instance = new MessageCenter();
        }
        return instance;
    }

    public synchronized void register(long id, MessageListener listener) {
        listeners.put(id, listener);
    }

    public synchronized void unregister(long id) {
        listeners.remove(id);
    }

    /**
     * Gives the result to the listener of that id; nothing happens when none is registered.
     */
    public void dispatch(long id, Object message) {
        MessageListener listener;
        synchronized (this) {
            listener = listeners.get(id);
        }
        if (listener != null) {
            listener.onMessage(message);
        }
    }
}
