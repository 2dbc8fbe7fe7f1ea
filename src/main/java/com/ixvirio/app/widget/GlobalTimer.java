package com.ixvirio.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * One timer for the count-downs of a list: while it runs, each registered listener is told OnTick on
 * the main thread every getPeriod milliseconds of its own.
 */
public class GlobalTimer {

    public interface OnTickListener {
        void OnTick();

        long getPeriod();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnTickListener> listeners = new ArrayList<>();
    private final List<Runnable> ticks = new ArrayList<>();
    private boolean running;

    public GlobalTimer(Context context) {
    }

    public void register(OnTickListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (running) {
                schedule(listener);
            }
        }
    }

    public void startTimer() {
        if (running) {
            return;
        }
        running = true;
        for (OnTickListener listener : listeners) {
            schedule(listener);
        }
    }

    public void stopTimer() {
        running = false;
        for (Runnable tick : ticks) {
            handler.removeCallbacks(tick);
        }
        ticks.clear();
    }

    private void schedule(final OnTickListener listener) {
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (running) {
                    listener.OnTick();
                    handler.postDelayed(this, Math.max(1, listener.getPeriod()));
                }
            }
        };
        ticks.add(tick);
        handler.postDelayed(tick, Math.max(1, listener.getPeriod()));
    }
}
