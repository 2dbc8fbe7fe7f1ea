/*
 * Shows a chat short video full screen: it picks a source from the routed intent, downloads the
 * file through the presenter when no local copy exists, and plays it in a VideoView with a
 * thumbnail placeholder and zoom animations. initParams chooses the source and leads to startPlay
 * and play, and the presenter reports back through updateProgress, downloadSuccess and
 * downloadFailed. The flags isStart, isPlaying, isDownloading and doFinish are shared by the
 * touch, lifecycle and dialog callbacks. They decide whether play prepares a source or toggles,
 * whether a dismissed dialog closes the screen, and whether the replay icon comes back on pause.
 * Taps, the back key, a missing network and a failed download all close the screen through back(),
 * which shrinks the views and finishes when the animation ends. A long press offers to save the
 * video to the gallery, with a different copy path for each API level.
 */
package com.ixvirio.app.classes.chat.view.activity;

import android.app.Dialog;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.chat.ShortVideoPreviewStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.NetworkUtils;
import com.dorrotro.lib.utils.SDCardUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.classes.chat.view.ShortVideoPreviewView;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.feature.photoalbum.internal.di.modules.PhotoAlbumModules;
import com.ixvirio.app.presentation.internal.di.components.chat.ChatActivityComponent;
import com.ixvirio.app.presentation.internal.di.components.chat.DaggerChatActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.chat.ChatActivityModule;
import com.ixvirio.app.ui.component.view.RingProgressBar;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.VoiceUtils;
import com.ixvirio.app.utils.IxvirioUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the touch listener for the replay icon and the root
 * layout. The VideoView gets its own listener, which feeds the gesture detector.
 */
public class ShortVideoPreviewActivity extends BaseActivity implements ShortVideoPreviewView, View.OnTouchListener {

    public static final String KEY_MUTE = "mute";
    /**
     * onPause writes the playback position into the activity's own intent under this key, and
     * onResume seeks back to it. The position therefore lives only as long as that intent does.
     */
    public static final String KEY_CURRENT_POSITION = "current_position";
    /**
     * Becomes true once a source has been given to the VideoView. play() only sets a source while
     * this is false, and the error listener clears it so that the next play() loads the source
     * again.
     */
    private boolean isStart = false;
    /**
     * Records whether this code last started playback. play() uses it to choose between start and
     * pause.
     */
    private boolean isPlaying = false;
    private boolean mIsMute;
    private String mVideoUri;
    private BottomSheet mSaveDialog;
    private ShortVideoMessage mShortVideoMessage;
    private String mShortVideoPath;
    /**
     * Set when the user accepts the mobile-data prompt, so that the dialog's dismiss listener does
     * not close the screen. Download success and download failure both clear it.
     */
    private boolean isDownloading = false;
    /**
     * Set by back(). onPause runs while the closing animation's finish() takes effect, and this
     * flag stops it from showing the replay icon again.
     */
    private boolean doFinish = false;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    protected ShortVideoPreviewPresenter mPresenter;
    private ChatActivityComponent mChatActivityComponent;
    private VideoView mVvVideo;
    private View mVShade;
    private RelativeLayout mRlPreviewShade;
    private RingProgressBar mPbLoading;
    private ImageView mIvVideoPhoto;
    private ImageView mIvReplay;
    /**
     * Handles touches on the video surface. A single tap closes the screen and a long press opens
     * the save sheet. onDown returns true so that the detector keeps receiving the rest of the
     * gesture and can tell a tap from a long press.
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
            LogUtil.d("onLongPress action = {}", e.getAction());
            showSaveDialog();
        }
    });

    private int getContentLayout() {
        return R.layout.activity_short_video_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Portrait orientation is requested on every API level except 26; on API 26 this code
        // requests no orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // initView must run first. initParams can start playback or a download, and both touch the
        // views and the presenter binding that initView sets up.
        initView();
        initParams();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The repository and the presenter are set only by this injection. initView calls
        // mPresenter.setView, so the injection has to be done before that.
        this.mChatActivityComponent = DaggerChatActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .chatActivityModule(new ChatActivityModule())
                .photoAlbumModules(new PhotoAlbumModules())
                .build();
        this.mChatActivityComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called with true here and with false in onPause and onDestroy, so each foreground period
        // is paired with a reset.
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), true);
        if (mVvVideo != null) {
            // Restores the position saved in onPause. When no position was saved, the extra is
            // absent and playback seeks to 0.
            mVvVideo.seekTo(getIntent().getIntExtra(KEY_CURRENT_POSITION, 0));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        if (mVvVideo != null) {
            getIntent().putExtra(KEY_CURRENT_POSITION, mVvVideo.getCurrentPosition());
        }
        // The replay icon appears after a normal pause so the user can resume with a tap. It stays
        // hidden once back() has started closing.
        pause();
        if (!doFinish) {
            mIvReplay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceUtils.controlBackgroudVoice(getApplicationContext(), false);
        if (mVvVideo != null) {
            mVvVideo.stopPlayback();
        }
        // Restores the music stream volume, but only if openMusicVolume recorded a level earlier.
        closeMusicVolume();
    }

    /**
     * A chat message takes precedence over a plain URI. For a message, this loads the server-side
     * thumbnail, fills in a missing local path from the in-memory message list, and then plays the
     * file if it exists or downloads it if it does not. Without a message, a non-empty URI plays
     * directly. With neither, nothing starts.
     */
    private void initParams() {
        ShortVideoPreviewStation shortVideoPreviewStation = Router.Chat.getShortVideoPreviewStation(getIntent());
        mIsMute = shortVideoPreviewStation.getIsMute();
        mVideoUri = shortVideoPreviewStation.getVideoUri();
        mShortVideoMessage = (ShortVideoMessage) shortVideoPreviewStation.getShortVideoMessage();
        if (mShortVideoMessage != null) {
            String imageUrl = Ixvirio.getShortVideoFullUrl(mShortVideoMessage.getUrl());
            // Turns the video URL into a frame-thumbnail URL sized from the message's width and
            // height; the worked numbers are in getVideoPreviewPhoto.
            imageUrl = getVideoPreviewPhoto(imageUrl, mShortVideoMessage.getWidth(), mShortVideoMessage.getHeight());
            GlideApp.with(this).load(new GlideUriBuilder(imageUrl).build()).defaultOptions(imageUrl).into(mIvVideoPhoto);
            if (StringUtils.isEmpty(mShortVideoMessage.getShortVideoPath())) {
                // The routed message may not carry the downloaded path. The copy held in memory is
                // used instead when one is found; otherwise the routed copy is kept.
                ShortVideoMessage shortVideoMessage = (ShortVideoMessage) MessageList.getInstance().findMsgFromMemory(mShortVideoMessage.getMessageId());
                if (shortVideoMessage != null) {
                    mShortVideoMessage = shortVideoMessage;
                }
            }
            mShortVideoPath = mShortVideoMessage.getShortVideoPath();
            if (!StringUtils.isEmpty(mShortVideoPath)) {
                // If a recorded path points at a file that no longer exists, it is handled like a
                // missing path and the video is downloaded again.
                if (!(new File(mShortVideoPath)).exists()) {
                    downloadVideo();
                } else {
                    startPlay();
                }
            } else {
                downloadVideo();
            }
        } else {
            if (!StringUtils.isEmpty(mVideoUri)) {
                startPlay();
            }
        }
    }

    private void initView() {
        mPresenter.setView(this);
        this.mVvVideo = findViewById(R.id.vv_video);
        // Places the video surface above the window, so it draws over the thumbnail and the shade
        // views.
        this.mVvVideo.setZOrderOnTop(true);
        this.mVShade = findViewById(R.id.v_shade);
        this.mRlPreviewShade = findViewById(R.id.rl_preview_shade);
        this.mIvVideoPhoto = findViewById(R.id.iv_video_photo);
        this.mPbLoading = findViewById(R.id.pb_loading);
        this.mIvReplay = findViewById(R.id.iv_replay);
        // The replay icon and the root layout go to onTouch, which acts on ACTION_UP. The
        // VideoView goes through the gesture detector instead, so that a tap and a long press can
        // be told apart.
        this.mIvReplay.setOnTouchListener(this);
        findViewById(R.id.rl_root).setOnTouchListener(this);
        this.mVvVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        this.mVvVideo.setBackgroundColor(Color.TRANSPARENT);

        this.mVvVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.d("mVvVideo  onPrepared ");
                // Only muted playback is started from this callback, with volume 0 and no looping.
                // Unmuted playback is started by play().
                if (mIsMute) {
                    try {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = new MediaPlayer();
                        }
                        mediaPlayer.setVolume(0, 0);
                        mediaPlayer.setLooping(false);
                        mediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // When the first video frame renders, the thumbnail is replaced with a transparent
                // drawable so the video shows through. Returning true marks that event as handled;
                // all other info events return false.
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        LogUtil.d("mVvVideo  onInfo what = {}, extra = {}", what, extra);
                        switch (what) {
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                mIvVideoPhoto.setImageResource(R.drawable.transparent);
                                return true;
                            default:
                                break;
                        }
                        return false;
                    }
                });
            }
        });
        // On completion the replay icon appears, the video rewinds to 0, and isPlaying is cleared
        // so the next play() starts instead of pausing. isStart stays true, so the source is not
        // set again.
        this.mVvVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                LogUtil.d("mVvVideo  onCompletion current = {}", mVvVideo.getCurrentPosition());
                mIvReplay.setVisibility(View.VISIBLE);
                mVvVideo.seekTo(0);
                isPlaying = false;
            }
        });
        // Clearing both flags makes the next play() set the source again. Returning false leaves
        // the error to the VideoView's own handling.
        this.mVvVideo.setOnErrorListener((mp, what, extra) -> {
            isStart = false;
            isPlaying = false;
            return false;
        });
    }

    /**
     * Hides the loading ring, the replay icon and the shade, then calls play(). Because play()
     * toggles, this call would pause if playback were already running.
     */
    private void startPlay() {
        mPbLoading.setVisibility(View.GONE);
        mIvReplay.setVisibility(View.GONE);
        mVShade.setVisibility(View.GONE);
        play();
    }

    /**
     * There are three outcomes. With no network, an error tip appears and the screen closes when
     * the tip is dismissed. If a saved setting allows it, or Wi-Fi is connected, the download goes
     * straight to the presenter. Otherwise a confirm dialog asks before using mobile data.
     */
    private void downloadVideo() {
        if (!NetworkUtils.isConnected()) {
            TipDialogTools.showError(this, R.string.network_error, 1000L, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    back();
                }
            });

        } else {
            // Once the user accepts the prompt, this setting is saved as true, so later videos
            // download on mobile data without asking.
            boolean allowDownload = mAppSettingsRepository.getBoolean("short_video_not_wifi_download_enable", false);
            if (allowDownload || NetworkUtils.isWifiConnected()) {
                mPresenter.downloadShortVideo(Ixvirio.getShortVideoFullUrl(mShortVideoMessage.getUrl()));
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setMessage(R.string.chat_short_video_unwifi_tips);
                confirmDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
                confirmDialog.hasCancelButton();
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Must be set before dismiss() is called below. The dismiss listener runs
                        // then, and while this flag is false it calls back().
                        isDownloading = true;
                        mPresenter.downloadShortVideo(Ixvirio.getShortVideoFullUrl(mShortVideoMessage.getUrl()));
                        mAppSettingsRepository.setBoolean("short_video_not_wifi_download_enable", true);
                        dialog.dismiss();
                    }
                });
                // Cancelling, or dismissing without confirming, leaves isDownloading false, so the
                // screen closes.
                confirmDialog.setOnDismissListener(dialog -> {
                    if (!isDownloading) {
                        back();
                    }
                });
                confirmDialog.show();
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only on ACTION_UP and consumes it. The replay icon restarts playback through
        // startPlay, and the root layout closes the screen.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            switch (view.getId()) {
                case R.id.iv_replay: {
                    startPlay();
                    break;
                }
                case R.id.rl_root: {
                    back();
                    break;
                }
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. While isStart is false, it sets a source: a URI containing "local_xea"
     * plays the bundled raw resource, an android.resource URI plays that URI, and anything else
     * plays the local file path. The second stage then starts playback, or pauses if the flag says
     * it is playing.
     */
    private void play() {
        if (!isStart) {
            if (mVideoUri != null && mVideoUri.contains("local_xea")) {
                playLocalByUri();
            } else if (mVideoUri != null && mVideoUri.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) {/*播放系统内置资源*/
                playByUri();
            } else {
                LogUtil.d(" 获取视频文件地址 {}", mShortVideoPath);
                if (StringUtils.isEmpty(mShortVideoPath)) {
                    // An empty or missing path returns before isStart is set. downloadSuccess can
                    // then call play() later and the source will still be set.
                    return;
                }
                File file = new File(mShortVideoPath);
                if (!file.exists()) {
                    return;
                }
                LogUtil.d("指定视频源路径 = {}", file.getAbsolutePath());
                this.mVvVideo.setVideoPath(file.getAbsolutePath());
                // The preview shade is hidden only for file playback. URI playback instead reveals
                // the VideoView when its zoom-in animation ends.
                this.mRlPreviewShade.setVisibility(View.GONE);
            }

            this.mVvVideo.seekTo(0);
            this.isStart = true;
        }
        if (!isPlaying) {
            LogUtil.d("开始播放");
            this.mVvVideo.start();
            this.isPlaying = true;
        } else {
            // Pauses only when the view is really playing. If the flag is set but the player is
            // not running, nothing changes and the flag stays true.
            if (this.mVvVideo != null && this.mVvVideo.isPlaying()) {
                LogUtil.d("暂停播放");
                this.mVvVideo.pause();
                this.isPlaying = false;
            }
        }
    }

    /**
     * Pauses only when the flag and the view both report playback. onPause uses this, so repeated
     * pauses are harmless.
     */
    private void pause() {
        if (isPlaying) {
            if (this.mVvVideo != null && this.mVvVideo.isPlaying()) {
                this.mVvVideo.pause();
                this.isPlaying = false;
            }
        }
    }

    @Override
    public void updateProgress(int progress, long current, long total) {
        // Only the percentage is shown; current and total are ignored.
        if (this.mPbLoading != null) {
            mPbLoading.setProgress(progress);
        }
    }

    /**
     * Stores the path on the message, in the in-memory list and in the database. When this message
     * is opened again, initParams finds the file and plays it without downloading.
     */
    @Override
    public void downloadSuccess(String filePath) {
        this.mShortVideoMessage.setShortVideoPath(filePath);
        MessageList.getInstance().updateMemoryMsg(this.mShortVideoMessage);
        this.mShortVideoMessage.saveToDb();
        this.mShortVideoPath = filePath;
        isDownloading = false;
        startPlay();
    }

    @Override
    public void downloadFailed() {
        isDownloading = false;
        // Posting through the VideoView runs back() on the UI thread 1000 ms later, so the failure
        // state is visible briefly before the screen closes.
        this.mVvVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                back();
            }
        }, 1000);
    }

    /**
     * The back key is consumed so that it runs the shrink animation in back() instead of the
     * default finish.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                back();
                return true;
            }
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * The root background is made transparent and the window transition is set to none, so only
     * the shrink animation is visible. The thumbnail and the video are each scaled down, and each
     * animation's end listener calls finish().
     */
    private void back() {
        this.doFinish = true;
        findViewById(R.id.rl_root).setBackgroundColor(Color.TRANSPARENT);
        overridePendingTransition(0, 0);
        scaleImageViewToLittle(mIvVideoPhoto);
        scaleImageViewToLittle(mVvVideo);
    }

    private void showSaveDialog() {
        // The action sheet is built on the first long press and reused afterwards.
        if (this.mSaveDialog == null) {
            BottomSheet.BottomActionSheetBuilder actionSheetBuilder = new BottomSheet.BottomActionSheetBuilder(this);
            mSaveDialog = actionSheetBuilder.addAction(R.string.chat_short_video_save_local, (dialog, which) -> {
                dialog.dismiss();
                saveVideo();
            }).build();
        }

        mSaveDialog.show();
    }

    /**
     * Checks run in this order: storage permission up to API 29, mounted external storage, a
     * non-empty path, and a file already under DCIM. Only then does it branch on resource-backed
     * or file-backed source and on API level.
     */
    private void saveVideo() {

        // Up to API 29 inclusive, saving needs the storage permission. Without it, this requests
        // the permission, shows an alert and stops, and the user has to long-press again after
        // granting it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!checkPermissionStorage()) {
                requestPermissionStorage();
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_SAVE, "视频");
                return;
            }
        }


        if (!IxvirioUtils.getExternalStorageState()) {
            TipDialogTools.showError(this, R.string.sdcard_unmounted_tip3, 1500L);
            return;
        }
        if (StringUtils.isEmpty(this.mShortVideoPath)) {
            return;
        }
        String path = mShortVideoPath;
        LogUtil.d("path:{}", path);
        // A file that is already under DCIM is not copied; a toast tells the user instead.
        if (path != null && path.startsWith(AppTools.getDCIMPath())) {
            TipsToastTools.showToast(R.string.chat_short_video_already_in_sdcard);
            return;
        }
        // Both resource sources match here. playByUri stores the URI itself, and playLocalByUri
        // stores a path that begins with the same scheme name. This branch writes the bundled
        // local_xea raw resource.
        if (path != null && path.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String DCIM_Camera = SDCardUtils.getSDCardPathByEnvironment() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";
                // The substring keeps the leading slash. For
                // "android.resource/xea_record_love_video", sname is "/xea_record_love_video" and
                // videoName becomes "/xea_record_love_video.mp4".
                String sname = this.mShortVideoPath.substring(this.mShortVideoPath.lastIndexOf("/"));
                String videoName = sname + ".mp4";

                String path2 = DCIM_Camera + File.separator + videoName;
                File mFile2 = new File(DCIM_Camera);
                if (!mFile2.exists()) {
                    mFile2.mkdirs();
                }
                File resultFile = new File(path2);
                if (!writeFileFromIS(resultFile, getApplicationContext().getResources().openRawResource(R.raw.local_xea))) {
                    TipsToastTools.showToast(R.string.save_failed);
                    return;
                }

                // Scanning the written file makes it appear in the gallery without waiting for a
                // system rescan.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path2}, null, null);
                TipsToastTools.showToast(R.string.chat_short_video_save_success);
            } else {
                // From API 29, the raw resource is copied into app-specific storage and then
                // published through MediaStore.
                saveRawVideoToGallery(R.raw.local_xea);
            }
            return;
        }
        File file = new File(path);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below API 29 the file is copied straight into DCIM, named with ".mp4" unless it has it,
            // then scanned.
            String path2 = AppTools.getDCIMPath() + File.separator + file.getName() + (file.getName().endsWith(".mp4") ? "" : ".mp4");
            // FileUtils.copyFile reports success as a boolean. On false, the source path is logged
            // and a failure toast is shown.
            boolean ret = FileUtils.copyFile(path, path2);
            if (ret) {
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path2}, null, null);
                TipsToastTools.showToast(R.string.chat_short_video_save_success);
            } else {
                LogUtil.e("saveVideo failed videoUrl={}  ret = {}", path, ret);
                TipsToastTools.showToast(R.string.save_failed);
            }
        } else {
            // From API 29, the copy goes into the app's own Movies folder, and updateMediaStore
            // then publishes it.
            saveVideoToLocalFolder(file, file.getName());
        }

    }

    /**
     * Computes a thumbnail box whose long side fits about 31.25% of the screen width, with a floor
     * on the short side of 56dp in pixels. It scales the video's dimensions to that box and
     * appends a frame query to http URLs. Example: with a screen width of 1080, size is 337. A
     * 1920x1080 video gives height 1080*337/1920 = 189, which is then w/336/h/189.
     */
    private String getVideoPreviewPhoto(String videoUrl, int videoWidth, int videoHeight) {
        LogUtil.d("width = {} height = {}", videoWidth, videoHeight);
        int size = (int) (ScreenUtils.getScreenWidth() * 0.3125);
        int width = size;
        int height = size;
        int minSize = ScreenUtils.dip2px(56f);
        LogUtil.d("size = {} minSize = {}", width, minSize);
        if (videoWidth > videoHeight) {
            if (videoWidth > width) {
                // For a wide video narrower than the box, this branch is skipped and height stays
                // at size. Example: 300x200 keeps height 337, so below it becomes videoWidth
                // 300*337/200 = 505 and videoHeight 337.
                height = videoHeight * width / videoWidth;
                height = (height >= minSize ? height : minSize);
            }
        } else {
            // The tall-video case mirrors the wide one. Example: 1080x1920 with size 337 gives
            // width 189, and then videoHeight 1920*189/1080 = 336.
            if (videoHeight > height && videoWidth != 0) {
                width = videoWidth * height / videoHeight;
                width = (width >= minSize ? width : minSize);
            }
        }
        // If either dimension is 0, both are reset to 0. That avoids division by zero and makes
        // the URL request only a width of size.
        if ((videoWidth != 0) && (videoHeight != 0)) {
            if (videoWidth > videoHeight) {
                videoWidth = videoWidth * height / videoHeight;
                videoHeight = height;
            } else {
                videoHeight = videoHeight * width / videoWidth;
                videoWidth = width;
            }
        } else {
            videoWidth = 0;
            videoHeight = 0;
        }
        LogUtil.d("width = {} height = {}", width, height);
        String photo = videoUrl;
        // ask the server for a jpg frame of the video as thumbnail
        if (photo != null && photo.startsWith("http") && !photo.startsWith("file://")) {
            if (videoWidth != 0 && videoHeight != 0) {
                photo += "?vframe/jpg/offset/0/w/" + videoWidth + "/h/" + videoHeight;
            } else {
                photo += "?vframe/jpg/offset/0/w/" + size;
            }
        }
        return photo;
    }

    /**
     * Stores the URI as mShortVideoPath so that saveVideo recognises a resource source. The
     * VideoView stays invisible, behind the first-frame bitmap, until the zoom-in animation ends.
     * An exception is printed, and the animation still runs.
     */
    private void playByUri() {
        openMusicVolume();
        try {
            Uri uri = Uri.parse(mVideoUri);
            this.mShortVideoPath = mVideoUri;
            this.mVvVideo.setVideoURI(uri);
            this.mVvVideo.setVisibility(View.INVISIBLE);
            this.mIvVideoPhoto.setImageBitmap(getFirstFrame(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        scaleImageViewToBig(mIvVideoPhoto);
    }

    /**
     * Builds an android.resource URI for the local_xea raw resource by its id, then follows the
     * same steps as playByUri.
     */
    private void playLocalByUri() {
        openMusicVolume();
        try {
            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/raw/" + R.raw.local_xea);
            // This value starts with the resource scheme name, which sends saveVideo into its
            // raw-resource branch.
            this.mShortVideoPath = "android.resource/xea_record_love_video";
            this.mVvVideo.setVideoURI(uri);
            this.mVvVideo.setVisibility(View.INVISIBLE);
            this.mIvVideoPhoto.setImageBitmap(getFirstFrame(uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
        scaleImageViewToBig(mIvVideoPhoto);
    }

    private int curVolume;
    private boolean isManualOpenVolume = false;

    /**
     * Saves the current music volume and sets the flag that closeMusicVolume checks. If the volume
     * is below half of the maximum, it is raised to three quarters. Example: with a maximum of 15,
     * any level below 7 is set to 11.
     */
    void openMusicVolume() {
        LogUtil.d("openMusicVolume()");
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            curVolume = volume;
            isManualOpenVolume = true;

            int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("openMusicVolume() curVolume={} max_volume={}", curVolume, max_volume);

            if (curVolume < max_volume / 2) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max_volume * 3 / 4, 0);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Sets the music volume back to the saved level. When openMusicVolume did not raise the
     * volume, this writes back the same level it read.
     */
    void closeMusicVolume() {
        try {
            if (isManualOpenVolume) {
                AudioManager audioManager = (AudioManager) getSystemService(
                        Service.AUDIO_SERVICE);
                int streamType = AudioManager.STREAM_MUSIC;
                audioManager.setStreamVolume(streamType, curVolume, 0);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * Copies the stream into the file in 8192-byte chunks and returns false on an IOException. The
     * finally block always closes the input stream, and closes the output stream if it was opened.
     */
    private static boolean writeFileFromIS(final File file, final InputStream is) {

        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[8192];
            int len;
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the view from half size to full size around its centre over 350 ms, and keeps the
     * final state. At the end it reveals the VideoView that the play-by-URI methods left
     * invisible.
     */
    private void scaleImageViewToBig(ImageView iv) {
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(350);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mVvVideo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(animation);

    }

    /**
     * First stops playback and hides the replay icon. It then shrinks the view to half size around
     * its centre over 200 ms, hides the video and the shade at the end, and finishes the activity.
     */
    private void scaleImageViewToLittle(View iv) {
        if (this.mVvVideo != null) {
            this.mVvVideo.stopPlayback();
        }
        this.mIvReplay.setVisibility(View.GONE);
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mVvVideo != null) {
                    mVvVideo.setVisibility(View.GONE);
                }
                if (mRlPreviewShade != null) {
                    mRlPreviewShade.setVisibility(View.GONE);
                }
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv.startAnimation(animation);

    }

    /**
     * Returns the frame at time 0. The retriever is released in finally. Exceptions from
     * setDataSource reach the caller's catch in playByUri or playLocalByUri.
     */
    private Bitmap getFirstFrame(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            return retriever.getFrameAtTime(0);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing, and shows no toast, when the source file is missing. It copies the file under
     * Movies, with ".mp4" added if it lacks that suffix, and then calls updateMediaStore, which
     * only acts from API 29. A copy failure shows the failure toast and skips publishing.
     */
    public void saveVideoToLocalFolder(File videoFile, String fileName) {
        if (videoFile.exists()) {
            File destinationDirectory;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                destinationDirectory = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "YourAppDirectoryName");
            } else {
                destinationDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "YourAppDirectoryName");
            }

            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdirs();
            }

            File destinationFile = new File(destinationDirectory, fileName + (fileName.endsWith(".mp4") ? "" : ".mp4"));
            try {
                copyFile(videoFile, destinationFile);
            } catch (IOException e) {
                TipsToastTools.showToast(R.string.save_failed);
                LogUtil.e("Error copying video file to local folder.{}", e);
                return;
            }
            updateMediaStore(destinationFile);
        }
    }


    /**
     * Try-with-resources closes both streams, including on failure. The loop stops when read
     * returns -1 at end of file.
     */
    private void copyFile(File sourceFile, File destinationFile) throws IOException {
        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(destinationFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Takes ownership of the input stream and closes it in finally, even if the output file cannot
     * be opened.
     */
    private void copyRawFile(InputStream in, File destinationFile) throws IOException {
        try (OutputStream out = new FileOutputStream(destinationFile)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
        }
    }

    /**
     * Copies the raw resource into the root of app-specific external storage under a fixed name,
     * so each save overwrites the previous copy, and then publishes it through MediaStore. If that
     * directory is null, nothing is copied and no toast appears.
     */
    public void saveRawVideoToGallery(int videoResId) {
        InputStream in = Utils.getApp().getResources().openRawResource(videoResId);
        File destinationDirectory = Utils.getApp().getExternalFilesDir(null);
        if (destinationDirectory != null) {
            File destinationFile = new File(destinationDirectory, "YourVideoFileName.mp4");
            try {
                copyRawFile(in, destinationFile);
                updateMediaStore(destinationFile);
            } catch (IOException e) {
                LogUtil.e("Error copying video file to local folder.{}", e);
            }
        }
    }

    /**
     * From API 29, inserts a MediaStore row under Movies/<package>, streams the file's bytes into
     * it, and then clears the pending flag. Below API 29, and when the insert or the output stream
     * returns null, nothing is saved and no toast is shown.
     */
    private void updateMediaStore(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + File.separator + Utils.getApp().getPackageName());
            // A pending row stays hidden from other apps until the flag is cleared below, so the
            // gallery never shows a half-written video.
            values.put(MediaStore.Video.Media.IS_PENDING, 1);
            ContentResolver resolver = Utils.getApp().getContentResolver();
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out != null) {
                        try (OutputStream os = out; InputStream in = new FileInputStream(file)) {
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) > 0) {
                                os.write(buf, 0, len);
                            }
                        }
                        values.clear();
                        // Clearing the flag after the copy publishes the finished entry. If the
                        // copy throws, the row stays pending and a failure toast is shown.
                        values.put(MediaStore.Video.Media.IS_PENDING, 0);
                        resolver.update(uri, values, null, null);
                        TipsToastTools.showToast(R.string.chat_short_video_save_success);
                    }
                } catch (IOException e) {
                    TipsToastTools.showToast(R.string.save_failed);
                    LogUtil.e("Error updating media store.{}", e);
                }
            }
        }
    }

}
