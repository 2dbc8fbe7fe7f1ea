package com.ixvirio.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A handler that holds its listener weakly, so that a pending message does not keep a screen alive.
 */
public class HandlerUtil {

    public interface MessageListener {
        void handleMessage(Message msg);
    }

    public static class StaticHandler extends Handler {
        private final WeakReference<MessageListener> mListener;

        public StaticHandler(MessageListener listener) {
            super(Looper.getMainLooper());
            mListener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageListener listener = mListener.get();
            if (listener != null) {
                listener.handleMessage(msg);
            }
        }
    }
}
