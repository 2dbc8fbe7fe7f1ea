package com.duanqu.qupai.minisdk.view;

import android.content.Context;
import android.view.SurfaceView;

import com.duanqu.qupai.minisdk.RecorderInterface.ReturnCode;
import com.duanqu.qupai.minisdk.record.Recorder9;
import com.duanqu.qupai.minisdk.record.VideoParam;

/**
 * Stand-in for the Qupai recorder SDK's camera view, whose native camera and beauty engine is not
 * had here: the camera does not open, so nothing is previewed or recorded, and the light and the
 * camera do not switch.
 */
public class CameraSurfaceView extends SurfaceView {

    public CameraSurfaceView(Context context, VideoParam videoParam) {
        super(context);
    }

    public void setCallback(Recorder9.OnFeedbackListener listener) {
    }

    public ReturnCode show() {
        return ReturnCode.ERROR_OPENCAMERAFAILED;
    }

    public void onPause() {
    }

    public void destroy() {
    }

    public ReturnCode startRecord(String path) {
        return ReturnCode.ERROR_OPENCAMERAFAILED;
    }

    public ReturnCode stopRecord() {
        return ReturnCode.ERROR_RECORDNOTSTART;
    }

    public ReturnCode changeCamera() {
        return ReturnCode.ERROR_OPENCAMERAFAILED;
    }

    public ReturnCode openLight() {
        return ReturnCode.ERROR_DEVICEWITHOUTLIGHT;
    }

    public ReturnCode closeLight() {
        return ReturnCode.SUCCESS;
    }

    public void setZoom(float scaleFactor) {
    }

    public void setFoucs(float x, float y) {
    }

    public void setVideoRotation(int rotation) {
    }

    public void setAudioEncoder(String audioEncoder) {
    }

    public void setBeautyParam(float blur, float complexion, float ruddy) {
    }

    public void switchBeauty(boolean open) {
    }
}
