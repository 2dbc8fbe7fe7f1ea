package com.duanqu.qupai.recorder;

/**
 * Stand-in for the Qupai SDK's video encoder input. The native encoder is not had here: settings
 * and the end of stream are taken and nothing is encoded.
 */
public class VideoWriter {

    public void miniConfigure(int width, int height, int cropLeft, int cropTop, int outputWidth, int outputHeight,
                              int reserved, int rotation, int fps, int colorRange, int bps, int gop, int quality) {
    }

    public void writeEOS() {
    }
}
