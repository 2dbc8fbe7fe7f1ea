/*
 * Page controller for a ViewPager that shows a list of image URIs as full-screen zoomable pages.
 * Each page stacks a cover view, a PhotoView and a centred progress view, and Glide load callbacks
 * show and hide the progress view. A tap on the image or the cover closes the hosting activity
 * with a fast close animation. A long press on the image opens a bottom sheet whose save action
 * checks storage permission, then copies Glide's disk-cached file into the DCIM folder. The page
 * index travels from instantiateItem to saveImage through a tag on the image view.
 */
package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.photoview.PhotoView;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.MD5;

import java.io.File;
import java.util.List;

public class LoveTrackImageController extends BaseImageController implements View.OnClickListener, View.OnLongClickListener {

    /**
     * URIs indexed directly by page position; may be null, in which case getCount reports no
     * pages.
     */
    private final List<String> mImages;
    /**
     * A single transparent placeholder shared by every page, so nothing but the progress view
     * shows until the image decodes.
     */
    private final Drawable mLoadingDrawable;

    public LoveTrackImageController(Activity context, ViewPager container, List<String> images) {
        super(context, container);
        LogUtil.d("LoveTrackImageController");
        mImages = images;
        mLoadingDrawable = new ColorDrawable(Color.TRANSPARENT);
    }

    @Override
    public int getCount() {
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page's root FrameLayout itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        final FrameLayout rootView = new FrameLayout(getContext());

        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();

        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;

        rootView.setLayoutParams(layoutParams);

        // PhotoView is used for the image so the page supports zoom gestures.
        ImageView imageView = new PhotoView(getContext());
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParams);
        // onLongClick reads this tag to learn which URI to save. The cover and progress views are
        // also tagged onto the image, so code holding the image can reach them.
        imageView.setTag(R.id.tag_image_index, position);
        imageView.setOnClickListener(this);
        imageView.setOnLongClickListener(this);

        ImageView coverView = new ImageView(getContext());
        coverView.setLayoutParams(imageParams);
        coverView.setOnClickListener(this);
        imageView.setTag(R.id.tag_love_track_image_cover, coverView);

        final com.ixvirio.app.ui.component.view.ProgressView progressView = new com.ixvirio.app.ui.component.view.ProgressView(getContext());
        // 50dp square, centred over the page.
        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ScreenUtils.dip2px(50.0F), ScreenUtils.dip2px(50.0F), Gravity.CENTER);
        progressView.setLayoutParams(progressParams);
        progressView.setType(com.ixvirio.app.ui.component.view.ProgressView.TYPE_WHITE);
        imageView.setTag(R.id.tag_love_track_image_progress_view, progressView);

        //Load image
        GlideApp.with(imageView.getContext())
                .load(new GlideUriBuilder(mImages.get(position)).build())
                .rotateCrop(ImageTools.readPictureDegree(mImages.get(position)))
                .addListener(new SimpleLoadingListener<Drawable>() {
                    // The progress view appears when loading starts and hides on success or
                    // failure, so it does not stay visible after a finished load.
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        progressView.show();
                    }
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        progressView.hide();
                    }
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        progressView.hide();
                    }
                })
                .error(R.drawable.holder_track_preview_fail)
                .placeholder(mLoadingDrawable)
                .defaultOptions(mImages.get(position))
                .into(imageView);

        LogUtil.d("image uri = {}", mImages.get(position));

        // Add order sets drawing and touch order. The image lies over the cover, so taps, long
        // presses and pinches reach it, and the progress view stays on top of both.
        rootView.addView(coverView);
        rootView.addView(imageView);
        rootView.addView(progressView);

        // The page must already be in the container when it is returned; the returned view is what
        // isViewFromObject compares against.
        container.addView(rootView);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Skipped when there is no context, so the click is ignored.
        if (getContext() != null) {
            getContext().finish();
            getContext().overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press, so the tap handler that finishes the activity
        // does not also fire.
        new BottomSheet.BottomActionSheetBuilder(getContext())
                .addAction(R.string.common_save_image, (dialog, which) -> {
                    // Uses the current foreground activity rather than this controller's context.
                    // If that activity is not a BaseCompatActivity, nothing is saved, but the
                    // dialog still closes.
                    Activity activity = AppUtils.currentActivity();
                    if (activity instanceof BaseCompatActivity) {
                        BaseCompatActivity baseActivity = (BaseCompatActivity) activity;
                        if (baseActivity.checkPermissionStorage()) {
                            saveImage((Integer) v.getTag(R.id.tag_image_index));
                        } else {
                            // After a permission request the save is not retried; the user must
                            // long-press and choose save again.
                            baseActivity.requestPermissionStorage();
                        }
                    }
                    dialog.dismiss();
                })
                .build().show();
        return true;
    }

    /**
     * Reloads the image at the index through Glide so the file is in the disk cache, then copies
     * that cached file rather than the decoded Drawable.
     */
    public void saveImage(final int index) {
        String status = Environment.getExternalStorageState();

        // Only a read-write mount enables saving; read-only and every other state leave this false
        // and return early.
        boolean isMediaUseable = false;
        //检测可用状态
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            //可读可写
            isMediaUseable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(status)) {
            isMediaUseable = false;
        }

        if (!isMediaUseable) {
            LogUtil.d(true, "Image {} download failed, environment not support. ", mImages.get(index));
            return;
        }

        // submit() runs the load with no view target; the save work happens only in the completion
        // callback.
        GlideApp.with(context)
                .load(new GlideUriBuilder(mImages.get(index)).build())
                .addListener(new SimpleLoadingListener<Drawable>() {
                    @Override
                    public void onLoadingComplete(Drawable resource) {
                        super.onLoadingComplete(resource);
                        final String url = mImages.get(index);
                        File cacheFile = GlideAppTools.getDiskCacheFile(url);
                        // The name comes from the URL's MD5 hex digest, so saving the same URL
                        // always produces the same file name in DCIM.
                        final String outputFileName = MD5.hexdigest(url) + ".jpg";
                        // If the cache file is missing or not a regular file, the method ends with
                        // no toast and no log.
                        if (cacheFile != null && cacheFile.exists() && cacheFile.isFile()) {
                            File file = new File(AppTools.getDCIMPath());
                            // mkdirs is attempted only when the folder is missing, and a failure
                            // to create it is reported to the user.
                            if (!file.exists() && !file.mkdirs()) {
                                AndroidUtils.showToast(LoveTrackImageController.this.getContext(), R.string.album_download_failed);
                                LogUtil.d(true, "Image {} download failed, folder doesn't exist and couldn't be created. ", url);
                            } else {
                                final boolean result = FileUtils.copyFile(cacheFile.getAbsolutePath(), AppTools.getDCIMPath() + File.separator + outputFileName);
                                if (result) {
                                    // The gallery is told about the copied file, then a success
                                    // message is shown.
                                    ImageTools.addImageToGallery(new File(AppTools.getDCIMPath(), outputFileName));
                                    AndroidUtils.showToast(LoveTrackImageController.this.getContext(), com.ixvirio.app.feature.photoalbum.R.string.album_download_done);
                                } else {
                                    LogUtil.d(true, "Image {} download failed, something went wrong when writing to file. ", url);
                                    AndroidUtils.showToast(LoveTrackImageController.this.getContext(), com.ixvirio.app.feature.photoalbum.R.string.album_download_failed);
                                }
                            }
                        }
                    }
                }).submit();
   }
}
