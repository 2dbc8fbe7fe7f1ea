/*
 * Shows the current avatar full-screen in a zoomable PhotoView and lets the user replace it or
 * save it through a bottom action sheet. A replacement picture comes from the camera, after a
 * camera permission check, or from the file picker. It then passes through CropHelper, and the
 * cropped file is uploaded. The URL that the upload returns is written to the profile by a second
 * request. When that succeeds, the Flutter side is asked to reload, the stored account is updated
 * and the view switches to the local file. The camera, crop and picker helpers are created on
 * first use and kept for later picks.
 */
package com.ixvirio.app.classes.settings.account;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.CropHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.common.tools.FileTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.util.PermissionAlerterUtils;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.UserBaseEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.uploader.ImageResult;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;

import permissions.dispatcher.PermissionUtils;

import rx.Subscriber;

public class SettingAvatarPreviewActivity extends LoveTitleBarActivity {
    private PhotoView photoView;
    private String    avatarUrl;
    private CameraHelper mCameraHelper;
    private CropHelper      cropHelper;
    private FileExplorerHelper fileExplorerHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The URL comes from the router station rebuilt from the launching intent and may be
        // empty, which doDownloadAction checks before saving.
        avatarUrl = Router.Home.getSettingAvatarPreviewActivityStation(getIntent()).getAvatarUrl();

        photoView = findViewById(R.id.imageViewPagerImage);

        // The image is loaded once here and is replaced only after a successful upload, when the
        // local cropped file is shown instead.
        GlideApp.with(this).load(new GlideUriBuilder(avatarUrl)
                .build()).defaultOptions(avatarUrl).into(photoView);

        // The dark icon is used with the default skin and the light icon with any other skin; both
        // open the same action sheet.
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_point_black, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showTakePicDialog());
        } else {
            topBarLayout.addRightImageButton(R.drawable.title_bar_icon_point, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showTakePicDialog());
        }

        // Tapping the image toggles the title bar; isShown is also false when an ancestor is
        // hidden, so such a tap makes the bar visible.
        photoView.setOnClickListener(view -> {
            if (topBarLayout.isShown()) {
                topBarLayout.setVisibility(View.GONE);
            } else {
                topBarLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the home activity component from the application component and this activity's
        // module, then injects this activity.
        DaggerHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * A new sheet is built on every call with three actions: camera, gallery and save. Each action
     * dismisses the sheet before it acts.
     */
    public void showTakePicDialog() {
        BottomSheet.BottomActionSheetBuilder pickPicDialog = new BottomSheet.BottomActionSheetBuilder(SettingAvatarPreviewActivity.this)
                .setTitle(getString(R.string.setting_personal_avatar));

        pickPicDialog.addAction(R.string.album_take_photo, (dialog, id) -> {
            dialog.dismiss();
            // If camera permission is already held, the camera starts at once. Otherwise an
            // explanatory alert is shown and permission is requested; a grant returns through
            // onPermissionAllowWithCamera, which starts the camera.
            if (PermissionUtils.hasSelfPermissions(SettingAvatarPreviewActivity.this,
                    Manifest.permission.CAMERA)) {
                takePicFromCamera();
            } else {
                PermissionAlerterUtils.showAlert(PermissionAlerterUtils.PERMISSION_FOR_CAMERA, "设置头像");
                requestPermissionCamera();
            }
        });

        pickPicDialog.addAction(R.string.album_pick_from_photo, (dialog, id) -> {
            dialog.dismiss();
            takePicFromPhoto();
        });

        pickPicDialog.addAction(R.string.common_save_image, (dialog, id) -> {
            dialog.dismiss();
            // Saving runs only while the foreground activity is a BaseCompatActivity; in any other
            // case the tap does nothing.
            Activity currentActivity = AppUtils.currentActivity();
            if (currentActivity instanceof BaseCompatActivity) {
                doDownloadAction();
            }
        });
        pickPicDialog.build().show();
    }

    /**
     * 相册选取
     */
    private void takePicFromPhoto() {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        // Only the first returned file is used. A null or empty list, or an empty path, ends the
        // flow without cropping.
        fileExplorerHelper.start(SettingAvatarPreviewActivity.this, 1, exploreFiles -> {

            if (exploreFiles == null || exploreFiles.isEmpty()) {
                return;
            }
            String imagePath = exploreFiles.get(0).getPath();

            LogUtil.d("imagePath-> {}", imagePath);

            if (!StringUtils.isEmpty(imagePath)) {
                startCropImage(imagePath);
            }
        }, "设置头像");
    }

    /**
     * 相机拍摄
     */
    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        // The callback receives the captured file path; an empty path stops the flow before
        // cropping.
        mCameraHelper.start(SettingAvatarPreviewActivity.this, imagePath -> {
            if (!StringUtils.isEmpty(imagePath)) {
                startCropImage(imagePath);
            }
        }, "设置头像");
    }

    /**
     * 照片裁切
     * @param imagePath
     */
    private void startCropImage(String imagePath) {
        if (cropHelper == null) {
            cropHelper = new CropHelper();
        }
        // The cropped result is converted with FileTools.toPath before upload, and an empty result
        // cancels the upload.
        cropHelper.start(SettingAvatarPreviewActivity.this, imagePath, true, croppedPath -> {
            if (!StringUtils.isEmpty(croppedPath)) {
                uploadPhoto(FileTools.toPath(croppedPath));
            }
        });
    }

    private void doDownloadAction() {
        // There is nothing to save when no URL was passed in.
        if (StringUtils.isEmpty(avatarUrl)) return;

        ImageTools.downloadImage(SettingAvatarPreviewActivity.this, avatarUrl, false, null);
    }

    /**
     * 上传照片
     */

    private void uploadPhoto(final String path) {
        if (path == null) {
            return;
        }

        // One AccountApi instance serves both the image upload and the profile update that follows
        // it.
        final AccountApi accountApi = new AccountApi();
        // The two requests run in sequence: the URL from the upload's onNext becomes the only
        // field set on the entity sent to update. The loader shown in onStart is hidden on an
        // upload error or by the update's callbacks.
        accountApi.uploadAvater(path).subscribe(new Subscriber<ImageResult>() {

            @Override
            public void onStart() {
                super.onStart();
                showBlockLoading(getString(R.string.setting_person_avatar_uploading), false);
            }

            @Override
            public void onError(Throwable e) {
                hideBlockLoading();
                // Failures are posted on the main thread as an ExceptionEvent and are not handled
                // in this class.
                EventBus.postMain(ExceptionEvent.class)
                        .onHttpException(null, true, e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(final ImageResult result) {

                final UserBaseEntity entity = new UserBaseEntity();
                entity.setAvatar(result.getUrl());
                accountApi.update(entity).subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        hideBlockLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideBlockLoading();
                        EventBus.postMain(ExceptionEvent.class)
                                .onHttpException(null, true, e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        hideBlockLoading();
                        // Asks the Flutter side to reload its data after the profile change.
                        FlutterChannel.invokeMethod("initData", null);
                        LogUtil.d("result:{}", result);
                        // The success tip and the image reload are skipped if the activity is
                        // finishing by the time the response arrives.
                        if (!SettingAvatarPreviewActivity.this.isFinishing()) { // Activity
                            // 没挂
                            TipDialogTools.showOk(SettingAvatarPreviewActivity.this,
                                    R.string.setting_person_avatar_success,
                                    1500L);
                        }

                        // The view shows the local cropped file, so nothing has to be downloaded.
                        // The remote URL goes into the cached account, which AccountManager.update
                        // then stores.
                        String localAvatarUrl = "file://" + path;
                        AccountManager.getAccount().getCoupleInfo().setAvatar(result.getUrl());
                        AccountManager.update(AccountManager.getAccount());

                        if (!SettingAvatarPreviewActivity.this.isFinishing()) { // Activity
                            // 没挂
                            GlideApp.with(photoView.getContext()).load(new GlideUriBuilder(localAvatarUrl)
                                    .build()).defaultOptions(localAvatarUrl).into(photoView);

                        }

                        // Passes the remote URL and the local path to GlideAppTools.cacheToDisc,
                        // tying the uploaded file to the URL it now has.
                        GlideAppTools.cacheToDisc(result.getUrl(), path);
                    }
                });
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.settings_account_avatar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the camera permission request is granted and continues the camera flow begun in
     * showTakePicDialog.
     */
    @Override
    public void onPermissionAllowWithCamera() {
        super.onPermissionAllowWithCamera();
        LogUtil.e("allow take photo permission");
        takePicFromCamera();
    }

    /**
     * All three read and storage grant callbacks reopen the gallery picker.
     */
    @Override
    public void onPermissionAllowWithReadImage() {
        super.onPermissionAllowWithReadImage();
        takePicFromPhoto();
    }

    @Override
    public void onPermissionAllowWithReadStorage() {
        super.onPermissionAllowWithReadStorage();
        takePicFromPhoto();
    }

    @Override
    public void onPermissionAllowWithStorage() {
        super.onPermissionAllowWithStorage();
        takePicFromPhoto();
    }
}
