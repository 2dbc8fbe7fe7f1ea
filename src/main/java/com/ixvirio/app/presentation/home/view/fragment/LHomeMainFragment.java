/*
 * Drives the home screen for a couple: the couple photo, both avatars and nicknames, a love-day
 * counter, a scrollable row of feature buttons, and a sleep bubble for each partner.
 * NewHomeMainPresenter is injected in initializeInjector and given this view in onViewCreated. It
 * answers through the NewHomeMainView callbacks such as renderInfo, onGetCoupleInfo and
 * onHomeGameClick, while most drawn values are read straight from AccountManager and
 * HomeModeSettings. Taps go through onClick to Router screens or presenter calls, and the couple
 * dialog leads to photo replacement, the anniversary screen or a share chain of screenshot, flash,
 * upload and showShareDialog. Resume and visibility changes refresh the bubbles, the game button
 * and a one-time three-page guide.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.entity.ad.FeedSdkAdEntity;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.widget.guide.Guide;
import com.dorrotro.common.widget.guide.GuideBuilder;
import com.dorrotro.feature.account.repository.entity.MainCoupleLevelEntity;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.forum.model.CollegeDataMusicModel;
import com.ixvirio.app.model.HomeConfigModel;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeAdModel;
import com.ixvirio.app.presentation.home.model.HomeCouplesPointModel;
import com.ixvirio.app.presentation.home.model.HomeDynamicModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.model.HomeNewsData;
import com.ixvirio.app.presentation.home.model.ReplyModel;
import com.ixvirio.app.presentation.home.model.Sign365StatusModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.HomeLogicSettingConfigEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.view.guide.GuideFirstComponent;
import com.ixvirio.app.presentation.home.view.guide.GuideNextComponent;
import com.ixvirio.app.presentation.home.view.widget.SleepingBubbleView;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.widget.CustomVerticalCenterSpan;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and also receives profile, account and game updates:
 * onProfileUpdate refetches data, onUpdate re-renders from the account, and onUpdateGame
 * re-evaluates the game button.
 */
public class LHomeMainFragment extends BaseFragment
        implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor,
        ProfileChangedListener,
        AccountUpdateEvent,
        GameUpdateEvent {

    public static final String TAG = "com.ixvirio.app.presentation.home.view.fragment.LHomeMainFragment";

    /**
     * Set by the Dagger component built in initializeInjector and null before that, which is why
     * showSleepingBubble checks it before reading any stored state.
     */
    @Inject
    protected NewHomeMainPresenter mPresenter;

    private ImageView mIvGroupPhotoBg;
    private ImageView mIvAvatar;
    private ImageView mIvLoverAvatar;
    private TextView mTvName;
    private TextView mTvLoverName;
    private TextView mTvLoveDays;
    private ImageView mIvHat;
    private ImageView mIvLoverHat;
    private SleepingBubbleView mSleepBubble;
    private SleepingBubbleView mLoverSleepBubble;
    private HorizontalScrollView hsvFeature;
    private View btnOurHome;
    private View btnSleep;
    private View btnAlbum;
    private View btnDairy;
    private View btnAnniversary;
    private View btnMenses;
    /**
     * Built on the first photo-change request and reused, so its three actions are wired only
     * once.
     */
    private BottomSheet mChangeCouplePhotoDialog;
    /**
     * Created on the first gallery pick and kept for later picks.
     */
    private FileExplorerHelper fileExplorerHelper;
    /**
     * Created on the first camera request and kept for later shots.
     */
    private CameraHelper mCameraHelper;

    /**
     * Set in onViewCreated under the app file cache directory with a hidden dot-prefixed name;
     * every share writes over the same file.
     */
    private String mScreenShootFileName = "";
    /**
     * Non-null only while the couple dialog is open, because its dismiss listener clears the
     * field; onGetCoupleInfo relies on this to render only into an open dialog.
     */
    private UserInfoDialog mCoupleDialog;
    /**
     * Latest couple info from the presenter, null until the first onGetCoupleInfo; getData,
     * onHiddenChanged and the photo tap use that null state to decide whether to force a fetch.
     */
    private HomeMainCoupleInfoModel mCoupleInfo;
    /**
     * Owned by showLoading and hideLoading; hideLoading always resets it to null, so each
     * showLoading builds a new dialog.
     */
    private TipDialog mWaitingDialog;
    /**
     * Epoch millis of the last location-permission toast, shared by both denial callbacks to allow
     * at most one toast per hour; the starting 0 lets the first one through.
     */
    private long lastShowLocationErrorTime = 0L;
    private boolean hasRetryRefreshWeather = false;

    @Override
    protected void initializeInjector() {
        // The base injector runs first, then the fragment component is built on top of the host's
        // component, so the host must be a HomeActivity or the cast throws ClassCastException.
        super.initializeInjector();
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.lover_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fields are bound before anything else so the presenter, status bar and bubble setup
        // below all find their views set.
        bindView(view);
        // The presenter must hold this view before initData issues the first couple-info request
        // and calls create.
        mPresenter.setView(this);
        initData();
        setStatusBar();

        // Own bubble: the alarm tap opens the sleep screen directly.
        mSleepBubble.setAlarmClickListener(v -> go2SleepActivity());
        mSleepBubble.setIsLover(false);
        mSleepBubble.setButton(getResources().getString(R.string.home_sleep_btn_text_my), R.drawable.bg_sleep_btn_purple);
        mSleepBubble.setTips(getResources().getString(R.string.home_sleep_mine));

        // Lover bubble: the alarm tap goes through showAlarmTipDialog, and a confirmed alarm
        // reports back through onSendAlarmSuccess or onSendAlarmError.
        mLoverSleepBubble.setAlarmClickListener(v -> showAlarmTipDialog());
        mLoverSleepBubble.setButton(getResources().getString(R.string.home_sleep_btn_text_lover), R.drawable.bg_sleep_bubble_btn_pink);
        mLoverSleepBubble.setTips(getResources().getString(R.string.home_sleep_lover));
        mLoverSleepBubble.setIsLover(true);

        // One fixed path for every screenshot, used by shareScreenShoot to write and by
        // uploadSharePhoto to upload.
        mScreenShootFileName = AppTools.getFileCachePath() + File.separator + ".loving_screen_shoot.jpg";
        initFeatureViewLayout();
    }

    private void bindView(View view) {
        mIvGroupPhotoBg = view.findViewById(R.id.iv_group_photo_bg);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        mIvLoverAvatar = view.findViewById(R.id.iv_lover_avatar);
        mTvName = view.findViewById(R.id.tv_name);
        mTvLoverName = view.findViewById(R.id.tv_lover_name);
        mTvLoveDays = view.findViewById(R.id.tv_love_days);
        mIvHat = view.findViewById(R.id.iv_hat);
        mIvLoverHat = view.findViewById(R.id.iv_lover_hat);
        mSleepBubble = view.findViewById(R.id.sleep_bubble);
        mLoverSleepBubble = view.findViewById(R.id.lover_sleep_bubble);
        hsvFeature = view.findViewById(R.id.hsv_feature);
        btnOurHome = view.findViewById(R.id.btn_our_home);
        btnSleep = view.findViewById(R.id.btn_sleep);
        btnAlbum = view.findViewById(R.id.btn_album);
        btnDairy = view.findViewById(R.id.btn_dairy);
        btnAnniversary = view.findViewById(R.id.btn_anniversary);
        btnMenses = view.findViewById(R.id.btn_menses);
        // Every clickable view gets the base class's customClickListener; onClick below branches
        // on these same ids.
        mIvGroupPhotoBg.setOnClickListener(customClickListener);
        btnOurHome.setOnClickListener(customClickListener);
        btnAlbum.setOnClickListener(customClickListener);
        btnDairy.setOnClickListener(customClickListener);
        btnAnniversary.setOnClickListener(customClickListener);
        btnSleep.setOnClickListener(customClickListener);
        btnMenses.setOnClickListener(customClickListener);
        mIvAvatar.setOnClickListener(customClickListener);
        mIvLoverAvatar.setOnClickListener(customClickListener);
    }

    private void initData() {
        // Requests couple info only if none is cached, then starts the presenter.
        getData();
        mPresenter.create();
    }

    public void getData() {
        // Forces a fetch only while nothing is cached; once onGetCoupleInfo has stored a model
        // this does nothing.
        if (mCoupleInfo == null) mPresenter.getCoupleInfo(true);
    }

    private void initFeatureViewLayout() {
        int width = ScreenUtils.getScreenWidth();
        // Fits 4.6 items across the screen after 15dp padding on each side, so four buttons and
        // part of a fifth show inside the horizontal scroll row; e.g. 1080px wide at density 3
        // gives (1080 - 90) / 4.6 = 215px per item.
        int itemWidth = (int) ((width - SizeUtils.dp2px(15) * 2) / 4.6f);
        // The existing layout params are changed in place; this runs in onViewCreated, before the
        // first layout pass picks them up.
        btnOurHome.getLayoutParams().width = itemWidth;
        btnSleep.getLayoutParams().width = itemWidth;
        btnAlbum.getLayoutParams().width = itemWidth;
        btnDairy.getLayoutParams().width = itemWidth;
        btnAnniversary.getLayoutParams().width = itemWidth;
        btnMenses.getLayoutParams().width = itemWidth;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the presenter and reloads user info before the bubbles, guide and
        // game button are refreshed.
        mPresenter.resume();
        mPresenter.getUserMainInfo();
        // Bubbles are shown only while the fragment is visible; when it is hidden, onHiddenChanged
        // shows or hides them instead.
        if (!isHidden()) {
            showSleepingBubble();
        }
        // showGuide acts only the first time, because it records a flag in user preferences.
        showGuide();
        updateGameStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment restores both bubbles from stored status; hiding it stops and hides
        // them.
        if (!hidden) {
            showSleepingBubble();
        } else {
            hideSleepingBubble();
        }
        updateGameStatus();
        // Passes true only while mCoupleInfo is null, the same rule getData and the photo tap use.
        mPresenter.getCoupleInfo(mCoupleInfo == null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        LogUtil.d("view:{}", view);
        if (view.getId() == R.id.btn_our_home) {
            // The game does not open here: the presenter resolves the game path and answers
            // through onHomeGameClick.
            mPresenter.getHomeGamePath();
            // Each feature tap also logs its own analytics event id with MobclickAgent.
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.game");
        } else if (view.getId() == R.id.btn_album) {
            Router.Album.createPhotoAlbumStation().start(this);
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.album");
        } else if (view.getId() == R.id.btn_dairy) {
            Router.Diary.createDiaryListStation().start(this);
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.diary");
        } else if (view.getId() == R.id.btn_anniversary) {
            Router.Anniversary.createAnniversaryStation().start(this);
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.anniversary");
        } else if (view.getId() == R.id.btn_sleep) {
            goToSleep();
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.sleep");
        } else if (view.getId() == R.id.btn_menses) {
            Menses.start(getActivity());
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.menses");
        } else if (view.getId() == R.id.iv_avatar) {
            // Avatar taps open the own or the other user's settings screen, tagged with the same
            // from value.
            Router.Settings.createSettingPersonalStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if (view.getId() == R.id.iv_lover_avatar) {
            Router.Settings.createSettingTheOtherStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(this);
        } else if (view.getId() == R.id.iv_group_photo_bg) {
            // With nothing cached a fetch starts but the dialog still opens at once without data;
            // onGetCoupleInfo fills it in later if it is still open.
            if (mCoupleInfo == null) mPresenter.getCoupleInfo(true);
            showCoupleDialog();
        }
    }

    /**
     * Static and dependent only on the given context; onHomeGameClick passes either the fragment
     * context or the activity.
     */
    protected static void openHomeGame(String url, Context context) {
        Router.Game.createWebGameStation().setUrl(url).start(context);
    }

    private void goToSleep() {
        // When an own status message is stored (the same one that shows the own sleep bubble), the
        // sleep screen opens directly; otherwise a one-item action sheet asks first and
        // mPresenter.goToSleep starts sleep mode.
        if (HomeModeSettings.getMessage("home_mode.msg") != null) {
            go2SleepActivity();
            return;
        }

        new BottomSheet.BottomActionSheetBuilder(getContext())
                .addAction(R.string.home_main_mode_sleep, (dialog, position) -> {
                    dialog.dismiss();
                    mPresenter.goToSleep();
                })
                .build()
                .show();
    }

    private void showAlarmTipDialog() {
        // Without a status message there is no time to report, so no dialog appears.
        StatusMessage statusMessage = mPresenter.getStatusMessage();
        if (statusMessage == null) {
            return;
        }

        // The status timestamp is in seconds and is scaled to millis before subtracting it from
        // the adjusted current time.
        long diff = TimeTools.getAdjustCurrentMills() - statusMessage.getTs() * 1000L;
        // Splits the elapsed time into whole hours and leftover minutes; e.g. a diff of 27,000,000
        // ms gives hours 7 and minutes 450 - 420 = 30.
        long hours = diff / (3600 * 1000);
        long minutes = diff / (60 * 1000) - 60 * hours;

        String hint;
        // Under seven hours a fixed hint is shown; from seven hours on the formatted hint carries
        // the hours and minutes.
        if (hours < 7) {
            hint = getString(R.string.home_mode_dialog_sleep_hint3);
        } else {
            hint = String.format(getString(R.string.home_mode_dialog_sleep_hint2), hours, minutes);
        }

        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setTitle(R.string.ixvirio_dialog_tips_title);
        dialog.setMessage(hint);
        dialog.hasCancelButton();
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            // Only confirming sends the alarm; cancelling just closes the dialog.
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                mPresenter.sendAlarm();
            }
        });
        dialog.show();
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // 预加载合影背景
        String url = AccountManager.getAccount().getCoupleInfo().getCouplePhoto();
        String blurUrl = ImageTools.getBlurUrl(url);
        // Loads through the application context, so the preload is not tied to this fragment's
        // lifecycle.
        GlideApp.with(Utils.getApp())
                .load(new GlideUriBuilder(blurUrl).build())
                .preloadOptions()
                .preload();
    }

    private void showCoupleDialog() {
        // Copies the account's current love time into the cached info, so the dialog shows the
        // latest value rather than the one fetched earlier.
        if (mCoupleInfo != null) {
            mCoupleInfo.setLovingTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        }
        // A dismissed dialog was cleared by its dismiss listener, so a new one is built here and
        // an open one is reused.
        if (mCoupleDialog == null) {
            mCoupleDialog = new UserInfoDialog(getActivity());
        }
        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }
        // Action codes other than 1, 3 and 4 match no case and do nothing.
        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int action) {
                switch (action) {
                    case 1:
                        // 更换合照
                        showChangeCouplePhotoDialog();
                        break;
                    case 4:
                        // 爱的纪念日
                        gotoLoveDay();
                        break;
                    case 3:
                        // 分享
                        shareScreenShoot();
                        break;
                }
            }
        });
        // Clearing the field on dismiss keeps onGetCoupleInfo from rendering into a closed dialog
        // and makes the next tap build a new one.
        mCoupleDialog.setOnDismissListener((dialog) -> mCoupleDialog = null);
        mCoupleDialog.show();
    }

    private void gotoLoveDay() {
        Router.Anniversary.createAddAnniversaryActivityStation()
                .setId(0)
                .setAnimal(3, 1)
                .start(this);
    }

    private void shareScreenShoot() {
        // Skipped when the view is gone, since the capture reads the host window's drawing state.
        if (getView() != null) {
            // The capture runs through the app's main-thread executor because it reads view
            // drawing state.
            AppTools.getAppExecutors().mainThread().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap screenshot = takeScreenShot();

                    try {
                        // Writes a full-quality JPEG to the shared path; any exception is only
                        // printed, and then the flash and upload steps never run.
                        FileOutputStream fos = new FileOutputStream(mScreenShootFileName);
                        screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        // Recycled right after saving because only the file is used from here on.
                        screenshot.recycle();
                        // The upload is started by the animation's end, so sharing goes on only
                        // after the file was written.
                        startFlashAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void showChangeCouplePhotoDialog() {
        // Three actions: camera, gallery, or restoring the default photo through the presenter.
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new BottomSheet.BottomActionSheetBuilder(getContext())
                    .setTitle(R.string.home_mode_upload_couple)
                    .addAction(R.string.album_take_photo, (dialog, which) -> {
                        dialog.dismiss();
                        takePicFromCamera();
                    })
                    .addAction(R.string.album_pick_from_photo, (dialog, which) -> {
                        dialog.dismiss();
                        takePicFromPhoto();
                    })
                    .addAction(R.string.common_image_recover_photo, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.getDefaultCouplePhoto();
                    })
                    .build();
        }
        mChangeCouplePhotoDialog.show();
    }

    private void takePicFromCamera() {
        if (mCameraHelper == null) mCameraHelper = new CameraHelper();
        mCameraHelper.start(
                this,
                path -> {
                    LogUtil.d("takePicFromCamera {} ", path);
                    uploadCouplePhoto(path);
                },
                "合影设置");
    }

    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) fileExplorerHelper = new FileExplorerHelper();
        fileExplorerHelper.start(
                this,
                1,
                ff -> {
                    if (ff == null || ff.isEmpty()) return;
                    String path = ff.get(0).getPath();
                    LogUtil.d("FileExplorerHelper {} ", path);
                    uploadCouplePhoto(FileTools.toPath(path));
                },
                "合影设置");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadCouplePhoto(String imgPath) {
        // Returns before showLoading on an empty path, so the loading dialog appears only when an
        // upload is actually sent.
        if (StringUtils.isEmpty(imgPath)) return;
        showLoading();
        mPresenter.uploadCouplePhoto(imgPath);
    }

    private void startFlashAnimation() {
        if (getView() != null) {
            // Fades the whole fragment view from 10% to full opacity over 500 ms as a flash after
            // the capture.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The upload starts only here, after the full 500 ms fade.
                    uploadSharePhoto();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            getView().startAnimation(alphaAnimation);
        }
    }

    private void uploadSharePhoto() {
        // Shows loading and hands the saved screenshot path to the presenter.
        showLoading();
        mPresenter.uploadSharePhoto(mScreenShootFileName);
    }

    private Bitmap takeScreenShot() {
        // Captures the whole activity window, bars and all, through the view drawing cache, not
        // just this fragment's view.
        View decorView = getActivity().getWindow().getDecorView();
        //开启DrawingCache
        decorView.setDrawingCacheEnabled(true);
        //创建一张画布
        decorView.buildDrawingCache();
        //获取系统状态栏的尺寸
        Rect rect = new Rect();
        // The top of the visible frame equals the status bar height, which is cropped off below.
        decorView.getWindowVisibleDisplayFrame(rect);
        //获取DrawingCache
        Bitmap bitmap = decorView.getDrawingCache();
        int statusBarHeight = rect.top;
        // Copied so the pixels stay valid after the drawing cache is disabled at the end.
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        LogUtil.d("状态栏的高度为:{}",statusBarHeight);
        // Crops from below the status bar and clamps width and height to the screen size; e.g. a
        // 1080x2340 cache on a 1080x2340 screen with an 80px status bar gives a 1080x2260 image
        // starting at y 80.
        bitmap = Bitmap.createBitmap(bitmap,
                0,
                statusBarHeight,
                bitmap.getWidth() >= ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenWidth() : bitmap.getWidth(),
                (bitmap.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : bitmap.getHeight()) - statusBarHeight);
        //销毁DrawingCache
        decorView.setDrawingCacheEnabled(false);
        // The drawing cache is off again before returning, leaving the copied, cropped bitmap as
        // the only result.
        return bitmap;
    }

    public void showSleepingBubble() {
        LogUtil.d("showSleepingBubble");
        // Returns early before injection, since the presenter is null until then.
        if (mPresenter == null) return;
        // Own and lover status come from separate keys; a stored message shows that side's bubble
        // and hat, and a missing one hides them.
        Message message = HomeModeSettings.getMessage("home_mode.msg");
        if (message != null) {
            // Stored messages must be StatusMessage instances for this cast to succeed.
            showSleepingBubble(
                    mSleepBubble,
                    mIvHat,
                    (StatusMessage) message);
        } else {
            hideSleepingBubble(mSleepBubble, mIvHat);
        }

        Message loverMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
        if (loverMessage != null) {
            showSleepingBubble(mLoverSleepBubble, mIvLoverHat, (StatusMessage) loverMessage);
        } else {
            hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
        }
    }

    /**
     * Hides both sides; called when the fragment becomes hidden.
     */
    public void hideSleepingBubble() {
        LogUtil.d("hideSleepingBubble");
        hideSleepingBubble(mSleepBubble, mIvHat);
        hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
    }

    private void hideSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat) {
        // Acts only on a visible bubble, so repeated hides do not stop the loop again.
        if (sleepingBubbleView != null && sleepingBubbleView.getVisibility() == View.VISIBLE) {
            sleepingBubbleView.stopLoop();
            sleepingBubbleView.setVisibility(View.GONE);
            ivSleepHat.setVisibility(View.GONE);
        }
    }

    private void showSleepingBubble(SleepingBubbleView sleepingBubbleView, ImageView ivSleepHat, StatusMessage statusMessage) {
        // Acts only on a hidden bubble: a bubble that is already visible keeps its current state
        // and is not refreshed with a newer message.
        if (sleepingBubbleView != null && sleepingBubbleView.getVisibility() != View.VISIBLE) {
            sleepingBubbleView.setVisibility(View.VISIBLE);
            ivSleepHat.setVisibility(View.VISIBLE);
            // The state is refreshed after the bubble becomes visible so it draws the given
            // status.
            sleepingBubbleView.refreshSleepState(statusMessage);
            LogUtil.d("sleeping bubble show");
        }
    }

    @Override
    public void showLoading() {
        // Any previous dialog is closed and dropped first, so at most one loading dialog is
        // tracked.
        hideLoading();
        // No new dialog while the fragment is being removed.
        if (isRemoving()) {
            return;
        }
        mWaitingDialog = new TipDialog.Builder(getActivity()).setIconType(TipDialog.ICON_TYPE_LOADING).create();
        // Cancelable, so the back key can close it before a callback calls hideLoading.
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismissal is skipped during removal, but the field is cleared in every case.
        if (!isRemoving()) {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
        mWaitingDialog = null;
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void renderInfo() {
        // Keeps the cached couple info's photo URL in step with the account, the source of every
        // value drawn below.
        if (mCoupleInfo != null) {
            mCoupleInfo.setCouplePhotoUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        }
        // 加载合照图
        GlideApp.with(this)
                .load(new GlideUriBuilder(AccountManager.getAccount().getCoupleInfo().getCouplePhoto()).build())
                .preloadOptions()
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getCouplePhoto())
                .into(mIvGroupPhotoBg);

        // Adjusted current time in seconds, compared by AnniversaryUtils with the account's love
        // time.
        long currentTimeStamp = TimeTools.getAdjustCurrentSeconds();
        // A love time of 0 or less gives an empty count instead of a number.
        String loveDays = AccountManager.getAccount().getCoupleInfo().getLoveTime() > 0 ?
                String.valueOf(AnniversaryUtils.caculateLovedTime(AccountManager.getAccount().getCoupleInfo().getLoveTime(), currentTimeStamp)) :
                "";

        String dayText = getString(R.string.format_already_lovedays, loveDays);
        SpannableString spanText = new SpannableString(dayText);
        // The count is located by its first occurrence in the formatted text; e.g. 520 days
        // enlarges the first "520" from its index to index + 3.
        int index = dayText.indexOf(loveDays);
        // The true flag makes the 24 a size in dp rather than pixels.
        spanText.setSpan(
                new AbsoluteSizeSpan(24, true),
                dayText.indexOf(loveDays),
                index + loveDays.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The last character gets a vertically centered span 15sp high in pixels, e.g. 45px when
        // scaledDensity is 3.
        spanText.setSpan(
                new CustomVerticalCenterSpan(((int) (15 * getResources().getDisplayMetrics().scaledDensity))),
                dayText.length() - 1,
                dayText.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLoveDays.setText(spanText);
        // Both avatars load formatted URLs built by ImageTools, cropped to a 39dp circle, with the
        // account's avatar URL passed to defaultOptions.
        GlideApp.with(mIvAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(mIvAvatar);
        GlideApp.with(mIvLoverAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl()).build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(mIvLoverAvatar);

        // Empty nicknames fall back to the generic "me" and "lover" strings.
        mTvName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname()) ? AccountManager.getAccount().getCoupleInfo().getNickname() : getResources().getString(R.string.home_info_me));
        mTvLoverName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname()) ? AccountManager.getAccount().getCoupleInfo().getLoverNickname() : getResources().getString(R.string.home_info_lover));
    }

    @Override
    public void showError(final String message) {

    }

    @Override
    public void onSendAlarmStart() {

    }

    @Override
    public void onSendAlarmSuccess(boolean homeAction) {
        LogUtil.d("onSendAlarmSuccess");
        // Alarm results only update the lover bubble, whose alarm tap started the request.
        mLoverSleepBubble.onSendAlarmSuccess();
    }

    @Override
    public void onSendAlarmError(boolean homeAction) {
        // On failure the lover bubble's send state is reset.
        mLoverSleepBubble.resetSendAlarm();
    }

    @Override
    public void onFinishSleepStart() {

    }

    @Override
    public void onFinishSleepSuccess() {

    }

    @Override
    public void onFinishSleepError() {

    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel model) {
        // Caches the model for later dialog openings and re-renders the dialog only while it is
        // open.
        mCoupleInfo = model;
        if (mCoupleDialog != null) {
            mCoupleDialog.render(model);
        }
    }

    private void go2SleepActivity() {
        Router.Home
                .createModeSleepStation()
                .setAnimal(3, 1)
                .start(this);
    }

    @Override
    public void setLessonInfo(CollegeDataMusicModel lessonInfo) {

    }

    @Override
    public void shoeHomeConfig(HomeConfigModel homeConfigModel) {

    }

    @Override
    public void showGlobalEntity(GlobalNoticeEntity noticeEntity) {

    }

    @Override
    public void closeLoad() {

    }

    @Override
    public void setHomeDynicList(List<HomeDynamicModel.TrackList> trackLists) {

    }

    @Override
    public void setCoupleLevelData(MainCoupleLevelEntity mainCoupleLevelEntity) {

    }

    @Override
    public void show365SignStatus(Sign365StatusModel sign365StatusModel) {

    }

    @Override
    public void showShareDialog(String shareImageUrl) {

        // Shares the uploaded image, with the same URL as thumbnail, to five platform codes.
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getString(R.string.home_share_content));
        shareInfo.setShareUrl("https://www.share-site.example");
        shareInfo.setImageUrl(shareImageUrl);
        shareInfo.setThumbUrl(shareImageUrl);
        shareInfo.setShareType(2);
        shareInfo.setPlatforms(new String[]{"wxs", "wxt", "qq", "qzone", "sinawb"});
        ShareHelper helper = new ShareHelper(getActivity(), shareInfo, new PlatformShareActionListener() {
            @Override
            public void onShareStart(String platform) {
                // The platform code "sinawb" starts without the loading dialog; every other
                // platform shows it.
                if (!platform.equals("sinawb")) {
                    showLoading();
                }
            }

            @Override
            public void onShareComplete(String platform) {
                // Every ending callback closes the loading dialog; a toast follows only when a
                // platform name is given.
                hideLoading();
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_success);
                }
            }

            @Override
            public void onShareError(String platform) {
                hideLoading();
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_failed);
                }
            }

            @Override
            public void onShareCancel(String platform) {
                hideLoading();
                if (!StringUtils.isEmpty(platform)) {
                    AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_cancel);
                }
            }
        });
        helper.showShare(R.string.home_share_title);
    }

    @Override
    public void renderWeatherAndLocation(WeatherData weatherData) {
        if (!isAdded()) return;
    }

    @Override
    public void showHomeSetting(HomeLogicSettingConfigEntity homeLogicSettingConfigEntity) {

    }

    @Override
    public void onProfileUpdate() {
        // A profile change reloads user info and forces a new couple-info fetch.
        mPresenter.getUserMainInfo();
        mPresenter.getCoupleInfo(true);
    }

    @Override
    public void setStatusBar() {
        // Needs the inflated view; onViewCreated calls it after binding.
        if (getView() == null) {
            return;
        }
        View fTopView = getView().findViewById(R.id.fake_status_bar_view);
        if (fTopView == null) {
            return;
        }
        // On KitKat and later the placeholder takes the real status bar height with a transparent
        // background; on older versions it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fTopView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams topParams = fTopView.getLayoutParams();
            topParams.height = StatusBarUtil.getStatusBarHeight(getContext());
            fTopView.setLayoutParams(topParams);
            fTopView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            fTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before the base class tears down the view.
        mPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onPermissionAllowWithLocation() {
        super.onPermissionAllowWithLocation();
        LogUtil.d("获得定位权限");
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithLocation() {
        super.onPermissionDeniedAndNeverAskWithLocation();
        // Allows at most one toast an hour (3,600,000 ms); e.g. a denial 30 minutes after the last
        // toast shows nothing, and the timestamp is shared with the other denial callback.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastShowLocationErrorTime > 3600000L) {
            lastShowLocationErrorTime = nowTime;
            TipsToastTools.showLongToast(R.string.distance_no_permission);
            // Only the never-ask case also renders an empty WeatherData.
            renderWeatherAndLocation(new WeatherData());
        }
    }

    @Override
    public void onPermissionDeniedWithLocation() {
        super.onPermissionDeniedWithLocation();
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastShowLocationErrorTime > 3600000L) {
            lastShowLocationErrorTime = nowTime;
            TipsToastTools.showLongToast(R.string.distance_no_permission);
        }
    }

    @Override
    public boolean checkLocationPermission() {
        // Exposes the base fragment's location permission helpers through the view interface.
        return checkPermissionLocation();
    }

    @Override
    public void requestLocationPermission() {
        requestPermissionLocation();
    }

    @Override
    public void setADData(HomeAdModel homeAdModel) {

    }

    @Override
    public Activity getAdActivity() {
        return getActivity();
    }

    @Override
    public void setADLoadData(FeedSdkAdEntity feedSdkAdEntity) {

    }

    @Override
    public void setDynamicMessageData(HomeDynamicModel homeDynamicModel, long start_track_id, long end_track_id) {

    }

    @Override
    public void deleteTrack(long track_id) {

    }

    @Override
    public void setAddReply(long track_id, ReplyModel replyModel) {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void setPointInfo(HomeCouplesPointModel hostModel) {

    }

    @Override
    public void deleteTrackReply(long track_id, long reply_id) {

    }

    @Override
    public void showTask() {

    }

    @Override
    public void setVisibilityDynamiclayout() {

    }

    @Override
    public void setHomeNewData(HomeNewsData HomeNewsData) {

    }

    @Override
    public void showActiveStatus(int status) {
    }

    @Override
    public void setMyNews(HomeDynamicModel homeMyNewsModel) {

    }

    @Override
    public void onHomeGameClick(String gamePath) {
        // Closes the loading dialog from the game tap; an empty path falls back to a fixed game
        // URL opened with the fragment context, and a given path opens with the activity.
        hideLoading();
        if (StringUtils.isEmpty(gamePath)) {
            gamePath = "https://games.app-site.example/h5_game/ourhome/";
            openHomeGame(gamePath, getContext());
        } else {
            openHomeGame(gamePath, getActivity());
        }
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showGardenRed(boolean isShwo) {

    }

    @Override
    public void updateActiveNum(int current_cnt, int new_cnt) {

    }

    private void showGuide() {
        // Each guide step repeats this check because the pages open later, from delayed or dismiss
        // callbacks.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One-time flag in user preferences, written inside the delayed runnable right after the
        // first page is requested 100 ms later.
        boolean hasShown = SPTools.getUserSP().getBoolean("has_show_user_guide_v2", false);
        if (!hasShown) {
            AppTools.mainHandler().postDelayed(() -> {
                showGuideFirstPage();
                SPTools.getUserSP().put("has_show_user_guide_v2", true);
            }, 100);
        }
    }

    private void showGuideFirstPage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The first page highlights the game button with 10dp rounded corners; its dismiss opens
        // showNextGuidePage, whose dismiss opens showEndGuidePage, so the three pages show in
        // order.
        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetViewId(R.id.btn_our_home)
                .setAlpha(155)
                .setHighTargetGraphStyle(0)
                .setHighTargetCorner(SizeUtils.dp2px(10))
                .setHighTargetPaddingTop(4)
                .setHighTargetPaddingBottom(9)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showNextGuidePage();
            }
        });
        builder1.addComponent(new GuideFirstComponent());
        Guide guide = builder1.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    private void showNextGuidePage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        GuideBuilder builder2 = new GuideBuilder();
        // The target sits in the activity's bottom tab and is looked up through the activity, so
        // that layout must contain both ids.
        builder2.setTargetView(getActivity().findViewById(R.id.home_bottom_tab_settings).findViewById(R.id.ll_layout))
                .setAlpha(155)
                .setHighTargetGraphStyle(1)
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder2.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }

            @Override
            public void onDismiss() {
                showEndGuidePage();
            }
        });
        builder2.addComponent(new GuideNextComponent(R.layout.layout_guide_next));
        Guide guide = builder2.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    private void showEndGuidePage() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        GuideBuilder builder3 = new GuideBuilder();
        // The last page highlights the feature scroll row and has no dismiss listener, which ends
        // the chain.
        builder3.setTargetViewId(R.id.hsv_feature)
                .setAlpha(155)
                .setHighTargetGraphStyle(0)
                .setHighTargetCorner(SizeUtils.dp2px(10))
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder3.addComponent(new GuideNextComponent(R.layout.layout_guide_end));
        Guide guide = builder3.createGuide();
        guide.setShouldCheckLocInWindow(false);
        guide.show(getActivity());
    }

    @Override
    public void onUpdate() {
        // Account updates re-render every couple field from AccountManager.
        this.renderInfo();
    }

    @Override
    public void onUpdateGame() {
        this.updateGameStatus();
    }

    private void updateGameStatus() {
        // The game button is hidden by default: with no stored config hideSwitch stays true, while
        // a config like {"hide_game": false} shows it.
        String hideSwitchString = SPTools.getAppSP().getString("hide_switch_config", "");
        LogUtil.d("hideSwitch:{}", hideSwitchString);
        boolean hideSwitch = true;
        if (!StringUtils.isEmpty(hideSwitchString)) {
            Gson gson = AppTools.getGson();
            JsonObject jsonObject = gson.fromJson(hideSwitchString, JsonObject.class);
            hideSwitch = jsonObject.get("hide_game").getAsBoolean();
        }

        // Called on resume, on visibility change and on game updates, so a changed config takes
        // effect at any of those points.
        btnOurHome.setVisibility(hideSwitch ? View.GONE : View.VISIBLE);
    }
}
