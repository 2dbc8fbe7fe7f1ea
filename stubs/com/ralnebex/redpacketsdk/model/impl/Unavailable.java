package com.ralnebex.redpacketsdk.model.impl;

import android.os.Handler;
import android.os.Looper;

/** The red packet service's answer in these stand-ins: it is not run here, so every request fails. */
final class Unavailable {
    static final String CODE = "RP_UNAVAILABLE";
    static final String MESSAGE = "the red packet service is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Unavailable() {
    }

    /** Runs the failure report on the main thread, after the request call returns. */
    static void post(Runnable report) {
        MAIN.post(report);
    }
}
