package com.qiniu.pili.droid.shortvideo;

/** Stand-in for PLDroid's camera settings. No camera is opened here (see PLShortVideoRecorder). */
public class PLCameraSetting {
    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD
    }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_720P
    }

    /** Whether the device has a camera facing that way: none is known here. */
    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        return false;
    }

    public PLCameraSetting setCameraId(CAMERA_FACING_ID id) {
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        return this;
    }
}
