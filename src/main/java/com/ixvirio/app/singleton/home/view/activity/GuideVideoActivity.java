/*
 * Plays a guide video full screen, fetching it through the presenter from a cache or the network
 * first. onCreate reads the video URL from the launching intent into a GuideVideo, sizes the video
 * and cover views, and then chooses a download path: cached or on Wi-Fi goes straight to the
 * presenter, offline shows an error and closes, and any other network asks the user first. The
 * presenter reports back through the GuideVideoView callbacks, and a successful download hands the
 * file path to the VideoView, whose prepared callback starts playback. The cover image hides once
 * the first frame renders, and completion shows a replay button. initData calls setView, so
 * mPresenter must already be injected when onCreate runs.
 */
package com.ixvirio.app.singleton.home.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.utils.NetworkUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.singleton.home.internal.di.components.DaggerSingleHomeActivityComponent;
import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;
import com.ixvirio.app.singleton.home.view.GuideVideoView;
import com.ixvirio.app.ui.component.view.RingProgressBar;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * 引导视频
 *
 */
public class GuideVideoActivity extends BaseActivity implements GuideVideoView,
        View.OnClickListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    private VideoView mVideoView;
    private View mCoverView;
    private ImageView mCoverIv;
    private View mReplayBtn;
    private RingProgressBar mLoadingPb;

    @Inject
    protected GuideVideoPresenter mPresenter;

    /**
     * True only after the user confirms the non-Wi-Fi prompt; the prompt's dismiss listener reads
     * it to tell that confirmation apart from any other way of closing the dialog.
     */
    private boolean mIsDownloading;
    private GuideVideo mGuideVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_video);
        // From KitKat on, the navigation bar is also made translucent; older versions only get the
        // fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION|WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION|WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置隐藏
        }else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置隐藏
        }
        initData();
        bindViews();
        downloadVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
        // Playback is paused in both onPause and onStop; the isPlaying check skips the call when
        // the download has not finished or the video has already ended.
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerSingleHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }


    private void initData() {
        mPresenter.setView(this);

        // Keeps only the URL from the routing station; every download call below passes this same
        // GuideVideo to the presenter.
        String url = Router.Singleton.getGuideVideoStation(getIntent()).getUrl();
        mGuideVideo = new GuideVideo();
        mGuideVideo.setVideoUrl(url);
    }

    private void bindViews() {
        mVideoView = findViewById(R.id.vv_video);
        mCoverView = findViewById(R.id.rl_cover);
        mCoverIv = findViewById(R.id.iv_cover);
        mReplayBtn = findViewById(R.id.iv_replay);
        mLoadingPb = findViewById(R.id.pb_loading);

        //调整封面大小
        int width = ScreenUtils.getScreenWidth(this);
        ViewGroup.LayoutParams video_lp = mVideoView.getLayoutParams();
        video_lp.width = width;
        // Height follows a 608:1080 width-to-height ratio with integer division, so a 1080 px wide
        // screen gives 1080*1080/608 = 1918 px, a portrait frame. The cover image gets the same
        // size so it exactly overlays the video.
        int height = video_lp.width*1080/608;
        video_lp.height = height;
        mVideoView.setLayoutParams(video_lp);

        ViewGroup.LayoutParams cover_lp = mCoverIv.getLayoutParams();
        cover_lp.width = width;
        cover_lp.height = height;
        mCoverIv.setLayoutParams(cover_lp);

        mLoadingPb.setMax(100);
        findViewById(R.id.v_cover).setOnClickListener(this);
        mReplayBtn.setOnClickListener(this);
        mVideoView.setOnClickListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnPreparedListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The info listener is only registered on API 17 and later, so on older devices the
            // cover image is never hidden by onInfo.
            mVideoView.setOnInfoListener(this);
        }

    }

    private void downloadVideo() {
        //优先检查缓存
        if (DownloaderManager.getInstance().
                hasCacheFile(mGuideVideo.getVideoUrl())) {
            // A cached file goes to the presenter without any network check.
            mPresenter.downloadVideo(mGuideVideo);
        } else {
            //若无缓存
            if (!NetworkUtils.isConnected()) {
                TipDialogTools.showError(this, R.string.network_error, 1000,
                        new Dialog.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                // Returning here means no download starts; the activity closes when the error tip
                // is dismissed.
                return;
            }
            //若有网络，且为wifi，直接下载
            if (NetworkUtils.getWifiEnabled()) {
                // On Wi-Fi the download starts without asking the user.
                mPresenter.downloadVideo(mGuideVideo);
                return;
            }
            //若有网络，且不为wifi，提醒是否继续下载
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(R.string.chat_short_video_unwifi_tips);
            dialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
            dialog.hasCancelButton();
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // The flag is set before dismiss() so the dismiss listener sees true and does
                    // not close the activity.
                    mIsDownloading = true;
                    mPresenter.downloadVideo(mGuideVideo);
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(di -> {
                // Cancel, back press or any other dismissal without confirming leaves the flag
                // false and closes the activity.
                if (!mIsDownloading) {
                    finish();
                }
            });
            dialog.show();
        }

    }

    @Override
    public void onDownloadProgress(int progress) {
        mLoadingPb.setProgress(progress);
    }

    @Override
    public void onDownloadSuccess(File file) {
        mLoadingPb.setVisibility(View.GONE);
        // Setting the path prepares the player, which calls onPrepared, where playback actually
        // starts.
        mVideoView.setVideoPath(file.getAbsolutePath());
    }

    @Override
    public void onDownloadFailed() {
        // Any download failure simply closes the screen, with no message shown here.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_cover) {
            // Tapping the cover overlay closes the guide.
            finish();
        } else if (v.getId() == R.id.iv_replay) {
            // Restarts the finished video from the player's current state and hides the replay
            // button again until the next completion.
            mVideoView.start();
            v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mReplayBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && mCoverIv.getVisibility() == View.VISIBLE) {
            // Hiding is posted to the view's message queue instead of being done directly in the
            // info callback; returning true marks the event as handled.
            mCoverIv.post(() -> mCoverIv.setVisibility(View.GONE));
            return true;
        }
        return false;
    }
}
