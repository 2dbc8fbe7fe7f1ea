/*
 * Drives a ViewPager over chat photo messages: each page inflates one layout with a
 * LargeImageView, a save-to-album button, a "get original" button and a progress view.
 * instantiateItem picks the image source: a local file if the message has one on disk, otherwise
 * its remote URL, checked against Glide's disk cache. It then either loads the image with Glide or
 * hands off to the inherited showImageAlgorithm. While the original is not yet downloaded, the
 * page offers a button that runs showOriginImage. That method records the downloaded file on the
 * PhotoMessage, so later pages for it take the local-file branch. Save, long-press and tap actions
 * are wired per page, and each image view is registered in the inherited view map by position.
 */
package com.ixvirio.app.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.ImageProgressListener;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.ui.component.view.ProgressView;

import java.io.File;
import java.util.List;

/**
 * Pager adapter whose pages are built from the PhotoMessage list; the Activity and ViewPager are
 * also passed to the base controller.
 */
public class ChatImagePreviewController extends BaseImageController {

    /**
     * Held by reference, so getCount reflects later changes made to the same list by its owner.
     */
    private List<PhotoMessage> photoMessages;
    private Context mContext;
    private ViewPager viewPager;
    /**
     * Source mode: 2 hides both the save and original buttons, and 1 is passed as true to
     * showCommonDialog on long press.
     */
    private int mFrom;

    public ChatImagePreviewController(List<PhotoMessage> photoMessages, Activity ctx, ViewPager viewPager, int mFrom) {
        super(ctx, viewPager);
        this.mContext = ctx;
        this.viewPager = viewPager;
        this.photoMessages = photoMessages;
        this.mFrom = mFrom;
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero pages.
        return photoMessages != null && photoMessages.size() > 0 ? photoMessages.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, final int position) {
        LogUtil.d("position = {}", position);
        // With no messages a blank view is returned so the pager still receives an object.
        if (photoMessages == null || photoMessages.isEmpty()) return new View(context);
        // Inflated without a parent and then added to the container by hand.
        View view = getContext().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(view);
        LargeImageView imageView = view.findViewById(R.id.imageViewPagerImage);
        ImageButton imageButton = view.findViewById(R.id.image_save_to_album);
        final Button button = view.findViewById(R.id.image_get_origin_btn);
        final ProgressView progressView = view.findViewById(R.id.imageViewPagerProgressView);
        String url;
        final PhotoMessage photoMessage = photoMessages.get(position);
        boolean hasCache;
        // A message whose image already exists on disk is shown from that file with no original
        // button, since nothing more needs downloading.
        if (photoMessage.getImagePath() != null && FileUtils.isFileExists(photoMessage.getImagePath())) {
            url = "file://" + photoMessage.getImagePath();
            button.setVisibility(View.GONE);
            hasCache = true;
        } else {
            url = photoMessage.getUrl();
            hasCache = GlideAppTools.hasDiskCacheFile(url);
            // The button shows only for an original image that Glide has not cached yet; for
            // example, isOriginal true and no cache file gives a visible button labelled with the
            // formatted size.
            if (!photoMessage.isOriginal() || hasCache) {
                button.setVisibility(View.GONE);
            } else {
                button.setText(getContext().getString(R.string.common_album_get_original) + "(" + getFileString(photoMessage.getImageSize()) + ")");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(photoMessage.getUrl())) {
                            showOriginImage(photoMessage, imageView, button);
                        }
                    }
                });

                button.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.d("origin:{} hasCache:{} v:{} url = {}", photoMessage.isOriginal(), hasCache, button.getVisibility(), url);
        // A visible button means the original is still remote, so the base showImageAlgorithm gets
        // the dimensions and flag; an empty URL or missing view also goes there, and every other
        // case loads directly with Glide.
        if (StringUtils.isEmpty(url) || imageView == null || button.getVisibility() == View.VISIBLE) {
            showImageAlgorithm(photoMessage.getWidth(), photoMessage.getHeight(), photoMessage.isOriginal(), photoMessage.getUrl(), imageView, progressView, getContext());
        } else {
            GlideApp.with(imageView.getContext())
                    .asBitmap()
                    .load(new GlideUriBuilder(url).build())
                    .addListener(new SimpleLoadingListener<Bitmap>() {
                        @Override
                        public void onLoadingStarted() {
                            super.onLoadingStarted();
                            progressView.show();
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            super.onLoadingFailed(e);
                            progressView.hide();
                            TipDialogTools.showError(context, R.string.load_failed, 1000);
                        }

                        @Override
                        public void onLoadingComplete(final Bitmap bitmap) {
                            super.onLoadingComplete(bitmap);
                            progressView.hide();

                            // When Glide's disk cache holds the file, the LargeImageView decodes
                            // from that file; otherwise it falls back to the delivered bitmap.
                            final File original = GlideAppTools.getDiskCacheFile(url);

                            if (original == null || !original.exists()) {
                                imageView.setImage(bitmap);
                            } else {
                                imageView.setImage(new FileBitmapDecoderFactory(original));
                            }

                            LogUtil.d("正在用LargeImageView显示");
                        }
                    })
                    .submit();
        }

        // url is assigned in two branches and so is not effectively final; this copy lets the
        // listeners below capture it.
        final String finalUrl = url;
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save reloads through Glide, then takes the bitmap's real size over the message's
                // stored size when a bitmap arrives, and marks the image original only if a disk
                // cache file exists.
                GlideApp.with(context)
                        .asBitmap()
                        .load(new GlideUriBuilder(finalUrl).build())
                        .addListener(new SimpleLoadingListener<Bitmap>() {
                            @Override
                            public void onLoadingComplete(Bitmap bitmap) {
                                super.onLoadingComplete(bitmap);
                                File original = GlideAppTools.getDiskCacheFile(finalUrl);
                                boolean isOriginal = original != null && original.exists();
                                int w = photoMessages.get(position).getWidth();
                                int h = photoMessages.get(position).getHeight();
                                if (bitmap != null) {
                                    w = bitmap.getWidth();
                                    h = bitmap.getHeight();
                                }
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setW(w);
                                imageInfo.setH(h);
                                imageInfo.setOriginal(isOriginal);
                                imageInfo.setUrl(finalUrl);

                                // Upload happens only when the hosting context is an
                                // ImageViewPager; otherwise the loaded data is dropped.
                                if (mContext instanceof ImageViewPager) {
                                    ((ImageViewPager) mContext).uploadToAlbum(photoMessages.get(position).getImageKey(), imageInfo.getW(), imageInfo.getH(), imageInfo.isOriginal());
                                }
                            }
                        })
                        .submit();
            }
        });
        // Runs after the load path above was already chosen from the button's visibility, so
        // hiding the button here does not change which loader was used.
        if (mFrom == 2) {
            imageButton.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        }
        if (imageView != null) {
            imageView.setOnLongClickListener(v -> {
                // If this list's message has no URL, the message at the same index in
                // MessageList's full photo list is used instead; if that also lacks a URL, no
                // dialog is shown.
                if (photoMessages.get(position).getUrl() == null) {
                    LogUtil.e("ChatImagePreviewController photoMessages = {}", photoMessages.get(position).getImageKey());
                    PhotoMessage allPhotoMessage = (PhotoMessage) MessageList.getInstance().getAllPhoto().get(position);
                    if (allPhotoMessage.getUrl() == null) {
                        LogUtil.e("ChatImagePreviewController message = {}", allPhotoMessage.getImageKey());
                        return false;
                    }
                    showCommonDialog(allPhotoMessage.getImageKey(), allPhotoMessage.getUrl(),
                            allPhotoMessage.getWidth(), allPhotoMessage.getHeight(), 1 == mFrom ? true : false);
                    return false;
                }
                showCommonDialog(photoMessages.get(position).getImageKey(), photoMessages.get(position).getUrl(),
                        photoMessages.get(position).getWidth(), photoMessages.get(position).getHeight(), 1 == mFrom ? true : false);
                // Returning false leaves the long click unconsumed.
                return false;
            });

            // A tap closes the preview activity with the faster close animations.
            imageView.setOnClickListener(v -> {
                if (getContext() != null) {
                    getContext().finish();
                    getContext().overridePendingTransition(R.anim.activity_close_enter_faster, R.anim.activity_close_exit_faster);
                }
            });


            // Pages without an image view are not registered.
            getViewHashMap().put(position, imageView);
        }
        return view;
    }

    /**
     * Downloads the original through Glide with a progress listener that rewrites the button text
     * as a percentage. On success it shows the result in either a LargeImageView or a PhotoView.
     * It also marks the message original and stores the cache file path, so a recreated page takes
     * the local-file branch.
     */
    protected void showOriginImage(final PhotoMessage photoMessage, final View view, final Button button) {
        if (view == null) {
            return;
        }

        final String url = photoMessage.getUrl();

        GlideApp.with(view.getContext())
                .asBitmap()
                .load(new GlideUriBuilder(url, true, new ImageProgressListener() {
                    @Override
                    public void onProgress(long imageSize, long readSize, int percent) {
                        // A progress of 42 shows as "42%".
                        button.setText(String.format("%s%%", String.valueOf(percent)));

                        // Once read bytes equal the total size, the button fades out and is hidden
                        // 200 ms later.
                        if (imageSize == readSize) {
                            AppTools.mainHandler().postDelayed(() -> button.setVisibility(View.GONE), 200L);
                            startFadeOutAnimation(button);
                        }
                    }
                }).build())
                .addListener(new SimpleLoadingListener<Bitmap>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        // Clicks are blocked during the download so a second tap cannot start
                        // another request.
                        button.setClickable(false);
                    }

                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        super.onLoadingComplete(bitmap);

                        File original = GlideAppTools.getDiskCacheFile(url);

                        // The view and the message are updated only when Glide's cache file for
                        // this URL exists.
                        if (FileUtils.isFileExists(original)) {
                            if (view instanceof LargeImageView) {
                                LargeImageView imageView = (LargeImageView) view;
                                if (!original.exists()) {
                                    imageView.setImage(bitmap);
                                } else {
                                    imageView.setImage(new FileBitmapDecoderFactory(original));
                                }

                            } else if (view instanceof PhotoView) {
                                PhotoView imageView = (PhotoView) view;
                                imageView.setImageBitmap(bitmap);
                            }

                            // With the path set, the next instantiateItem for this message shows
                            // the local file and skips the button.
                            photoMessage.setIsOriginal(true);
                            photoMessage.setImagePath(original.getAbsolutePath());
                            AppTools.mainHandler().postDelayed(() -> button.setVisibility(View.GONE), 200L);
                            startFadeOutAnimation(button);
                        }
                        // After completion the button is re-enabled but hidden, and the toast
                        // appears whether or not a cache file was found.
                        button.setClickable(true);
                        button.setVisibility(View.GONE);
                        Toast.makeText(view.getContext(), R.string.album_download_origin_done, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        super.onLoadingFailed(e);
                        // On failure the button comes back enabled so the user can retry.
                        button.setVisibility(View.VISIBLE);
                        button.setClickable(true);
                    }
                })
                .submit();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as changed makes the ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, so the new source choices take effect.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is the inflated view itself, as returned by instantiateItem.
        return view == object;
    }
}
