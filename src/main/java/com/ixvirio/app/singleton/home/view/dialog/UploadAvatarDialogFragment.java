/*
 * Runs a non-cancelable dialog that lets the user choose an avatar, previews it as a circle and
 * hands its file path to a presenter for upload. selectAvatar offers two sources: the camera,
 * whose file is cropped before setUploadImage receives it, or the local album, whose path comes
 * back through onActivityResult under request code 2732. setUploadImage swaps the titles and
 * buttons so the complete button appears, and uploadAvatar passes the path to the presenter while
 * a waiting dialog shows until onAvatarUploaded or onAvatarUploadFailed closes it. setPresenter
 * has to be called before the dialog is created, because onCreateDialog calls setView on the
 * presenter.
 */
package com.ixvirio.app.singleton.home.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.assist.CameraHelper;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.R2;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;
import com.ixvirio.app.singleton.home.view.UploadAvatarView;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.localalbum.cropper.CropHelper;
import com.ixvirio.localalbum.cropper.CropOptions;
import com.ixvirio.router.Router;

public class UploadAvatarDialogFragment extends AppCompatDialogFragment implements UploadAvatarView {
    @BindView(R2.id.btn_select)
    protected View mSelectBtn;
    @BindView(R2.id.btn_complete)
    protected View mCompleteBtn;
    @BindView(R2.id.iv_avatar)
    protected SimpleDraweeView mAvatarIv;
    @BindView(R2.id.tv_title)
    protected View mTitleTv;
    @BindView(R2.id.tv_title_2)
    protected View mTitleTv2;

    /**
     * Injected through setPresenter and used from onCreateDialog onward, so it must be set before
     * the fragment is shown.
     */
    protected UploadAvatarPresenter mPresenter;

    /**
     * Created anew each time the take-photo option is chosen; the result for request code 32 is
     * handed to whichever instance was created last.
     */
    private CameraHelper mCameraHelper;
    private CropHelper mCropHelper;
    /**
     * Path of the image to upload, set only through setUploadImage.
     */
    private String mUploadImage;
    private DialogInterface.OnDismissListener mListener;
    /**
     * Created on the first upload attempt and reused on later ones.
     */
    private HintDialog mLoadingDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AppCompatDialog dialog = new AppCompatDialog(getContext(), R.style.UploadAvatarDialogStyle);
        dialog.setContentView(R.layout.dialog_upload_avatar);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The fragment's own flag is cleared too, because DialogFragment later copies its
        // cancelable flag onto the dialog and would otherwise undo the two calls above.
        setCancelable(false);

        // Views are bound against the dialog, not a fragment view, so this must come after
        // setContentView has inflated the layout.
        ButterKnife.bind(this, dialog);
        mPresenter.setView(this);
        mCropHelper = new CropHelper(this);
        // Before any image is chosen, the avatar view shows only the upload placeholder, clipped
        // to a circle and shown with no fade.
        DisplayOptions options = DisplayOptions.newBuilder(mAvatarIv)
                .placeHolderId(R.drawable.holder_avatar_upload_dialog_avatar)
                .scaleType(6)
                .roundAsCircle(true)
                .fadeDuration(0)
                .uri("")
                .build();
        ImageLoader2.getInstance().showImage(options);
        return dialog;
    }

    @OnClick(R2.id.btn_complete)
    public void uploadAvatar() {
        // The request goes to the presenter first, then the waiting dialog is shown; the
        // presenter's view callbacks are what dismiss it.
        mPresenter.uploadAvatar(mUploadImage);
        if (mLoadingDialog == null) {
            mLoadingDialog = HintDialog.showWaiting(getContext());
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(false);
            VdsAgent.showDialog(mLoadingDialog);
        } else {
            VdsAgent.showDialog(mLoadingDialog);
        }
    }

    @OnClick({R2.id.iv_avatar, R2.id.btn_select})
    public void selectAvatar() {
        CommonDialog dialog = new CommonDialog(getContext());
        // Camera option: the captured file is passed on for cropping only if it exists.
        dialog.addButton(R.string.take_photo, CommonDialog.BTN_TYPE_DEF, (CommonDialog clickedDialog) -> {
            mCameraHelper = new CameraHelper(this);
            mCameraHelper.startCamera(file -> {
                if (file != null && file.exists()) {
                    crop(Uri.fromFile(file));
                }
            });
            clickedDialog.dismiss();
        });

        // Album option: the picker is set up for avatar cropping without a preview, and its result
        // returns through onActivityResult with request code 2732.
        dialog.addButton(R.string.pick_from_photo, CommonDialog.BTN_TYPE_DEF, (CommonDialog clickedDialog) -> {
            CropOptions options = mCropHelper.getDefaultOption(null);
            Router.LocalAlbum.createPickPhotoStation()
                    .setNeedPreview(false)
                    .setCropAvatarModel(true)
                    .setCropOptions(options)
                    .setLeftButtonType(1)
                    .startForResult(this, 2732);
            clickedDialog.dismiss();
        });
        VdsAgent.showDialog(dialog);
    }

    private void crop(Uri source) {
        CropOptions options = mCropHelper.getDefaultOption(source);
        // On success the cropped file's path becomes the upload image; on failure nothing changes,
        // so the dialog stays on the select step.
        mCropHelper.startCrop(options, new CropHelper.CropCallback() {
            @Override
            public void onCroppedSuccess(@NonNull Uri resultUri) {
                setUploadImage(resultUri.getPath());
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {

            }
        });
    }

    private void setUploadImage(String path) {
        mUploadImage = path;
        // Only a non-null path moves the dialog to the confirm step: the second title replaces the
        // first, the complete button replaces the select button, and the preview loads from the
        // path.
        if (mUploadImage != null) {
            mTitleTv.setVisibility(View.GONE);
            mTitleTv2.setVisibility(View.VISIBLE);

            mSelectBtn.setVisibility(View.GONE);
            mCompleteBtn.setVisibility(View.VISIBLE);
            DisplayOptions options = DisplayOptions.newBuilder(mAvatarIv)
                    .placeHolderId(R.drawable.holder_avatar_upload_dialog_avatar)
                    .scaleType(6)
                    .roundAsCircle(true)
                    .fadeDuration(0)
                    .uri(path)
                    .build();
            ImageLoader2.getInstance().showImage(options);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or album, are dropped. Code 32
        // goes to the camera helper, 69 to the crop helper together with the intent data, and 2732
        // is the album picker's code, which carries the path in the selected_img extra.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 32:
                    mCameraHelper.onResultAction(requestCode, resultCode);
                    break;

                case 69:
                    mCropHelper.onResultAction(requestCode, resultCode, data);
                    break;

                case 2732:
                    setUploadImage(data.getStringExtra("selected_img"));
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onAvatarUploaded() {
        mLoadingDialog.dismiss();
        // Dismissing the fragment runs onDismiss below, which notifies the outside listener.
        dismiss();
    }

    @Override
    public void onAvatarUploadFailed() {
        mLoadingDialog.dismiss();
        // The fragment stays open after a failure so the user can try again, while a network error
        // hint shows for 1500 ms.
        HintDialog.showError(getContext(), R.string.network_error, 1500L);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mListener != null) {
            // Passes the dismissal on to the listener given through setOnDismissListener, if one
            // was set.
            mListener.onDismiss(dialog);
        }
    }

    public void setPresenter(UploadAvatarPresenter presenter) {
        mPresenter = presenter;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mListener = onDismissListener;
    }
}
