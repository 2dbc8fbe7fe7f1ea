package com.ralnebex.redpacketsdk.model.impl;

/** Stand-in for the red packet SDK's LogModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class LogModel {
    public interface LogCallback {
        void onLogSuccess(String billNo);

        void onLogError(String errorCode, String errorMsg);
    }

    private LogCallback callback;

    public void setCallback(LogCallback callback) {
        this.callback = callback;
    }

    public void uploadLog(String log) {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onLogError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }
}
