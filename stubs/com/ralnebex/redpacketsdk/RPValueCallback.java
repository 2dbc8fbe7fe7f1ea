package com.ralnebex.redpacketsdk;

/** Stand-in for the red packet SDK's value callback. */
public interface RPValueCallback<T> {
    void onSuccess(T value);

    void onError(String errorCode, String errorDescription);
}
