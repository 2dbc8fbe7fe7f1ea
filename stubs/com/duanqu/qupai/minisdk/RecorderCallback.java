package com.duanqu.qupai.minisdk;

/** Stand-in for the Qupai recorder SDK's callback to the app: progress, each part's end, the end and errors. */
public interface RecorderCallback {
    void onProgress(long durationMillis);

    void onPartCompletion(long partDurationMillis);

    void OnCompletion();

    void onError(RecorderInterface.ReturnCode code);
}
