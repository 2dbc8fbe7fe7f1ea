/*
 * Builds square-crop requests for the UCrop library and turns the crop screen's result back into
 * callbacks. A helper is bound to either an Activity or a Fragment. Options come from
 * getDefaultOption, which adds skin-colored bars and a fresh output file, or from the caller, and
 * startCrop launches the crop screen with them. The host must forward its onActivityResult to
 * onResultAction, which reports to the CropCallback set by startCrop or setCallback. Output files
 * go to the app image cache folder, which is emptied whenever a new output file is named, so a
 * crop's result must be used before the next crop starts.
 */
package com.ixvirio.localalbum.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.localalbum.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

@Deprecated
public class CropHelper {
    /**
     * JPEG quality on the 0–100 scale, so the default keeps full quality.
     */
    public static final int DEFAULT_CROP_QUALITY = 100;
    /**
     * Default pixel limit for each side of the cropped image.
     */
    public static final int DEFAULT_MAX_SIZE = 1280;
    /**
     * One builder shared by every instance and every call: getDefaultOption writes colors,
     * destination and source into it, so values from an earlier call stay until they are
     * overwritten.
     */
    public static final CropOptions.Builder sDefaultOptionBuilder = CropOptions.newBuilder()
            .compressQuality(DEFAULT_CROP_QUALITY)
            .maxSizeX(DEFAULT_MAX_SIZE)
            .maxSizeY(DEFAULT_MAX_SIZE);

    /**
     * Appended to the millisecond clock, so each output name differs from the one before.
     */
    private static final String TEMP_CROP_IMG_SUFFIX = "TempCropImage.jpg";
    private CropCallback mCallback;
    /**
     * Exactly one of mAct and mFragment is set, by the constructor used; startCrop picks the
     * launch form from which one is non-null.
     */
    private Activity mAct;
    private Fragment mFragment;
    private Context mContext;
    private CropOptions mDefaultOptions;

    public CropHelper(@NonNull Activity act) {
        mAct = act;
        mContext = act;
    }

    public CropHelper(@NonNull Fragment fragment) {
        mFragment = fragment;
        // Fragment.getContext returns null while the fragment is not attached, and mContext is
        // later used for colors and to start the crop.
        mContext = fragment.getContext();
    }

    public CropOptions getDefaultOption(@NonNull Uri uri) {
        // Colors are read only on an instance's first call and stored in the shared builder; later
        // calls reuse whatever the builder holds.
        if (mDefaultOptions == null) {
            // 标题栏颜色、标题栏控件颜色和状态栏颜色
            int color1 = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
            int color2 = ContextCompat.getColor(mContext, R.color.white);
            int sColor = StatusBarUtil.calculateStatusColor(color1, 112);
            sDefaultOptionBuilder.toolbarColor(color1).toolbarWidgetColor(color2).statusBarColor(sColor);
        }
        // Runs on every call, so each call deletes earlier cached crop files and picks a new
        // destination.
        File destFile = createTempFileAndDelOldTempFile(System.currentTimeMillis() + TEMP_CROP_IMG_SUFFIX);
        mDefaultOptions = sDefaultOptionBuilder.destination(Uri.fromFile(destFile)).source(uri).build();
        return mDefaultOptions;
    }

    /**
     * Returns a File under the image cache path without creating it. The folder is created when
     * missing; when it exists, each direct child is deleted first, and subfolders that are not
     * empty remain because File.delete fails on them.
     */
    private File createTempFileAndDelOldTempFile(String fileName) {
        File tmpFile = new File(AppTools.getImageCachePath());
        if (tmpFile.exists()) {
            // 删除目录下所有缓存的文件
            if (tmpFile.listFiles() != null) {
                for (File f : tmpFile.listFiles()) {
                    f.delete();
                }
            }
        } else {
            tmpFile.mkdirs();
        }
        tmpFile = new File(tmpFile, fileName);
        return tmpFile;
    }

    public void startCrop(@NonNull CropOptions options, @Nullable CropCallback callback) {
        mCallback = callback;
        // A caller-supplied destination is kept and the cache folder is left alone; only a missing
        // one triggers the cleanup and a new temp file.
        if (options.getDestination() == null) {
            File destFile = createTempFileAndDelOldTempFile(System.currentTimeMillis() + TEMP_CROP_IMG_SUFFIX);
            options.setDestination(Uri.fromFile(destFile));
        }
        UCrop.Options specialOptions = new UCrop.Options();
        specialOptions.setShowCropGrid(false);
        specialOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        specialOptions.setHideBottomControls(true);
        specialOptions.setLogoColor(Color.BLACK);
        // The first tab allows only pinch scaling and the other two none, and with the bottom
        // controls hidden the image can be zoomed but not rotated by gesture.
        specialOptions.setAllowedGestures(com.yalantis.ucrop.UCropActivity.SCALE,
                com.yalantis.ucrop.UCropActivity.NONE, com.yalantis.ucrop.UCropActivity.NONE);
        specialOptions.setCompressionQuality(options.getCompressQuality());
        specialOptions.setToolbarColor(options.getToolbarColor());
        specialOptions.setStatusBarColor(options.getStatusBarColor());
        specialOptions.setToolbarWidgetColor(options.getToolbarWidgetColor());
        // The ratio is fixed at 1:1 and the output is scaled down to fit within maxSizeX by
        // maxSizeY.
        UCrop ucrop = UCrop.of(options.getSource(), options.getDestination())
                .withAspectRatio(1, 1)
                .withMaxResultSize(options.getMaxSizeX(), options.getMaxSizeY())
                .withOptions(specialOptions);
        // The Activity form returns the result to that Activity under UCrop.REQUEST_CROP; the
        // Fragment form returns it to the fragment, whose code must then call onResultAction.
        if (mAct != null) {
            ucrop.start(mAct);
        } else {
            ucrop.start(mContext, mFragment);
        }
    }

    /** Reports to this callback the result of a crop that the host, before it was recreated, started. */
    public void setCallback(@Nullable CropCallback callback) {
        mCallback = callback;
    }

    /**
     * Outcomes: RESULT_OK with REQUEST_CROP and an output Uri gives success; RESULT_ERROR with an
     * error gives failure; RESULT_OK with another request code, RESULT_OK with no output, and any
     * other result code with data give no callback at all.
     */
    public void onResultAction(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == UCrop.REQUEST_CROP) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null && mCallback != null) {
                        mCallback.onCroppedSuccess(resultUri);
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                if (cropError != null) {
                    LogUtil.e(cropError, "CropError");
                    if (mCallback != null) {
                        mCallback.onCropFailure(cropError);
                    }
                } else {
                    LogUtil.e("unexpected crop error");
                }
            }
        } else {
            // Null data counts as a failure whatever the request or result code, so forwarding an
            // unrelated result that has no data also calls onCropFailure.
            if (mCallback != null) {
                mCallback.onCropFailure(new Exception("crop error data is null"));
            }
            LogUtil.e("crop error data is null");
        }
    }

    /**
     * onCroppedSuccess gets the output Uri; onCropFailure gets the crop error or an exception
     * created for missing data.
     */
    public interface CropCallback {
        void onCroppedSuccess(Uri cropUri);

        void onCropFailure(Throwable throwable);
    }
}
