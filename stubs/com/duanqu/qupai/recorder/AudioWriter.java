package com.duanqu.qupai.recorder;

/**
 * Stand-in for the Qupai SDK's audio encoder input. The native encoder is not had here, so no
 * sample is written and the written time stays nought.
 */
public class AudioWriter {

    public AudioWriter(String encoder) {
    }

    public void configure(int sampleRate, int channelCount) {
    }

    public void writeEOS() {
    }

    public long getDurationMilli() {
        return 0;
    }
}
