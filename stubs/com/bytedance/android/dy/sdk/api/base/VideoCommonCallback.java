package com.bytedance.android.dy.sdk.api.base;

import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;

/** Stand-in for the Douyin open SDK's answer to a request: a result or an error. */
public interface VideoCommonCallback<T, E> extends IVideoMaterialGet {
    void onSuccess(T result);

    void onError(E error);

    /** The older form of the answer: a code and its data. Answers here come through onSuccess and onError. */
    default void onCallback(String code, Object data) {
    }
}
