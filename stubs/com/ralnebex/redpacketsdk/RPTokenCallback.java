package com.ralnebex.redpacketsdk;

/** Stand-in for the red packet SDK's token callback. */
public interface RPTokenCallback {
    void onTokenSuccess();

    void onSettingSuccess();

    void onError(String errorCode, String errorDescription);
}
