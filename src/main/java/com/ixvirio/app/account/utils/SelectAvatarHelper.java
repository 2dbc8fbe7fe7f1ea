/*
 * Lets a fragment's user pick an avatar, either by taking a camera photo or by choosing one from
 * the local album, and reports the outcome through OnSelectPhotoListener. showTakePicDialog offers
 * the two choices. The camera path captures a file, passes its Uri to CropHelper and reports type
 * 911. The album path opens the pick-photo screen with crop options under request code 912 and
 * reports type 912. The host must forward its onActivityResult calls here, and the listener must
 * be set before a result arrives, otherwise the result is dropped.
 */
package com.ixvirio.app.account.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.feature.photoalbum.R;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.localalbum.cropper.CropHelper;
import com.ixvirio.localalbum.cropper.CropOptions;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.Router;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class SelectAvatarHelper {
    private Fragment fragment;
    private Activity activity;
    private Context context;
    /**
     * Created lazily on the first camera request and reused after that; the request code 32 branch
     * of onActivityResult relies on it.
     */
    private CameraHelper mCameraHelper;
    private CropHelper mCropHelper;
    private OnSelectPhotoListener onSelectPhotoListener;

    public SelectAvatarHelper(Fragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        // The crop helper is bound to the fragment at construction because both paths use its
        // default options and every activity result is forwarded to it.
        mCropHelper = new CropHelper(fragment);
    }

    public void showTakePicDialog(String selectTitle) {
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setTitle(selectTitle);
        commonDialog.addButton(R.string.album_take_photo, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                takePicFromCamera();
            }
        });
        commonDialog.addButton(R.string.album_pick_from_photo, CommonDialog.BTN_TYPE_DEF, new CommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(CommonDialog dialog) {
                dialog.dismiss();
                takePicFromPhoto();
            }
        });
        // When the dialog is an android.app.Dialog it is shown through the GrowingIO agent so the
        // analytics SDK records it; otherwise it is shown directly.
        if (commonDialog instanceof android.app.Dialog) {
            VdsAgent.showDialog((android.app.Dialog) commonDialog);
        } else {
            commonDialog.show();
        }

    }

    private void takePicFromPhoto() {
        // Default crop options with a null source Uri; the pick screen receives them through
        // setCropOptions and runs in crop-avatar mode.
        CropOptions options = mCropHelper.getDefaultOption(null);
        BaseStation baseStation = Router.LocalAlbum.createPickPhotoStation().setNeedPreview(false).setCropAvatarModel(true).setCropOptions(options).setLeftButtonType(1);
        // Request code 912 routes the pick screen's answer to the 912 branch of onActivityResult.
        if (fragment != null) {
            baseStation.startForResult(fragment, 912);
        } else {
            baseStation.startForResult(activity, 912);
        }
    }

    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            if (fragment != null) {
                mCameraHelper = new CameraHelper(fragment);
            } else {
                mCameraHelper = new CameraHelper(activity);
            }
        }
        mCameraHelper.startCamera(new CameraHelper.OnResultListener() {
            @Override
            public void onResult(File file) {
                // Without a listener there is no one to report to, so the captured photo is not
                // cropped at all.
                if (onSelectPhotoListener != null) {
                    Uri imageUri = Uri.fromFile(file);
                    crop(imageUri);
                }
            }
        });
    }

    private void crop(Uri imageUri) {
        CropOptions options = mCropHelper.getDefaultOption(imageUri);
        mCropHelper.startCrop(options, new CropHelper.CropCallback() {
            @Override
            public void onCroppedSuccess(@NonNull Uri resultUri) {
                // Success is reported as type 911 with a one-element list that holds the cropped
                // Uri as a string.
                if (resultUri != null && onSelectPhotoListener != null)
                    onSelectPhotoListener.onSelectSuccess(911, Collections.singletonList(resultUri.toString()));
            }

            @Override
            public void onCropFailure(@NonNull Throwable e) {
                // A crop failure is reported with the same type 911 as a failed or cancelled
                // capture.
                postSelectError(911);
            }
        });
    }

    /**
     * Returns true only for request codes 32 and 912; every other code returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        boolean result = false;
        switch (requestCode) {
            case 32:
                // Any result but Activity.RESULT_OK, including cancel, is reported as a
                // failure for the camera path.
                if (Activity.RESULT_OK == resultCode) {
                    mCameraHelper.onResultAction(requestCode, resultCode);
                } else {
                    postSelectError(911);
                }
                result = true;
                break;
            case 912:
                if (Activity.RESULT_OK == resultCode) {
                    // The pick screen returns the chosen image path under the selected_img extra,
                    // and it is passed on unchecked, even when it is null.
                    String newAvatarPath = data.getStringExtra("selected_img");
                    if (onSelectPhotoListener != null) {
                        onSelectPhotoListener.onSelectSuccess(912, Collections.singletonList(newAvatarPath));
                    }
                } else {
                    postSelectError(912);
                }
                result = true;
                break;
            default:
                break;
        }
        // Runs for every request code, including 32 and 912, so crop results started by crop()
        // reach CropHelper whatever flag is returned.
        mCropHelper.onResultAction(requestCode, resultCode, data);
        return result;
    }

    private void postSelectError(int typeCamera) {
        if (onSelectPhotoListener != null) {
            onSelectPhotoListener.onSelectFail(typeCamera);
        }
    }

    public void setOnSelectPhotoListener(OnSelectPhotoListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    /**
     * Adapter whose onSelectFail does nothing, so callers only need to implement onSelectSuccess.
     */
    public static abstract class SimpleOnSelectPhotoListener implements OnSelectPhotoListener {

        @Override
        public void onSelectFail(int typeCamera) {

        }
    }

    /**
     * typeCamera is 911 for the camera-and-crop path and 912 for the album path.
     */
    public interface OnSelectPhotoListener {
        void onSelectFail(int typeCamera);

        void onSelectSuccess(int typeCamera, List<String> selectPaths);
    }

}
