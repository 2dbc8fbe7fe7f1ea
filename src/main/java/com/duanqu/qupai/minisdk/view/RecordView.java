/*
 * A camera recording view that fills itself with a CameraSurfaceView and records video as a series
 * of clips held by MiniClipManager, tracked through a set of boolean state flags. Setters that
 * configure capture are accepted only before the preview is shown (onResume) or before
 * startRecord, and each reports a ReturnCode. startRecord and resumeRecord open a new clip,
 * pauseRecord closes it, and stopping joins every clip into the output file. The Recorder9
 * feedback listener reports progress and per-clip completion to the RecorderCallback, and it
 * finishes the join when a stop arrived while a clip was still being written. Touch input drives
 * pinch zoom and tap-to-focus with an optional animated focus image, and setCallback is also what
 * attaches that feedback listener to the camera view.
 */
package com.duanqu.qupai.minisdk.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duanqu.qupai.httpfinal.QupaiHttpFinal;
import com.duanqu.qupai.license.LicenseImpl;
import com.duanqu.qupai.license.LicenseType;
import com.duanqu.qupai.minisdk.RecorderCallback;
import com.duanqu.qupai.minisdk.RecorderInterface;
import com.duanqu.qupai.minisdk.record.MiniClipManager;
import com.duanqu.qupai.minisdk.record.Recorder9;
import com.duanqu.qupai.minisdk.record.VideoParam;
import com.duanqu.qupai.minisdk.util.DebugUtil;
import com.duanqu.qupai.project.Clip;

public class RecordView extends RelativeLayout implements RecorderInterface {
    private static final String recordVersion = "2.3.2";
    private Context context;
    private CameraSurfaceView cameraView;
    private ScaleGestureDetector mScaleDetector;
    private VideoParam videoParam;
    private ImageView focusView;
    /**
     * True between a successful onResume and onPause; it gates the before-show setters, the
     * after-show controls and all touch handling.
     */
    private boolean isShowOpen = false;
    private boolean canFoucs = false;
    private boolean canZoom = false;
    private Animator focusAnimation = null;
    /**
     * Set by a successful startRecord and cleared when a stop succeeds; while it is set the
     * before-start setters are refused.
     */
    private boolean isRecordStart = false;
    /**
     * True only while a clip is actively being written; pause, stop and changeCamera clear or test
     * it.
     */
    private boolean isRecordResume = false;
    /**
     * Records that the preview was opened, so onPause calls cameraView.onPause only once per show.
     */
    private boolean isResume = false;
    private RecorderCallback callback;
    private String output;
    private String pngPath;
    private String tempPath = null;
    /**
     * Holds one of 0, 90, 180 or 270 from setRotation; it is applied to the camera view and
     * videoParam at startRecord.
     */
    private int recordRotate = 0;
    private Clip curClip;
    private String dir = "recoder";
    private LicenseImpl licenseImpl;
    /**
     * Last ReturnCode from a camera view recording call, shared by startRecord, pauseRecord,
     * stopRecord and stopRecordTask.
     */
    private ReturnCode ret;
    private QupaiStatus status;
    /**
     * Guards against reporting one clip twice: cleared when a clip starts or pauseRecord runs, set
     * once OnCompletion has stored that clip's duration.
     */
    private boolean isPartCompletion = false;
    /**
     * Survives across shows and is reapplied on every onResume and camera change.
     */
    private boolean beautyOpen = true;

    /**
     * Becomes null when checkPath fails at construction, and startRecord and setFormat then return
     * ERROR_FILECREATEFAILED.
     */
    private MiniClipManager miniClipManager;

    private ScaleGestureDetector.OnScaleGestureListener mScaleGestureListener
            = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (canZoom) {
                // The detector's factor is relative to the previous scale event, e.g. 1.1 when the
                // finger span grew by 10% since the last call.
                cameraView.setZoom(detector.getScaleFactor());
                DebugUtil.logE("qupaiZoom", "getScaleFactor" + detector.getScaleFactor());
            }
            // Returning true tells the detector the step was consumed, so the next factor is
            // measured from this event.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };
    /**
     * Set when a second finger goes down or up, so the ACTION_UP that ends a pinch does not also
     * trigger a focus; cleared at every ACTION_UP.
     */
    private boolean mulPoint = false;
    private OnTouchListener RecordOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The masked action drops the pointer index, so secondary pointer events compare equal
            // to ACTION_POINTER_DOWN/UP.
            int index = event.getActionMasked();
            DebugUtil.logE("qupaidebug", "cameraview on touch" + index + "isShowOpen" + isShowOpen);
            if (isShowOpen) {
                mScaleDetector.onTouchEvent(event);
                if (index == MotionEvent.ACTION_UP && focusView != null) {
                    DebugUtil.logE("qupaidebug", "cameraview on touch ACTION_up canfoucs " + canFoucs + "mulpoint" + mulPoint);
                    if (canFoucs && !mulPoint && focusAnimation != null) {
                        // Cancelling first lets a new tap restart the animation at the new spot,
                        // even while an earlier one is still running.
                        focusAnimation.cancel();
                        int width = focusView.getWidth();
                        int height = focusView.getHeight();
                        float x = event.getX();
                        float y = event.getY();
                        // Centres the image on the tap, e.g. an 80-pixel-wide image tapped at x =
                        // 300 is placed at 260.
                        focusView.setX(x - width / 2);
                        focusView.setY(y - height / 2);
                        focusAnimation.start();
                        // Focus is passed as fractions of this view's size, e.g. a tap at (540,
                        // 960) in a 1080x1920 view gives (0.5, 0.5).
                        cameraView.setFoucs(x / getWidth(), y / getHeight());
                        DebugUtil.logE("qupaidebug", "cameraview on touch ACTION_POINTER_UP foucs，x - width / 2" +
                                (x - width / 2) + "width" + focusView.getWidth() + "height" + focusView.getHeight()
                                + "duration" + focusAnimation.getDuration());
                    }
                    mulPoint = false;
                } else if (index == MotionEvent.ACTION_POINTER_DOWN || index == MotionEvent.ACTION_POINTER_UP) {
                    mulPoint = true;
                }
            }
            // Returning false leaves the event unconsumed for the view's other handling, such as
            // the long click enabled in initArgs.
            return false;
        }
    };
    /**
     * Shows the focus image while its animation runs and hides it again when the animation ends.
     */
    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (focusView != null) {
                DebugUtil.logE("qupai_recodeview", "start");
                focusView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (focusView != null) {
                DebugUtil.logE("qupai_recodeview", "start");
                focusView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    /**
     * False from the moment a clip starts until Recorder9 reports its completion; startRecord
     * refuses with ERROR_WAITFORLASTPART and the stop paths skip the join while it is false.
     */
    private boolean isCompletion = true;

    private Recorder9.OnFeedbackListener onFeedbackListener = new Recorder9.OnFeedbackListener() {
        @Override
        public void onProgress(Recorder9 recorder, long mills) {
            if (callback != null) {
                // Reports the total recorded time: finished clips plus the running one, e.g. 3000
                // ms stored plus 1200 ms now gives 4200.
                callback.onProgress(miniClipManager.getCountTime() + mills);
            }
        }

        @Override
        public void OnCompletion(Recorder9 recorder) {
            isCompletion = true;
            if (!isPartCompletion) {
                callback.onPartCompletion(recorder.getClipDuration());
                miniClipManager.stopCurClip(recorder.getClipDuration());
                isPartCompletion = true;
            }
            if (!isRecordStart) {
                miniClipManager.joinMp4(output);
                miniClipManager.clipClear();
                if (callback != null) {
                    callback.OnCompletion();
                }
            }
        }

        @Override
        public void onError(Recorder9 recorder, int code) {
            if (callback != null) {
                callback.onError(ReturnCode.ERROR_UNKNOWN);
            }
        }

    };

    /**
     * Every constructor runs initArgs before initView because the camera view is built from the
     * videoParam that initArgs creates.
     */
    public RecordView(Context context) {
        super(context);
        this.context = context;
        initArgs(this.context);
        initView(this.context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initArgs(this.context);
        initView(this.context);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initArgs(this.context);
        initView(this.context);
    }

    public static String getRecordVersion() {
        return recordVersion;
    }

    /**
     * Besides storing the callback, this registers the feedback listener on the camera view, so no
     * progress or completion events arrive until it is called.
     */
    public void setCallback(RecorderCallback callback) {
        cameraView.setCallback(onFeedbackListener);
        this.callback = callback;
    }

    /**
     * Sets up the HTTP client and license singletons, gesture and touch handling, and default
     * video parameters, then starts the license check whose state startRecord later requires to be
     * normal.
     */
    private void initArgs(Context context) {
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        licenseImpl = LicenseImpl.getInstance(context.getApplicationContext());
        miniClipManager = new MiniClipManager(context);
        if (miniClipManager.checkPath() < 0) {
            miniClipManager = null;
        }
        mScaleDetector = new ScaleGestureDetector(context, mScaleGestureListener);
        setOnTouchListener(RecordOnTouchListener);
        videoParam = new VideoParam();
        setLongClickable(true);
        licenseImpl.checkLicense();
    }

    private void initView(Context context) {
        // The camera view is added first and fills the layout, so a focus image added later is
        // drawn above it.
        cameraView = new CameraSurfaceView(context, videoParam);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT);
        cameraView.setLayoutParams(params);
        addView(cameraView);
    }

    private boolean checkFlashlight() {
        return this.context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");
    }

    @Override
    public ReturnCode onResume() {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_CALLSHOWMULTIPLES;
        } else if (videoParam.checkParam() < 0) {
            code = ReturnCode.ERROR_OPENCAMERAFAILED;
        } else {
            code = cameraView.show();
            cameraView.switchBeauty(beautyOpen);
            // ReturnCode values whose ordinal is at or below WARNING_UNKNOWN count as success or
            // warning here and in the recording methods; anything later is an error and leaves the
            // flags unchanged.
            if (code.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                isShowOpen = true;
                isResume = true;
            }
        }
        return code;
    }

    @Override
    public ReturnCode onPause() {
        ReturnCode code;
        isShowOpen = false;
        if (isRecordResume) {
            pauseRecord();
            cameraView.onPause();
            code = ReturnCode.WARNING_PAUSEVIDEORECORD;
        } else {
            if (isResume) {
                isResume = false;
                cameraView.onPause();
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public void onDestroy() {
        if (isRecordResume) {
            pauseRecord();
        }
        isResume = false;
        cameraView.destroy();
    }


    @Override
    public ReturnCode startRecord() {
        ReturnCode code;
        if (miniClipManager == null) {
            code = ReturnCode.ERROR_FILECREATEFAILED;
        } else if (isRecordStart) {
            code = ReturnCode.ERROR_CALLSTARTMULTIPLES;
        } else if (!isShowOpen) {
            code = ReturnCode.ERROR_STARTRECORDWITHOUTSHOW;
        } else if (licenseImpl.isLicenseCompletion() != LicenseType.normal) {
            code = ReturnCode.ERROR_LICENSEFAILED;
        } else if (output == null || output.length() == 0) {
            code = ReturnCode.ERROR_VIDEOENCODEPARAM;
        } else if (!isCompletion) {
            code = ReturnCode.ERROR_WAITFORLASTPART;
        } else {
            cameraView.setVideoRotation(rotateMix(recordRotate));
            videoParam.setRotate(recordRotate);
            // Each new recording starts from an empty clip list, so clips kept from an earlier
            // recording are dropped here.
            miniClipManager.clipClear();
            miniClipManager.setThumbnailPath(pngPath);
            miniClipManager.setSize(videoParam.getVideoW(), videoParam.getVideoH());
            MiniClipManager.Clip clip = miniClipManager.getClip();
            ret = cameraView.startRecord(clip.getPath());
            if (ret.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                miniClipManager.pushClip(clip);
                isRecordStart = true;
                isRecordResume = true;
                isCompletion = false;
                isPartCompletion = false;
            }
            code = ret;
        }
        return code;
    }

    @Override
    public ReturnCode pauseRecord() {
        ReturnCode code;
        if (!isRecordStart) {
            code = ReturnCode.ERROR_RECORDNOTSTART;
        } else if (!isRecordResume) {
            code = ReturnCode.ERROR_RECORDNOTRESUME;
        } else {
            isPartCompletion = false;
            ret = cameraView.stopRecord();
            if (ret.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                isRecordResume = false;
            }
            code = ret;
        }
        return code;
    }

    @Override
    public ReturnCode resumeRecord() {
        ReturnCode code;
        if (!isRecordStart) {
            code = ReturnCode.ERROR_RECORDNOTSTART;
        } else if (isRecordResume) {
            code = ReturnCode.ERROR_RECORDNOTPAUSE;
        } else {
            MiniClipManager.Clip clip = miniClipManager.getClip();
            code = cameraView.startRecord(clip.getPath());
            if (code.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                miniClipManager.pushClip(clip);
                isRecordResume = true;
                isCompletion = false;
                isPartCompletion = false;
                code = ReturnCode.SUCCESS;
            }
        }
        return code;
    }

    @Override
    @Deprecated
    public ReturnCode stopRecord() {
        if (isRecordResume) {
            ret = cameraView.stopRecord();
        } else {
            if (!isRecordStart) {
                return ReturnCode.ERROR_WITHOUTSTART;
            }
            ret = ReturnCode.SUCCESS;
            if (isCompletion) {
                if (joinMp4() == 0) {
                    callback.OnCompletion();
                } else {
                    ret = ReturnCode.ERROR_UNKNOWN;
                }
            }
        }
        if (ret.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
            isRecordResume = false;
            isRecordStart = false;
        }
        return ret;
    }

    /**
     * Runs the join on a background thread; ret stays -1 when the last clip has not completed,
     * which onPostExecute reports as ERROR_UNKNOWN while the flags remain set.
     */
    private class StopRecordTask extends AsyncTask {
        int ret = -1;

        @Override
        protected Object doInBackground(Object[] params) {
            if (isCompletion) {
                Log.e("RecordView", "miniClipManager : " + miniClipManager);
                Log.e("RecordView", "miniClipManager output: " + output);
                ret = miniClipManager.joinMp4(output);
                miniClipManager.clipClear();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The flags are cleared only after a successful join, and onPostExecute runs on the
            // main thread, so callbacks arrive there.
            if (ret == 0) {
                isRecordResume = false;
                isRecordStart = false;
                callback.OnCompletion();
            } else {
                callback.onError(ReturnCode.ERROR_UNKNOWN);
            }

        }
    }

    @Override
    public ReturnCode stopRecordTask() {
        ReturnCode ret;
        if (isRecordResume) {
            // This writes the shared ret field; the local ret declared above shadows it within
            // this method.
            this.ret = cameraView.stopRecord();
            if (this.ret.ordinal() <= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                isRecordResume = false;
                isRecordStart = false;
            }
            ret = this.ret;
        } else if (!isRecordStart) {
            ret = ReturnCode.ERROR_WITHOUTSTART;
        } else {
            StopRecordTask task = new StopRecordTask();
            task.execute();
            ret = ReturnCode.SUCCESS;
        }
        return ret;
    }

    @Override
    public ReturnCode deletePart(int idx) {
        ReturnCode code;
        if (isRecordStart) {
            if (!isRecordResume) {
                if (miniClipManager.deletePart(idx) < 0) {
                    code = ReturnCode.ERROR_UNKNOWN;
                } else {
                    callback.onProgress(miniClipManager.getCountTime());
                    code = ReturnCode.SUCCESS;
                }
            } else {
                code = ReturnCode.ERROR_WITHOUTPAUSE;
            }
        } else {
            code = ReturnCode.ERROR_WITHOUTSTART;
        }
        return code;
    }

    @Override
    public void deleteAllPart() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... param) {
                if (isRecordStart) {
                    if (!isRecordResume) {
                        // Passes indices from getClipCount() down to 1, e.g. 3, 2, 1 for three
                        // clips.
                        for (int i = miniClipManager.getClipCount(); i >
                                0; i--) {
                            miniClipManager.deletePart(i);
                        }
                    } else {
                        callback.onError(ReturnCode.ERROR_WITHOUTPAUSE);
                    }
                } else {
                    callback.onError(ReturnCode.ERROR_WITHOUTSTART);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                callback.onProgress(miniClipManager.getCountTime());
            }
        }.execute();
    }

    @Override
    public int getPartCount() {
        return miniClipManager == null ? 0 : miniClipManager.getClipCount();
    }

    @Override
    public long getDuration() {
        return miniClipManager.getCountTime();
    }

    /**
     * Merges every clip into output and clears the list whatever the result; callers treat 0 as
     * success.
     */
    private int joinMp4() {
        int ret;
        ret = miniClipManager.joinMp4(output);
        miniClipManager.clipClear();
        return ret;
    }

    @Override
    public ReturnCode switchZoom(RecorderInterface.QupaiSwitch qupaiSwitch) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            if (qupaiSwitch == RecorderInterface.QupaiSwitch.CLOSE) {
                canZoom = false;
            } else {
                canZoom = true;
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setDefualtCamera(RecorderInterface.CameraId cameraId) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            if (cameraId == RecorderInterface.CameraId.BACKCAMERA) {
                if (videoParam.setBackCamera() < 0) {
                    return ReturnCode.ERROR_OPENCAMERAFAILED;
                }
            } else {
                if (videoParam.setFrontCamera() < 0) {
                    return ReturnCode.ERROR_OPENCAMERAFAILED;
                }
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setDefaultFoucsImage(int animatorId, int imageId) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            if (focusView != null) {
                removeView(focusView);
            }
            focusView = new ImageView(context);
            focusView.setImageResource(imageId);
            focusAnimation = AnimatorInflater.loadAnimator(context, animatorId);
            focusAnimation.addListener(animatorListener);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(focusView);
            focusAnimation.setTarget(focusView);
            focusView.setVisibility(View.INVISIBLE);
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setVideoSize(int width, int height) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            // round both dimensions down to a multiple of 4
            if (width % 4 != 0) {
                // e.g. 722 becomes 722 / 4 * 4 = 720.
                width = width / 4 * 4;
            }
            if (height % 4 != 0) {
                height = height / 4 * 4;
            }
            videoParam.setImageW(width);
            videoParam.setImageH(height);
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setManualFocuse(RecorderInterface.QupaiSwitch qupaiSwitch) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            if (qupaiSwitch == RecorderInterface.QupaiSwitch.CLOSE) {
                canFoucs = false;
            } else {
                canFoucs = true;
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setBps(int bps) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else if (bps < 0) {
            code = ReturnCode.ERROR_NEGATIVEVIDEOBPS;
        } else {
            videoParam.setBps(bps);
            if (bps < 50) {
                code = ReturnCode.WARNING_BPSTOLOW;
            } else if (bps > 5000) {
                code = ReturnCode.WARNING_BPSTOHIGH;
            } else {
                code = ReturnCode.SUCCESS;
            }
        }
        return code;
    }

    @Override
    public ReturnCode setFps(int fps) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else if (fps < 0) {
            code = ReturnCode.ERROR_NEGATIVEVIDEOFPS;
        } else {
            videoParam.setVideoFps(fps);
            if (fps < 10) {
                code = ReturnCode.WARNING_FPSTOLOW;
            } else if (fps > 30) {
                code = ReturnCode.WARNING_FPSTOHIGH;
            } else {
                code = ReturnCode.SUCCESS;
            }
        }
        return code;
    }

    @Override
    public ReturnCode setGop(int gop) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else if (gop < 0) {
            code = ReturnCode.ERROR_NEGATIVEVIDEOGOP;
        } else {
            videoParam.setVideoGop(gop);
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    private ReturnCode setAudioArgs(int rate, int channel) {
        ReturnCode code;
        if (isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESHOW;
        } else {
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode selectAudioEncoder(String audioEncoder) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else {
            if (audioEncoder.equals("aac") || audioEncoder.equals("pcms16")) {
                cameraView.setAudioEncoder(audioEncoder);
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setFormat(String format) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else if (miniClipManager == null) {
            code = ReturnCode.ERROR_FILECREATEFAILED;
        } else {
            if (format.endsWith("mov")) {
                videoParam.setVideoFormat("mov");
            } else if (format.endsWith("mp4")) {
                videoParam.setVideoFormat("mp4");
            } else {
                return ReturnCode.ERROR_UNKNOWN;
            }
            miniClipManager.setFormat(videoParam.getVideoFormat());
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode setOutputPath(String output) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else {
            this.output = output;
            code = checkFilePath(this.output);
        }
        return code;
    }

    @Override
    public ReturnCode setPngPath(String pngPath) {
        this.pngPath = pngPath;
        return ReturnCode.SUCCESS;
    }


    @Override
    public ReturnCode setTempPath(String tempPath) {
        this.tempPath = tempPath;
        return ReturnCode.SUCCESS;
    }

    @Override
    public ReturnCode setRotation(int rotation) {
        ReturnCode code;
        if (isRecordStart) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETBEFORESTART;
        } else if (rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
            recordRotate = rotation;
            code = ReturnCode.SUCCESS;
        } else {
            code = ReturnCode.ERROR_UNKNOWN;
        }
        return code;
    }

    private ReturnCode checkFilePath(String path) {
        return ReturnCode.SUCCESS;
    }

    @Override
    public ReturnCode changeCamera() {
        ReturnCode code;
        if (!isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETAFTERSHOW;
        } else {
            if (isRecordResume) {
                pauseRecord();
            }
            if (cameraView.changeCamera() == ReturnCode.SUCCESS) {
                // The camera choice in videoParam is flipped only after the camera view has
                // switched, so the two stay in step.
                if (videoParam.isFrontCamera()) {
                    videoParam.setBackCamera();
                } else {
                    // Moving to the front camera turns the light flag off. Beauty is then reapplied
                    // with beautyOpen.
                    videoParam.closeLight();
                    videoParam.setFrontCamera();

                }
                cameraView.switchBeauty(beautyOpen);
            }
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public boolean isFrontCamera() {
        return videoParam == null ? false : videoParam.isFrontCamera();
    }

    @Override
    public ReturnCode setBeautyParam(
            float dermabrasionBlurFactor,
            float complexionFactor,
            float ruddyFactor) {
        ReturnCode code;
        if (!isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETAFTERSHOW;
        } else {
            cameraView.setBeautyParam(1.f - dermabrasionBlurFactor, (1.f - complexionFactor) / 2.5f + 0.6f, ruddyFactor / 2.f);
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode switchBeauty(QupaiSwitch qupaiSwitch) {
        ReturnCode code;
        if (!isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETAFTERSHOW;
        } else {
            if (qupaiSwitch == QupaiSwitch.CLOSE) {
                beautyOpen = false;
            } else {
                beautyOpen = true;
            }
            cameraView.switchBeauty(beautyOpen);
            code = ReturnCode.SUCCESS;
        }
        return code;
    }

    @Override
    public ReturnCode switchLight(QupaiSwitch qupaiSwitch) {
        ReturnCode code;
        if (!isShowOpen) {
            code = ReturnCode.ERROR_THEARGSSHOULDSETAFTERSHOW;
        } else if (qupaiSwitch == QupaiSwitch.OPEN) {
            if (checkFlashlight()) {
                videoParam.openLight();
                code = cameraView.openLight();
                if (code.ordinal() >= ReturnCode.WARNING_UNKNOWN.ordinal()) {
                    videoParam.closeLight();
                }
            } else {
                code = ReturnCode.ERROR_DEVICEWITHOUTLIGHT;
            }
        } else {
            videoParam.closeLight();
            code = cameraView.closeLight();
        }
        return code;
    }

    @Override
    public ReturnCode switchDebug(QupaiSwitch qupaiSwitch) {
        if (qupaiSwitch == QupaiSwitch.OPEN) {
            DebugUtil.debug = true;
        } else {
            DebugUtil.debug = false;
        }
        return ReturnCode.SUCCESS;
    }

    @Override
    public QupaiStatus getRecordStatus() {
        // RECORDING means a segment is active, and the PAUSE states mean started but no segment
        // active. After a stop, STOP is returned once the last segment has completed, and STOPING
        // while isCompletion is still false.
        if (isRecordStart) {
            if (isRecordResume) {
                return QupaiStatus.RECORDING;
            } else if (isPartCompletion) {
                return QupaiStatus.PAUSE;
            } else {
                return QupaiStatus.PAUSEING;
            }
        } else {
            if (isCompletion) {
                return QupaiStatus.STOP;
            } else {
                return QupaiStatus.STOPING;
            }
        }
    }


    @Override
    public QupaiSwitch getBeautyStatus() {
        return beautyOpen ? QupaiSwitch.OPEN : QupaiSwitch.CLOSE;
    }

    /**
     * Passes the rotation through unchanged, e.g. 90 gives 90.
     */
    private int rotateMix(int rcRotate) {
        int mirrorType = rcRotate;
        return mirrorType;
    }
}
