package com.ixvirio.app.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that hands each message to its listener, held weakly so that a pending
 * message keeps no screen alive; once the listener is gone, messages are dropped.
 */
public class StaticHandler extends Handler {
    private final WeakReference<MessageListener> listener;

    public StaticHandler(MessageListener listener) {
        super(Looper.getMainLooper());
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = listener.get();
        if (messageListener != null) {
            messageListener.handleMessage(msg);
        }
    }
}
