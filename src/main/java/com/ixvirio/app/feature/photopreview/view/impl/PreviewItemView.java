/*
 * Shows one image of a photo preview: bindData picks a source for the image, loads it as a bitmap
 * through Glide and hands it to whichever view type imageView holds. For remote images it prefers
 * a non-empty Glide disk cache file, and otherwise asks for a resized URL whose size comes from
 * getQuality. The public view fields are shared state the load listener uses, and out-of-memory
 * failures while LargeImageView loads blocks are reported to Bugly with the image URL.
 */
package com.ixvirio.app.feature.photopreview.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.log.LogUtil;
import com.shizhefei.view.largeimage.BlockImageLoader;
import com.shizhefei.view.largeimage.LargeImageView;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvirio.app.feature.photopreview.model.PreviewData;
import com.ixvirio.app.feature.photopreview.view.ItemView;
import com.ixvirio.app.ui.component.view.ProgressView;

import java.io.File;

public class PreviewItemView extends RelativeLayout implements ItemView {

    public PreviewItemView(Context context) {
        super(context);
    }

    public PreviewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PreviewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * These fields are assigned from outside the constructors; bindData dereferences imageView and
     * progressView without null checks, so both must be set before it runs.
     */
    public Button button;
    public ImageButton imageButton;
    public ProgressView progressView;
    public View imageView;


    @Override
    public void bindData(PreviewData previewData) {

        String uri = previewData.getImageUri();
        // The tag starts as the raw URI and is replaced only when a resized URL is built below; a
        // cache hit or a zero width leaves the raw URI as the tag.
        imageView.setTag(uri);
        if (uri != null && uri.startsWith("http")) {
            uri = ImageTools.getImageUrl(uri);
            // The cache is looked up with the URL from the one-argument getImageUrl, and a
            // zero-length file counts as a miss.
            File cacheFile = GlideAppTools.getDiskCacheFile(uri);
            if (cacheFile != null && 0 < cacheFile.length()) {
                uri = "file://" + cacheFile.getAbsolutePath();
            } else if (previewData.getWidth() > 0) {
                ImageInfo imageInfo = getQuality(previewData.getWidth(), previewData.getHeight());
                uri = ImageTools.getImageUrl(previewData.getImageUri(), imageInfo.getW(), imageInfo.getH(), imageInfo.getQuality());
                imageView.setTag(uri);
            }
        }
        LogUtil.d("Preview photo url:{}", uri);

        final String imageUrl = uri;
        GlideApp
                .with(imageView.getContext())
                .asBitmap()
                .load(new GlideUriBuilder(uri).build())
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
                    }

                    @Override
                    public void onLoadingComplete(Bitmap bitmap) {
                        super.onLoadingComplete(bitmap);
                        progressView.hide();
                        // Only LargeImageView and PhotoView receive the bitmap; for any other view
                        // type the progress indicator is still hidden but nothing is drawn.
                        if (imageView instanceof LargeImageView) {
                            LargeImageView miv = (LargeImageView) imageView;
                            miv.setOnLoadStateChangeListener(new ReportOnLoadStateChangeListener(imageUrl));
                            miv.setImage(bitmap);
                            LogUtil.d("正在用LargeImageView显示");
                        } else if (imageView instanceof PhotoView) {
                            LogUtil.d("正在用PhotoView显示");
                            ((PhotoView)imageView).setImageBitmap(bitmap);
                        }
                    }
                })
                .override(1080, 1920)
                .submit();
    }

    /**
     * Keeps the aspect ratio while capping the longer side at 1280 with integer math: 4000x3000
     * becomes 1280x960, 1000x2000 becomes 640x1280, and a square 2000x2000 takes the first branch
     * and becomes 1280x1280. Sizes with both sides at most 1280 pass through unchanged, and
     * quality depends on the input width alone.
     */
    protected ImageInfo getQuality(int inWidth, int inHeight) {
        ImageInfo imageInfo = new ImageInfo();
        int quality = ImageTools.getQualityWithConfig(inWidth);
        int outWidth = inWidth;
        int outHeight = inHeight;
        //如果分辨率过大，这里根据宽、高较大的值做缩放
        if (outWidth > 1280 || outHeight > 1280) {
            if (inWidth >= inHeight) {
                outHeight = 1280 * inHeight / inWidth;
                outWidth = 1280;
            } else {
                outWidth = 1280 * inWidth / inHeight;
                outHeight = 1280;
            }
        }
        imageInfo.setQuality(quality);
        imageInfo.setW(outWidth);
        imageInfo.setH(outHeight);
        return imageInfo;
    }

    /**
     * Holds the size and quality from getQuality; bindData reads only width, height and quality.
     */
    class ImageInfo {
        private String url;
        private int width;
        private int height;
        private boolean isOriginal = false;
        private int quality;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return width;
        }

        public void setW(int width) {
            this.width = width;
        }

        public int getH() {
            return height;
        }

        public void setH(int height) {
            this.height = height;
        }

        public boolean isOriginal() {
            return isOriginal;
        }

        public void setOriginal(boolean original) {
            isOriginal = original;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }
    }

    private static class ReportOnLoadStateChangeListener implements BlockImageLoader.OnLoadStateChangeListener {
        private String url;

        public ReportOnLoadStateChangeListener(String url) {
            this.url = url;
        }

        @Override
        public void onLoadStart(int type, Object param) {

        }

        @Override
        public void onLoadFinished(int type, Object param, boolean finished, Throwable loadException) {
            // Only OutOfMemoryError is reported, wrapped in an Exception whose message carries the
            // URL and load type and posted as a caught exception so the app keeps running; other
            // failures are ignored.
            if (loadException instanceof OutOfMemoryError) {
                String message = "PreviewItemView url:" + url + "loadType:" + type + " OutOfMemoryError";
                CrashReport.postCatchedException(new Exception(message, loadException));
            }
        }
    }
}
