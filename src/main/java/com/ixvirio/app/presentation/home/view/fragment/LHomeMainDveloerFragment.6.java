package com.ixvirio.app.presentation.home.view.fragment;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.reflect.TypeToken;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.event.ADExposedEvent;
import com.dorrotro.common.event.GameUpdateEvent;
import com.dorrotro.common.event.HomeMarqueeViewEvent;
import com.dorrotro.common.event.HomeTrackEvent;
import com.dorrotro.common.event.VipEvent;
import com.dorrotro.common.event.account.AccountUpdateEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.event.DeleteTrackEvent;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.model.HomeGridModel;
import com.ixvirio.app.presentation.home.model.HomeMainCoupleInfoModel;
import com.ixvirio.app.presentation.home.presenter.NewHomeMainPresenter;
import com.ixvirio.app.presentation.home.repository.entity.service.ServiceInfoEntity;
import com.ixvirio.app.presentation.home.view.NewHomeMainView;
import com.ixvirio.app.presentation.home.view.ProfileChangedListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HometemQuickAdapter;
import com.ixvirio.app.presentation.home.view.dialog.UserInfoDialog;
import com.ixvirio.app.presentation.home.view.event.HomeFragmentSlideTopEvent;
import com.ixvirio.app.presentation.home.view.event.WealEvent;
import com.ixvirio.app.presentation.home.view.widget.NewSleepingBubbleView;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.presentation.sleep.event.SleepWakeEvent;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.widget.adapter.BaseRecyclerAdapter;
import java.io.FileOutputStream;
import java.util.List;

import javax.inject.Inject;

import permissions.dispatcher.PermissionUtils;

/**
 * Home screen fragment for the couple: shows the shared photo, love-day count, both avatars and
 * names, and both sleep bubbles, and acts as the view for NewHomeMainPresenter.
 */
public class LHomeMainDveloerFragment extends BaseFragment implements NewHomeMainView,
        HomeActivity.UpdateStatusBarColor, HomeTrackEvent, HomeMarqueeViewEvent, DeleteTrackEvent, ProfileChangedListener,
        AccountUpdateEvent, GameUpdateEvent, HomeFragmentSlideTopEvent, TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener
        , HometemQuickAdapter.onCommentClickListener, ADExposedEvent, VipEvent, WealEvent, SleepWakeEvent {

    private TextView mTvLoveDays;
    private ImageView mIvAvatar;
    private ImageView mIvLoverAvatar;
    private TextView mTvName;
    private TextView mTvLoverName;
    private ImageView mIvHat;
    private ImageView mIvLoverHat;
    private NewSleepingBubbleView mSleepBubble;
    private NewSleepingBubbleView mLoverSleepBubble;
    private TipDialog mWaitingDialog;
    private BottomSheet mChangeCouplePhotoDialog;
    private UserInfoDialog mCoupleDialog;
    private CameraHelper mCameraHelper;
    private CropHelper cropHelper;
    private FileExplorerHelper fileExplorerHelper;
    private HomeMainCoupleInfoModel mCoupleInfo;
    private ImageView mIvGroupPhotoBg;

    /**
     * Path the screenshot is written to in shareScreenShoot and then read by uploadSharePhoto;
     * both steps must see the same value.
     */
    private String mScreenShootFileName = "";
    private View viewLoadBg;

    @Inject
    protected NewHomeMainPresenter mPresenter;
    private BaseRecyclerAdapter<ServiceInfoEntity> mAdapter;

    /**
     * Shows the couple info dialog and handles its menu actions.
     */
    private void showCoupleDialog() {
        // Refresh the loving time from the account before rendering so the dialog never shows a
        // stale value from the last presenter load.
        if (mCoupleInfo != null) {
            mCoupleInfo.setLovingTime(AccountManager.getAccount().getCoupleInfo().getLoveTime());
        }
        // The dialog is reused while it is open; the dismiss listener clears it, so each new
        // opening after a dismiss builds a fresh one.
        if (mCoupleDialog == null) {
            mCoupleDialog = new UserInfoDialog(getActivity());
        }
        if (mCoupleInfo != null) {
            mCoupleDialog.render(mCoupleInfo);
        }
        // Only item ids 1, 3 and 4 do anything; any other id is ignored.
        mCoupleDialog.setMenuItemClickListener(new UserInfoDialog.MenuItemClickListener() {
            @Override
            public void onMenuItemClick(int itemId) {
                switch (itemId) {
                    case 1://更改合影
                        showChangeCouplePhotoDialog();
                        break;
                    case 3://分享合影
                        shareScreenShoot();
                        break;
                    case 4://纪念日
                        gotoLoveDay();
                        break;
                    default:
                        break;
                }
            }
        });
        mCoupleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dropping the reference here stops onGetCoupleInfo from rendering into a
                // dismissed dialog.
                mCoupleDialog = null;
            }
        });
        mCoupleDialog.show();
    }

    /**
     * Navigates to the add anniversary screen.
     */
    private void gotoLoveDay() {
        Router.Anniversary.createAddAnniversaryActivityStation()
                .setId(0).setAnimal(3, 1)
                .start(this);
    }

    /**
     * Captures the current screen, saves it as a JPEG file, then triggers the
     * screenshot flash animation and later uploads it as a share photo.
     */
    private void shareScreenShoot() {
        // takeScreenShot goes through getActivity(), so do nothing once the view is gone.
        if (getView() == null) {
            return;
        }
        // Runs on the main thread because the screenshot reads the drawing cache of the window's
        // view hierarchy.
        AppTools.getAppExecutors().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = takeScreenShot();
                try {
                    //创建文件流对象
                    FileOutputStream in = new FileOutputStream(mScreenShootFileName);
                    //压缩图片为JPEG格式，0-100的压缩比，将压缩后的图片保存到输出流对象in中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, in);
                    //关闭输出流对象
                    in.close();
                    //回收位图资源
                    bitmap.recycle();
                    // The flash starts only after the JPEG is fully written and closed; its end
                    // starts the upload, so the upload always reads a finished file.
                    startFlashAnimation();
                } catch (Exception e) {
                    // On any failure neither the flash nor the upload happens.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the change couple photo dialog with options to take a photo, choose from the gallery, or restore the default couple photo.
     */
    private void showChangeCouplePhotoDialog() {
        // Built once and reused for later openings.
        if (mChangeCouplePhotoDialog == null) {
            mChangeCouplePhotoDialog = new BottomSheet.BottomActionSheetBuilder(getContext())
                    .setTitle(R.string.home_mode_upload_couple)
                    .addAction(R.string.album_take_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        // Without camera permission, an alert is shown and permission is
                        // requested; no picture is taken in this call.
                        if (PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CAMERA)) {
                            takePicFromCamera();
                        } else {
                            PermissionAlerterUtils.showAlert(2, "合影设置");
                            requestPermissionCamera();
                        }
                    })
                    .addAction(R.string.album_pick_from_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        takePicFromPhoto();
                    })
                    .addAction(R.string.common_image_recover_photo, (dialog, itemId) -> {
                        dialog.dismiss();
                        mPresenter.getDefaultCouplePhoto();
                    })
                    .build();
        }
        mChangeCouplePhotoDialog.show();
    }

    /**
     * 拍照
     */
    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start(this, (String filePath) -> {
            if (!StringUtils.isEmpty(filePath)) {
                LogUtil.d("takePicFromCamera {} ", filePath);
                uploadCouplePhoto(FileTools.toPath(filePath));
            }
        }, "合影设置");

    }

    /**
     * Crops the given image and uploads the result as the couple photo.
     */
    private void startCropImage(String sourceUri) {
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        cropHelper.start(this, sourceUri,
                true, (resultPath) -> {
                    uploadCouplePhoto(FileTools.toPath(resultPath));
                });
    }

    /**
     * 获取照片
     */
    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Only the first selected file is used; a null or empty result does nothing.
        fileExplorerHelper.start(this, 1, result -> {
            if (result != null && !result.isEmpty()) {
                String imgPath = ((FileExplorerHelper.ExploreFile) result.get(0)).getPath();
                LogUtil.d("FileExplorerHelper {} ", imgPath);
                uploadCouplePhoto(FileTools.toPath(imgPath));
            }
        }, "合影设置");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) is handled; cancelled results fall through with no effect.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 278:
                    String cacheJson = SPTools.getUserSP().getString("key_home_icon_sort_new_game_v1", "");
                    if (!StringUtils.isEmpty(cacheJson)) {
                        LogUtil.e("cache Json:{}", cacheJson);
                        if (!StringUtils.isEmpty(cacheJson)) {
                            try {
                                List<HomeGridModel> list = AppTools.getGson()
                                        .fromJson(cacheJson, new TypeToken<List<HomeGridModel>>() {}.getType());
                                if (mAdapter != null && list != null) {
                                    list.size();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the loading state and starts the couple photo upload handled by the presenter.
     */
    private void uploadCouplePhoto(String imgPath) {
        // An empty path is ignored, with no loading dialog and no upload.
        if (StringUtils.isEmpty(imgPath)) {
            return;
        }
        showLoading();
        // Kept visible during the upload; the image listeners in renderInfo hide it again when the
        // new photo finishes loading or fails.
        viewLoadBg.setVisibility(View.VISIBLE);
        mPresenter.uploadCouplePhoto(imgPath);
    }

    /**
     * Starts a fullscreen flash animation and then uploads the screenshot.
     */
    private void startFlashAnimation() {
        if (getView() == null) {
            return;
        }
        // Fades the whole fragment view from 10% to full opacity over 500 ms to look like a camera
        // flash.
        AlphaAnimation anim = new AlphaAnimation(0.1f, 1.0f);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The share upload starts only when the flash has finished.
                uploadSharePhoto();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(anim);
    }

    /**
     * 分享合影
     */
    private void uploadSharePhoto() {
        showLoading();
        mPresenter.uploadSharePhoto(mScreenShootFileName);
    }

    /**
     * Takes a screenshot of the activity window without the status bar.
     */
    private Bitmap takeScreenShot() {
        // Captures the whole decor view, then crops off the status bar.
        View view = getActivity().getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap bitmap = view.getDrawingCache().copy(Bitmap.Config.ARGB_8888, true);
        // 获取状态栏高度
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is taken as the status bar height.
        int statusBarHeight = rect.top;
        LogUtil.d("状态栏的高度为:{}", statusBarHeight);
        // 获取屏幕长和高
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        // Clamp to the screen size so the crop never runs past the bitmap. Example: a 1080x2340
        // capture on a 1080x2220 screen with a 66 px status bar becomes a 1080x2154 image taken
        // from row 66 downward.
        width = bitmap.getWidth() >= width ? width : bitmap.getWidth();
        height = bitmap.getHeight() >= ScreenUtils.getScreenHeight() ? ScreenUtils.getScreenHeight() : bitmap.getHeight();
        // 去掉状态栏
        bitmap = Bitmap.createBitmap(bitmap, 0, statusBarHeight, width, height - statusBarHeight);
        // 销毁缓存信息
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void showSleepingBubble() {
        LogUtil.d("showSleepingBubble");
        // Does nothing until the presenter has been injected.
        if (mPresenter != null) {
            Message mode = HomeModeSettings.getMessage("home_mode.msg");
            if (mode != null) {
                // Assumes the stored message is a StatusMessage; any other type would throw here.
                StatusMessage statusMessage = (StatusMessage) mode;
                showSleepingBubble(mSleepBubble, mIvHat, statusMessage);
            } else {
                hideSleepingBubble(mSleepBubble, mIvHat);
            }

            // Same check for the lover, using that side's own stored message and views.
            Message modeLove = HomeModeSettings.getMessage("home_lover_mode.msg");
            if (modeLove != null) {
                StatusMessage statusMessage = (StatusMessage) modeLove;
                showSleepingBubble(mLoverSleepBubble, mIvLoverHat, statusMessage);
            } else {
                hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
            }
        }
    }

    /**
     * Stops the bubble animations and hides both bubbles and their hats.
     */
    public void hideSleepingBubble() {
        LogUtil.d("hideSleepingBubble");
        hideSleepingBubble(mSleepBubble, mIvHat);
        hideSleepingBubble(mLoverSleepBubble, mIvLoverHat);
    }

    private void hideSleepingBubble(NewSleepingBubbleView bubble, ImageView img) {
        // Hides only a visible bubble, so repeated calls are harmless; the matching hat is hidden
        // with it.
        if (bubble != null && bubble.getVisibility() == View.VISIBLE) {
            bubble.stopLoop();
            bubble.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
        }
    }

    private void showSleepingBubble(NewSleepingBubbleView bubble, ImageView img, StatusMessage message) {
        // Acts only on a change from hidden to visible, so a bubble that is already showing is not
        // refreshed with the new message.
        if (bubble != null && bubble.getVisibility() != View.VISIBLE) {
            bubble.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            bubble.refreshSleepState(message);
            LogUtil.d("sleeping bubble show");
        }

    }

    @Override
    public void onSendAlarmStart() {
        showBlockLoading();
    }

    @Override
    public void onSendAlarmSuccess(boolean isHome) {
        LogUtil.d("onSendAlarmSuccess");
        hideBlockLoading();
        // Alarm results always update the lover's bubble; isHome is not used.
        mLoverSleepBubble.onSendAlarmSuccess();
        TipDialogTools.showOk(getActivity(), "闹钟发送成功");
    }

    @Override
    public void onSendAlarmError(boolean isHome) {
        hideBlockLoading();
        // Puts the lover bubble's send-alarm state back so the user can try again.
        mLoverSleepBubble.resetSendAlarm();
    }

    @Override
    public void onFinishSleepStart() {
        showBlockLoading();
    }

    @Override
    public void onFinishSleepSuccess() {
        hideBlockLoading();
        TipsToastTools.showToast("已同步至蜜语");
    }

    @Override
    public void onFinishSleepError() {
        hideBlockLoading();
    }

    /**
     * Replaces any current loading dialog with a new cancelable one unless the fragment is being removed.
     */
    @Override
    public void showLoading() {
        // Any previous dialog is closed first, so at most one loading dialog exists at a time;
        // nothing is shown while the fragment is being removed.
        hideLoading();
        if (isRemoving()) {
            return;
        }
        mWaitingDialog = new TipDialog.Builder(getActivity())
                .setIconType(1)
                .create();
        mWaitingDialog.setCancelable(true);
        if (!mWaitingDialog.isShowing() && !isRemoving()) {
            mWaitingDialog.show();
        }
    }

    /**
     * Dismisses the loading dialog if the fragment is not removing and the dialog is showing.
     */
    @Override
    public void hideLoading() {
        // While removing, dismiss is skipped but the reference is still dropped.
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

    /**
     * Loads and displays the couple photo, love days, avatars and nicknames.
     */
    @Override
    public void renderInfo() {
        // Keeps the cached couple info in step with the account so the dialog shows the current
        // photo.
        if (mCoupleInfo != null) {
            mCoupleInfo.setCouplePhotoUrl(AccountManager.getAccount().getCoupleInfo().getCouplePhoto());
        }

        String couplePhoto = AccountManager.getAccount().getCoupleInfo().getCouplePhoto();
        // Uses submit() rather than into() so the listener can set the drawable itself and toggle
        // the loading background; the decode is capped at 1080x1920.
        GlideApp.with(mIvGroupPhotoBg.getContext())
                .load(new GlideUriBuilder(couplePhoto)
                        .build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        viewLoadBg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        viewLoadBg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        viewLoadBg.setVisibility(View.GONE);
                        mIvGroupPhotoBg.setImageDrawable(resource);
                    }
                })
                .defaultOptions(couplePhoto)
                .override(1080, 1920)
                .submit();


        String loveTime = "";
        // The day count is shown only when a love time greater than zero is set.
        if (AccountManager.getAccount().getCoupleInfo().getLoveTime() > 0) {
            loveTime = String.valueOf(AccountManager.getAccount().getCoupleInfo().getLoveTimeDay());
        }

        String desc = getString(R.string.format_already_lovedays, loveTime);
        SpannableString ss = new SpannableString(desc);

        int start = desc.indexOf(loveTime);

        ss.setSpan(new AbsoluteSizeSpan(24, true), desc.indexOf(loveTime), start + loveTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvLoveDays.setText(loveTime);


        // Both avatars are cropped to a 39 dp circle.
        GlideApp.with(mIvAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getAvatarFormatUrl())
                        .build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getAvatar())
                .into(mIvAvatar);

        GlideApp.with(mIvLoverAvatar.getContext())
                .load(new GlideUriBuilder(ImageTools.getLoverAvatarFormatUrl())
                        .build())
                .circleCrop(SizeUtils.dp2px(39))
                .defaultOptions(AccountManager.getAccount().getCoupleInfo().getLoverAvatar())
                .into(mIvLoverAvatar);

        // Falls back to the generic labels when a nickname is empty.
        mTvName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getNickname()) ? AccountManager.getAccount().getCoupleInfo().getNickname()
                : getResources().getString(R.string.home_info_me));
        mTvLoverName.setText(!StringUtils.isEmpty(AccountManager.getAccount().getCoupleInfo().getLoverNickname()) ? AccountManager.getAccount().getCoupleInfo().getLoverNickname()
                : getResources().getString(R.string.home_info_lover));
    }

    /**
     * 获取屏幕高度
     */
    public int getScreenHeight() {
        // getRealMetrics includes the system bars; without an activity or display the result is 0.
        DisplayMetrics dm = new DisplayMetrics();
        if (getActivity() != null) {
            if (getActivity().getWindowManager() != null && getActivity().getWindowManager().getDefaultDisplay() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            }
        }
        return dm.heightPixels;
    }

    @Override
    public void onGetCoupleInfo(HomeMainCoupleInfoModel entity) {
        // Cached for the next dialog opening; an open dialog is re-rendered right away, since the
        // reference is non-null only while it is showing.
        mCoupleInfo = entity;
        if (mCoupleDialog != null)
            mCoupleDialog.render(entity);
    }

}
