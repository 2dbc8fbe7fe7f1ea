/*
 * Shows one chat short video full-screen. The router station in the launching intent supplies the
 * video descriptor, the mute flag and the message id. The screen shows a sized first-frame
 * thumbnail, then plays the local file or downloads it first. Downloads need a network, plus Wi-Fi
 * or a stored user consent; when one finishes, the message's source path is updated, the path is
 * returned as the activity result and playback starts. The play, pause and player listeners share
 * the isStart and isPlaying flags, and the playback position is kept in the activity's intent
 * across pause and resume.
 */
package com.ixvirio.app.chat.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.chat.SendChatMsg;
import com.ixvirio.app.chatcommon.face.FileUtils;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.chat.media.ShortVideo;
import com.ixvirio.app.ui.component.view.RingProgressBar;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.VoiceUtils;
import com.ixvirio.app.utils.cache.CacheUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.NetworkStateUtil;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.extras.StorageUtils;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.lib.downloader.FileDownloadListener;
import com.ixvirio.lib.downloader.FileDownloadOptions;
import com.ixvirio.lib.downloader.FileDownloader;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.SingleShortVideoPreviewStation;

import java.io.File;

/**
 * A long press on the video offers saving it to the photo album. A tap on the video or the
 * background, a back key release, a refused download or a download error closes the screen.
 */
public class SingleShortVideoPreviewActivity extends BaseActivity {

    private VideoView mVvVideo;
    private ImageView mIvVideoPhoto;
    private RingProgressBar mPbLoading;
    private ImageView mIvReplay;//重播
    private View mRootLayout;
    /**
     * Hidden by startPlay once playback begins.
     */
    private View mVShade;
    /**
     * Hidden the first time play() sets a video source.
     */
    private RelativeLayout mRlPreviewShade;

    private ShortVideo mShortVideoMessage;
    /**
     * Starts as the station's local path and is replaced by the downloaded file's path when a
     * download finishes; an empty value means there is no local copy.
     */
    private String mShortVideoPath;

    /**
     * Set once a video path has been given to the VideoView; the error listener clears it, so the
     * next play() sets the path again.
     */
    private boolean isStart = false;//是否已处于开始播放状态
    /**
     * Cleared by completion and error, so the next play() calls start instead of pause.
     */
    private boolean isPlaying = false;//是否正在播放
    /**
     * Set only when the user confirms a non-Wi-Fi download, so the dialog's dismiss listener does
     * not close the screen.
     */
    private boolean isDownloading = false;
    /**
     * Set by back() before finish(), so onPause does not show the replay button while the screen
     * is closing.
     */
    private boolean doFinish = false;

    //是否是静音视频
    private boolean mIsMute;
    /**
     * Created on the first long press and reused afterwards.
     */
    private CommonDialog mSaveCommonDialog;
    /**
     * Identifies the chat message whose source path is updated after a successful download.
     */
    private long messageId;

    private int getContentLayout() {
        return R.layout.activity_single_short_video_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // The repository must be set before initParams, because downloadVideo reads the non-Wi-Fi
        // consent flag from it.
        mAppSettingsRepository = getComponent().appSettingsRepository();

        // Views must exist before initParams, which loads the thumbnail and may call startPlay at
        // once.
        this.initView();
        this.initParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VoiceUtils.controlBackgroudVoice(this.getApplicationContext(), true);
        if (mVvVideo != null) {
            // Restores the position saved by onPause in this activity's own intent; on the first
            // resume no value has been stored yet, so it seeks to 0.
            mVvVideo.seekTo(this.getIntent().getIntExtra("current_position", 0));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoiceUtils.controlBackgroudVoice(this.getApplicationContext(), false);
        if (mVvVideo != null) {
            // Stores the position in the intent so the next onResume can seek back to it.
            this.getIntent().putExtra("current_position", mVvVideo.getCurrentPosition());
        }
        pause();
        // After returning, the user resumes through the replay button; it stays hidden when the
        // pause comes from closing the screen.
        if (!doFinish) {
            mIvReplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVvVideo != null) {
            mVvVideo.stopPlayback();
        }
    }

    protected AppSettingsRepository mAppSettingsRepository;

    private void initParams() {

        SingleShortVideoPreviewStation station = Router.Singleton.getSingleShortVideoPreviewStation(this.getIntent());
        mIsMute = station.getIsMute();
        messageId = station.getMessageId();

        mShortVideoMessage = (ShortVideo) station.getShortVideo();
        // The thumbnail URL is derived from the remote video URL and its dimensions, so it can
        // show while the video downloads.
        String photoUrl = this.getVideoPreviewPhoto(mShortVideoMessage.getUrl(), mShortVideoMessage.getWidth(), mShortVideoMessage.getHeight());
        ImageDisplayUtils.showImage(mIvVideoPhoto, photoUrl, null);

        mShortVideoPath = station.getShortVideoLocalPath();
        // The local copy is used only when the path is non-empty and the file exists; every other
        // case downloads the video.
        if (!TextUtils.isEmpty(mShortVideoPath)) {
            File file = new File(mShortVideoPath);
            if (!file.exists()) {
                downloadVideo();
            } else {
                startPlay();
            }
        } else {
            this.downloadVideo();
        }
    }

    private void initView() {
        mVvVideo = this.findViewById(R.id.vv_video);
        mVShade = this.findViewById(R.id.v_shade);
        mRlPreviewShade = this.findViewById(R.id.rl_preview_shade);
        mIvVideoPhoto = this.findViewById(R.id.iv_video_photo);
        mPbLoading = this.findViewById(R.id.pb_loading);
        mIvReplay = this.findViewById(R.id.iv_replay);
        mRootLayout = this.findViewById(R.id.rl_root);
        mIvReplay.setOnTouchListener(onTouchListener);
        mRootLayout.setOnTouchListener(onTouchListener);
        // Touches on the video go to the gesture detector: a single tap closes the screen and a
        // long press opens the save dialog.
        mVvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mVvVideo.setBackgroundColor(Color.TRANSPARENT);

        mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//异步准备

            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d("mVvVideo  onPrepared ");
                // For muted videos the volume is set to zero on both channels, looping is turned
                // off, and the player is started here.
                if (mIsMute) {
                    try {
                        if (mp.isPlaying()) {
                            mp.stop();
                            mp.release();
                            mp = new MediaPlayer();
                        }
                        mp.setVolume(0, 0);
                        mp.setLooping(false);
                        mp.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        LogUtil.d("mVvVideo  onInfo what = {}, extra = {}", what, extra);
                        // Returning true marks the rendering-start event as handled; every other
                        // info event returns false.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        mVvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.d("mVvVideo  onCompletion current = {}", mVvVideo.getCurrentPosition());
                // The video is rewound to 0 and isPlaying cleared, so tapping replay makes play()
                // start again from the beginning instead of pausing.
                mIvReplay.setVisibility(View.VISIBLE);
                mVvVideo.seekTo(0);
                isPlaying = false;
            }
        });

        mVvVideo.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Both flags are cleared, so the next play() sets the video path again; returning
                // false leaves VideoView's own error handling in place.
                isStart = false;
                isPlaying = false;
                return false;
            }
        });
    }

    private void startPlay() {
        // The loading ring, replay button and shade are hidden before play(), which toggles; while
        // paused this starts playback.
        mPbLoading.setVisibility(View.GONE);
        mIvReplay.setVisibility(View.GONE);
        mVShade.setVisibility(View.GONE);
        this.play();
    }

    private void downloadVideo() {
        if (!NetworkStateUtil.checkNetworkStatus(this)) {
            // With no network an error hint shows for 1000 ms, and its dismissal closes the
            // screen.
            HintDialog.showError(this, R.string.network_error, 1000, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    back();
                }
            }).show();
        } else {
            // The stored consent defaults to false; with it true, or on Wi-Fi, the download starts
            // without asking.
            boolean downloadEnable = mAppSettingsRepository.getBoolean("short_video_not_wifi_download_enable", false);
            if (downloadEnable || NetworkStateUtil.isWifiEnabled(this)) {
                downloadShortVideo(mShortVideoMessage.getUrl());
            } else {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setText(R.string.chat_short_video_unwifi_tips);
                dialog.setRightButtonTextColor(ConfirmDialog.CONFIRM_COLOR);
                dialog.setRightButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {

                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        // isDownloading is set before dismiss() so the dismiss listener does not
                        // close the screen; the consent is also stored, so later non-Wi-Fi
                        // downloads skip this dialog.
                        isDownloading = true;
                        downloadShortVideo(mShortVideoMessage.getUrl());
                        mAppSettingsRepository.setBoolean("short_video_not_wifi_download_enable", true);
                        dialog.dismiss();
                    }
                });
                dialog.setLeftButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                    @Override
                    public void onClick(TipDialog dialog, View view) {
                        dialog.dismiss();
                        back();
                    }
                });
                // Any dismissal not preceded by confirming, such as the back key, closes the
                // screen.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!isDownloading) {
                            back();
                        }
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Toggles playback. For example, the first call with a local file sets the path, seeks to 0
     * and starts, leaving isPlaying true; a second call while the video plays pauses it and clears
     * isPlaying.
     */
    private void play() {
        if (!isStart) {
            LogUtil.d(" 获取视频文件地址");
            File file = new File(mShortVideoPath);
            if (!file.exists()) {
                // With no file on disk it returns without changing any flag, so a later call tries
                // the path again.
                return;
            }
            LogUtil.d("指定视频源路径 = {}", file.getAbsolutePath());
            mVvVideo.setVideoPath(file.getAbsolutePath());
            mVvVideo.seekTo(0); // 设置此次播放的开始时间
            isStart = true;
            mRlPreviewShade.setVisibility(View.GONE);
        }
        if (!isPlaying) {
            LogUtil.d("开始播放");
            mVvVideo.start();
            isPlaying = true;
        } else {
            // The pause happens only when the view itself reports playing; otherwise isPlaying
            // stays true.
            if (mVvVideo != null && mVvVideo.isPlaying()) {
                LogUtil.d("暂停播放");
                mVvVideo.pause();
                isPlaying = false;
            }
        }
    }

    private void pause() {
        // It acts only when both the flag and the VideoView agree that playback is running; the
        // flags are left unchanged otherwise.
        if (isPlaying) {
            if (mVvVideo != null && mVvVideo.isPlaying()) {
                mVvVideo.pause();
                isPlaying = false;
            }
        }
    }

    /**
     * Shared by the replay button and the root layout. On ACTION_UP the replay button restarts
     * playback and the root layout closes the screen; it returns true only for ACTION_UP.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int action = event.getAction();
            boolean isDissmissDialog = false;
            switch (action) {
                case MotionEvent.ACTION_UP: {
                    if (view == mIvReplay) {
                        startPlay();
                    } else if (view == mRootLayout) {
                        back();
                    }
                    isDissmissDialog = true;
                }
                break;
            }
            return isDissmissDialog;
        }
    };

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Only the back key is consumed here; every other key goes to the superclass.
        boolean isback = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                isback = true;
                break;
            default:
                break;
        }
        return isback ? isback : super.onKeyUp(keyCode, event);
    }

    private void back() {
        // doFinish must be set before finish(), because finishing triggers onPause, which checks
        // it.
        doFinish = true;
        this.finish();
        this.overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
    }

    /**
     * onDown returns true so the detector keeps receiving the gesture stream; without it, single
     * taps and long presses would not be reported.
     */
    final GestureDetector mGestureDetector = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtil.d("onDown action = {}", e.getAction());
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.d("onSingleTapUp action = {}", e.getAction());
            back();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int action = e.getAction();
            LogUtil.d("onLongPress action = {}", action);
            showSaveDialog();
        }

    });

    private void showSaveDialog() {
        // The dialog and its one save button are built once; later long presses only show it
        // again.
        if (mSaveCommonDialog == null) {
            mSaveCommonDialog = new CommonDialog(this);
            mSaveCommonDialog.addButton(R.string.chat_short_video_save_local, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {

                @Override
                public void onClick(CommonDialog dialog) {
                    dialog.dismiss();
                    saveVideo();
                }
            });
        }
        mSaveCommonDialog.show();
    }


    private void saveVideo() {
        // Saving needs mounted external storage; otherwise an error hint shows for 1500 ms and
        // nothing is copied.
        if (!StorageUtils.getExternalStorageState()) {
            HintDialog.showError(this, R.string.sdcard_unmounted_tip3, 1500);
            return;
        }

        if (!TextUtils.isEmpty(mShortVideoPath)) {
            String path = mShortVideoPath;
            File file = new File(path);
            String fileName = file.getName();
            // The copy keeps the source file name in the photo album directory and appends .mp4
            // when missing; for example, "clip" becomes "clip.mp4" and "short_video_5.mp4" stays
            // unchanged.
            String toPath = FileUtils.PHOTOALBUM_PATH + fileName + (fileName.endsWith(".mp4") ? "" : ".mp4");
            int ret = FileUtils.copySdcardFile(path, toPath);
            // A return of 0 from the copy counts as success; the media scanner is then asked to
            // index the new file so it appears in the gallery.
            if (ret == 0) {
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{toPath}, null, null);
                this.showToast(R.string.chat_short_video_save_success);
            } else {
                LogUtil.e("saveVideo failed videoUrl={}  ret = {}", path, ret);
                this.showToast(R.string.save_failed);
            }
        }
    }

    /**
     * Builds a first-frame thumbnail URL scaled to about 0.3125 of the screen width. For example,
     * on a 1080 px screen the size is 337. A 1920x1080 video gives a 337x189 box, then a requested
     * 336x189 frame; a 720x1280 video gives a 189x337 box, then a requested 189x336 frame.
     */
    private String getVideoPreviewPhoto(String url, int width, int height) {
        int mVideoWidth = 0, mVideoHeight = 0;
        LogUtil.d("width = {} height = {}", width, height);
        // 预览尺寸取屏幕宽度的 0.3125 倍
        int size = (int) (ScreenUtils.getScreenWidth(this) * 0.3125);
        int minSize = ScreenUtils.dip2px(this, 56);
        LogUtil.d("size = {} minSize = {}", size, minSize);
        int pWidth = size;
        int pHeight = size;
        // The longer side is fitted to size and the other side scaled and clamped up to minSize. A
        // video already smaller than size keeps the square size box, so its frame is scaled up;
        // for example, 200x100 requests 674x337.
        if (width > height) {
            if (width > size) {
                pWidth = size;
                pHeight = height * size / width;
                pHeight = pHeight < minSize ? minSize : pHeight;
            }
        } else {
            if (height > size) {
                pHeight = size;
                if (width != 0) {
                    pWidth = width * size / height;
                    pWidth = pWidth < minSize ? minSize : pWidth;
                }
            }
        }
        // A zero dimension leaves both requested sizes at 0, which selects the width-only request
        // below and avoids dividing by zero.
        if (width == 0 || height == 0) {
            mVideoWidth = mVideoHeight = 0;
        } else if (width > height) {
            mVideoHeight = pHeight;
            mVideoWidth = width * mVideoHeight / height;
        } else {
            mVideoWidth = pWidth;
            mVideoHeight = height * mVideoWidth / width;
        }
        LogUtil.d("width = {} height = {}", pWidth, pHeight);
        // Only http or https URLs get the first-frame query; local or other URLs are returned
        // unchanged.
        if (url != null && url.startsWith("http") && !url.startsWith("file://")) {
            //拼接视频首帧缩略图参数
            if (mVideoWidth != 0 && mVideoHeight != 0) {
                url += "?vframe/jpg/offset/0/w/" + mVideoWidth + "/h/" + mVideoHeight;
            } else {
                url += "?vframe/jpg/offset/0/w/" + size;
            }
        }
        return url;
    }

    private void showToast(int resId) {
        AndroidUtils.showToast(this, resId);
    }

    private void downloadShortVideo(String videoUrl) {
        // A timestamped name in the cache directory gives each download its own file.
        String fileName = "short_video_" + System.currentTimeMillis() + ".mp4";
        File file = new File(CacheUtils.getCachePath(), fileName);
        FileDownloadOptions.Builder optionsBuilder = new FileDownloadOptions.Builder();
        optionsBuilder.savePath(file.getPath());
        FileDownloadOptions options = optionsBuilder.build();
        FileDownloader.download(videoUrl, options, new VideoFileDownloadListener(file.getPath()));
    }

    private class VideoFileDownloadListener implements FileDownloadListener {

        private String localPath;

        public VideoFileDownloadListener(String localPath) {
            this.localPath = localPath;
        }

        @Override
        public void onDownloadStart(String url) {

        }

        @Override
        public void onDownloadProgress(String url, long amount, long progress) {
            if (mPbLoading != null) {
                // A zero total or zero progress shows 0 and avoids dividing by zero; otherwise,
                // for example, 512 of 2048 bytes shows 25.
                if (progress == 0 || amount == 0) {
                    mPbLoading.setProgress(0);
                } else {
                    int p = (int) ((100f * progress) / amount);
                    mPbLoading.setProgress(p);
                }
            }
        }

        @Override
        public void onDownloadFinish(String url) {
            // The message's stored source path is updated first, then the new path is both kept
            // for playback and saving and returned to the caller as RESULT_OK under "path".
            SendChatMsg.updateMessageSrcPath(messageId, localPath);
            mShortVideoPath = localPath;
            Intent intent = new Intent();
            intent.putExtra("path", localPath);
            SingleShortVideoPreviewActivity.this.setResult(RESULT_OK, intent);

            // startPlay sees the downloaded file now stored in mShortVideoPath.
            isDownloading = false;
            startPlay();
        }

        @Override
        public void onDownloadError(String url, Throwable error) {
            isDownloading = false;
            // On a failed download the screen closes after a 1000 ms delay posted on the video
            // view.
            mVvVideo.postDelayed(new Runnable() {

                @Override
                public void run() {
                    back();
                }
            }, 1000);
        }
    }
}
