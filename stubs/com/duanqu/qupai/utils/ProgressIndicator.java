package com.duanqu.qupai.utils;

/** Stand-in for the Qupai SDK's recording progress indicator. */
public class ProgressIndicator {

    /** Told the recorded time, and when the time limit is reached. */
    public interface ProgressListener {
        void onProgress(long currentDurationInMillisecond);

        void onLimitReached();
    }
}
