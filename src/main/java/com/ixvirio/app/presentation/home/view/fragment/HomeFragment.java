/*
 * Drives the home tab screen. It shows the couple photo, the count of loved days, the diary,
 * anniversary and album counts, both partners' weather and a sleep or alarm bubble. The injected
 * presenter loads the data and calls back into the view methods (renderInfo, onGetCoupleInfo, the
 * weather renderers, the sleep and alarm callbacks), which fill the views found in bindViews. The
 * root view is inflated once and kept, so bindViews, and the field values it sets, run only on the
 * first onCreateView. Several flows chain across methods: photo changes go through dialogs,
 * pickers and onActivityResult into uploadCouplePhoto. Sharing goes from screenshot to flash
 * animation to upload to showShareDialog. The background is rebuilt only when the skin package
 * differs from mCurrentTheme.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.R;
import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.view.widget.HomeTopView;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.share.ShareHelper;
import com.ixvirio.app.share.ShareInfo;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 首页Tab 首页界面
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,
        NewHomeMainView, ProfileChangedListener, HomeActivity.UpdateStatusBarColor, PlatformShareActionListener {
    /**
     * Keyframe colours for the animated gradient: row 0 feeds the left colour and row 1 the right
     * colour. Both rows must have the same length, because startBgAnim sizes its loop from row 0
     * only. Each row ends on its first colour, so when the infinite animation restarts at 0 the
     * colours do not jump.
     */
    private static final int[][] sBgColors = {{Color.parseColor("#FF00FF"), Color.BLUE, Color.RED,
            Color.parseColor("#FF00FF")},
            {Color.BLUE, Color.parseColor("#FF00FF"), Color.YELLOW, Color.BLUE}};

    /**
     * One fixed file under external storage; each share overwrites it, and uploadSharePhoto reads
     * it back.
     */
    private static final String SCREEN_SHOOT_FILENAME = Environment
            .getExternalStorageDirectory().getPath() + "/loving_screen_shoot.jpg";

    /**
     * Filled by the component built in initializeInjector; mPresenter loads all screen data and
     * answers through the NewHomeMainView callbacks below.
     */
    @Inject
    protected NewHomeMainPresenter mPresenter;
    @Inject
    protected UserRepository mUserRepository;
    @Inject
    protected AppModelRepository mAppModelRepository;
    @Inject
    protected UserConfigRepository mUserConfigRepository;

    //私有
    private View mRootView;
    private TextView mLoveDaysTv;
    private SimpleDraweeView mPhotoIv;

    private UserInfoDialog mCoupleDialog;

    private HomeTopView mHomeTopView;

    private View mAlbumIv;
    private TextView mAlbumTv;
    private View mDairyIv;
    private TextView mDairyTv;
    private View mAnniIv;
    private TextView mAnniTv;

    private HintDialog mWaitingDialog;

    /**
     * Stays null until onGetCoupleInfo delivers a model; several methods use null here to decide
     * whether to request couple info again.
     */
    private HomeMainCoupleInfoModel mCoupleInfo;

    private TextView mAlarmTv;

    /**
     * Runs only for the default skin; it is cancelled when a non-default skin is applied and in
     * onDestroyView.
     */
    private ValueAnimator mAnimator;
    /**
     * Either a GradientDrawable (default skin) or a ColorDrawable (other skins); the animator only
     * recolours it when it is a gradient.
     */
    private Drawable mBgDrawable;
    /**
     * Holds the skin package last applied by initBg; the value "none" forces the next initBg call
     * to rebuild the background.
     */
    private String mCurrentTheme;
    /**
     * Kept in a field so that onActivityResult can pass the request-code-32 result on to the
     * helper that started the camera.
     */
    private CameraHelper mCameraHelper;
    private CommonDialog mChangeCouplePhotoDialog;

    private AlphaAnimation mFlashAnimation;
    private View mVScreenShootBackground;

    /**
     * The presenter's view is set and data is requested on every view creation, even when the
     * cached root view is reused.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mPresenter.setView(this);
        // mRootView outlives onDestroyView, so inflation, initData and bindViews happen only the
        // first time; later calls return the same view tree.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
            initData();
            bindViews();
        }
        getData();
        getWeather();
        mPresenter.create();
        return mRootView;
    }


    /**
     * Refreshes the user info and weather every time the fragment resumes; initBg is cheap here
     * unless the skin changed while the fragment was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
        mPresenter.getUserMainInfo();
        // A hidden tab does not show the bubble; onHiddenChanged shows it when the tab becomes
        // visible.
        if (!isHidden()) {
            showSleepingBubble();
        }
        getWeather();
        initBg();
    }


    @Override
    public void onDestroyView() {
        // Stops the infinite background animation so it does not keep updating the drawable after
        // the view is gone.
        if (null != mAnimator) {
            mAnimator.cancel();
        }
        // Lets initBg rebuild the background and its animation when the view is created again.
        mCurrentTheme = "none";
        super.onDestroyView();
    }

    /**
     * Shows or hides the sleep bubbles with tab visibility, then asks for couple info, passing
     * true only while none has been received.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showSleepingBubble();
        } else {
            hideSleepingBubble();
        }
        mPresenter.getCoupleInfo(null == mCoupleInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (-1 == resultCode) {
            String imgPath;
            switch (requestCode) {
                // 21 is the request code used by takePicFromPhoto; only the first selected image
                // is uploaded.
                case 21:
                    ArrayList<String> resultData = data.getStringArrayListExtra("selected_image_url");
                    if (resultData != null && resultData.size() > 0) {
                        LogUtil.d("FROMPHOTO {} ", resultData.get(0).substring(6));
                        // Paths that start with "file" have their first six characters removed
                        // before upload; other values are uploaded as given.
                        if (resultData.get(0).startsWith("file")) {
                            imgPath = resultData.get(0).substring(6);
                            uploadCouplePhoto(imgPath);
                        } else {
                            imgPath = resultData.get(0);
                            uploadCouplePhoto(imgPath);
                        }
                    }
                    break;
                case 5:
                    imgPath = data.getData().getPath();
                    uploadCouplePhoto(imgPath);
                    break;
                // The camera helper reports the captured file through the callback set in
                // takePicFromCamera, which then uploads it.
                case 32:
                    LogUtil.d("GET_IMAGE_VIA_CAMERA  ");
                    if (mCameraHelper != null) {
                        mCameraHelper.onResultAction(requestCode, resultCode);
                    }
                    break;
            }
        }
    }


    /**
     * Runs once per inflated root view; the flash animation built here is reused for every
     * screenshot share.
     */
    private void initData() {
        mPresenter.setView(this);
        createFlashAnimation();
        mCurrentTheme = "none";
    }

    private void bindViews() {
        // From API 19 the root view is padded by the status bar height, so its content begins
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            // 加padding为状态栏高度
            mRootView.setPadding(mRootView.getPaddingLeft(),
                    StatusBarUtil.getStatusBarHeight(getContext()), mRootView.getPaddingRight(),
                    mRootView.getPaddingBottom());
        }
        mLoveDaysTv = (TextView) mRootView.findViewById(R.id.tv_love_days);
        mPhotoIv = (SimpleDraweeView) mRootView.findViewById(R.id.iv_photo);
        mHomeTopView = (HomeTopView) mRootView.findViewById(R.id.v_home_top);

        //底部View
        View albumBtn = mRootView.findViewById(R.id.btn_album);
        mAlbumIv = mRootView.findViewById(R.id.iv_album);
        mAlbumTv = (TextView) mRootView.findViewById(R.id.tv_album);
        View dairyBtn = mRootView.findViewById(R.id.btn_dairy);
        mDairyIv = mRootView.findViewById(R.id.iv_dairy);
        mDairyTv = (TextView) mRootView.findViewById(R.id.tv_dairy);

        View anniBtn = mRootView.findViewById(R.id.btn_anniversary);
        mAnniIv = mRootView.findViewById(R.id.iv_anniversary);
        mAnniTv = (TextView) mRootView.findViewById(R.id.tv_anniversary);
        View alarmBtn = mRootView.findViewById(R.id.btn_alarm);
        mAlarmTv = (TextView) mRootView.findViewById(R.id.tv_alarm);
        View mensesBtn = mRootView.findViewById(R.id.btn_menses);
        mVScreenShootBackground = mRootView.findViewById(R.id.v_screen_shoot_bg);

        // One font asset is loaded here and applied to the day counter and the three count labels.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "GothamBook.otf");

        mLoveDaysTv.setTypeface(typeface);
        mAlbumTv.setTypeface(typeface);
        mDairyTv.setTypeface(typeface);
        mAnniTv.setTypeface(typeface);

        albumBtn.setOnClickListener(this);
        dairyBtn.setOnClickListener(this);
        anniBtn.setOnClickListener(this);
        alarmBtn.setOnClickListener(this);
        mensesBtn.setOnClickListener(this);
        mPhotoIv.setOnClickListener(this);
        // Clicks raised inside HomeTopView, such as on the avatars and weather panels, come back
        // to onClick through this listener.
        mHomeTopView.setViewListener(this);

        // Tapping one's own sleeping bubble opens the sleep screen, while tapping the partner's
        // bubble offers to send an alarm.
        mHomeTopView.setMySleepingBubbleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2SleepActivity();
            }
        });
        mHomeTopView.setLoverSleepingBubbleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlarmTipDialog();
            }
        });
    }

    /**
     * Does nothing unless the current skin package differs from mCurrentTheme. Example: after
     * onDestroyView sets "none", the next call sees a different package and rebuilds the
     * background.
     */
    private void initBg() {
        if (!mCurrentTheme.equals(SkinManager.getInstance().getCurrentSkinPkg())) {
            mCurrentTheme = SkinManager.getInstance().getCurrentSkinPkg();

            if (SkinManager.getInstance().isDefaultSkin()) {
                // The gradient starts from the first keyframe of each row, which matches where
                // startBgAnim begins (animated value 0).
                int colors[] = new int[]{sBgColors[0][0], sBgColors[1][0]};
                mBgDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                if (Build.VERSION.SDK_INT >= 16) {
                    mRootView.setBackground(mBgDrawable);
                } else {
                    mRootView.setBackgroundDrawable(mBgDrawable);
                }
                // The colour animation runs only from API 16; older devices keep the static
                // starting gradient.
                if (Build.VERSION.SDK_INT >= 16) {
                    startBgAnim();
                }
            } else {
                // Switching to another skin stops the gradient animation, which would otherwise
                // keep running with nothing left to recolour.
                if (null != mAnimator) {
                    mAnimator.cancel();
                }
                mBgDrawable = null;
                int color = SkinManager.getSkinCompatResources().getColor(R.color.lovers_home_bg);
                mBgDrawable = new ColorDrawable(color);
                if (Build.VERSION.SDK_INT >= 16) {
                    mRootView.setBackground(mBgDrawable);
                } else {
                    mRootView.setBackgroundDrawable(mBgDrawable);
                }
            }
        }
    }

    /**
     * 获取数据
     */
    public void getData() {
        // Requests couple info only when none is cached, so recreating the view does not reload
        // it.
        if (mCoupleInfo == null) {
            mPresenter.getCoupleInfo(true);
        }
    }

    /**
     * Avatar and weather-panel ids are not registered in bindViews; those cases fire only for
     * clicks that reach this listener from HomeTopView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar: //点击头像
                Router.Settings.createSettingPersonalStation().setFrom("from_home_main_fragment")
                        .setAnimal(3, 1)
                        .start(HomeFragment.this);
                break;
            // With no couple info yet, a request is sent and the dialog opens empty;
            // onGetCoupleInfo renders the model into it once the data arrives.
            case R.id.iv_photo: //点击情侣照片
                if (mCoupleInfo == null) {
                    mPresenter.getCoupleInfo(true);
                }
                showCoupleDialog();
                break;
            case R.id.btn_album:
                Router.Album.createPhotoAlbumStation()
                        .start(HomeFragment.this);
                break;
            case R.id.btn_dairy:
                Router.Diary.createDiaryListStation()
                        .start(HomeFragment.this);
                break;
            case R.id.btn_anniversary:
                Router.Anniversary.createAnniversaryStation()
                        .start(HomeFragment.this);
                break;
            case R.id.btn_alarm:
                goToSleep();
                break;
            case R.id.btn_menses:
                Menses.start(getActivity());
                break;
            // Both weather panels show their loading state and then ask the presenter for a
            // refresh with both flags false.
            case R.id.ll_lover_info:
                mHomeTopView.showLoverWeatherLoading();
                mPresenter.refreshCurrentWeather(false, false);
                break;
            case R.id.iv_lover_avatar:
                Router.Settings.createSettingTheOtherStation().setFrom("from_home_main_fragment")
                        .setAnimal(3, 1)
                        .start(HomeFragment.this);
                break;
            case R.id.ll_my_info:
                mHomeTopView.showWeatherLoading();
                mPresenter.refreshCurrentWeather(false, false);
                break;
            default:
                break;
        }
    }

    /**
     * Uses a one-hour throttle kept in seconds. Example: if the saved timestamp is 4000 seconds
     * old (over 3600), it calls refreshCurrentWeather(false, true) and stores the current time;
     * otherwise it calls it with true first. The default of 0 means the first call always takes
     * the first branch.
     */
    private void getWeather() {
        long requestTs = mUserConfigRepository.getLong("request_weather_ts", 0L);
        if (TimeUtils.getAdjustCurrentSeconds() - requestTs > 3600) {
            mPresenter.refreshCurrentWeather(false, true);
            mUserConfigRepository.setLong("request_weather_ts", TimeUtils.getAdjustCurrentSeconds());
        } else {
            mPresenter.refreshCurrentWeather(true, true);
        }
    }

    /**
     * 去睡觉
     */
    private void goToSleep() {
        // A saved "home_mode.msg" means a sleep state already exists, so the sleep screen opens
        // directly; otherwise the user must confirm in a dialog.
        Message message = HomeModeSettings.getMessage("home_mode.msg");
        if (message != null) {
            go2SleepActivity();
        } else {
            final CommonDialog commonDialog = new CommonDialog(getContext());
            commonDialog.addButton(R.string.home_main_mode_sleep, 0,
                    new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            // The presenter call is placed in a dismiss listener so that it runs
                            // only after the dialog has closed; sleepSuccess or sleepError then
                            // report the outcome.
                            commonDialog.setOnDismissListener(new DialogInterface
                                    .OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    mPresenter.goToSleep();
                                }
                            });
                            commonDialog.dismiss();
                        }
                    });
            commonDialog.show();
        }
    }

    /**
     * show闹钟弹框
     */
    private void showAlarmTipDialog() {
        // Shows nothing when the presenter has no status message. Otherwise it measures how long
        // ago the message was sent in milliseconds, because its ts is stored in seconds.
        StatusMessage msg = mPresenter.getStatusMessage();
        if (msg != null) {
            // Example: 27,000,000 ms elapsed gives hour = 7 and min = 450 − 420 = 30, so the
            // second hint is formatted with 7 and 30.
            long l = TimeUtils.getAdjustCurrentTime() - msg.getTs() * 1000L;
            long hour = l / (1000 * 60 * 60);
            long min = ((l / (1000 * 60)) - (hour * 60));

            String messageStr;
            // Under seven hours the fixed hint is shown, with no hour and minute values.
            if (hour < 7) {
                messageStr = getContext().getString(R.string.home_mode_dialog_sleep_hint3);
            } else {
                messageStr = String.format(getContext().getString(R.string.home_mode_dialog_sleep_hint2), hour, min);
            }
            final TipDialog tipDialog = new TipDialog(getContext());
            tipDialog.showTip(R.string.ixvirio_dialog_tips_title,
                    messageStr,
                    R.string.cancel,
                    new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View v) {
                            tipDialog.dismiss();
                        }
                    },
                    R.string.ok,
                    new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View v) {
                            mPresenter.sendAlarm();
                            tipDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * 跳转到闹钟页面
     */
    private void go2SleepActivity() {
        Router.Home.createModeSleepStation()
                .setAnimal(3, 1)
                .start(HomeFragment.this);
    }

    /**
     * 显示情侣相册弹框
     */
    private void showCoupleDialog() {
        // The loved time is refreshed from the stored user each time, so the dialog shows the
        // current value and not the one from when the info was first fetched.
        if (mCoupleInfo != null) {
            User user = mUserRepository.syncUser();
            mCoupleInfo.setLovingTime(user.getLovedTime());
        }
        // The dismiss listener below clears the field, so each opening builds a new dialog. While
        // it is open, onGetCoupleInfo can render fresh data into it.
        if (mCoupleDialog == null) {
            mCoupleDialog = new UserInfoDialog(getActivity());
        }
        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }
        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int action) {
                // Menu actions: 1 opens the photo-change dialog, 3 starts the screenshot share and
                // 4 opens the add-anniversary screen; other values do nothing.
                switch (action) {
                    case 1:
                        showChangeCouplePhotoDialog();
                        break;
                    case 3:
                        shareScreenShoot();
                        break;
                    case 4:
                        gotoLoveDay();
                        break;
                }
            }
        });
        mCoupleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mCoupleDialog = null;
            }
        });
        mCoupleDialog.show();
    }

    private void gotoLoveDay() {//点击加号跳转
        Router.Anniversary.createAddAnniversaryActivityStation()
                .setId(0)
                .setAnimal(3, 1)
                .start(HomeFragment.this);
    }

    /**
     * Waits 300 ms, then captures the window, writes it as a JPEG at quality 100 and starts the
     * flash. The flash's end listener uploads the file, and showShareDialog later receives the URL
     * to share. Failures are only printed, so the flash and the upload do not happen.
     */
    private void shareScreenShoot() {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = takeScreenShot();
                try {
                    FileOutputStream fos = new FileOutputStream(SCREEN_SHOOT_FILENAME);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    bitmap.recycle();
                    startFlashAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    /**
     * The dialog is built once and kept, so its three buttons are added only on the first call.
     * Each button dismisses the dialog before starting its action.
     */
    private void showChangeCouplePhotoDialog() {
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new CommonDialog(getContext());
            mChangeCouplePhotoDialog.setTitle(getActivity().getString(R.string.home_mode_upload_couple));
            mChangeCouplePhotoDialog.addButton(R.string.album_take_photo, 0,
                    new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            dialog.dismiss();
                            takePicFromCamera();
                        }
                    });
            mChangeCouplePhotoDialog.addButton(R.string.album_pick_from_photo, 0,
                    new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            dialog.dismiss();
                            takePicFromPhoto();
                        }
                    });
            mChangeCouplePhotoDialog.addButton(R.string.common_image_recover_photo, 0,
                    new CommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            dialog.dismiss();
                            mPresenter.getDefaultCouplePhoto();
                        }
                    });
        }
        mChangeCouplePhotoDialog.show();
    }

    private void takePicFromCamera() {
        // A new helper replaces any earlier one, so only the latest camera request receives the
        // result passed on by onActivityResult.
        mCameraHelper = new CameraHelper(getActivity());
        mCameraHelper.startCamera(new CameraHelper.OnResultListener() {
            @Override
            public void onResult(File file) {
                LogUtil.d("takePicFromCamera {} ", file.getPath());
                uploadCouplePhoto(file.getPath());
            }
        });
    }

    /**
     * 显示闹钟
     */
    public void showSleepingBubble() {

        LogUtil.d("showSleepingBubble");

        // Returns early when called before bindViews has created the top view, for example from
        // onHiddenChanged before the first layout.
        if (mPresenter == null || mHomeTopView == null)
            return;

        Message modeMessage = HomeModeSettings.getMessage("home_mode.msg");
        Message loverModeMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
        mHomeTopView.showOrHideSleeping(modeMessage, loverModeMessage);
        // The alarm button reads as "sleeping" only when one's own saved message is a
        // StatusMessage; otherwise it offers the sleep action.
        if (modeMessage != null && modeMessage instanceof StatusMessage) {
            mAlarmTv.setText(R.string.home_mode_sleeping_title);
        } else {
            mAlarmTv.setText(R.string.home_main_mode_sleep);
        }
    }

    /**
     * 隐藏闹钟
     */
    public void hideSleepingBubble() {
        LogUtil.d("hideSleepingBubble");
        // Passing null for both messages makes the top view hide both sleep bubbles.
        if (mPresenter == null || mHomeTopView == null)
            return;

        mHomeTopView.showOrHideSleeping(null, null);
    }

    /**
     * 上传情侣图片
     *
     * @param imgPath
     */
    private void uploadCouplePhoto(String imgPath) {
        // An empty path is ignored. Otherwise the loading dialog is shown before the presenter
        // uploads the photo.
        if (!imgPath.isEmpty()) {
            showLoading();
            mPresenter.uploadCouplePhoto(imgPath);
        }
    }

    /**
     * 从相册选择照片
     */
    private void takePicFromPhoto() {
        // Opens the picker limited to one image; its result comes back to onActivityResult under
        // request code 21.
        Intent intent = new Intent(getContext(), PhotoPickerActivity.class);
        intent.putExtra("max_selected_size", 1);
        intent.putExtra("image_picker_mode", 1);
        intent.putExtra("single_preview", true);
        startActivityForResult(intent, 21);
    }


    /**
     * 截图闪光动画
     *
     */
    private void createFlashAnimation() {
        // Fades the overlay from full opacity to 0.1 over 500 ms. When the fade ends, the overlay
        // is hidden and the saved screenshot is uploaded, which makes the upload the last step of
        // shareScreenShoot.
        mFlashAnimation = new AlphaAnimation(1.0f, 0.1f);
        mFlashAnimation.setDuration(500);
        mFlashAnimation
                .setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // If the overlay view was never bound, the screenshot is neither hidden
                        // nor uploaded.
                        if(mVScreenShootBackground!=null) {
                            mVScreenShootBackground.setVisibility(View.GONE);
                            uploadSharePhoto();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
    }

    /**
     * Uploads the file written by shareScreenShoot, with the loading dialog covering the wait.
     */
    private void uploadSharePhoto() {
        showLoading();
        mPresenter.uploadSharePhoto(SCREEN_SHOOT_FILENAME);
    }


    /**
     * The overlay is made visible first, because the alpha animation only has something to fade
     * while the view is shown.
     */
    private void startFlashAnimation() {
        mVScreenShootBackground.setVisibility(View.VISIBLE);
        mVScreenShootBackground.startAnimation(mFlashAnimation);
    }


    /**
     * Captures the whole window through its drawing cache and crops off the status bar. Example: a
     * 1080×2340 cache on a 1080×2280 screen with a status bar 72 px tall gives a 1080×2208 bitmap
     * starting at y = 72.
     */
    private Bitmap takeScreenShot() {
        // View是你需要截图的View
        View screenShootView = getActivity().getWindow().getDecorView();
        screenShootView.setDrawingCacheEnabled(true);
        screenShootView.buildDrawingCache();
        Bitmap bmp = screenShootView.getDrawingCache();
        // Copies the cache into a mutable ARGB_8888 bitmap before the drawing cache is disabled at
        // the end.
        Bitmap ret = bmp.copy(Bitmap.Config.ARGB_8888, true);

        // 获取状态栏高度
        Rect frame = new Rect();
        screenShootView.getWindowVisibleDisplayFrame(frame);
        int stautsHeight = frame.top;
        LogUtil.d("状态栏的高度为:{}", stautsHeight);

        // 去掉状态栏
        int width = (bmp.getWidth() >= ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenWidth() : bmp.getWidth());
        // Width and height are clamped to the screen size, so a cache larger than the screen is
        // cut to the screen's area.
        int height = (bmp.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : bmp.getHeight());
        ret = Bitmap.createBitmap(ret, 0, stautsHeight, width, height - stautsHeight);
        screenShootView.setDrawingCacheEnabled(false);
        return ret;
    }

    /**
     *  设置计数
     */
    private void renderCounts(){
        // Each of the three bottom buttons shows its count as text when the count is above zero,
        // and its icon when the count is zero or below. Nothing changes while mCoupleInfo is null.
        if(mCoupleInfo!=null){
            int count = mCoupleInfo.getDairyCount();
            if (count > 0) {
                mDairyIv.setVisibility(View.GONE);
                mDairyTv.setVisibility(View.VISIBLE);
                mDairyTv.setText(String.valueOf(count));
            } else {
                mDairyIv.setVisibility(View.VISIBLE);
                mDairyTv.setVisibility(View.GONE);
            }
            count = mCoupleInfo.getAnniversaryCount();
            if (count > 0) {
                mAnniIv.setVisibility(View.GONE);
                mAnniTv.setVisibility(View.VISIBLE);
                mAnniTv.setText(String.valueOf(count));

            } else {
                mAnniIv.setVisibility(View.VISIBLE);
                mAnniTv.setVisibility(View.GONE);

            }
            count = mCoupleInfo.getPhotoCount();
            if (count > 0) {
                mAlbumIv.setVisibility(View.GONE);
                mAlbumTv.setVisibility(View.VISIBLE);
                mAlbumTv.setText(String.valueOf(count));
            } else {
                mAlbumIv.setVisibility(View.VISIBLE);
                mAlbumTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 背景颜色动画
     */
    @RequiresApi(api = 16)
    private void startBgAnim() {
        // Animates a float from 0 to 3 (one unit for each gap between the four keyframes) over 15
        // seconds, linearly, and repeats forever.
        mAnimator = ValueAnimator.ofFloat(0, sBgColors[0].length - 1);
        //设置动画时长
        mAnimator.setDuration(15000);
        //设置插值器
        mAnimator.setInterpolator(new LinearInterpolator());
        //设置动画监听
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // The whole part of the value picks the keyframe pair and the fraction blends
                // between them. Example: 1.5 mixes keyframes 1 and 2 of each row half and half.
                float value = (float) animation.getAnimatedValue();
                int startColor = -1;
                int endColor = 0xff000000;
                // At whole values such as 1, two ranges match; the later one wins, with fraction
                // 0, and gives the same colours as the earlier one at fraction 1.
                for (int i = 0; i < sBgColors[0].length - 1; i++) {
                    if (value >= i && value <= i + 1) {
                        float fraction = value - i;
                        startColor = (int) evaluator.evaluate(fraction, sBgColors[0][i], sBgColors[0][i + 1]);
                        endColor = (int) evaluator.evaluate(fraction, sBgColors[1][i], sBgColors[1][i + 1]);
                    }
                }

                // If a non-default skin has already replaced the drawable with a ColorDrawable,
                // updates are skipped.
                if (mBgDrawable instanceof GradientDrawable) {
                    ((GradientDrawable) mBgDrawable).setColors(new int[]{startColor, endColor});
                }
            }
        });
        //设置循环次数  0 ： 不循环  -1 ：无限循环  1-n: 设置次数
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        //开始动画
        mAnimator.start();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds on the host activity's component, so this fragment must be attached to a
        // HomeActivity or the cast fails.
        DaggerHomeFragmentComponent.builder().
                homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent()).
                fragmentModule(getFragmentModule()).
                build().inject(this);
    }

    @Override
    public void showLoading() {
        // Closes any earlier waiting dialog first, so only one is ever held in mWaitingDialog. No
        // dialog is created while the fragment is being removed.
        hideLoading();
        if (!isRemoving()) {
            mWaitingDialog = HintDialog.showWaiting(getContext());
            mWaitingDialog.setCancelable(true);
            mWaitingDialog.setTag("");
            if (!mWaitingDialog.isShowing() && !isRemoving()) {
                mWaitingDialog.show();
            }
        }
    }

    public void showLoading(String tag) {
        hideLoading();
        if (!isRemoving()) {
            mWaitingDialog = HintDialog.showWaiting(getContext());
            mWaitingDialog.setCancelable(true);
            mWaitingDialog.setTag(tag);
            if (!mWaitingDialog.isShowing() && !isRemoving()) {
                mWaitingDialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        // The field is cleared even when nothing was dismissed, so a later showLoading always
        // starts from a new dialog.
        if (!isRemoving() && mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
            mWaitingDialog.setTag("");
        }
        mWaitingDialog = null;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void renderInfo(User user) {
        if (mCoupleInfo != null) {
            mCoupleInfo.setCouplePhotoUrl(user.getCouplePhotoUrl());
        }
        try {
            // A bad photo URL is reported to the crash reporter and logged, so the rest of the
            // rendering still runs.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(user.getCouplePhotoUrl()))
                    .build();
            mPhotoIv.setController(draweeController);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            LogUtil.e(e.getMessage());
        }

        String loverDays = "";
        // The current time in seconds is shifted by the stored client–server offset before the
        // days are counted. With no loved time set, the counter shows an empty string.
        if (user.getLovedTime() > 0) {
            long adjustTs = System.currentTimeMillis() / 1000 + AppSettings.getInt("client_server_adjust", 0);

            loverDays = String.valueOf(AnniversaryUtils.caculateLovedTime(user.getLovedTime(), adjustTs));
        }
        mLoveDaysTv.setText(loverDays);

        mHomeTopView.renderInfo(user);
    }


    @Override
    public void onSendAlarmStart() {

    }

    @Override
    public void onSendAlarmSuccess() {
        LogUtil.d("onSendAlarmSuccess");
        HintDialog.showOk(getContext(), R.string.home_mode_send_alarm_success, 1500L);
        mHomeTopView.onSendAlarmSuccess();
    }

    @Override
    public void onSendAlarmError() {
        mHomeTopView.resetLoverAlarm();
    }

    /**
     * Stores the model first, so that renderCounts and any later showCoupleDialog use it. An open
     * couple dialog is refreshed in place.
     */
    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel model) {
        mCoupleInfo = model;
        if (mCoupleDialog != null) {
            mCoupleDialog.render(model);
        }
        renderCounts();
    }

    /**
     * 睡觉成功
     */
    @Override
    public void sleepSuccess() {
        // After a successful sleep request, a sleep status message is created, sent and saved
        // under "home_mode.msg". That makes goToSleep skip its confirm dialog next time and lets
        // showSleepingBubble show the sleeping state.
        hideLoading();
        go2SleepActivity();
        StatusMessage sleepMsg = StatusMessage.createSleepMsg();
        sleepMsg.send();
        HomeModeSettings.saveMessage("home_mode.msg", sleepMsg);
        showSleepingBubble();
    }

    /**
     * 睡觉失败
     */
    @Override
    public void sleepError() {
        hideLoading();
    }

    @Override
    public void showShareDialog(String shareImageUrl) {
        // Shares the uploaded screenshot URL as both image and thumbnail, limited to the listed
        // platform codes.
        ShareInfo info = new ShareInfo();
        info.setContent(getString(R.string.home_share_content));
        info.setShareUrl("https://www.home-share.example");
        info.setImageUrl(shareImageUrl);
        info.setThumbUrl(shareImageUrl);
        info.setShareType(2);
        String[] strArray = {"wxs", "wxt", "qq", "qzone", "sinawb"};
        info.setPlatforms(strArray);
        new ShareHelper(getActivity(), info, this).showShare(R.string.home_share_title);
    }

    @Override
    public void onShareStart(String platform) {
        // The loading dialog is shown for every platform except "sinawb". It is tagged "share" and
        // closed by any of the three end callbacks.
        if (!platform.equals("sinawb")) {
            showLoading("share");
        }
    }

    @Override
    public void onShareComplete(String platform) {
        hideLoading();
        // A toast appears only when the callback names a platform; an empty name just closes the
        // loading dialog.
        if (!TextUtils.isEmpty(platform)) {
            AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_success);
        }
    }

    @Override
    public void onShareError(String platform) {
        hideLoading();
        if (!TextUtils.isEmpty(platform)) {
            AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platform) {
        hideLoading();
        if (!TextUtils.isEmpty(platform)) {
            AndroidUtils.showToast(getContext().getApplicationContext(), R.string.share_cancel);
        }
    }

    @Override
    public void renderMyWeatherAndLocation(WeatherData weatherData) {
        mHomeTopView.renderMyWeatherAndLocation(weatherData);
    }

    @Override
    public void renderLoverWeatherAndLocation(WeatherData weatherData) {
        mHomeTopView.renderLoverWeatherAndLocation(weatherData);
    }


    @Override
    public void onProfileUpdate() {
        // After a profile change, both the user info and the couple info are reloaded; the true
        // flag is passed even when couple info is already cached.
        mPresenter.getUserMainInfo();
        mPresenter.getCoupleInfo(true);
    }

    @Override
    public void setStatusBar() {
        // Does nothing before the view exists. From API 19 the placeholder view takes the status
        // bar's height with a transparent background; on older versions it is hidden.
        if (getView() != null) {
            /**  设置头部空view的高度设置为状态栏的高度 **/
            View fakeStatusBar = getView().findViewById(R.id.fake_status_bar_view);
            if (fakeStatusBar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    fakeStatusBar.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
                    lp.height = StatusBarUtil.getStatusBarHeight(getContext());
                    fakeStatusBar.setLayoutParams(lp);
                    fakeStatusBar.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    fakeStatusBar.setVisibility(View.GONE);
                }
            }
        }
    }

}
