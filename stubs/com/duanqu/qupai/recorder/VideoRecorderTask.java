package com.duanqu.qupai.recorder;

/**
 * Stand-in for the Qupai SDK's muxing task. Its native muxer is not had here: start fails, so no
 * recording begins and no feedback comes.
 */
public class VideoRecorderTask {

    public void setFeedbackListener(OnFeedbackListener listener) {
    }

    public void setOutPut(String outputPath, String format) {
    }

    /** Returns 0 once started; here -1, as the muxer is not had. */
    public int start() {
        return -1;
    }

    public boolean isRecording() {
        return false;
    }

    public void stop() {
    }

    public void release() {
    }

    /** Told when the task has finished its file, or failed with a code. */
    public interface OnFeedbackListener {
        void OnCompletion();

        void onError(int error);
    }
}
