package com.github.piasy.biv.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.loader.BigFrescoImageLoader;
import com.github.piasy.biv.loader.BigImageLoader;
import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

import java.io.File;

/**
 * Stand-in for BigImageViewer's view (the library is not served by any registry): it downloads the
 * image through the app's loader (BigFrescoImageLoader), shows the progress indicator while it
 * comes, then shows the file fitted to the view. It does not cut large images into tiles.
 */
public class BigImageView extends FrameLayout {
    private final ImageView imageView;
    private final BigImageLoader loader = new BigFrescoImageLoader();
    private ProgressIndicator indicator;
    private File currentImageFile;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setProgressIndicator(ProgressIndicator indicator) {
        this.indicator = indicator;
    }

    public File getCurrentImageFile() {
        return currentImageFile;
    }

    public void showImage(final Uri uri) {
        final View progressView = indicator == null ? null : indicator.getView(this);
        final ProgressIndicator current = indicator;
        loader.downloadImage(uri, new ImageLoaderDelegate.Callback<File>() {
            @Override
            public void onStart() {
                if (progressView != null) {
                    addView(progressView);
                }
                if (current != null) {
                    current.onStart();
                }
            }

            @Override
            public void onProgress(int progress) {
                if (current != null) {
                    current.onProgress(progress);
                }
            }

            @Override
            public void onFinish() {
                if (progressView != null) {
                    removeView(progressView);
                }
                if (current != null) {
                    current.onFinish();
                }
            }

            @Override
            public void onSuccess(File file) {
                show(file);
            }

            @Override
            public void onFail(Throwable cause) {
            }

            @Override
            public void onCacheHit(File file) {
                show(file);
            }

            @Override
            public void onCacheMiss(File file) {
            }
        });
    }

    private void show(File file) {
        currentImageFile = file;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
