/*
 * Drives a full-screen music player on top of the StarrySky player and mirrors the player's state
 * in the UI. onCreate builds the views, loads the couple's avatars and a blurred background photo
 * with Glide, and registers the activity as a player event listener under the tag
 * "Music_Play_Activity"; onDestroy removes that listener. Stage changes arrive in
 * onPlaybackStageChange and go to start, pause, stop, completion and error handlers. These
 * handlers start or stop a once-per-second progress task and switch between Lottie animation
 * segments, tracked by the shared isPlaying flag. The static Constant.isMove flag records whether
 * the user dragged the seek bar forward, and it selects the course-completion tip text.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveBaseActivity;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.services.MusicService;
import com.ixvirio.app.feature.forum.view.widget.ForumImageView;
import com.ixvirio.app.presentation.home.music.BlurTransformation;
import com.ixvirio.app.presentation.home.music.PlaySchedulePopup;
import com.ixvirio.app.presentation.home.music.PlayTrackPopup;
import com.ixvirio.app.presentation.home.view.widget.CustomSeekBar;
import com.ixvirio.app.ui.component.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Clicks reach onClick because the views register this activity as their listener; onClick first
 * calls the base class implementation and then dispatches on the clicked view.
 */
public class MusicPlayActivity extends LoveBaseActivity implements OnPlayerEventListener {

    /**
     * Used only by the android.util.Log call in updateUI.
     */
    private static final String TAG = "MusicPlayActivity";

    private ImageView mBack;
    private ImageView mImgBack;
    private ImageView mImgCouple;
    private CircleImageView mImgMe;
    private CircleImageView mImgOther;
    private ImageView mShare;
    private TextView mTitle;
    /**
     * Cleared while the track list or schedule popup is showing and set again when either is
     * dismissed; the progress task reads it.
     */
    private boolean isShowAd = true;
    /**
     * Cleared by the progress task when the playing position is in its second second and no popup
     * is open.
     */
    private boolean isShowPlayAd = true;
    /**
     * Cleared while a play ad is visible and restored by the 6000 ms timeout in showPlayAd.
     */
    private boolean isShowPauseAd = true;
    /**
     * True only while the looping "playing" segment of mStop runs; playAnim plays the intro
     * segment only when this is false.
     */
    private boolean isPlaying;
    private ImageView mImgPlayAd;
    private ImageView mImgPauseAd;
    private PlaySchedulePopup mPlaySchedulePopup;
    private CustomSeekBar mSeekBar;
    private TextView mPlayList;
    private LottieAnimationView mPlayLast;
    private ViewGroup mPlay;
    private LottieAnimationView mStop;
    private LottieAnimationView mStart;
    private LottieAnimationView mPlayNext;
    private TextView mPlayClose;
    private TextView mTips;
    private PlayTrackPopup mPlayTrackPopup;

    private RelativeLayout mPlayAd;
    private RelativeLayout mPauseAd;
    private TextView mtextAd;
    /**
     * Both flags are derived in updateStatus from the now-playing song info and decide the badges
     * and the tip text.
     */
    private boolean isShowMe;
    private boolean isShowLover;
    private ImageView mMeGet;
    private ImageView mOtrherGet;
    /**
     * Created in initData; initListener may call updateStatus, which starts this task, so initData
     * must run before initListener.
     */
    private TimerTaskManager mTimerTask;
    private ForumImageView mForumImageView;

    private AdRepository mAdRepository;
    private AdEntity mPlayAdEntity;
    private AdEntity mPauseAdEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When the current song URL uses the android.resource scheme and the screen was not opened
        // by an inner click, the sleep station is started instead. finish() only schedules the
        // close, so the rest of onCreate still runs.
        boolean isInnerClick = Router.Home.getMusicStation(getIntent()).getIsInnerClick();
        String curUrl = StarrySky.with().getNowPlayingSongUrl();
        boolean isSleeping = curUrl.startsWith("android.resource://");
        if (isSleeping && !isInnerClick) {
            Router.Home.createModeSleepStation().start(this);
            finish();
        }
        // Called before super.onCreate so that the screen enters with the bottom-in animation.
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_slient);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the global floating player while this full player is visible.
        FloatingView.get().hide();
        LogUtil.d("应用是否在后台={}", AppUtils.isAppForeground());
        // The music service is restarted only when it is not running and the app is in the
        // foreground.
        if (!MusicService.isServiceExisted(this) && AppUtils.isAppForeground()) {
            MusicService.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the periodic progress task and unregisters the listener with the same tag used in
        // initListener.
        mTimerTask.removeUpdateProgressTask();
        StarrySky.with().removePlayerEventListener("Music_Play_Activity");
    }


    private void initView() {
        mBack = findViewById(R.id.img_back);
        mImgBack = findViewById(R.id.iv_avatar_bg);
        mImgMe = findViewById(R.id.img_me);
        mImgOther = findViewById(R.id.img_other);
        mShare = findViewById(R.id.img_share);
        mTitle = findViewById(R.id.title);
        mImgCouple = findViewById(R.id.img_couple);
        mImgPlayAd = findViewById(R.id.img_play_ad);  //  播放广告
        mImgPauseAd = findViewById(R.id.img_pause_ad);  //  暂停广告
        mSeekBar = findViewById(R.id.seekBar);
        mPlayList = findViewById(R.id.play_list);
        mPlayLast = findViewById(R.id.img_last);
        mPlay = findViewById(R.id.play);
        mStop = findViewById(R.id.lav_play_pause);
        mStart = findViewById(R.id.lav_buffering);
        mPlayNext = findViewById(R.id.img_next);
        mPlayClose = findViewById(R.id.tv_close);
        mTips = findViewById(R.id.tv_tips);
        mPlayAd = findViewById(R.id.re_play_ad);
        mPauseAd = findViewById(R.id.re_pause_ad);
        mtextAd = findViewById(R.id.tv_pause_adTitle);
        mForumImageView = findViewById(R.id.gl_album);
        mMeGet = findViewById(R.id.img_me_get);
        mOtrherGet = findViewById(R.id.img_other_get);
        // Colors are passed as Android resource ids, not as color values.
        mSeekBar.setProgressBarHeight(1);
        mSeekBar.setCacheProgressBarHeight(1.5f);
        mSeekBar.setProgressBarColor(android.R.color.darker_gray);
        mSeekBar.setCacheProgressBarColor(android.R.color.white);
        mSeekBar.setTextBgColor(android.R.color.white);
        mSeekBar.setTextColor(android.R.color.black);
        mSeekBar.setTextSize(10);
        // Both popups are built once and reused on every tap; the progress task also reads the
        // track popup's adapter.
        mPlayTrackPopup = new PlayTrackPopup(this);
        mPlaySchedulePopup = new PlaySchedulePopup(this);
    }

    private void initData() {
        mTimerTask = new TimerTaskManager();
        // Runs once a second after updateStatus calls startToUpdateProgress(1000). The player
        // reports milliseconds, which are divided by 1000 to get whole seconds.
        mTimerTask.setUpdateProgressTask(() -> {
            long pos = StarrySky.with().getPlayingPosition();
            long duration = StarrySky.with().getDuration();
            long cachePos = StarrySky.with().getBufferedPosition();
            // The first branch applies only for positions 1000 to 1999 ms. There, with no popup
            // open, only isShowPlayAd is cleared. On every other tick, or while a popup is open,
            // the couple image is shown and the pause ad is hidden.
            if (pos / 1000 == 1) {
                if (isShowAd) {
                    isShowPlayAd = false;
                } else {
                    mImgCouple.setVisibility(View.VISIBLE);
                    mPauseAd.setVisibility(View.GONE);
                }
            } else {
                mImgCouple.setVisibility(View.VISIBLE);
                mPauseAd.setVisibility(View.GONE);
            }
            if (mSeekBar.getMaxProgress() != duration) {
                // The seek bar works in seconds. For example, a duration of 180000 ms gives a
                // maximum of 180.
                mSeekBar.setMaxProgress((int) duration / 1000);
            }
            // The cast applies before the division, so a position of 65432 ms becomes 65.
            mSeekBar.progress((int) pos / 1000);
            mSeekBar.cacheProgress((int) cachePos / 1000);

            // Finds the row whose song name matches the now-playing song, and the first match
            // wins. The index is -1 when no row matches, and it is still passed to
            // updateItemProgress.
            if (mPlayTrackPopup.getAdapter() != null) {
                String songName = StarrySky.with().getNowPlayingSongInfo().getSongName();
                List<SongInfo> songInfos = mPlayTrackPopup.getAdapter().getSongInfos();
                int nowPlayingIndex = -1;
                for (int i = 0; i < songInfos.size(); i++) {
                    if (TextUtils.equals(songInfos.get(i).getSongName(), songName)) {
                        nowPlayingIndex = i;
                        break;
                    }
                }
                mPlayTrackPopup.getAdapter().updateItemProgress(nowPlayingIndex);
            }
        });
        mAdRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
        // Both avatars are cropped to a 30 dp circle, and the account's stored avatar URLs are
        // passed to defaultOptions.
        GlideApp.with(mImgMe.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(30))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(mImgMe);
        GlideApp.with(mImgOther.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(30))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(mImgOther);
        // The couple photo fills the album widget and, blurred through BlurTransformation, the
        // background image.
        mForumImageView.showImage(AccountManager.getAccount().getCoupleInfo().getCouplePhoto(), true);
        GlideApp.with(mImgBack.getContext())
                .load(new GlideUriBuilder(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).build())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 15, 1)))
                .preloadOptions()
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                .into(mImgBack);
    }

    /**
     * Requests a play ad and uses the first image of the first entity. A null or empty list leaves
     * the UI unchanged. Otherwise the couple image and the pause ad are hidden and the play ad is
     * shown.
     */
    private void showPlayAd() {
        mAdRepository.requestMusicPlayAd(new DefaultSubscriber<List<AdEntity>>() {
            @Override
            public void onNext(List<AdEntity> adEntities) {
                super.onNext(adEntities);
                if (adEntities != null && adEntities.size() > 0) {
                    mImgCouple.setVisibility(View.GONE);
                    mPauseAd.setVisibility(View.GONE);
                    mPlayAd.setVisibility(View.VISIBLE);
                    GlideApp.with(MusicPlayActivity.this)
                            .load(new GlideUriBuilder(adEntities.get(0).getMaterial().getImageList().get(0).getUrl()).build())
                            .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                            .into(mImgPlayAd);
                    mPlayAdEntity = adEntities.get(0);
                    isShowPauseAd = false;
                    // After 6000 ms the play ad is hidden, the couple image returns, and pause ads
                    // are allowed again.
                    AppTools.mainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPlayAd.setVisibility(View.GONE);
                            mImgCouple.setVisibility(View.VISIBLE);
                            isShowPauseAd = true;
                        }
                    }, 6000);
                }
            }
        });
    }

    /**
     * Like showPlayAd, but it has no timeout; the pause ad stays until the progress task hides it
     * on a later tick.
     */
    private void showPauseAd() {
        mAdRepository.requestMusicPauseAd(new DefaultSubscriber<List<AdEntity>>() {
            @Override
            public void onNext(List<AdEntity> adEntities) {
                super.onNext(adEntities);
                if (adEntities != null && adEntities.size() > 0) {
                    mImgCouple.setVisibility(View.GONE);
                    mPlayAd.setVisibility(View.GONE);
                    mPauseAd.setVisibility(View.VISIBLE);
                    GlideApp.with(MusicPlayActivity.this)
                            .load(new GlideUriBuilder(adEntities.get(0).getMaterial().getImageList().get(0).getUrl()).build())
                            .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                            .into(mImgPauseAd);
                    // The title and the entity come from the same first ad, so a click on the ad
                    // image reports the ad whose title is shown.
                    mtextAd.setText(adEntities.get(0).getMaterial().getTitle());
                    mPauseAdEntity = adEntities.get(0);
                }
            }
        });
    }

    /**
     * Sets the title only while playing. It then tints the next and previous Lottie buttons white
     * when skipping is enabled and gray otherwise; the "**" key path applies the filter to every
     * layer.
     */
    private void updateUI() {
        boolean playing = StarrySky.with().isPlaying();
        if (playing) {
            LogUtil.d("音乐在播放");
            mTitle.setText(StarrySky.with().getNowPlayingSongInfo().getSongName());
        } else {
            LogUtil.d("音乐不在播放");
        }
        Log.e(TAG, "updateUI是否有下一首= " + StarrySky.with().isSkipToNextEnabled());
        if (StarrySky.with().isSkipToNextEnabled()) {
            mPlayNext.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                        @Override
                        public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                            return new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
            );
        } else {
            mPlayNext.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                        @Override
                        public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                            return new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
            );
        }
        if (StarrySky.with().isSkipToPreviousEnabled()) {
            mPlayLast.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                        @Override
                        public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                            return new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
            );
        } else {
            mPlayLast.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                        @Override
                        public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                            return new PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
            );
        }
    }

    /**
     * Picks the tip for the current song. Both badges give the shared message, and only isShowMe
     * gives the personal one. In every other case, including isShowLover alone, the tip depends on
     * Constant.isMove: yellow text warns about a forward drag, and white text gives the
     * play-from-zero hint.
     */
    private void updateTextView(){
        if (isShowMe && isShowLover) {
            mTips.setText("恭喜！你们已完成本集的学习");
            mTips.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (isShowMe) {
            mTips.setText("恭喜！你已完成本集的学习");
            mTips.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            if (Constant.isMove) {
                mTips.setText("温馨提示：你拖拽了播放进度，本次不算学完课程哦\n（建议从0秒开始学习）");
                mTips.setTextColor(Color.parseColor("#F8E71C"));
            } else {
                mTips.setText("温馨提示：从0秒完整播放才算学完课程哦");
                mTips.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    private void initListener() {
        LogUtil.d("倒计时初始化");
        mPlay.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mPlayNext.setOnClickListener(this);
        mPlayLast.setOnClickListener(this);
        mPlayList.setOnClickListener(this);
        mPlayClose.setOnClickListener(this);
        mImgPauseAd.setOnClickListener(this);
        // A failure to register is printed and ignored, so the rest of the setup still runs.
        try {
            StarrySky.with().addPlayerEventListener(this, "Music_Play_Activity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pro is in seconds and the player seeks in milliseconds, so a drag to 42 seeks to 42000
        // ms. The drag tracking below runs only until both completion flags are set.
        mSeekBar.setProgressListener(new CustomSeekBar.IProgressListener() {
            @Override
            public void progress(int pro) {
                StarrySky.with().seekTo(pro * 1000, false);
                if (!isShowMe || !isShowLover) {
                    if (!Constant.isMove) {
                        // 当前播放时间
                        long isCurrentTime = StarrySky.with().getPlayingPosition() / 1000;
                        SPTools.getUserSP().put("isCurrentTime", isCurrentTime);
                    }
                    // A target past the current position marks a forward drag. Otherwise the flag
                    // is cleared only when the target is 0 or falls before the stored time. With
                    // 40 stored, a drag to 10 clears it, and a drag to 45 that is not past the
                    // current position leaves it unchanged.
                    if (pro > StarrySky.with().getPlayingPosition() / 1000) {
                        Constant.isMove = true;
                    } else {
                        if (pro > 0 && pro >= SPTools.getUserSP().getLong("isCurrentTime")) {
                        } else {
                            Constant.isMove = false;
                        }
                    }
                }
            }
        });
        // Applies the playing state at once when playback began before this screen opened.
        if (StarrySky.with().isPlaying()) {
            updateStatus();
        }
    }

    private void updateStatus() {
        // Starts the one-second progress ticks and then refreshes the buttons and the animation
        // before the badges and tip are derived.
        mTimerTask.startToUpdateProgress(1000);
        updateUI();
        playAnim();
        // -1 表示本集已学完
        isShowMe = StarrySky.with().getNowPlayingSongInfo().getAlbumPlayCount() == -1;
        isShowLover = StarrySky.with().getNowPlayingSongInfo().getAlbumSongCount() == -1;
        // 音乐获得
        mMeGet.setVisibility(isShowMe ? View.VISIBLE : View.GONE);
        mOtrherGet.setVisibility(isShowLover ? View.VISIBLE : View.GONE);
        updateTextView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only asks the player to pause or resume; the animations and timers change when the
        // resulting PAUSE or PLAYING stage arrives.
        if (v == mPlay) {
            boolean isPlaying = StarrySky.with().isPlaying();
            if (isPlaying) {
                StarrySky.with().pauseMusic();
            } else {
                StarrySky.with().restoreMusic();
            }
        } else if (v == mBack) {
            // The override after onBackPressed makes the screen leave with the bottom-out
            // animation.
            onBackPressed();
            overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_out);
        } else if (v == mPlayNext) {
            // Skips and animates the button only when the player allows it, matching the gray tint
            // set in updateUI.
            if (StarrySky.with().isSkipToNextEnabled()) {
                StarrySky.with().skipToNext();
                mPlayNext.playAnimation();
            }
        } else if (v == mPlayLast) {
            if (StarrySky.with().isSkipToPreviousEnabled()) {
                StarrySky.with().skipToPrevious();
                mPlayLast.playAnimation();
            }
        } else if (v == mPlayList) {
            // Opens the track list sliding up from the bottom. onShow and onDismiss toggle
            // isShowAd so that the progress task knows a popup is covering the screen.
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.TranslateFromBottom) //动画效果
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            super.onCreated(popupView);
                            // Only songs whose favorites value is 2 are listed. The scroll target
                            // is the index in the filtered list.
                            List<SongInfo> playList = StarrySky.with().getPlayList();

                            List<SongInfo> data = new ArrayList<SongInfo>();
                            if (playList != null && playList.size() > 0) {
                                data.clear();
                                for (SongInfo info : playList) {
                                    if (info.getFavorites() == 2) {
                                        data.add(info);
                                    }
                                }
                            }
                            mPlayTrackPopup.getAdapter().setSongInfos(data);
                            int nowIndex = StarrySky.with().getNowPlayingIndex();
                            int position = -1;
                            if (playList != null && nowIndex >= 0 && nowIndex < playList.size()) {
                                // indexOf relies on SongInfo equality. With playList [A(2), B(1),
                                // C(2)] and nowIndex 2, data is [A, C] and the position is 1. A
                                // now-playing song that the filter removed gives -1, and no scroll
                                // happens.
                                position = data.indexOf(playList.get(nowIndex));
                            }
                            if (position >= 0) {
                                mPlayTrackPopup.getRecyclerView().scrollToPosition(position);
                            }
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            isShowAd = false;
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            isShowAd = true;
                            if (isShowPlayAd){
                            }
                        }
                    })
                    .enableDrag(false)
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(mPlayTrackPopup)
                    .show();
        } else if (v == mPlayClose) {
            // Opens the schedule popup, which toggles isShowAd the same way as the track list.
            new XPopup.Builder(this)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onShow(BasePopupView popupView) {
                            super.onShow(popupView);
                            isShowAd = false;
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            super.onDismiss(popupView);
                            isShowAd = true;
                            if (isShowPlayAd){
                            }
                        }
                    })
                    .hasStatusBarShadow(false)
                    .isLightStatusBar(true)
                    .asCustom(mPlaySchedulePopup)
                    .show();
        } else if (v == mImgPauseAd) {
            // Reports the click with the entity kept by showPauseAd; the reported entity is
            // whatever that method last stored.
            EventBus.postMain(AdReportEvent.class).onAdClickAction(this, mPauseAdEntity);
        } else if (v == mImgPlayAd) {
            EventBus.postMain(AdReportEvent.class).onAdClickAction(this, mPlayAdEntity);
        }
    }

    /**
     * Does nothing while the looping segment runs. Otherwise it plays frames 55 to 90 once, hides
     * the buffering view, and chains into playingAnim when that segment ends.
     */
    private void playAnim() {
        LogUtil.d("音乐动画播放启动={}", isPlaying);
        if (!isPlaying) {  //  停止-》开始
            mStop.setMinAndMaxFrame(55, 90);
            mStop.loop(false);
            mStop.playAnimation();
            mStart.cancelAnimation();
            mStart.setVisibility(View.INVISIBLE);
            mStop.setVisibility(View.VISIBLE);
            mStop.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    playingAnim();
                    // The listener removes itself so that later playbacks of mStop do not restart
                    // the loop.
                    mStop.removeAnimatorListener(this);
                }
            });
        }
    }

    /**
     * Loops frames 90 to 170. Clearing the listeners first drops any intro listener that has not
     * fired yet.
     */
    private void playingAnim() { //  正常播放
        LogUtil.d("音乐动画播放中");
        mStop.removeAllAnimatorListeners();
        isPlaying = true;
        mStop.setMinAndMaxFrame(90, 170);
        mStop.loop(true);
        mStop.playAnimation();
        mStart.cancelAnimation();
        mStart.setVisibility(View.INVISIBLE);
        mStop.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps to the buffering view and resets isPlaying, so the next playAnim plays the intro
     * segment again.
     */
    private void bufferingAnim() {  //  正在加载动画
        LogUtil.d("音乐动画缓冲");
        mStop.cancelAnimation();
        mStart.playAnimation();
        isPlaying = false;
        mStop.setVisibility(View.INVISIBLE);
        mStart.setVisibility(View.VISIBLE);
    }


    /**
     * Plays frames 180 to 210 once. Removing the listeners first stops a pending intro-end
     * callback from jumping back into the playing loop after the pause.
     */
    private void pauseAnim() { //  播放-》暂停
        LogUtil.d("音乐动画暂停");
        mStart.cancelAnimation();
        mStop.removeAllAnimatorListeners();
        isPlaying = false;
        mStop.setMinAndMaxFrame(180, 210);
        mStop.loop(false);
        mStop.playAnimation();
        mStart.setVisibility(View.INVISIBLE);
        mStop.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sets the slide-down exit for the hardware back key, and default key handling then
        // continues.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            overridePendingTransition(R.anim.bottom_slient, R.anim.bottom_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the progress ticks and shows the player's error message as a short toast.
     */
    public void onPlayError(String msg) {
        mTimerTask.stopToUpdateProgress();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onMusicSwitch(SongInfo songInfo) {
        // A new song starts without a recorded forward drag.
        Constant.isMove = false;
    }

    /**
     * Stops the ticks, shows the pause segment, rewinds the seek bar and clears the drag flag.
     */
    public void onPlayCompletion(SongInfo songInfo) {
        mTimerTask.stopToUpdateProgress();
        pauseAnim();
        mSeekBar.progress(0);
        Constant.isMove = false;
    }

    public void onPlayerPause() {
        mTimerTask.stopToUpdateProgress();
        LogUtil.d("音乐暂停");
        pauseAnim();
    }

    public void onPlayerStart() {
        LogUtil.d("音乐启动");
        updateStatus();
    }

    /**
     * Same as completion, except that Constant.isMove is left unchanged.
     */
    public void onPlayerStop() {
        LogUtil.d("音乐停止");
        mTimerTask.stopToUpdateProgress();
        pauseAnim();
        mSeekBar.progress(0);
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage stage) {
        // Dispatches on the stage name. IDLE is treated as completion unless the stage reports an
        // explicit stop, and unknown stage names are ignored.
        switch (stage.getStage()) {
            case "IDLE":
                //播放停止，如果当前播放的歌曲已经播放结束，则会进入该回调
                if (!stage.isStop()) {
                    onPlayCompletion(stage.getSongInfo());
                } else {
                    //播放停止
                    onPlayerStop();
                }
                break;
            case "PLAYING":
                //播放中
                onPlayerStart();
                break;
            case "PAUSE":
                //暂停播放
                onPlayerPause();
                break;
            case "ERROR":
                //播放错误
                onPlayError(stage.getErrorMsg());
                break;
            case "SWITCH":
                //切换歌曲
                onMusicSwitch(stage.getSongInfo());
                break;
            default:
                break;
        }
    }
}
