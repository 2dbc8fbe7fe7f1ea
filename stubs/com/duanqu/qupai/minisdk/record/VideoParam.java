package com.duanqu.qupai.minisdk.record;

import android.hardware.Camera;

/** Stand-in for the Qupai recorder SDK's recording settings: size, rate, format, camera and light. */
public class VideoParam {
    private int videoW;
    private int videoH;
    private int rotate;
    private int bps;
    private int fps;
    private int gop;
    private String videoFormat = "mp4";
    private boolean frontCamera;
    private boolean light;

    /** 0 when a video size is set, else -1. */
    public int checkParam() {
        return videoW > 0 && videoH > 0 ? 0 : -1;
    }

    public void setImageW(int width) {
        videoW = width;
    }

    public void setImageH(int height) {
        videoH = height;
    }

    public int getVideoW() {
        return videoW;
    }

    public int getVideoH() {
        return videoH;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setBps(int bps) {
        this.bps = bps;
    }

    public void setVideoFps(int fps) {
        this.fps = fps;
    }

    public void setVideoGop(int gop) {
        this.gop = gop;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    /** 0 when the device has a front camera and it is chosen, else -1. */
    public int setFrontCamera() {
        if (!hasCamera(Camera.CameraInfo.CAMERA_FACING_FRONT)) {
            return -1;
        }
        frontCamera = true;
        return 0;
    }

    /** 0 when the device has a back camera and it is chosen, else -1. */
    public int setBackCamera() {
        if (!hasCamera(Camera.CameraInfo.CAMERA_FACING_BACK)) {
            return -1;
        }
        frontCamera = false;
        return 0;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void openLight() {
        light = true;
    }

    public void closeLight() {
        light = false;
    }

    private static boolean hasCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return true;
            }
        }
        return false;
    }
}
