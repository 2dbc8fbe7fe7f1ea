package com.qiniu.pili.droid.shortvideo;

/**
 * Stand-in for Qiniu's PLDroid short video recorder, a camera and encoder SDK that is not run here:
 * preparing reports an error (no camera), there are no sections, and saving fails.
 */
public class PLShortVideoRecorder {
    /** The error code that this stand-in reports. */
    public static final int ERROR_NO_CAMERA = -1;
    private final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
    private PLRecordStateListener stateListener;

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
    }

    public void prepare(android.opengl.GLSurfaceView view, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting video, PLAudioEncodeSetting audio, PLFaceBeautySetting beauty,
                        PLRecordSetting record) {
        main.post(() -> {
            if (stateListener != null) {
                stateListener.onError(ERROR_NO_CAMERA);
            }
        });
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
    }

    public void switchCamera() {
    }

    public java.util.List<Float> getZooms() {
        return new java.util.ArrayList<>();
    }

    public void setZoom(float zoom) {
    }

    public boolean manualFocus(int focusWidth, int focusHeight, int x, int y) {
        return false;
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        main.post(() -> listener.onFrameCaptured(null));
    }

    public void concatSections(PLVideoSaveListener listener) {
        main.post(() -> listener.onSaveVideoFailed(ERROR_NO_CAMERA));
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        stateListener = null;
    }
}
