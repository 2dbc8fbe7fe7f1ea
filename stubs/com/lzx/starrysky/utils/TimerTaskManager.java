package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for StarrySky's progress timer: runs the task on the main thread every second while started. */
public class TimerTaskManager {
    private static final long PERIOD = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running && task != null) {
                task.run();
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    public void stopToUpdateProgress() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        task = null;
    }
}
