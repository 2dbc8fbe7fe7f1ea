/*
 * Lets the user pick photos from the camera or from the file explorer through a bottom action
 * sheet, and reports the outcome to a single listener. showTakePicDialog offers both actions. Each
 * action creates its helper on first use, casts the stored activity to BaseCompatActivity and
 * turns the helper's result into a list of paths. Results are tagged TYPE_CAMERA or TYPE_PHOTO and
 * delivered to onSelectSuccess or onSelectFail, so setOnSelectPhotoListener must be called before
 * a selection completes.
 */
package com.ixvirio.app.diary.utils;

import android.app.Activity;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.tools.CameraHelper;
import com.dorrotro.common.tools.FileExplorerHelper;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.diary.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoHelper {
    private Activity activity;
    private FileExplorerHelper fileExplorerHelper;
    private CameraHelper mCameraHelper;
    private OnSelectPhotoListener onSelectPhotoListener;
    /**
     * These request-type tags are passed back to the listener so that one listener can tell the
     * two sources apart.
     */
    private static final int TYPE_CAMERA = 911;
    private static final int TYPE_PHOTO = 912;

    public SelectPhotoHelper(Activity activity) {
        this.activity = activity;
    }

    public void showTakePicDialog(final int maxPhotos) {
        new BottomSheet.BottomActionSheetBuilder(activity)
                .addAction(R.string.album_take_photo, (bottomSheetDialog, item) -> {
                    bottomSheetDialog.dismiss();
                    takePicFromCamera();
                })
                .addAction(R.string.album_pick_from_photo, (bottomSheetDialog, item) -> {
                    // The album picker opens only when the foreground activity is a
                    // BaseCompatActivity; the sheet is dismissed either way.
                    if (AppUtils.currentActivity() instanceof BaseCompatActivity) {
                        takePicFromPhoto(maxPhotos);
                    }
                    bottomSheetDialog.dismiss();
                })
                .build()
                .show();

    }

    private void takePicFromPhoto(int maxPhotos) {
        if (fileExplorerHelper == null) {
            fileExplorerHelper = new FileExplorerHelper();
        }
        fileExplorerHelper.start((BaseCompatActivity) activity, maxPhotos, result -> {
            // A null or empty result counts as a failed pick.
            if (result == null || result.isEmpty()) {
                onSelectPhotoListener.onSelectFail(TYPE_PHOTO);
            } else {
                List<String> paths = new ArrayList<>();
                // Each chosen file adds its path to the reported list.
                for (FileExplorerHelper.ExploreFile exploreFile : result) {
                    paths.add(exploreFile.getPath());
                }
                onSelectPhotoListener.onSelectSuccess(TYPE_PHOTO, paths);
            }
        }, "\u604b\u7231\u65e5\u8bb0");
    }

    private void takePicFromCamera() {
        if (mCameraHelper == null) {
            mCameraHelper = new CameraHelper();
        }
        mCameraHelper.start((BaseCompatActivity) activity, path -> {
            // With no listener set, the camera result is dropped.
            if (onSelectPhotoListener != null) {
                if (StringUtils.isEmpty(path)) {
                    onSelectPhotoListener.onSelectFail(TYPE_CAMERA);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add(path);
                    // A camera shot yields a single-element list.
                    onSelectPhotoListener.onSelectSuccess(TYPE_CAMERA, list);
                }
            }
        }, "\u604b\u7231\u65e5\u8bb0");
    }

    public void setOnSelectPhotoListener(OnSelectPhotoListener onSelectPhotoListener) {
        this.onSelectPhotoListener = onSelectPhotoListener;
    }

    /**
     * Base listener with empty start and fail callbacks, so a subclass only has to implement
     * onSelectSuccess.
     */
    public abstract static class SimpleOnSelectPhotoListener implements OnSelectPhotoListener {

        @Override
        public void onStartSelect(int type) {

        }

        @Override
        public void onSelectFail(int type) {

        }
    }

    public interface OnSelectPhotoListener {
        void onStartSelect(int type);

        void onSelectSuccess(int type, List<String> list);

        void onSelectFail(int type);
    }
}
