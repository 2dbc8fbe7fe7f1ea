package com.duanqu.qupai.media;

/** Stand-in for the Qupai SDK's camera colour range; value is MediaFormat's colour range. */
public enum ColorRange {
    FULL(1), LIMITED(2);

    public final int value;

    ColorRange(int value) {
        this.value = value;
    }
}
