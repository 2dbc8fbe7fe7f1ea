/*
 * Plays a video from a local file path or a URL in a loop until the user taps the screen or the
 * activity is paused. initView wires the touch, completion, error and prepared listeners, and
 * initData then picks the source from the routing intent. A non-empty local path is played
 * directly; otherwise the URL is downloaded through DownloaderManager and the local copy is
 * played, with a fallback to streaming the URL if the download fails. Completion and errors both
 * call play, which restarts from zero, so the video repeats.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.VideoPreviewStation;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.SimpleDownloadListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.LoadingView;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;

import java.io.File;

/**
 * 视频预览
 *
 */
public class VideoPreviewActivity extends BaseCompatActivity {

    /**
     * Intent extra with a start position in milliseconds, applied on every resume; missing means
     * 0.
     */
    public static final String KEY_CURRENT_POSITION = "current_position";

    private FrameLayout mFrameLayout;
    private VideoView mVvVideo;
    private LoadingView mVLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVvVideo != null) {
            mVvVideo.seekTo(getIntent().getIntExtra(KEY_CURRENT_POSITION, 0));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the preview instead of keeping it paused.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVvVideo != null) {
            mVvVideo.stopPlayback();
        }
    }

    private void initData() {
        VideoPreviewStation videoPreviewStation = Router.Home.getVideoPreviewStation(getIntent());
        final String selectFile = videoPreviewStation.getVideoPath();
        LogUtil.d("Select file: " + selectFile);
        final String url;
        Uri uri = null;
        // A local path takes priority; url stays null so initVideo skips the download and plays
        // the file URI directly.
        if (!StringUtils.isEmpty(selectFile)) {
            url = null;
            uri = Uri.fromFile(new File(selectFile));
        } else {
            url = videoPreviewStation.getUrl();
            if (!StringUtils.isEmpty(url)) {
                uri = Uri.parse(url);
            }
        }
        initVideo(uri, url);
        LogUtil.d("preview url: {}", uri != null ? uri.toString() : "null");
    }

    private void initView() {
        mFrameLayout = findViewById(R.id.fl_root);
        mVvVideo = findViewById(R.id.vv_video);
        mVLoading = findViewById(R.id.v_loading);
        // All touches on the root layout go to the gesture detector, where a single tap closes the
        // screen.
        mFrameLayout.setOnTouchListener((view, event) -> mGestureDetector.onTouchEvent(event));
        mVvVideo.setOnCompletionListener(player -> play());
        // A playback error restarts playback in the same way completion does.
        mVvVideo.setOnErrorListener((player, what, extra) -> {
            play();
            return false;
        });
        // The loading view stays visible until the player is prepared.
        mVvVideo.setOnPreparedListener(player -> mVLoading.setVisibility(View.GONE));
    }

    private void initVideo(final Uri uri, final String videoUrl) {
        LogUtil.d("initVideo uri:{} videoUrl:{}", uri, videoUrl);
        mVLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(videoUrl)) {
            DownloadRequest request = new DownloadRequest();
            request.setUrl(videoUrl);
            DownloaderManager.getInstance().download(request, new SimpleDownloadListener() {
                @Override
                public void onSuccess(String url, File file) {
                    super.onSuccess(url, file);
                    mVvVideo.setVideoURI(Uri.fromFile(file));
                    play();
                }

                @Override
                public void onError(String url, Exception e) {
                    super.onError(url, e);
                    // Here uri is the parsed download URL, so a failed download falls back to
                    // streaming it; without a URI nothing plays and the loading view stays
                    // visible.
                    if (uri != null) {
                        mVvVideo.setVideoURI(uri);
                        play();
                    }

                }
            }, null);
        } else {
            // With neither a local path nor a URL nothing is played and the loading view stays on
            // screen.
            if(uri != null){
                mVLoading.setVisibility(View.VISIBLE);
                mVvVideo.setVideoURI(uri);
                play();
            }
        }
    }

    private void play() {
        // Seeking to 0 before start makes each completion restart from the beginning, which
        // produces the loop.
        mVvVideo.seekTo(0);
        mVvVideo.start();
    }

    final GestureDetector mGestureDetector = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtil.d("onDown action = {}", e.getAction());
            // Returning true from onDown is needed for the detector to go on and report the tap.
            return true;
        }

        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("onSingleTapUp action = {}", e.getAction());
            onBackPressed();
            return true;
        }

        public void onLongPress(MotionEvent e) {
            LogUtil.d("onLongPress action = {}", e.getAction());
        }

    });
}
