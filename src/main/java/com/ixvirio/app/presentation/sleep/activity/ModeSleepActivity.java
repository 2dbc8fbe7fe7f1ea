/*
 * Runs a shared sleep-mode screen for the user and their partner. It reads each one's stored sleep
 * status message, shows elapsed sleep times, and switches between an awake panel and a sleeping
 * panel. From here the user can start or end their own sleep, send the sleeping partner an alarm,
 * and pick or resume sleep audio. Server calls go through HttpHelper, and on success the stored
 * "home_mode.msg" message is saved or removed before the view is refreshed. updateViewForData
 * rebuilds panel visibility by rereading both stored messages. While the screen is resumed, two
 * Handler loops run: one updates elapsed-time labels every second, the other re-renders meteor and
 * star images every 2.5 seconds.
 */
package com.ixvirio.app.presentation.sleep.activity;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzx.starrysky.OnPlayerEventListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.VipEntity;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.feature.forum.event.CancelCountDownEvent;
import com.ixvirio.app.feature.forum.repository.UniversityRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.widget.ShapedImageView;
import com.ixvirio.app.presentation.sleep.MeteorStarRender;
import com.ixvirio.app.presentation.sleep.SleepNotificationGuideEvent;
import com.ixvirio.app.presentation.sleep.SleepUtil;
import com.ixvirio.app.presentation.sleep.dialog.SleepGuideHelpDialog;
import com.ixvirio.app.presentation.sleep.dialog.SleepGuideNotificationDialog;
import com.ixvirio.app.presentation.sleep.dialog.SleepPlaySchedulePopup;
import com.ixvirio.app.presentation.sleep.dialog.SleepPlayTrackPopup;
import com.ixvirio.app.presentation.sleep.event.SleepStatusChangeEvent;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.PermissionJumpManagement;
import com.ixvirio.app.widget.DigitalClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Receives sleep-state changes through SleepStatusChangeEvent.onSleepChange and player stage
 * changes through OnPlayerEventListener. Both lead back to view refreshes.
 */
public class ModeSleepActivity extends BaseCompatActivity implements SleepStatusChangeEvent, OnPlayerEventListener {

    private RelativeLayout rootLayout;
    private ImageView homeModeSleepBg;
    private AbsoluteLayout extensionSleepAbsLayout;
    private AbsoluteLayout absoluteLayout;
    private View statusBar;
    private RelativeLayout rlTop;
    private ImageView ivClose;
    private ImageView ivGuideHelp;
    private ConstraintLayout ctlSleepTopCoupleStatus;
    private TextView tvLoverSleepDesc;
    private ShapedImageView ivLoverAvatar;
    private ImageView ivLoverHat;
    private TextView tvUserSleepDesc;
    private ShapedImageView ivUserAvatar;
    private ImageView ivUserHat;
    private TextView tvLoverSendAlarm;
    private TextView tvLoverSendAlarmAgain;
    private DigitalClock diClock;
    private ImageView mStar3View;

    private ConstraintLayout ctlBottomSleepStatus;
    private TextView tvStopSleepDesc;
    private TextView tvLoverWakeDesc;
    private TextView tvUserWakeDesc;
    private ConstraintLayout ctlSleepRunning;
    private ConstraintLayout ctlPlayMusic;
    private TextView tvSleepBottomTips;
    private ConstraintLayout ctlBottomWakeStatus;
    private TextView tvWakeBottomTips;
    private LottieAnimationView lvPlayMusicAnimation;
    private TextView tvPlayMusic;
    private TextView tvPlayTiming;
    /**
     * A null message means that person is not sleeping. getTs() is in seconds, as the
     * multiplication by 1000L in the dialog methods shows.
     */
    private Message userSleepMessage = null;
    private Message loverSleepModeMessage = null;
    /**
     * Sleep start times in seconds, on the same adjusted clock as
     * TimeTools.getAdjustCurrentSeconds. initSleepTime falls back to "now" when there is no
     * message, so the elapsed labels start near zero.
     */
    private long userSleepDate = 0L;
    private long loverSleepDate = 0L;

    private GifDrawable loadingGifDrawable = null;
    /**
     * Index 0 holds the "no sound" entry and the rest follow SleepUtil.musicNames in order. The
     * list is built once in initMusicData and handed to SleepPlayTrackPopup.
     */
    private List<SongInfo> songInfoList = new ArrayList<>();

    /**
     * Created with the no-argument Handler constructor while the activity is built, so it posts to
     * the main looper and can touch views directly.
     */
    final Handler handlerSleepTime = new Handler();
    Runnable runnableSleepTime = new Runnable() {
        @Override
        public void run() {
            // Elapsed seconds since the user fell asleep. For example, a start 3,725 seconds ago
            // gives sleepTime 3725, which TimeUtils.getSleepTimer turns into the label text.
            long sleepTime = TimeTools.getAdjustCurrentSeconds() - userSleepDate;
            tvUserSleepDesc.setText("已经睡了\n" + TimeUtils.getSleepTimer(sleepTime));
            long loverSleepTime = TimeTools.getAdjustCurrentSeconds() - loverSleepDate;
            tvLoverSleepDesc.setText("已经睡了\n" + TimeUtils.getSleepTimer(loverSleepTime));
            // Reschedules itself every second. The loop only stops through removeCallbacks in
            // onPause.
            handlerSleepTime.postDelayed(this, 1000);
        }
    };

    /**
     * Drives the meteor and star animation. updateViewForData starts it while the user sleeps and
     * removes it while awake.
     */
    final Handler renderTimer = new Handler();
    Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            MeteorStarRender.meteorRender(mMeteorView);
            MeteorStarRender.starRender(mStar1View, mStar2View, mStar3View);
            // Reposts every 2.5 seconds until onPause or an awake refresh removes it.
            renderTimer.postDelayed(this, 2500);
        }
    };

    /**
     * Must run after the two message fields are loaded. Otherwise both dates become the current
     * time and the elapsed labels restart from zero.
     */
    private void initSleepTime() {
        if (null != userSleepMessage) {
            userSleepDate = userSleepMessage.getTs();
        } else {
            userSleepDate = TimeTools.getAdjustCurrentSeconds();
        }
        if (null != loverSleepModeMessage) {
            loverSleepDate = loverSleepModeMessage.getTs();
        } else {
            loverSleepDate = TimeTools.getAdjustCurrentSeconds();
        }
    }

    private ImageView peopleImageview;
    private ImageView bubbleImageview;

    /**
     * Alpha on Drawable's 0–255 scale, so 218 is about 85% opaque. It is applied to the people
     * image background and the bubble animation.
     */
    private int mTrans = 218;
    private AnimationDrawable mBubbleDrawable;

    private ImageView mMeteorView;
    private ImageView mStar1View;
    private ImageView mStar2View;

    private TextView tvStartSleepDesc;
    private ImageView ivStartSleep;
    private ImageView ivLoading;

    private View vFinishSleep;
    private View vFinishSleepAnimation;
    private View vFinishSleepAnimation1;
    private UniversityRepository mUniversityRepository;

    /**
     * Intent action broadcast by sendAwake after the user's sleep message is removed.
     */
    public static final String SLEEP_STATE_CHANGE_ACTION = "sleep_state_change_action";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. Messages are read before initSleepTime, setContentView comes before
        // initView's findViewById calls, and listeners and EventBus registration come last, once
        // every view field is set.
        super.onCreate(savedInstanceState);

        // Slide-up entry animation. finish() applies the matching slide-out exit.
        overridePendingTransition(R.anim.activity_push_up_in, 0);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        userSleepMessage = HomeModeSettings.getMessage("home_mode.msg");
        loverSleepModeMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
        setContentView(R.layout.activity_sleep_index);
        initSleepTime();
        initView();
        initData();
        bindListener();
        EventBus.register(this);

        // Records an analytics event each time the sleep screen is opened.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep.new");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
        // Removes the player listener registered under the same "Sleep" tag in bindListener.
        StarrySky.with().removePlayerEventListener("Sleep");
        // Cancels any running alarm cooldown so its onFinish does not touch views after
        // destruction.
        if (null != countDownTimerSendAlarm) {
            countDownTimerSendAlarm.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_push_up_out);
    }

    public void initView() {
        // The meteor and three star images are built in code and added to the absolute layout.
        // They are passed to MeteorStarRender on every renderTask tick.
        mMeteorView = new ImageView(this);
        mMeteorView.setImageResource(R.drawable.extension_sleep_meteor);
        mMeteorView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mStar1View = new ImageView(this);
        mStar1View.setImageResource(R.drawable.extension_sleep_star_1);
        mStar1View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mStar2View = new ImageView(this);
        mStar2View.setImageResource(R.drawable.extension_sleep_star_2);
        mStar2View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        mStar3View = new ImageView(this);
        mStar3View.setImageResource(R.drawable.extension_sleep_star_3);
        mStar3View.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // extensionSleepAbsLayout below is looked up by this same id, so both fields refer to one
        // view.
        absoluteLayout = findViewById(R.id.extension_sleep_abs_layout);
        absoluteLayout.addView(mMeteorView);
        absoluteLayout.addView(mStar1View);
        absoluteLayout.addView(mStar2View);
        absoluteLayout.addView(mStar3View);

        rootLayout = findViewById(R.id.rootLayout);
        homeModeSleepBg = findViewById(R.id.home_mode_sleep_bg);
        statusBar = findViewById(R.id.status_bar);
        rlTop = findViewById(R.id.rl_top);

        ivClose = findViewById(R.id.iv_close);
        ivGuideHelp = findViewById(R.id.iv_guide_help);
        ivLoading = findViewById(R.id.iv_loading);
        extensionSleepAbsLayout = findViewById(R.id.extension_sleep_abs_layout);

        ctlSleepTopCoupleStatus = findViewById(R.id.ctl_sleep_top_couple_status);
        ivLoverAvatar = findViewById(R.id.iv_lover_avatar);
        ivLoverHat = findViewById(R.id.iv_lover_hat);

        ivUserAvatar = findViewById(R.id.iv_user_avatar);
        ivUserHat = findViewById(R.id.iv_user_hat);
        tvLoverSleepDesc = findViewById(R.id.tv_lover_sleep_desc);
        tvUserSleepDesc = findViewById(R.id.tv_user_sleep_desc);

        tvLoverSendAlarm = findViewById(R.id.tv_lover_send_alarm);
        tvLoverSendAlarmAgain = findViewById(R.id.tv_lover_send_alarm_again);
        tvLoverWakeDesc = findViewById(R.id.tv_lover_wake_desc);
        tvUserWakeDesc = findViewById(R.id.tv_user_wake_desc);

        ctlSleepRunning = findViewById(R.id.ctl_sleep_running);
        peopleImageview = findViewById(R.id.people_imageview);

        bubbleImageview = findViewById(R.id.bubble_imageview);
        diClock = findViewById(R.id.di_clock);
        ctlBottomWakeStatus = findViewById(R.id.ctl_bottom_wake_status);
        tvStartSleepDesc = findViewById(R.id.tv_start_sleep_desc);
        ivStartSleep = findViewById(R.id.iv_start_sleep);
        tvWakeBottomTips = findViewById(R.id.tv_wake_bottom_tips);

        ctlBottomSleepStatus = findViewById(R.id.ctl_bottom_sleep_status);
        tvStopSleepDesc = findViewById(R.id.tv_stop_sleep_desc);
        vFinishSleep = findViewById(R.id.v_finish_sleep);
        vFinishSleepAnimation = findViewById(R.id.v_finish_sleep_animation);
        vFinishSleepAnimation1 = findViewById(R.id.v_finish_sleep_animation_1);

        ctlPlayMusic = findViewById(R.id.ctl_play_music);
        tvSleepBottomTips = findViewById(R.id.tv_sleep_bottom_tips);
        lvPlayMusicAnimation = findViewById(R.id.lv_play_music_animation);
        tvPlayMusic = findViewById(R.id.tv_play_music);
        tvPlayTiming = findViewById(R.id.tv_play_timing);

        StatusBarUtil.setTransparentForImageViewInFragment(this, statusBar);
        StatusBarHelper.setStatusBarDarkMode(this);

        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Scales the people image to 80% of screen width, keeping its layout aspect ratio. On a
        // 1080 px wide screen with 300×400 layout params, width becomes 864 and height becomes
        // 400×864/300 = 1152.
        int width = (int) (dm.widthPixels * 0.8);
        ConstraintLayout.LayoutParams peopleImageviewLayoutParams = (ConstraintLayout.LayoutParams) peopleImageview.getLayoutParams();
        // The height must be computed before width is overwritten, because it divides by the
        // original layout width. This relies on the layout giving a fixed pixel width.
        peopleImageviewLayoutParams.height = (int) (peopleImageviewLayoutParams.height * (float) width / peopleImageviewLayoutParams.width);
        peopleImageviewLayoutParams.width = width;
        peopleImageview.setLayoutParams(peopleImageviewLayoutParams);

        if (peopleImageview.getBackground() != null) {
            peopleImageview.getBackground().setAlpha(mTrans);
        }

        bubbleImageview.setImageResource(R.drawable.home_mode_sleep_bubble);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bubbleImageview.getLayoutParams();
        // The bubble image takes exactly the people image's size, so the two stack as one picture.
        layoutParams.height = peopleImageviewLayoutParams.height;
        layoutParams.width = width;
        bubbleImageview.setLayoutParams(layoutParams);

        if (bubbleImageview.getDrawable() != null) {
            bubbleImageview.getDrawable().setAlpha(mTrans);
        }

        // The cast requires home_mode_sleep_bubble to be an AnimationDrawable (frame animation).
        // It is started in onResume and stopped in onPause.
        mBubbleDrawable = (AnimationDrawable) bubbleImageview.getDrawable();
        mBubbleDrawable.setAlpha(mTrans);

        bubbleImageview.getDrawable().setAlpha(mTrans);
        // Integer division happens before the float conversion. A 1080 px wide screen gives 154
        // px, converted to sp for the clock digits.
        float textSize = dm.widthPixels / 7;
        diClock.setTextSize(ScreenUtils.px2sp(this, textSize));
        diClock.setFormat("HH:mm");

        // Inflates the finish-button pulse animation onto the first ring view.
        AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_sleep_finish);
        anim.setTarget(vFinishSleepAnimation);
        anim.start();

        // The second ring starts the same animation 1.5 seconds later, so the two pulses are
        // staggered instead of overlapping.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet anim1 = (AnimatorSet) AnimatorInflater.loadAnimator(ModeSleepActivity.this, R.animator.anim_sleep_finish);
                anim1.setTarget(vFinishSleepAnimation1);
                anim1.start();
            }
        }, 1500);
    }

    private void initData() {
        showLoading(true);
        // Used only by startPlaySleepMusic to report leaving network audio.
        mUniversityRepository = new UniversityRepository(new RemoteDatasource(new ForumApi()));
        // Loads both avatars into the top couple panel, showing a placeholder while loading.
        GlideApp.with(this)
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .placeholder(R.drawable.avatar_loading)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(ivLoverAvatar);
        GlideApp.with(this)
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .placeholder(R.drawable.avatar_loading)
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(ivUserAvatar);

        showLoading(false);
        initMusicData();
        // false makes the first layout snap straight to the current state with no transition
        // animation.
        updateViewForData(false);

        // On the first visit, the help guide opens 350 ms after setup. The flag is saved right
        // after showing it, so it appears only once.
        if (SleepUtil.userIsFirstEnterSleep()) {
            AppTools.mainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showGuideHelpDialog();
                    // 标记已经引导过
                    SleepUtil.saveUserEnterSleep();
                }
            }, 350);
        }
    }

    /**
     * Puts the "no sound" entry first, then one SongInfo per music name, by index.
     */
    private void initMusicData() {
        songInfoList.add(SleepUtil.getNoneSleepMusic());
        for (int i = 0; i < SleepUtil.musicNames.length; i++) {
            songInfoList.add(SleepUtil.getSleepSonInfo(i));
        }
    }

    /**
     * 显示加载动画
     */
    private void showLoading(boolean isShow) {
        // The view is hidden or shown before the early return, so calling with false only hides
        // it.
        ivLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (!isShow) {
            return;
        }

        // The GIF is decoded lazily and reused. If decoding throws, the field stays null, no image
        // is set, and the next call tries again.
        if (loadingGifDrawable == null) {
            try {
                loadingGifDrawable = new GifDrawable(getResources(), R.drawable.bicycle_loading);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ivLoading.setImageDrawable(loadingGifDrawable);
    }

    /**
     * Formats the user's elapsed sleep for the wake message. 3,725 s gives hour 1 and minute 62−60
     * = 2 (hour format). 600 s gives hour 0 and minute 10 (minute format). 45 s gives the seconds
     * format with 45.
     */
    private String getSleepTime() {
        long realTs = TimeTools.getAdjustCurrentSeconds();
        long sleepTime = realTs - userSleepDate;

        long textSleepHour = sleepTime / 3600;
        long textSleepMin = sleepTime / 60 - 60 * textSleepHour;
        if (textSleepHour <= 0) {
            if (textSleepMin <= 0) {
                long textSec = sleepTime % 60;
                // A negative elapsed time, such as from clock adjustment, truncates to 0 hours and
                // 0 minutes. A negative remainder like -5 is clamped to 0 seconds.
                textSec = textSec >= 0 ? textSec : 0;
                return getString(R.string.home_mode_sleeped) + textSec + getString(R.string.second);
            } else {
                return String.format(getString(R.string.home_mode_sleep_time2), String.valueOf(textSleepMin));
            }
        } else {
            return String.format(getString(R.string.home_mode_sleep_time), String.valueOf(textSleepHour),
                    String.valueOf(textSleepMin));
        }
    }

    public void bindListener() {
        try {
            // The "Sleep" tag lets onDestroy remove exactly this listener. A failed registration
            // is logged and the rest of the setup still runs.
            StarrySky.with().addPlayerEventListener(this, "Sleep");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the home screen is already in the stack, this simply finishes. Otherwise it
                // launches home and clears the stack, so closing always lands somewhere.
                if (AppUtils.existsActivity(HomeActivity.class)) {
                    finish();
                } else {
                    Router.Home.createHomeStation()
                            .setAnimal(7, 7)
                            .clearActivities()
                            .start(ModeSleepActivity.this);
                }
            }
        });

        ivGuideHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGuideHelpDialog();
            }
        });

        ctlPlayMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same test as updateMusicView's "继续播放" label. When the label offers
                // resume, the tap resumes the last track; otherwise it opens the track picker.
                if (SleepUtil.userIsCountDownPauseMusic()
                        || (SleepUtil.isSleepMusic(StarrySky.with().getNowPlayingSongUrl()) && StarrySky.with().isPaused())) {
                    // 已暂停时继续播放，否则弹出声音场景列表
                    startPlaySleepMusic();
                    updateMusicView();
                } else {
                    new XPopup.Builder(ModeSleepActivity.this)
                            .navigationBarColor(Color.WHITE)
                            .isDestroyOnDismiss(true)
                            .asCustom(new SleepPlayTrackPopup(ModeSleepActivity.this, songInfoList))
                            .show();
                }
            }
        });

        tvPlayTiming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer popup only opens while a sleep track is actually playing. Otherwise a
                // toast says no sound scene has been chosen.
                if (SleepUtil.isSleepMusic(StarrySky.with().getNowPlayingSongUrl())
                        && StarrySky.with().isPlaying()) {
                    // 暂停音乐的时候不允许使用定时功能
                    new XPopup.Builder(ModeSleepActivity.this)
                            .navigationBarColor(Color.WHITE)
                            .asCustom(new SleepPlaySchedulePopup(ModeSleepActivity.this))
                            .show();
                } else {
                    TipsToastTools.showToast("你还没有选择声音场景");
                }
            }
        });

        vFinishSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFinishSleepTipDialog();
            }
        });

        ivStartSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSleep();
            }
        });

        tvLoverSendAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendAlarmTipDialog();
            }
        });

        tvSleepBottomTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tip is only visible when notifications are disallowed (see
                // updateViewForData). Tapping it opens the system notification settings.
                PermissionJumpManagement.gotoNotificationSetting(AppUtils.currentActivity());
            }
        });
    }

    /**
     * Shared by the first-visit path and the help icon. Dragging is disabled, so only the dialog's
     * own controls close it.
     */
    private void showGuideHelpDialog() {
        new XPopup.Builder(this)
                .enableDrag(false)
                .navigationBarColor(Color.TRANSPARENT)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .asCustom(new SleepGuideHelpDialog(this))
                .show();
    }

    /**
     * Rereads both stored messages so any save or removal made elsewhere shows up.
     * starDataIsChanged is true only right after a successful start of sleep, and it animates the
     * awake-to-sleeping switch. Every other caller passes false and gets an instant layout.
     */
    private void updateViewForData(boolean starDataIsChanged) {
        boolean userIsSleeping = true;
        userSleepMessage = HomeModeSettings.getMessage("home_mode.msg");
        if (null == userSleepMessage) {
            userIsSleeping = false;
            ctlSleepRunning.setVisibility(View.GONE);
            tvUserSleepDesc.setVisibility(View.GONE);
            ctlBottomSleepStatus.setVisibility(View.GONE);

            ivUserHat.setVisibility(View.GONE);
            tvUserWakeDesc.setVisibility(View.VISIBLE);
            ctlBottomWakeStatus.setVisibility(View.VISIBLE);
            // While awake, the star loop stops, so stars only move during sleep.
            renderTimer.removeCallbacks(renderTask);
        } else {
            ivUserHat.setVisibility(View.VISIBLE);
            tvUserSleepDesc.setVisibility(View.VISIBLE);
            tvUserWakeDesc.setVisibility(View.GONE);

            // Both sleeping panels fade in over 800 ms while the wake panel fades out over 700 ms.
            // The wake panel only becomes GONE when its fade ends, so the fade stays visible.
            if (starDataIsChanged) {
                ctlSleepRunning.setAlpha(0f);
                ctlSleepRunning.setVisibility(View.VISIBLE);
                ObjectAnimator showAnimator = ObjectAnimator.ofFloat(ctlSleepRunning, "alpha", 0f, 1f);
                showAnimator.setDuration(800);

                ctlBottomSleepStatus.setAlpha(0f);
                ctlBottomSleepStatus.setVisibility(View.VISIBLE);
                tvSleepBottomTips.setVisibility(NotificationTools.allowNotification() ? View.GONE : View.VISIBLE);
                ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(ctlBottomSleepStatus, "alpha", 0f, 1f);
                showAnimator2.setDuration(800);

                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(ctlBottomWakeStatus, "alpha", 1f, 0f);
                hideAnimator.setDuration(700);
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        ctlBottomWakeStatus.setVisibility(View.GONE);
                    }
                });

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(hideAnimator, showAnimator, showAnimator2);
                animatorSet.start();
            } else {
                ctlSleepRunning.setVisibility(View.VISIBLE);

                ctlBottomSleepStatus.setVisibility(View.VISIBLE);
                ctlBottomWakeStatus.setVisibility(View.GONE);
                tvSleepBottomTips.setVisibility(NotificationTools.allowNotification() ? View.GONE : View.VISIBLE);
            }

            // Removing before posting keeps repeated refreshes (from onResume, onSleepChange and
            // so on) from stacking several copies of the render loop.
            renderTimer.removeCallbacks(renderTask);
            renderTimer.post(renderTask);
        }

        // The music label and animation depend on player state, not on the messages, so they are
        // refreshed on every call.
        updateMusicView();

        loverSleepModeMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
        // Recomputes both start dates from the freshly read messages. The one-second label loop
        // reads these fields on its next tick.
        initSleepTime();
        if (null == loverSleepModeMessage) {
            tvLoverSleepDesc.setVisibility(View.GONE);
            ivLoverHat.setVisibility(View.GONE);
            tvLoverSendAlarm.setVisibility(View.GONE);
            tvLoverWakeDesc.setVisibility(View.VISIBLE);
            tvLoverSendAlarmAgain.setVisibility(View.GONE);
            // Once the partner is awake, the cooldown countdown is stopped along with hiding both
            // alarm buttons.
            if (null != countDownTimerSendAlarm) {
                countDownTimerSendAlarm.cancel();
            }
        } else {
            tvLoverSleepDesc.setVisibility(View.VISIBLE);
            ivLoverHat.setVisibility(View.VISIBLE);
            tvLoverWakeDesc.setVisibility(View.GONE);

            // 是否可以闹钟唤醒
            long countTime = CacheManager.getUserCacheStore().getLong("last_send_alarm_time", 0);
            // last_send_alarm_time is stored in seconds by sendAlarm, which gives a 60-second
            // cooldown that survives leaving the screen. An alarm sent at 1000 and checked at 1042
            // gives 42 < 60, so the countdown resumes with 18 seconds left.
            if ((System.currentTimeMillis() / 1000 - countTime) < 60) {
                long seconds = 60 - (System.currentTimeMillis() / 1000 - countTime);
                countDownSendAlarm(seconds);
            } else {
                tvLoverSendAlarm.setVisibility(View.VISIBLE);
            }
        }

        // This LayoutParams object is mutated by the animator's update listener below, and each
        // frame reapplies it.
        RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) ctlSleepTopCoupleStatus.getLayoutParams();
        if (userIsSleeping) {
            if (starDataIsChanged) {
                // When sleep starts, the couple panel slides up from a 192 dp top margin to 25 dp
                // over one second, then a sync toast appears. Without animation, the margin jumps
                // to 25 dp (sleeping) or 192 dp (awake).
                ValueAnimator animator = ValueAnimator.ofInt(SizeUtils.dp2px(192), SizeUtils.dp2px(25));
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int margin = (Integer) valueAnimator.getAnimatedValue();
                        statusLayoutParams.topMargin = margin;
                        ctlSleepTopCoupleStatus.setLayoutParams(statusLayoutParams);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        TipsToastTools.showToast("已同步至蜜语");
                    }
                });
                animator.start();
            } else {
                statusLayoutParams.topMargin = SizeUtils.dp2px(25);
                ctlSleepTopCoupleStatus.setLayoutParams(statusLayoutParams);
            }
        } else {
            statusLayoutParams.topMargin = SizeUtils.dp2px(192);
            ctlSleepTopCoupleStatus.setLayoutParams(statusLayoutParams);
        }
    }

    /**
     * The label switches to "继续播放" when a countdown paused the music, or when a sleep track is
     * loaded but paused. Otherwise it reads "声音场景".
     */
    private void updateMusicView() {
        // 重置播放/暂停提示
        if (SleepUtil.userIsCountDownPauseMusic()
                || (SleepUtil.isSleepMusic(StarrySky.with().getNowPlayingSongUrl()) && StarrySky.with().isPaused())) {
            tvPlayMusic.setText("继续播放");
        } else {
            tvPlayMusic.setText("声音场景");
        }
        // 更新播放动画
        SongInfo currSongInfo = StarrySky.with().getNowPlayingSongInfo();
        LogUtil.d("updateMusicView, is nil-> {}", currSongInfo == null);
        // The Lottie animation loops only while a non-http track is playing. No track, a paused or
        // stopped player, or network audio all cancel it.
        if (currSongInfo == null ||
                !StarrySky.with().isPlaying() ||
                currSongInfo.getSongUrl().startsWith("http")) {
            lvPlayMusicAnimation.cancelAnimation();
        } else {
            lvPlayMusicAnimation.setAnimation("lottie_sleep_music_play_black.json");
            lvPlayMusicAnimation.setRepeatCount(ValueAnimator.INFINITE);
            lvPlayMusicAnimation.playAnimation();
        }
    }

    /**
     * 弹窗提示是否结束睡眠，开始起床
     */
    private void showFinishSleepTipDialog() {
        // Rereads the stored message. If the user is already awake, no dialog appears.
        userSleepMessage = HomeModeSettings.getMessage("home_mode.msg");
        if (null == userSleepMessage) {
            return;
        }
        // Converts the second-based timestamp to milliseconds. 7 h 30 min ago gives ts =
        // 27,000,000, so hour = 7 and min = 450 − 420 = 30, both filled into the hint.
        long ts = TimeTools.getAdjustCurrentMills() - userSleepMessage.getTs() * 1000L;
        long hour = ts / (1000 * 60 * 60);
        long min = ts / (1000 * 60) - 60 * hour;

        String hintText = String.format(Utils.getApp().getString(R.string.home_mode_dialog_finish_sleep_hint), hour, min);
        final ConfirmDialog dialog = new ConfirmDialog(ModeSleepActivity.this);
        dialog.setTitle("结束睡眠？");
        dialog.setMessage(hintText);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog waitDialog) {
                waitDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog waitDialog) {
                waitDialog.dismiss();
                sendAwake();
            }
        });
        dialog.show();
    }

    /**
     * Builds the alarm confirmation from the partner's stored sleep message and does nothing if
     * the partner is awake.
     */
    private void showSendAlarmTipDialog() {
        loverSleepModeMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
        if (null == loverSleepModeMessage) {
            return;
        }
        String hintText;
        final ConfirmDialog dialog = new ConfirmDialog(ModeSleepActivity.this);
        long ts = TimeTools.getAdjustCurrentMills() - loverSleepModeMessage.getTs() * 1000L;
        long hour = ts / (1000 * 60 * 60);
        long min = ts / (1000 * 60) - 60 * hour;
        // Under 7 hours of partner sleep, the dialog shows a generic title and hint3 instead of
        // the elapsed time. Both variants share the same listener, so confirming still sends the
        // alarm.
        if (hour < 7) {
            dialog.setTitle(R.string.ixvirio_dialog_tips_title);
            hintText = Utils.getApp().getString(R.string.home_mode_dialog_sleep_hint3);
        } else {
            dialog.setTitle("确定发送闹钟？");
            hintText = String.format(Utils.getApp().getString(R.string.home_mode_dialog_sleep_hint2), hour, min);
        }

        dialog.setMessage(hintText);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog waitDialog) {
                waitDialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog waitDialog) {
                waitDialog.dismiss();
                sendAlarm();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server to end the user's sleep. The block loader covers the request, and local
     * state changes only after success.
     */
    public void sendAwake() {
        new HttpHelper(new HttpResponse(this) {
            @Override
            public void onStart() {
                showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hideBlockLoading();
                // Clears any countdown-pause flag. Playback is stopped and the playlist cleared
                // only if the current track is a sleep track, so other audio keeps playing.
                SleepUtil.removeUserCountDownPauseMusic();
                if (SleepUtil.isSleepMusic(StarrySky.with().getNowPlayingSongUrl())) {
                    // 停止当前播放音乐
                    StarrySky.with().stopMusic();
                    // 清除播放列表
                    StarrySky.with().clearPlayList();
                }

                // The wake message, the removal of "home_mode.msg" and the broadcast only happen
                // if the activity is not already finishing.
                if (!isFinishing()) {
                    // getSleepTime reads the userSleepDate field, which stays set after the stored
                    // message is removed on the next line.
                    StatusMessage.createWakeMsg(getSleepTime()).send();
                    HomeModeSettings.removeMessage("home_mode.msg");
                    sendSleepStateBroadcast(SLEEP_STATE_CHANGE_ACTION);
                }

                // The wake event is posted and the screen closes even when the message steps above
                // were skipped.
                EventBus.postMain(SleepWakeEvent.class).onSleepWake();

                finish();
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                super.onError(errCode);
            }
        }).awake();
    }

    /**
     * With notifications allowed, sleep starts at once. Otherwise a guide dialog lets the user
     * either skip and start anyway, or go enable notifications.
     */
    private void startSleep() {
        if (NotificationTools.allowNotification()) {
            startSleepToServer();
        } else {
            new XPopup.Builder(this)
                    .enableDrag(false)
                    .isDestroyOnDismiss(true)
                    .navigationBarColor(Color.TRANSPARENT)
                    .asCustom(new SleepGuideNotificationDialog(this, new SleepGuideNotificationDialog.SleepNotificationListen() {
                        @Override
                        public void onSkip() {
                            startSleepToServer();
                        }

                        @Override
                        public void onRequestPermission() {
                            // 权限请求记录,申请一次后直接去设置里面开启
                            boolean isRequestNtPermission = SPTools.getAppSP()
                                    .getBoolean("all_notification_permission_request_record");
                            // Before Android 13 (TIRAMISU) there is no runtime notification
                            // permission, so settings is the only route. It is also used once a
                            // request has already been recorded, because the denial callbacks set
                            // that flag.
                            if (isRequestNtPermission || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                PermissionJumpManagement.gotoNotificationSetting(AppUtils.currentActivity());
                            } else {
                                requestPermissionNotification();
                            }
                        }
                    })).show();
        }
    }

    /**
     * Tells the server the user went to sleep. On success, the saved "home_mode.msg" is what makes
     * updateViewForData show the sleeping state.
     */
    private void startSleepToServer() {
        new HttpHelper(new HttpResponse(this) {
            @Override
            public void onStart() {
                showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hideBlockLoading();
                StatusMessage statusMessage = StatusMessage.createSleepMsg();
                statusMessage.send();
                // Must happen before updateViewForData(true) below, which rereads this key to
                // decide the panels.
                HomeModeSettings.saveMessage("home_mode.msg", statusMessage);

                // 更新首页模式
                Activity homeActivity = AppUtils.getActivity(HomeActivity.class);
                // Refreshes the home screen's mode if it is still alive, so it matches without
                // waiting for a resume.
                if (homeActivity != null) {
                    ((HomeActivity) homeActivity).updateUserMode();
                }

                // 开始默认的音乐
                startPlaySleepMusic();
                // 更新视图
                updateViewForData(true);
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                super.onError(errCode);
            }
        }).startSleep();
    }

    /**
     * 开始播放睡眠音乐
     */
    private void startPlaySleepMusic() {
        // Clears the countdown-pause flag first, so the resume label goes back to normal. A last
        // track with an empty URL leaves playback untouched.
        SleepUtil.removeUserCountDownPauseMusic();
        SongInfo lastMusicInfo = SleepUtil.getSleepLastMusic();
        if (!TextUtils.isEmpty(lastMusicInfo.getSongUrl())) {
            // Non-VIP users get the default sleep track instead of a last track whose album play
            // count is 1.
            if (lastMusicInfo.getAlbumPlayCount() == 1
                    && !userIsVip()) {
                // 非会员改为播放默认音乐
                lastMusicInfo = SleepUtil.getDefaultSleepMusic();
            }
            // Cancels any music countdown elsewhere, hides the floating player and stops current
            // playback. Any exception here is logged and the new track still plays.
            try {
                EventBus.postMain(CancelCountDownEvent.class).cancelMusicCountDown();
                FloatingView.get().hide();
                StarrySky.with().stopMusic();
                // 正在播放网络音频时上报退出
                if (StarrySky.with().getNowPlayingSongUrl().startsWith("http")) {
                    mUniversityRepository.postExit(new DefaultSubscriber<>());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The playlist is cleared so only the chosen sleep track is queued. Its id is saved so
            // the next start picks it again.
            StarrySky.with().clearPlayList();
            StarrySky.with().playMusicByInfo(lastMusicInfo);
            SleepUtil.saveSleepLastMusic(lastMusicInfo.getSongId());
        }
    }

    /**
     * Reads the cached VIP JSON from the user preferences. Missing data makes Gson return null,
     * which counts as non-VIP, and only status 1 counts as VIP.
     */
    private boolean userIsVip() {
        String json = SPTools.getUserSP().getString("key_vip_data");
        VipEntity vipData = AppTools.getGson().fromJson(json, VipEntity.class);
        return vipData != null && vipData.status == 1;
    }

    /**
     * 发送闹钟
     */
    public void sendAlarm() {
        // Sends the partner an alarm. On success it stores the send time in seconds under the key
        // updateViewForData reads, and starts the same 60-second cooldown.
        new HttpHelper(new HttpResponse(this) {
            @Override
            public void onStart() {
                showBlockLoading();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                hideBlockLoading();
                Long currentSeconds = System.currentTimeMillis() / 1000;
                CacheManager.getUserCacheStore().save("last_send_alarm_time", currentSeconds.longValue());
                countDownSendAlarm(60);
                TipDialogTools.showOk(ModeSleepActivity.this, "闹钟发送成功");
            }

            @Override
            public void onError(int errCode) {
                hideBlockLoading();
                super.onError(errCode);
            }
        }).sendAlarm();
    }

    /**
     * Wraps the action in an Intent and sends it through AppTools.sendBroadcast.
     */
    public void sendSleepStateBroadcast(String action) {
        Intent intent = new Intent(action);
        AppTools.sendBroadcast(false, intent);
    }

    /**
     * 倒计时发送闹钟的计时器
     */
    private CountDownTimer countDownTimerSendAlarm;

    /**
     * 倒计时发送闹钟
     */
    private void countDownSendAlarm(long countTime) {
        if (null != countDownTimerSendAlarm) {
            countDownTimerSendAlarm.cancel();
        }
        tvLoverSendAlarm.setVisibility(View.GONE);
        tvLoverSendAlarmAgain.setVisibility(View.VISIBLE);
        countDownTimerSendAlarm = new CountDownTimer(countTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is truncated to whole seconds, so 1 is added. 59,998 ms
                // shows 60, and 400 ms shows 1 instead of 0.
                String hintAinText = String.format(getResources().getString(R.string.home_main_dialog_resend_alarm_time), millisUntilFinished / 1000 + 1);
                tvLoverSendAlarmAgain.setText(hintAinText);
            }

            @Override
            public void onFinish() {
                tvLoverSendAlarm.setVisibility(View.VISIBLE);
                tvLoverSendAlarmAgain.setVisibility(View.GONE);
            }
        };
        countDownTimerSendAlarm.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops both loops and the bubble frames while hidden. onResume restarts them.
        handlerSleepTime.removeCallbacks(runnableSleepTime);
        renderTimer.removeCallbacks(renderTask);
        if (mBubbleDrawable != null) {
            mBubbleDrawable.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The time loop restarts after one second. The render loop is restarted by
        // updateViewForData if the user is sleeping.
        handlerSleepTime.postDelayed(runnableSleepTime, 1000);
        mBubbleDrawable.start();
        // Coming back with notifications enabled, for example from system settings, notifies
        // SleepNotificationGuideEvent listeners.
        if (NotificationTools.allowNotification()) {
            EventBus.postMain(SleepNotificationGuideEvent.class).onAllowPermission();
        }
        updateViewForData(false);
    }

    @Override
    public void onSleepChange() {
        updateViewForData(false);
    }

    @Override
    public void onPlaybackStageChange(PlaybackStage playbackStage) {
        // Only idle, pause and playing stages refresh the music label and animation. Other stages
        // are ignored.
        switch (playbackStage.getStage()) {
            case "IDLE":
            case "PAUSE":
            case "PLAYING":
                updateMusicView();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionAllowWithNotification() {
        super.onPermissionAllowWithNotification();
        EventBus.postMain(SleepNotificationGuideEvent.class).onAllowPermission();
    }

    @Override
    public void onPermissionDeniedWithNotification() {
        super.onPermissionDeniedWithNotification();
        // 拒绝一次之后直接去设置性请求开启
        SPTools.getAppSP().put("all_notification_permission_request_record", true);
        EventBus.postMain(SleepNotificationGuideEvent.class).onAllowPermission();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithNotification() {
        super.onPermissionDeniedAndNeverAskWithNotification();
        // 拒绝一次之后直接去设置性请求开启
        SPTools.getAppSP().put("all_notification_permission_request_record", true);
        EventBus.postMain(SleepNotificationGuideEvent.class).onAllowPermission();
    }
}
