package com.ralnebex.redpacketsdk.model.impl;

/** Stand-in for the red packet SDK's SettingModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class SettingModel {
    public interface SettingCallback {
        void onSettingSuccess(String[] settings);

        void onSettingError(String errorCode, String errorMsg);
    }

    private SettingCallback callback;

    public void setCallback(SettingCallback callback) {
        this.callback = callback;
    }

    public void requestSetting() {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onSettingError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }

    public void release() {
        callback = null;
    }
}
