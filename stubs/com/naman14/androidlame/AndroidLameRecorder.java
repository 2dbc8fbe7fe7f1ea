package com.naman14.androidlame;

/**
 * Stand-in for the LAME MP3 recorder (a native encoder, not served by any registry). It records
 * nothing here: starting tells the log listener so, and the recorder stays idle and silent.
 */
public class AndroidLameRecorder {
    /** Told the recorder's log lines. */
    public interface OnLogLameListener {
        void onLogLame(String line);
    }

    private OnLogLameListener listener;

    public void setOnLogLameListener(OnLogLameListener listener) {
        this.listener = listener;
    }

    public void startRecording(String path) {
        if (listener != null) {
            listener.onLogLame("MP3 recording is not available; nothing is written to " + path);
        }
    }

    public void stopRecording() {
    }

    public boolean isRecording() {
        return false;
    }

    public int getVolumeLevel() {
        return 0;
    }
}
