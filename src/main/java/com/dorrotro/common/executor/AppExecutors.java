package com.dorrotro.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's thread pools: the main thread, a background thread, network and disk work.
 */
public class AppExecutors {

    private final Executor mainThread;
    private final ExecutorService backThread = Executors.newSingleThreadExecutor();
    private final ExecutorService networkIO = Executors.newFixedThreadPool(3);
    private final ExecutorService diskIO = Executors.newSingleThreadExecutor();

    public AppExecutors() {
        final Handler handler = new Handler(Looper.getMainLooper());
        mainThread = handler::post;
    }

    public Executor mainThread() {
        return mainThread;
    }

    public Executor backThread() {
        return backThread;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
