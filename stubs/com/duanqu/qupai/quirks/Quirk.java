package com.duanqu.qupai.quirks;

import com.duanqu.qupai.media.ColorRange;

/** Stand-in for the Qupai SDK's device quirks, each with the value that holds unless a device sets another. */
public enum Quirk {
    CAMERA_COLOR_RANGE(ColorRange.LIMITED);

    final Object defaultValue;

    Quirk(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
