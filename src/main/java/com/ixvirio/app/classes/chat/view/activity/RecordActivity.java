/*
 * Records a short clip while the user holds a button, over a camera preview with face beauty,
 * tap-to-focus and pinch zoom, then hands a thumbnail, the merged video and its duration back to
 * the caller. onCreate binds views, builds the recorder in initRecorder, then installs gestures
 * and layout in initView. Pressing and releasing the record button begins and ends recorder
 * sections, and the recorder's callbacks drive the progress view and call saveRecordVideo once a
 * section closes while not recording. saveRecordVideo writes a JPEG frame, merges sections and
 * opens a preview screen for result, whose answer either returns the paths or resets the recorder.
 * The volatile isRecordIng flag is shared by the touch handler, the recorder callbacks and the
 * progress loop.
 */
package com.ixvirio.app.classes.chat.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.view.widget.FocusIndicator;
import com.ixvirio.app.classes.chat.view.widget.RecordProgressView;
import com.ixvirio.app.classes.chat.view.widget.ShortVideoTipsView;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.presentation.internal.di.components.chat.DaggerChatActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class RecordActivity extends BaseActivity {
    /**
     * Upper limit in ms (10 000). The progress view draws against it, and initRecorder multiplies
     * it by mRecordSpeed to set the recorder's maximum duration.
     */
    private final long maxTimeLength = 10 * 1000L;  // 10 seconds
    private final long minTimeLength = 1000L;  //短视频录制最小长度
    //区域管理
    private ViewGroup recordLayout;
    //视频录制
    public long videoRecordStartTime;
    /**
     * Total recorded length in ms, taken from onSectionIncreased. Zero makes saveRecordVideo show
     * the permission dialog. It is also sent to the preview screen and to the caller as
     * "video_duration".
     */
    public long mVideoDuration;
    /**
     * Multiplier on maxTimeLength for the recorder limit; at 1 the limit stays 10 000 ms.
     */
    float mRecordSpeed = 1;
    /**
     * Section count from the last onSectionIncreased; reset uses it as the most deleteLastSection
     * calls to make.
     */
    private int mSectionCount;
    /**
     * With mVideoWidth, set to 1280x720 in initView and used only to derive the preview height
     * from the screen width.
     */
    private int mVideoHeight;
    private int mVideoWidth;
    /**
     * Both paths are built once in initRecorder, so every retry after reset writes to the same two
     * files.
     */
    private String mVideoFileName;
    private String mPngFileName;
    private PLCameraSetting mCameraSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private GLSurfaceView mRecordView;
    private RecordProgressView mProgressWheel;

    private ShortVideoTipsView mStvLessTips;


    /**
     * Must be injected before onCreate reaches initRecorder, which reads the saved beauty settings
     * from it.
     */
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    private Handler handler;
    private ConfirmDialog permissionDialog;
    /**
     * True from ACTION_DOWN until the section is ended by ACTION_UP or by onRecordCompleted,
     * whichever comes first.
     */
    private volatile boolean isRecordIng;
    private PLShortVideoRecorder mShortVideoRecorder;

    //RecordView， 聚焦Indicator和LayoutRoot
    private RelativeLayout mRecordViewLayout;
    private FocusIndicator mFocusIndicator;

    //焦点控制
    //焦点的位置
    private int mFocusIndicatorX;
    /**
     * Top-left of the focus indicator, set by onSingleTapUp and applied only when
     * onManualFocusStart reports success.
     */
    private int mFocusIndicatorY;

    private ImageView mIvBeauty;
    private ImageView mIvScene;
    private SeekBar mSbBeauty;
    private TextView mTvBeautyNum;
    private RelativeLayout mRlBeautyStatus;
    private TextView mTvDelete;
    private ImageView mIvRecording;
    private TextView mTvRecording;
    private TextView mTvSend;

    private int mScreenWidth;
    private int mScreenHeight;
    private int mRecordViewHeight;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector scaleGestureDetector;

    private float mBlurValue;
    /**
     * Zoom last sent to the recorder. onScaleBegin seeds the pinch scale from it, and it returns
     * to 1 on prepare and on camera switch.
     */
    private float mZoom = 1f;


    /**
     * Press and release on the record button map to beginSection and endSection. Returning false
     * lets the view's own onTouchEvent run, and because the button is made long-clickable it keeps
     * the gesture and ACTION_UP arrives here.
     */
    private View.OnTouchListener onRecordTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int actionMasked = motionEvent.getActionMasked();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    mProgressWheel.setVisibility(View.VISIBLE);
                    mProgressWheel.setProgress(0, maxTimeLength);
                    mTvDelete.setVisibility(View.INVISIBLE);
                    mTvDelete.setEnabled(true);
                    // Uptime base for the progress loop. The elapsed time is measured from the
                    // press, not from the recorder's start callback.
                    videoRecordStartTime = SystemClock.uptimeMillis();

                    mShortVideoRecorder.beginSection();
                    isRecordIng = true;
                    setRecordingState(true);
                    break;
                case MotionEvent.ACTION_UP:
                    // onRecordCompleted may already have ended the section at the time limit and
                    // cleared the flag; this guard keeps a late release from ending it again.
                    if (isRecordIng) {
                        mShortVideoRecorder.endSection();
                        isRecordIng = false;
                        mProgressWheel.setVisibility(View.INVISIBLE);
                        setRecordingState(false);
                        mTvDelete.setVisibility(View.VISIBLE);
                        mTvDelete.setEnabled(true);
                    }
                    break;
            }
            return false;
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mIvBeauty) {
                // The selected state of the button holds the toggle. The same faceBeautySetting
                // object is flipped and pushed to the recorder in both branches.
                boolean isOn = !mIvBeauty.isSelected();
                if (isOn) {
                    mIvBeauty.setSelected(true);
                    mRlBeautyStatus.setVisibility(View.VISIBLE);
                    //设置美颜
                    faceBeautySetting.setEnable(true);
                    mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                } else {
                    mIvBeauty.setSelected(false);
                    mRlBeautyStatus.setVisibility(View.GONE);
                    //关闭美颜
                    faceBeautySetting.setEnable(false);
                    mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                }
                // Persisted so that initRecorder restores the toggle on the next launch.
                mAppSettingsRepository.setBoolean("short_video_beauty_is_on", isOn);
            } else if (v == mIvScene) {
                mShortVideoRecorder.switchCamera();
                // The next pinch starts from an unzoomed scale on the newly chosen camera.
                mZoom = 1f;
            } else if (v == mTvDelete) {
                // This control only closes the screen; no result is set here.
                finish();
            }
        }
    };
    private SeekBar.OnSeekBarChangeListener beautyChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //美颜值
            if (seekBar == mSbBeauty) {
                // The progress is divided by 100, so 50 gives 0.5, and that one value drives
                // beauty level, redden and whiten alike.
                mBlurValue = progress / 100f;
                mTvBeautyNum.setText(progress + "%");
                faceBeautySetting.setBeautyLevel(mBlurValue);
                faceBeautySetting.setRedden(mBlurValue);
                faceBeautySetting.setWhiten(mBlurValue);
                mShortVideoRecorder.updateFaceBeautySetting(faceBeautySetting);
                // Saved on every change; initRecorder reads it back with 50 as the default.
                mAppSettingsRepository.setInt("short_video_beauty_num", progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
    private PLRecordStateListener recordStateListener = new PLRecordStateListener() {
        //监听录制器的状态
        private Runnable updateProgressRunnable = new Runnable() {
            @Override
            public void run() {
                // Redraws every 100 ms while isRecordIng holds; for example, 2 500 ms elapsed of
                // 10 000 fills a quarter of the wheel. The loop stops reposting once the flag
                // clears, and pending posts are removed in onSectionIncreased and onRecordStopped.
                long videoRecordElapseTime = SystemClock.uptimeMillis() - videoRecordStartTime;
                LogUtil.d("record progress time={} maxTimeLength={}", videoRecordElapseTime, maxTimeLength);
                mProgressWheel.setProgress(videoRecordElapseTime, maxTimeLength);
                if (isRecordIng) {
                    mProgressWheel.postDelayed(this, 100);
                }
            }
        };

        @Override
        public void onReady() {
            LogUtil.i("onReady");
            // Covers a press that came before the recorder was ready: the section is started now
            // instead.
            if (isRecordIng) {
                mShortVideoRecorder.beginSection();
            }
        }

        @Override
        public void onError(int code) {
            LogUtil.i("onError code={}", code);
            // 权限相关的错误码
            if (code == 4 || code == 5) {
                // Error codes 4 and 5 open the settings dialog. It is posted to the UI thread and
                // shown at most once at a time.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!permissionDialog.isShowing()) {
                            permissionDialog.show();
                        }
                    }
                });
            }
        }

        @Override
        public void onDurationTooShort() {
            LogUtil.i("onDurationTooShort");
        }

        @Override
        public void onRecordStarted() {
            // The progress loop starts here, not on the press, and stops when a section is added
            // or recording stops.
            mVideoDuration = 0;
            LogUtil.i("onRecordStarted");
            mProgressWheel.post(updateProgressRunnable);
        }

        @Override
        public void onSectionIncreased(long incDuration, final long totalDuration, int sectionCount) {
            // Stops the progress loop and takes the recorder's totals, which saveRecordVideo then
            // checks.
            mProgressWheel.removeCallbacks(updateProgressRunnable);
            mVideoDuration = totalDuration;
            mSectionCount = sectionCount;
            LogUtil.i("section increased incDuration={} totalDuration={}, sectionCount={} isRecordIng={}", incDuration, totalDuration, sectionCount, isRecordIng);
            // Both ways of ending a section clear isRecordIng before calling endSection, so saving
            // follows a release and also reaching the time limit.
            if (!isRecordIng) {
                //录制结束后才保存视频
                saveRecordVideo();
            }
        }

        @Override
        public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {
            // Only logged; the count and duration fields are not updated on deletion.
            LogUtil.i("section increased decDuration={} totalDuration={}, sectionCount={}", decDuration, totalDuration, sectionCount);
        }

        @Override
        public void onRecordCompleted() {
            // 达到指定时间之后回调
            LogUtil.i("onRecordCompleted ");
            // Runs on the UI thread the same way ending by release does, and also hides the record
            // controls. reset makes them visible again if the preview screen is left without
            // sending.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isRecordIng) {
                        isRecordIng = false;
                        mShortVideoRecorder.endSection();
                        recordLayout.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }

        @Override
        public void onSectionRecording(long sectionDurationMs, long videoDurationMs, int sectionCount) {

        }

        @Override
        public void onRecordStopped() {
            LogUtil.i("onRecordStopped");
            mProgressWheel.removeCallbacks(updateProgressRunnable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initRecorder because prepare needs mRecordView and the beauty
        // widgets are set there. initView comes last so its listeners are attached after the saved
        // values are applied.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        bindView();
        handler = new Handler(Looper.getMainLooper());
        // Shared by onError and saveRecordVideo. Confirm goes to the app settings screen, and
        // cancel only closes the dialog.
        permissionDialog = new ConfirmDialog(this);
        permissionDialog.setTitle(getString(R.string.request_voice_permission_title));
        permissionDialog.setMessage(getString(R.string.request_voice_permission_msg));
        permissionDialog.hasCancelButton();
        permissionDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                PermissionJumpManagement.goToSetting(RecordActivity.this);
            }
        });
        initRecorder();
        initView();
    }


    private void bindView() {
        mRecordView = findViewById(R.id.record_view);
        mFocusIndicator = findViewById(R.id.focus_indicator);
        mRecordViewLayout = findViewById(R.id.record_view_layout);
        mIvBeauty = findViewById(R.id.iv_beauty);
        mIvScene = findViewById(R.id.iv_scene);
        mSbBeauty = findViewById(R.id.sb_beauty);
        mTvBeautyNum = findViewById(R.id.tv_beauty_num);
        mRlBeautyStatus = findViewById(R.id.rl_beauty_status);
        mTvDelete = findViewById(R.id.tv_delete);
        mIvRecording = findViewById(R.id.iv_recording);
        mTvRecording = findViewById(R.id.tv_recording);
        mProgressWheel = findViewById(R.id.progress_view);
        mTvSend = findViewById(R.id.tv_send);
        mStvLessTips = findViewById(R.id.stv_less_tips);
        recordLayout = findViewById(R.id.record_layout);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the chat component with its modules and injects this activity's fields, including
        // mAppSettingsRepository.
        DaggerChatActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .chatActivityModule(new ChatActivityModule())
                .photoAlbumModules(new PhotoAlbumModules())
                .build().inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The recorder follows the activity's pause and resume.
        mShortVideoRecorder.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mShortVideoRecorder.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放资源
        mShortVideoRecorder.destroy();
        // Clears anything still queued on the main-looper handler before the activity goes away.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 170 is the request code used when opening the preview screen. OK returns the two paths
        // and the duration to the caller and closes. Any other result resets so the user can
        // record again into the same files.
        if (170 == requestCode) {
            if (RESULT_OK == resultCode) {
                Intent intent = new Intent();
                intent.putExtra("png_path", mPngFileName);
                intent.putExtra("video_path", mVideoFileName);
                intent.putExtra("video_duration", mVideoDuration);
                setResult(RESULT_OK, intent);
                hideBlockLoading();
                finish();
            } else {
                reset();
            }
        }
    }

    //视频保存监听
    private PLVideoSaveListener plVideoSaveListener = new PLVideoSaveListener() {
        @Override
        public void onSaveVideoSuccess(String path) {
            LogUtil.i("concat sections success filePath={}", path);
            // Posted to the UI thread and skipped when finishing. The extras come from the fields,
            // not from the path argument, because the output was set to mVideoFileName in
            // initRecorder.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        hideBlockLoading();
                        //开启视频预览界面
                        Intent intent = new Intent(getApplicationContext(), VideoSendPreviewActivity.class);
                        intent.putExtra("png_path", mPngFileName);
                        intent.putExtra("video_path", mVideoFileName);
                        intent.putExtra("video_duration", mVideoDuration);
                        // The preview's answer comes back through onActivityResult with this code.
                        startActivityForResult(intent, 170);
                        overridePendingTransition(R.anim.none_in, R.anim.none_out);
                    }
                }
            });
        }

        @Override
        public void onSaveVideoFailed(final int errorCode) {
            // Hides the loading view raised in saveRecordVideo; the toast is skipped when the
            // activity is finishing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideBlockLoading();
                    if (!isFinishing()) {
                        AndroidUtils.showToast(RecordActivity.this, R.string.chat_short_video_record_fail);
                    }
                }
            });

        }

        @Override
        public void onSaveVideoCanceled() {
            // Called directly, without posting to the UI thread as the other callbacks do.
            hideBlockLoading();
        }

        @Override
        public void onProgressUpdate(float percentage) {

        }
    };
    //焦点监听
    private PLFocusListener plFocusListener = new PLFocusListener() {
        @Override
        public void onManualFocusStart(boolean result) {
            // On success the indicator is moved by its margins to the tap point and animated;
            // otherwise the indicator is cancelled.
            if (result) {
                LogUtil.d("manual focus begin success");
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFocusIndicator.getLayoutParams();
                layoutParams.leftMargin = mFocusIndicatorX;
                layoutParams.topMargin = mFocusIndicatorY;
                mFocusIndicator.setLayoutParams(layoutParams);
                mFocusIndicator.focus();
            } else {
                mFocusIndicator.focusCancel();
                LogUtil.d("manual focus not supported");
            }
        }

        @Override
        public void onManualFocusStop(boolean result) {
            LogUtil.d("manual focus end result: " + result);
            if (result) {
                mFocusIndicator.focusSuccess();
            } else {
                mFocusIndicator.focusFail();
            }
        }

        @Override
        public void onManualFocusCancel() {
            LogUtil.d("manual focus canceled");
            mFocusIndicator.focusCancel();
        }

        @Override
        public void onAutoFocusStart() {
            LogUtil.d("auto focus start");
        }

        @Override
        public void onAutoFocusStop() {
            LogUtil.d("auto focus stop");
        }
    };

    /**
     * 重置状态
     */
    private void reset() {
        // Restores the idle controls. It then deletes sections from the last one back, at most
        // mSectionCount times, and stops at the first deletion that fails. After that it zeroes
        // the totals, clears the wheel with a 0 of 1 progress and shows the record layout again.
        setRecordingState(false);
        mTvDelete.setVisibility(View.VISIBLE);
        mTvDelete.setEnabled(true);
        for (int i = 0; i < mSectionCount; i++) {
            if (mShortVideoRecorder.deleteLastSection()) {
                continue;
            }
            break;
        }
        mVideoDuration = 0;
        mSectionCount = 0;
        mProgressWheel.setProgress(0, 1);
        recordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化录制
     */
    private void initRecorder() {
        // Listeners are attached before prepare so that no state or focus event is missed.
        mShortVideoRecorder = new PLShortVideoRecorder();
        mShortVideoRecorder.setRecordStateListener(recordStateListener);
        //设置焦点监听
        mShortVideoRecorder.setFocusListener(plFocusListener);
        //摄像头选择
        mCameraSetting = new PLCameraSetting();
        // Prefers CAMERA_FACING_3RD, then the back camera, and falls back to the front one.
        PLCameraSetting.CAMERA_FACING_ID cameraFacingId = chooseCameraFacingId();
        mCameraSetting.setCameraId(cameraFacingId);
        mCameraSetting.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        mCameraSetting.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);

        //mic 设置
        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();
        //设置视频的编码大小
        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(this);
        // 720P-level encoding at 2 048 000 bit/s and 25 fps, with 16:9 preview at the 720P level.
        videoEncodeSetting.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        videoEncodeSetting.setEncodingBitrate(2048000);
        videoEncodeSetting.setEncodingFps(25);
        //声音编码设置
        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        //录制配置文件
        PLRecordSetting recordSetting = new PLRecordSetting();
        // With mRecordSpeed at 1 this is 10 000 ms, the point at which onRecordCompleted fires.
        recordSetting.setMaxRecordDuration((long) (maxTimeLength * mRecordSpeed));

        //文件路径
        String filePath = AppTools.getFileCachePath();
        // The cache directory is the app cache path plus a fixed suffix, while the thumbnail and
        // video names add a millisecond timestamp taken now.
        String filePathCache = filePath + "short_video_thumbnail";

        mPngFileName = filePath + "short_video_thumbnail" + System.currentTimeMillis() + ".jpg";
        mVideoFileName = filePath + "short_video_" + System.currentTimeMillis() + ".mp4";

        recordSetting.setVideoCacheDir(filePathCache);
        recordSetting.setVideoFilepath(mVideoFileName);
        // Defaults to beauty off at 50 when nothing is saved; the same value is later set on the
        // seek bar.
        boolean isBeautyOn = mAppSettingsRepository.getBoolean("short_video_beauty_is_on", false);
        int beautyN = mAppSettingsRepository.getInt("short_video_beauty_num", 50);
        float beautyValue = beautyN / 100f;
        //设置美颜的属性
        faceBeautySetting = new PLFaceBeautySetting(beautyValue, beautyValue, beautyValue);
        faceBeautySetting.setEnable(isBeautyOn);

        //准备录制
        mShortVideoRecorder.prepare(mRecordView, mCameraSetting, microphoneSetting, videoEncodeSetting, audioEncodeSetting, faceBeautySetting, recordSetting);
        mZoom = 1f;

        if (isBeautyOn) {
            mIvBeauty.setSelected(true);
            mRlBeautyStatus.setVisibility(View.VISIBLE);
        } else {
            mIvBeauty.setSelected(false);
            mRlBeautyStatus.setVisibility(View.GONE);
        }
        // Set before initView attaches beautyChangeListener, so restoring the value neither
        // re-saves it nor pushes it again.
        mSbBeauty.setProgress(beautyN);
        mTvBeautyNum.setText(beautyN + "%");
    }

    private void initView() {
        //适配顶部部分
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
        RelativeLayout.LayoutParams ivSceneLayoutParam = (RelativeLayout.LayoutParams) mIvScene.getLayoutParams();
        ivSceneLayoutParam.topMargin = statusBarHeight;
        mIvScene.setLayoutParams(ivSceneLayoutParam);

        RelativeLayout.LayoutParams ivBeautyLayoutParam = (RelativeLayout.LayoutParams) mIvBeauty.getLayoutParams();
        ivBeautyLayoutParam.topMargin = statusBarHeight;
        mIvBeauty.setLayoutParams(ivBeautyLayoutParam);

        RelativeLayout.LayoutParams tipsLayoutParam = (RelativeLayout.LayoutParams) mStvLessTips.getLayoutParams();
        tipsLayoutParam.topMargin = statusBarHeight;
        mStvLessTips.setLayoutParams(tipsLayoutParam);

        //拍短视频的高度和屏幕高度进行比较
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;

        // Fixed 9:16 shape used for the preview size below.
        mVideoWidth = 720;
        mVideoHeight = 1280;

        //重置高度
        mRecordViewWidth = mScreenWidth;
        // The height scales with the screen width at 1280/720; for example, a width of 1080 gives
        // 1920.
        mRecordViewHeight = (int) (((double) mVideoHeight / mVideoWidth) * mRecordViewWidth);
        int marginLeft = (int) (ScreenUtils.getScreenWidth(this) * 0.1f);
        RelativeLayout.LayoutParams stvLessTipsLayoutParams = (RelativeLayout.LayoutParams) mStvLessTips.getLayoutParams();
        // The tips view starts at 10% of the screen width minus 23 dp.
        stvLessTipsLayoutParams.leftMargin = marginLeft - ScreenUtils.dip2px(this, 23f);

        //重置预览窗口容器
        //高度比屏幕高度小需要补充部分高度
        int horizontalGap = mScreenHeight - mRecordViewHeight;
        int paddingBottom;
        int paddingTop;
        if (mRecordViewHeight <= mScreenHeight) {
            if (horizontalGap > mScreenHeight / 9) {
                //如果超出了，就需要将上下控制在比例尺寸范围内
                paddingTop = mScreenHeight / 9;
                paddingBottom = horizontalGap - paddingTop;
            } else {
                paddingTop = 0;
                paddingBottom = horizontalGap;
            }
        } else {
            paddingBottom = horizontalGap / 2;
            paddingTop = paddingBottom;
        }
        mRecordViewLayout.setPadding(0, paddingTop, 0, paddingBottom);
        // Only the record button's touch listener starts and ends sections; the three click
        // targets share onClickListener.
        mIvRecording.setOnTouchListener(onRecordTouchListener);
        mIvBeauty.setOnClickListener(onClickListener);
        mIvScene.setOnClickListener(onClickListener);
        mTvDelete.setOnClickListener(onClickListener);

        mSbBeauty.setOnSeekBarChangeListener(beautyChangeListener);
        // Makes the button's onTouchEvent consume ACTION_DOWN, which keeps the later ACTION_UP
        // coming to onRecordTouchListener even though it returns false.
        mIvRecording.setLongClickable(true);
        //缩放和点击对焦手势
        scaleGestureDetector = new ScaleGestureDetector(this, onScaleGestureListener);
        // On a single tap the indicator is centred on the touch point, and focus is requested
        // there with the indicator's size as the focus area.
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // 更新指示器绘制位置
                mFocusIndicatorX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                mFocusIndicatorY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                mShortVideoRecorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(), (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        // Returning true keeps the whole gesture on the preview, and both detectors see every
        // event so pinches and taps work together.
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleGestureDetector.onTouchEvent(event);
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    private PLCameraSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
        return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
    }

    /**
     * 设置录制状态
     */
    private void setRecordingState(boolean isRecording) {
        // Hides the beauty controls and the record hint while recording and shows the progress
        // wheel. The beauty panel is only toggled when beauty is switched on.
        mIvBeauty.setEnabled(!isRecording);
        mIvBeauty.setVisibility(isRecording ? View.INVISIBLE : View.VISIBLE);
        mTvRecording.setVisibility(isRecording ? View.INVISIBLE : View.VISIBLE);
        mProgressWheel.setVisibility(isRecording ? View.VISIBLE : View.INVISIBLE);
        if (mIvBeauty.isSelected()) {
            mRlBeautyStatus.setVisibility(isRecording ? View.GONE : View.VISIBLE);
        }
    }


    private int mRecordViewWidth;
    private ScaleGestureDetector.OnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        // Continuous pinch scale, clamped to the supported range; mZoom holds the nearest
        // supported step.
        private float mScale = 1f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // A null or empty list leaves zoom unchanged and reports the scale as unhandled.
            List<Float> zooms = mShortVideoRecorder.getZooms();
            if (zooms == null || zooms.isEmpty()) {
                return false;
            }
            // The list is treated as ascending: index 0 is the minimum, the last entry the
            // maximum, and the scan stops once the distance grows. For example, with zooms 1.0,
            // 1.5, 2.0, 2.5 and newScale 1.7, the distances are 0.7, 0.2, then 0.3, so it stops
            // and picks 1.5.
            float newScale = mScale * detector.getScaleFactor();
            float minZoom = zooms.get(0);
            float maxZoom = zooms.get(zooms.size() - 1);
            float newZoom = maxZoom;
            float dComp = -1;
            // 取最接近缩放比例的可用焦距
            for (float zoom : zooms) {
                float d = Math.abs(newScale - zoom);
                if (dComp >= 0 && d > dComp) {
                    break;
                }
                dComp = d;
                newZoom = zoom;
            }
            // Clamping keeps mScale from running past the range, so reversing the pinch takes
            // effect at once.
            if (newScale > maxZoom) {
                newScale = maxZoom;
            } else if (newScale < minZoom) {
                newScale = minZoom;
            }
            mScale = newScale;
            mZoom = newZoom;
            LogUtil.d("zooms={} newZoom={} mScale={}", AppTools.getGson().toJson(zooms), mZoom, mScale);
            mShortVideoRecorder.setZoom(mZoom);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Each new pinch starts from the zoom already applied, including 1 after a camera
            // switch.
            mScale = mZoom;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    /**
     * Shared failure path for the frame capture. It hides the loading view on the UI thread and
     * shows the toast unless the activity is finishing.
     */
    private void showSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideBlockLoading();
                if (!isFinishing()) {
                    AndroidUtils.showToast(RecordActivity.this, R.string.chat_short_video_record_fail);
                }
            }
        });
    }

    /**
     * 保存视频
     */
    public void saveRecordVideo() {
        // Runs on the UI thread. Zero duration with the dialog hidden shows the permission dialog.
        // A shorter take, including zero while the dialog is already up, drops the last section
        // with a toast. From 1000 ms up, the frame and the merge begin.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d("permissionDialog mVideoDuration:{}", mVideoDuration);
                if (mVideoDuration == 0 && !permissionDialog.isShowing()) {
                    permissionDialog.show();
                } else if (mVideoDuration < 1000) {
                    mShortVideoRecorder.deleteLastSection();
                    AndroidUtils.showToast(RecordActivity.this, R.string.chat_short_video_record_too_short);
                } else {
                    showBlockLoading();
                    // The thumbnail is written before the merge. A null frame or any exception
                    // ends in showSaveFailed, and the merge result arrives in plVideoSaveListener.
                    mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
                        @Override
                        public void onFrameCaptured(PLVideoFrame plVideoFrame) {
                            if (plVideoFrame == null) {
                                LogUtil.i("capture frame failed");
                                showSaveFailed();
                                return;
                            } else {
                                LogUtil.i("captured frame width={}  height={} timestamp={}", plVideoFrame.getWidth(), plVideoFrame.getHeight(), plVideoFrame.getTimestampMs());
                            }
                            try {
                                FileOutputStream outputStream = new FileOutputStream(mPngFileName);
                                try {
                                    // Full-quality JPEG written to mPngFileName, even though that
                                    // name ends in .jpg while the extra is called "png_path".
                                    Bitmap bitmap = plVideoFrame.toBitmap();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                } finally {
                                    outputStream.close();
                                }
                                // Reached only after the thumbnail stream has been closed, so the
                                // preview screen gets both files.
                                mShortVideoRecorder.concatSections(plVideoSaveListener);
                            } catch (Exception e) {
                                e.printStackTrace();
                                showSaveFailed();
                            }
                        }
                    });
                }
            }
        });
    }

}
