package com.lzx.starrysky.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for StarrySky's progress timer: runs the task on the main thread every period while started. */
public class TimerTaskManager {
    private long period = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (running && task != null) {
                task.run();
                handler.postDelayed(this, period);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        this.task = task;
    }

    public void startToUpdateProgress() {
        startToUpdateProgress(period);
    }

    /** Starts, running the task every periodMillis. */
    public void startToUpdateProgress(long periodMillis) {
        period = periodMillis;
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
