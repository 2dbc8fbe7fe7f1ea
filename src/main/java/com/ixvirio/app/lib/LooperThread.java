package com.ixvirio.app.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * A background thread with its own message loop; getHandler waits until the loop runs and returns
 * the handler that posts work to it.
 */
public class LooperThread extends Thread {
    private Handler handler;

    public LooperThread() {
        super("LooperThread");
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (this) {
            handler = new Handler(Looper.myLooper());
            notifyAll();
        }
        Looper.loop();
    }

    public synchronized Handler getHandler() {
        while (handler == null && isAlive()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return handler;
    }
}
