/*
 * Runs the home screen: it inflates the layout, wires the buttons, and asks the injected presenter
 * for couple info, user info and weather. The presenter answers through the NewHomeMainView
 * callbacks here, such as renderInfo, onGetCoupleInfo, sleepSuccess and showShareDialog. Sleep
 * state for both partners is read from HomeModeSettings keys and decides which bubbles show and
 * what the sleep button says. A new couple photo comes from the camera or the picker, passes
 * through onActivityResult and is uploaded. A screenshot share captures the window, writes it to a
 * fixed file, plays a flash over it, then uploads that file when the flash ends.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.classes.extentions.menses.Menses;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.User;
import com.ixvirio.app.domain.model.loveTrack.WeatherData;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.photopicker.view.PhotoPickerActivity;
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
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ixvirio.app.utils.imageloader.imageloader.ImageDisplayOptions;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

public class NewHomeFragment extends BaseFragment implements View.OnClickListener, NewHomeMainView, ProfileChangedListener {
    /**
     * Fixed path on external storage, so each screenshot overwrites the last. shareScreenShoot
     * writes this file and uploadSharePhoto hands the same path to the presenter.
     */
    private static final String SCREEN_SHOOT_FILENAME = Environment.getExternalStorageDirectory().getPath() + "/loving_screen_shoot.jpg";
    private LinearLayout llTools;
    private LinearLayout btnSleep;
    private LinearLayout btnAlbum;
    private LinearLayout btnDiary;
    private LinearLayout btnAnniversary;
    private LinearLayout btnPeriod;

    private TextView tvSleep;

    private View mRootView;
    private HintDialog mWaitingDialog;
    private HomeTopView mHomeTopView;

    /**
     * Stays null until onGetCoupleInfo delivers data. getData, onHiddenChanged and onClick use the
     * null check to decide whether to ask the presenter for couple info.
     */
    private HomeMainCoupleInfoModel mCoupleInfo;
    /**
     * Built on first use in showChangeCouplePhotoDialog and reused after that, so its buttons are
     * added only once.
     */
    private CommonDialog mChangeCouplePhotoDialog;
    /**
     * Kept as a field so onActivityResult can pass request 32 back to the helper that started the
     * camera.
     */
    private CameraHelper mCameraHelper;
    /**
     * Non-null only while the couple dialog is open, because the dismiss listener clears it.
     * onGetCoupleInfo re-renders it if data arrives while it is showing.
     */
    private UserInfoDialog mCoupleDialog;
    private View mVScreenShootBackground;
    /**
     * One animation built in initData and reused for every screenshot. Its end listener starts the
     * upload.
     */
    private AlphaAnimation mFlashAnimation;

    ImageView mIvCouplePhoto;

    @Inject
    protected NewHomeMainPresenter mHomeMainPresenter;
    @Inject
    protected AppModelRepository mAppModelRepository;
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    @Inject
    protected UserRepository mUserRepository;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.layout_home, container, false);

        // initData gives the presenter its view before any presenter call. bindView runs before
        // getData, getWeather and create, so any callback from them finds the views already bound.
        initData();
        bindView();
        getData();
        getWeather();
        mHomeMainPresenter.create();
        return mRootView;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Requires the host activity to be HomeActivity, because the cast supplies the parent
        // Dagger component. Any other host throws ClassCastException before the injected fields
        // are set.
        DaggerHomeFragmentComponent.builder().homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent()).fragmentModule(getFragmentModule()).build().inject(this);
    }

    private void initData() {
        mHomeMainPresenter.setView(this);
        createFlashAnimation();
    }

    /**
     * Requests couple info with true only when none is cached, so a second call after data arrives
     * does nothing.
     */
    public void getData() {
        if (mCoupleInfo == null) {
            mHomeMainPresenter.getCoupleInfo(true);
        }
    }

    private void getWeather() {
        // Weather requests are throttled by a timestamp in seconds stored in user config; it
        // defaults to 0, so the first run takes the first branch. Example: stored 10,000 and now
        // 13,700 gives a difference of 3,700, which is over 3,600 (one hour), so the first branch
        // runs. Now 12,000 gives 2,000, so the second branch runs.
        long requestTs = mUserConfigRepository.getLong("request_weather_ts", 0);
        long ts = TimeUtils.getAdjustCurrentSeconds();
        if (ts - requestTs > 3600) {
            mHomeMainPresenter.refreshCurrentWeather(false, true);
            // The stamp is saved only in this branch, so the one-hour window is measured from the
            // last call made with false.
            mUserConfigRepository.setLong("request_weather_ts", TimeUtils.getAdjustCurrentSeconds());
        } else {
            mHomeMainPresenter.refreshCurrentWeather(true, true);
        }
    }

    private void bindView() {
        llTools = (LinearLayout) mRootView.findViewById(R.id.ll_tools);
        btnSleep = (LinearLayout) mRootView.findViewById(R.id.btn_sleep);
        tvSleep = (TextView) mRootView.findViewById(R.id.tv_sleep);
        btnAlbum = (LinearLayout) mRootView.findViewById(R.id.btn_album);
        btnDiary = (LinearLayout) mRootView.findViewById(R.id.btn_dairy);
        btnAnniversary = (LinearLayout) mRootView.findViewById(R.id.btn_anniversary);
        btnPeriod = (LinearLayout) mRootView.findViewById(R.id.btn_period);
        mVScreenShootBackground = mRootView.findViewById(R.id.v_screen_shoot_bg);
        mIvCouplePhoto = (ImageView) mRootView.findViewById(R.id.iv_couple_photo);

        llTools.setOnClickListener(this);
        btnSleep.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
        btnDiary.setOnClickListener(this);
        btnAnniversary.setOnClickListener(this);
        btnPeriod.setOnClickListener(this);
        mIvCouplePhoto.setOnClickListener(this);

        mHomeTopView = (HomeTopView) mRootView.findViewById(R.id.v_home_top);
        // The fragment is passed to HomeTopView as its listener, and the separate bubble callbacks
        // are set below.
        mHomeTopView.setViewListener(this);
        mHomeTopView.setMySleepingBubbleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2SleepActivity();
            }
        });
        // Tapping the partner's sleeping bubble offers to send them an alarm, not to open the
        // sleep screen.
        mHomeTopView.setLoverSleepingBubbleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlarmTipDialog();

            }
        });
    }

    //进入睡觉模式
    private void goToSleep() {
        // A message saved under "home_mode.msg" means the user is already asleep, so the sleep
        // screen opens at once. Otherwise a confirmation dialog is shown first.
        Message lastSleepMsg = HomeModeSettings.getMessage("home_mode.msg");
        if (lastSleepMsg != null) {
            go2SleepActivity();
        } else {
            final CommonDialog commonDialog = new CommonDialog(getContext());
            commonDialog.addButton(R.string.start_sleep_button, 0, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog commonDialog) {
                    // The presenter call is put in the dismiss listener, so it runs only after the
                    // dialog has closed.
                    commonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mHomeMainPresenter.goToSleep();
                        }
                    });
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        }
    }

    private void showAlarmTipDialog() {
        // Does nothing when the presenter has no status message.
        StatusMessage myLastMsg = mHomeMainPresenter.getStatusMessage();
        if (myLastMsg != null) {
            // The message timestamp is in seconds, so it is multiplied by 1000 to match the
            // current time in milliseconds. hour holds whole hours and minute the minutes left
            // over. Example: 27,000,000 ms gives hour 7 and minute 450 − 420 = 30.
            long during = TimeUtils.getAdjustCurrentTime() - myLastMsg.getTs() * 1000L;
            long hour = during / (1000 * 60 * 60);
            long minute = during / (1000 * 60) - hour * 60;

            String message;
            // Under seven hours a fixed hint is shown. From seven hours on, the format string gets
            // the hours and minutes.
            if (hour < 7) {
                message = getContext().getString(R.string.home_mode_dialog_sleep_hint3);
            } else {
                message = String.format(getContext().getString(R.string.home_mode_dialog_sleep_hint2), hour, minute);
            }

            TipDialog tipDialog = new TipDialog(getContext());
            tipDialog.showTip(R.string.ixvirio_dialog_tips_title, message, R.string.cancel, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View view) {
                    tipDialog.dismiss();
                }
            }, R.string.ok, new TipDialog.OnTipDialogClickListener() {
                @Override
                public void onClick(TipDialog tipDialog, View view) {
                    // Only the OK button sends the alarm. The result comes back through
                    // onSendAlarmSuccess or onSendAlarmError.
                    mHomeMainPresenter.sendAlarm();
                    tipDialog.dismiss();
                }
            });
        }

    }

    private void go2SleepActivity() {
        // The same setAnimal(3, 1) pair is used by every Router navigation in this fragment.
        Router.Home.createModeSleepStation().setAnimal(3, 1).start(this);
    }

    @Override
    public void renderInfo(User user) {
        // Keeps the cached couple info's photo URL matching the user, so a couple dialog opened
        // later shows the current photo.
        if (mCoupleInfo != null) {
            mCoupleInfo.setCouplePhotoUrl(user.getCouplePhotoUrl());
        }
        mHomeTopView.renderInfo(user);
        // Loads the couple photo with memory and disk caching and with EXIF orientation taken into
        // account.
        ImageDisplayUtils.showImage(mIvCouplePhoto, user.getCouplePhotoUrl(), new ImageDisplayOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).build(), null, null);

    }

    @Override
    public void onSendAlarmStart() {

    }

    @Override
    public void onSendAlarmSuccess() {
        LogUtil.d("onSendAlarmSuccess");
        HintDialog.showOk(getContext(), R.string.home_mode_send_alarm_success, 1500);
        mHomeTopView.onSendAlarmSuccess();
    }

    @Override
    public void onSendAlarmError() {
        // On failure only the top view's alarm state is reset; no message is shown.
        mHomeTopView.resetLoverAlarm();
    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel model) {
        // Caching the model here ends the repeated fetches in getData and onClick. It also fills a
        // dialog that was opened before the data arrived.
        mCoupleInfo = model;
        if (mCoupleDialog != null) {
            mCoupleDialog.render(model);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested on every resume. Bubbles are refreshed only while the fragment is
        // visible, and the weather call is still limited by the hourly check.
        mHomeMainPresenter.getUserMainInfo();
        if (!isHidden()) {
            showSleepingBubble();
        }
        getWeather();
    }

    @Override
    public void sleepSuccess() {
        hideLoading();
        go2SleepActivity();

        // Saves the sent sleep message under the key that goToSleep and showSleepingBubble read.
        // After this, the sleep button opens the sleep screen directly and shows the sleeping
        // label.
        StatusMessage sleepMessage = StatusMessage.createSleepMsg();
        sleepMessage.send();
        HomeModeSettings.saveMessage("home_mode.msg", sleepMessage);
        showSleepingBubble();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showSleepingBubble();
        } else {
            hideSleepingBubble();
        }
        // Passes true only when nothing is cached yet.
        mHomeMainPresenter.getCoupleInfo(mCoupleInfo == null);
    }

    public void showSleepingBubble() {
        LogUtil.d("showSleepingBubble");
        // showSleepingBubble is public, so this guard covers calls made before injection or before
        // bindView has run.
        if (mHomeMainPresenter != null && mHomeTopView != null) {
            // "home_mode.msg" holds the user's own sleep message and "home_lover_mode.msg" the
            // partner's. Either may be null, and HomeTopView decides from them which bubble to
            // show.
            Message myLocalMessage = HomeModeSettings.getMessage("home_mode.msg");
            Message loverLocalMessage = HomeModeSettings.getMessage("home_lover_mode.msg");
            mHomeTopView.showOrHideSleeping(myLocalMessage, loverLocalMessage);

            //睡觉按钮文字切换
            if (myLocalMessage != null && myLocalMessage instanceof StatusMessage) {
                tvSleep.setText(R.string.home_mode_sleeping_title);
            } else {
                tvSleep.setText(R.string.home_main_mode_sleep);
            }
        }
    }

    public void hideSleepingBubble() {
        LogUtil.d("hideSleepingBubble");

        if (mHomeMainPresenter != null && mHomeTopView != null) {
            // Passing null for both messages hides both bubbles without touching the saved state.
            mHomeTopView.showOrHideSleeping(null, null);
        }
    }

    @Override
    public void sleepError() {
        hideLoading();
    }

    @Override
    public void showShareDialog(String shareImageUrl) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent(getString(R.string.home_share_content));
        shareInfo.setShareUrl("https://www.couple-home.example");
        shareInfo.setImageUrl(shareImageUrl);
        shareInfo.setThumbUrl(shareImageUrl);
        shareInfo.setShareType(2);
        // These platform codes are passed to the share sheet. LovingShareListener compares the
        // platform it receives against "sinawb".
        String[] platforms = {"wxs", "wxt", "qq", "qzone", "sinawb"};
        shareInfo.setPlatforms(platforms);
        // The helper gets a new LovingShareListener for each share, which drives the loading
        // dialog and the result toasts.
        ShareHelper shareHelper = new ShareHelper(getActivity(), shareInfo, new LovingShareListener());
        shareHelper.showShare(R.string.home_share_title);
    }

    @Override
    public void renderMyWeatherAndLocation(WeatherData weatherData) {
        mHomeTopView.renderMyWeatherAndLocation(weatherData);
    }

    @Override
    public void renderLoverWeatherAndLocation(WeatherData weatherData) {
        mHomeTopView.renderLoverWeatherAndLocation(weatherData);
    }

    private void showCoupleDialog() {
        if (mCoupleInfo != null) {
            // Before showing the dialog, the loving time is refreshed from a synchronously fetched
            // user, so it reflects the latest profile.
            final User user = mUserRepository.syncUser();
            mCoupleInfo.setLovingTime(user.getLovedTime());
        }
        // A new dialog is built on every open. If mCoupleInfo is still null it opens empty and is
        // filled by onGetCoupleInfo.
        mCoupleDialog = new UserInfoDialog(getActivity());

        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }

        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int action) {
                // Action 3 shares a screenshot, 1 changes the couple photo and 4 adds an
                // anniversary. Any other action is ignored.
                switch (action) {
                    case 3:
                        shareScreenShoot();
                        break;
                    case 1:
                        showChangeCouplePhotoDialog();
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
                // Clearing the field stops onGetCoupleInfo from rendering into a dialog that has
                // closed.
                mCoupleDialog = null;
            }
        });


        mCoupleDialog.show();


    }

    private void gotoLoveDay() {
        Router.Anniversary.createAddAnniversaryActivityStation().setId(0).setAnimal(3, 1).start(this);
    }

    private void shareScreenShoot() {
        // The capture is posted to the root view with a 300 ms delay, so it runs later on the UI
        // thread instead of inside the menu callback.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = takeScreenShot();
                try {
                    // Any exception while writing is caught and printed. Because the flash starts
                    // inside the try, a failed write also means no upload.
                    FileOutputStream fos = new FileOutputStream(SCREEN_SHOOT_FILENAME);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    bitmap.recycle();
                    // The flash starts only after the file is fully written and closed. Its end
                    // listener then uploads that same file.
                    startFlashAnimation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
    }

    private void showChangeCouplePhotoDialog() {
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new CommonDialog(getContext());

            mChangeCouplePhotoDialog.setTitle(getActivity().getString(R.string.home_mode_upload_couple));
            mChangeCouplePhotoDialog.addButton(R.string.album_take_photo, 0, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                    takePicFromCamera();
                }
            });

            mChangeCouplePhotoDialog.addButton(R.string.album_pick_from_photo, 0, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                    takePicFromPhoto();
                }
            });
            mChangeCouplePhotoDialog.addButton(R.string.common_image_recover_photo, 0, new CommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                    // Asks the presenter for the default couple photo instead of a new picture.
                    mHomeMainPresenter.getDefaultCouplePhoto();
                }
            });
        }

        mChangeCouplePhotoDialog.show();
    }

    private void takePicFromCamera() {
        // Each camera request creates a new helper and replaces the field. onActivityResult
        // forwards request 32 to whichever helper started last.
        mCameraHelper = new CameraHelper(getActivity());
        mCameraHelper.startCamera(new CameraHelper.OnResultListener() {
            @Override
            public void onResult(File cameraFile) {
                LogUtil.d("takePicFromCamera {} ", cameraFile.getPath());
                // The camera result reaches here through the helper when onActivityResult forwards
                // request 32.
                uploadCouplePhoto(cameraFile.getPath());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored.
        if (Activity.RESULT_OK == resultCode) {
            String imgPath;
            switch (requestCode) {
                case 32:
                    LogUtil.d("GET_IMAGE_VIA_CAMERA  ");
                    if (mCameraHelper != null) {
                        mCameraHelper.onResultAction(requestCode, resultCode);
                    }
                    break;
                case 5:
                    // Request 5 takes the path straight from the returned data URI.
                    imgPath = data.getData().getPath();
                    uploadCouplePhoto(imgPath);
                    break;
                // Request 21 matches takePicFromPhoto. Only the first selected entry is used. When
                // it starts with "file", its first six characters are dropped before the upload.
                case 21:
                    ArrayList<String> resultData = data.getStringArrayListExtra("selected_image_url");
                    if (resultData != null && resultData.size() > 0) {
                        LogUtil.d("FROMPHOTO {} ", resultData.get(0).substring(6));
                        if (resultData.get(0).startsWith("file")) {
                            uploadCouplePhoto(resultData.get(0).substring(6));

                        } else {
                            uploadCouplePhoto(resultData.get(0));
                        }
                    }
                    break;
            }
        }


    }

    private void uploadCouplePhoto(String imgPath) {
        // An empty path is ignored. Otherwise the waiting dialog stays up until hideLoading is
        // called.
        if (!imgPath.isEmpty()) {
            showLoading();
            mHomeMainPresenter.uploadCouplePhoto(imgPath);
        }
    }

    private void takePicFromPhoto() {
        Intent albumIntent = new Intent(getContext(), PhotoPickerActivity.class);
        // The picker is limited to a single image, with mode 1 and single preview.
        albumIntent.putExtra("max_selected_size", 1);
        albumIntent.putExtra("image_picker_mode", 1);
        albumIntent.putExtra("single_preview", true);
        startActivityForResult(albumIntent, 21);
    }

    private void createFlashAnimation() {
        // Fades the overlay from full opacity to 0.1 over 500 ms.
        mFlashAnimation = new AlphaAnimation(1.0f, 0.1f);
        mFlashAnimation.setDuration(500);
        mFlashAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The null check guards the case where the views were never bound. When the flash
                // ends, the overlay is hidden and the screenshot upload begins.
                if (mVScreenShootBackground != null) {
                    mVScreenShootBackground.setVisibility(View.GONE);
                    uploadSharePhoto();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void uploadSharePhoto() {
        showLoading();
        mHomeMainPresenter.uploadSharePhoto(SCREEN_SHOOT_FILENAME);
    }

    private void startFlashAnimation() {
        mVScreenShootBackground.setVisibility(View.VISIBLE);
        mVScreenShootBackground.startAnimation(mFlashAnimation);
    }

    private Bitmap takeScreenShot() {
        // Copies the window's drawing cache into a mutable ARGB_8888 bitmap, limits it to the
        // screen size, then cuts off the status bar using the visible frame's top edge. Example:
        // with a 1080×1920 capture, a 1080×1920 screen and a top edge of 72, the result starts at
        // y 72 and is 1080×1848.
        View view = getActivity().getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // The copy is needed because the cache bitmap belongs to the view and is released when
        // drawing cache is turned off below.
        Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusHeight = frame.top;
        LogUtil.d("状态栏的高度为:{}", statusHeight);
        int width = bitmap.getWidth() >= ScreenUtils.getScreenWidth() ? ScreenUtils.getScreenWidth() : bitmap.getWidth();
        int height = bitmap.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : bitmap.getHeight();
        bitmap = Bitmap.createBitmap(bitmap, 0, statusHeight, width, height - statusHeight);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                Router.Settings.createSettingPersonalStation()
                        .setFrom("from_home_main_fragment")
                        .setAnimal(3, 1)
                        .start(this);
                break;
            case R.id.iv_couple_photo:
            case R.id.iv_photo:
                // The dialog opens even when info is still missing. The request made here fills it
                // in through onGetCoupleInfo.
                if (mCoupleInfo == null) {
                    mHomeMainPresenter.getCoupleInfo(true);
                }
                showCoupleDialog();
                break;
            case R.id.btn_album:
                Router.Album.createPhotoAlbumStation().start(this);
                break;
            case R.id.btn_dairy:
                Router.Diary.createDiaryListStation().start(this);
                break;
            case R.id.btn_anniversary:
                Router.Anniversary.createAnniversaryStation().start(this);
                break;

            //睡觉
            case R.id.btn_sleep:
                goToSleep();
                break;
            case R.id.btn_period:
                Menses.start(getActivity());
                break;

            //处理天气更新
            case R.id.ll_lover_info:
                // Both weather areas show their own loading state, then make the same
                // refreshCurrentWeather(false, false) call, which skips the hourly check in
                // getWeather.
                mHomeTopView.showLoverWeatherLoading();
                mHomeMainPresenter.refreshCurrentWeather(false, false);
                break;
            case R.id.iv_lover_avatar:
                Router.Settings.createSettingTheOtherStation().setFrom("from_home_main_fragment").setAnimal(3, 1).start(NewHomeFragment.this);
                break;
            case R.id.ll_my_info:
                mHomeTopView.showWeatherLoading();
                mHomeMainPresenter.refreshCurrentWeather(false, false);
                break;

        }
    }

    @Override
    public void onProfileUpdate() {
        // After a profile change, user info is reloaded and couple info is requested with true,
        // even if some is already cached.
        mHomeMainPresenter.getUserMainInfo();
        mHomeMainPresenter.getCoupleInfo(true);
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is closed first so the field points to only one waiting dialog.
        // Nothing is shown while the fragment is being removed.
        hideLoading();

        if (isRemoving()) {
            return;
        }

        mWaitingDialog = HintDialog.showWaiting(getContext());
        mWaitingDialog.setCancelable(true);
        // The empty tag marks a plain wait. The overload below tags the dialog with a type such as
        // "share".
        mWaitingDialog.setTag("");
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    public void showLoading(String type) {
        hideLoading();

        if (isRemoving()) {
            return;
        }

        mWaitingDialog = HintDialog.showWaiting(getContext());
        mWaitingDialog.setCancelable(true);
        mWaitingDialog.setTag(type);
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed only while the fragment is not being removed, but the reference
        // is always cleared, so the next showLoading starts fresh.
        if (!isRemoving()) {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
                mWaitingDialog.setTag("");
            }
        }

        mWaitingDialog = null;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        // Returns the fragment's context, which is null while the fragment is not attached.
        return getContext();
    }

    /**
     * Turns share events into loading-dialog and toast updates. Every event except start closes
     * any waiting dialog.
     */
    private class LovingShareListener implements PlatformShareActionListener {

        @Override
        public void onShareStart(String platform) {
            // Every platform except "sinawb" shows a waiting dialog tagged "share" when sharing
            // starts.
            if (!platform.equals("sinawb")) {
                showLoading("share");
            }
        }

        @Override
        public void onShareComplete(String platform) {
            hideLoading();
            // A toast is shown only when the platform name is non-empty. The application context
            // is used for the toast.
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
    }
}
