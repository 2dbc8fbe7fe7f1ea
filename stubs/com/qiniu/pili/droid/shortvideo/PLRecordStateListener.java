package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's recording listener. */
public interface PLRecordStateListener {
    void onReady();

    void onError(int code);

    void onDurationTooShort();

    void onRecordStarted();

    void onSectionIncreased(long incDuration, long totalDuration, int sectionCount);

    void onSectionDecreased(long decDuration, long totalDuration, int sectionCount);

    void onRecordCompleted();

    void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount);

    void onRecordStopped();
}
