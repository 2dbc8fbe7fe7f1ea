/*
 * Previews a recorded video in a loop and returns RESULT_OK or RESULT_CANCELED to the caller
 * through its confirm and cancel buttons. The file path arrives as the "video_path" intent extra;
 * if it is missing or the file does not exist, the screen closes at once. Playback is paused and
 * resumed with the activity. VoiceUtils.controlBackgroudVoice is called with true on resume and
 * with false on pause and destroy. Every exit uses the same none_in/none_out transition.
 */
package com.ixvirio.app.classes.chat.view.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.utils.VoiceUtils;

import java.io.File;

/**
 * 视频预览界面
 */
public class VideoSendPreviewActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    private VideoView mPreviewVv;
    /**
     * Public request code for starting this screen for a result; it is not read inside this class.
     */
    public static final int REQUEST_CODE_CONFIRM_VIDEO = 0xaa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_send_preview);

        // bindViews must run before playVideo, which uses mPreviewVv; initData has an empty body.
        initData();
        bindViews();
        playVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), true);
        // Guarded so that start is not issued again while the view already reports playback.
        if (!mPreviewVv.isPlaying()) {
            mPreviewVv.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        if (mPreviewVv.isPlaying()) {
            mPreviewVv.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Repeats the false call from onPause as the activity is torn down.
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
    }

    private void initData() {

    }

    private void bindViews() {
        mPreviewVv = findViewById(R.id.vv_preview);
        mPreviewVv.setOnCompletionListener(this);
        findViewById(R.id.btn_enter).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    private void playVideo() {
        String videoPath = getIntent().getStringExtra("video_path");
        if (videoPath != null) {
            File videoFile = new File(videoPath);
            // A missing file, like a null path below, closes the screen without setResult, so the
            // caller receives RESULT_CANCELED.
            if (videoFile.exists()) {
                mPreviewVv.setVideoPath(videoPath);
                mPreviewVv.start();
            } else {
                LogUtil.d("Video file not exist! Invalid path: {}", videoPath);

                finish();
                overridePendingTransition(R.anim.none_in, R.anim.none_out);
            }
        } else {
            LogUtil.d("No video path !");
            finish();
            overridePendingTransition(R.anim.none_in, R.anim.none_out);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter) {
            // Confirm reports RESULT_OK with no data Intent, so the caller has to rely on the path
            // it passed in.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.none_in, R.anim.none_out);
        } else if (v.getId() == R.id.btn_cancel) {

            setResult(RESULT_CANCELED);
            finish();
            overridePendingTransition(R.anim.none_in, R.anim.none_out);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back skips setResult, so the caller receives RESULT_CANCELED, the same as with the
        // cancel button.
        overridePendingTransition(R.anim.none_in, R.anim.none_out);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Seeking to zero and starting again makes the preview loop until the user leaves.
        mPreviewVv.seekTo(0);
        mPreviewVv.start();

    }
}
