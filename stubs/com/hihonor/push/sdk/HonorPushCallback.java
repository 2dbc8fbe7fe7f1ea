package com.hihonor.push.sdk;

/** Stand-in for the Honor push callback. */
public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
