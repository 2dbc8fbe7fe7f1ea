package com.duanqu.qupai.media;

import com.duanqu.qupai.recorder.AudioWriter;

/** Stand-in for the Qupai SDK's microphone source, which the camera engine implements. */
public interface AudioCapture {
    int getSampleRate();

    int getChannelCount();

    AudioWriter getAudioWriter();

    void setAudioWriter(AudioWriter writer);

    void setStartTime(long startTimeMicros);

    void start();

    void stop();
}
