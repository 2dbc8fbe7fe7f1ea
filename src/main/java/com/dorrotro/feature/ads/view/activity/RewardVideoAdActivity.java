/*
 * Plays a reward video ad full screen and closes with RESULT_OK once playback completes. The
 * router intent supplies the video URL and an optional jump target. initVideo plays a cached copy
 * if one exists, otherwise downloads the file, and streams the URL if the download fails. Once the
 * player is prepared, a one-second countdown shows the seconds left; onPause cancels it and
 * onResume rebuilds it around the saved position. A mute toggle mutes the device music stream, is
 * stored in user preferences and is undone in onDestroy.
 */
package com.dorrotro.feature.ads.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mob.MobSDK;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.RewardVideoAdStation;
import com.dorrotro.common.tools.RewardVideoHelper;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.ads.R;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.SimpleDownloadListener;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.router.Station;
import com.dorrotro.lib.ui.widget.LoadingView;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class RewardVideoAdActivity extends BaseCompatActivity {

    private FrameLayout frameLayout;
    private VideoView vvVideo;
    private LoadingView vLoading;
    private ImageView ivMute;
    private TextView tvTime;
    private Station jumpStation;
    /**
     * Holds the playback position saved in onPause, but the prepared listener overwrites it with
     * the countdown length in milliseconds.
     */
    private int currentPosition = 0;
    private CountDownTimer countDownTimer;
    /**
     * Mute choice loaded from and saved to the user preference "key_video_mute". It drives both
     * the icon and the system music stream.
     */
    private boolean persistedMute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_video_ad);
        // initView must run first: it registers the player listeners before initData sets a video
        // source and starts playback.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (vvVideo != null) {
            vvVideo.start();
            vvVideo.seekTo(currentPosition);
            // A player that was only paused is not prepared again, so the countdown restarts here.
            if (countDownTimer != null && vvVideo.isPlaying()) {
                // The remaining time is the duration minus the saved position. For example, a
                // 30000 ms video paused at 12000 ms gives an 18000 ms countdown.
                initTimer(vvVideo.getDuration() - currentPosition);
                countDownTimer.start();
            }
        }
    }

    @Override
    protected void onPause() {
        if (vvVideo != null) {
            currentPosition = vvVideo.getCurrentPosition();
            // The countdown is cancelled while playback is paused, and onResume or the prepared
            // listener builds a new one.
            vvVideo.pause();

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vvVideo != null) {
            vvVideo.stopPlayback();
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // setMuteEnabled muted the global music stream, so it is unmuted on exit. The stored
        // preference stays true, so the next video starts muted again.
        if (persistedMute) {
            AudioManager mAudioManager = (AudioManager) MobSDK.getContext().getApplicationContext().getSystemService(AUDIO_SERVICE);
            mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    private void initData() {
        // The jump station may be null; onClick checks for that and ignores taps on the video.
        final RewardVideoAdStation station = Router.Home.getRewardVideoAdStation(getIntent());
        jumpStation = (Station) station.getJumpStation();

        Uri uri = null;
        String videoUrl = station.getVideoUrl();
        LogUtil.d("videoUrl: {}", videoUrl);
        // An empty URL leaves uri null. initVideo then sets no source, and the loading view stays
        // shown.
        if (!StringUtils.isEmpty(videoUrl)) {
            uri = Uri.parse(videoUrl);
        }
        initVideo(uri, videoUrl);
    }

    private void initView() {
        frameLayout = findViewById(R.id.fl_video);
        vvVideo = findViewById(R.id.vv_video);
        vLoading = findViewById(R.id.v_loading);
        ivMute = findViewById(R.id.iv_mute);
        tvTime = findViewById(R.id.tv_time);

        // The saved mute state is applied before any playback starts.
        persistedMute = SPTools.getUserSP().getBoolean("key_video_mute");
        setMuteEnabled(persistedMute);

        ivMute.setOnClickListener(customClickListener);
        frameLayout.setOnClickListener(customClickListener);
        // Reaching the end of the video is the only place RESULT_OK is set; closing after an error
        // leaves the default result.
        vvVideo.setOnCompletionListener(mp -> {
            LogUtil.d("setOnCompletionListener");
            setResult(RESULT_OK);
            finish();
        });
        // Returning true skips VideoView's default error handling; the activity closes without a reward result.
        vvVideo.setOnErrorListener((mp, what, extra) -> {
            play();
            finish();
            return true;
        });
        vvVideo.setOnPreparedListener(mp -> {
            LogUtil.d("setOnPreparedListener");
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.rewardvideo.display", RewardVideoHelper.createUmengReportInfo(101));

            vLoading.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            // 初始化倒计时
            if (currentPosition == 0) {
                currentPosition = mp.getDuration();
            } else {
                currentPosition = mp.getDuration() - currentPosition;
            }
            tvTime.setText(getString(R.string.video_time, (currentPosition / 1000)));
            initTimer(currentPosition);
            countDownTimer.start();
        });
    }

    private void initTimer(int future) {
        LogUtil.d("future:{}", future);
        // Ticks every second, and onTick shows the whole seconds left, rounded down, so 2500 ms
        // reads 2. The countdown only updates the label; it neither stops playback nor closes the
        // screen.
        countDownTimer = new CountDownTimer(future, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long mi = millisUntilFinished / 1000;
                if (mi == 0) {
                    tvTime.setText(getString(R.string.video_time, 0));
                } else {
                    tvTime.setText(getString(R.string.video_time, mi));
                }
            }

            @Override
            public void onFinish() {
                tvTime.setText(getString(R.string.video_time, 0));

            }
        };
    }

    @Override
    public void onClick(View v) {
        // Toggling flips the field, applies it to the icon and the stream, then persists it so
        // later videos start in the same state.
        if (v.getId() == R.id.iv_mute) {
            LogUtil.d("mute clicked");
            persistedMute = !persistedMute;
            setMuteEnabled(persistedMute);
            SPTools.getUserSP().put("key_video_mute", persistedMute);
        } else if (v.getId() == R.id.fl_video) {
            // Each tap on the video area opens the jump target and sends a click analytics event.
            if (jumpStation != null) {
                jumpStation.start(this);
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.rewardvideo.click", RewardVideoHelper.createUmengReportInfo(101));
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming Back keeps the user from leaving early, so the screen closes only on
        // completion or error.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //捕获Back按键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setMuteEnabled(boolean persistedMute) {
        LogUtil.d("setMuteEnabled :{}", persistedMute);
        // setStreamMute acts on the device-wide music stream through the application context, not
        // just on this player.
        ivMute.setImageResource(persistedMute ? R.drawable.icon_silence : R.drawable.icon_voice);
        Context context = MobSDK.getContext().getApplicationContext();
        AudioManager mAudioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, persistedMute);
    }

    private void initVideo(Uri uri, String videoUrl) {
        LogUtil.d("initVideo uri:{} videoUrl:{}", uri, videoUrl);
        vLoading.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(videoUrl)) {
            // A non-empty cache path means the downloader already holds the file, so it plays
            // locally without a network fetch.
            final String path = DownloaderManager.getInstance().getCacheFilePath(videoUrl);
            LogUtil.d("Video cache path:{}", path);
            if (!StringUtils.isEmpty(path)) {
                vvVideo.setVideoPath(path);
                play();
            } else {
                DownloadRequest downloadRequest = new DownloadRequest();
                downloadRequest.setUrl(videoUrl);
                // The downloaded file plays once it is saved. On failure the original URI is
                // streamed instead, and with no URI nothing plays.
                DownloaderManager.getInstance().download(downloadRequest, new SimpleDownloadListener() {
                    @Override
                    public void onSuccess(String key, File file) {
                        super.onSuccess(key, file);
                        LogUtil.d("download Video success path:{}", file.getAbsolutePath());
                        vvVideo.setVideoPath(file.getAbsolutePath());
                        play();
                    }

                    @Override
                    public void onError(String key, Exception e) {
                        super.onError(key, e);
                        if (uri != null) {
                            vvVideo.setVideoURI(uri);
                            play();
                        }
                    }
                }, null);
            }
        } else {
            if (uri != null) {
                vLoading.setVisibility(View.VISIBLE);
                vvVideo.setVideoURI(uri);
                play();
            }
        }
    }

    private void play() {
        vvVideo.seekTo(0);
        vvVideo.start();
    }
}
