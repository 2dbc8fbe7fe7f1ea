/*
 * Defines what every image loader backend here must provide: lifecycle control, memory and disk
 * cache lookups, saves and clears, and loading or displaying an image for a URI. It keeps the
 * ImageLoaderOptions given at construction and hands them to the subclass hook initImageLoader
 * before the instance is returned to its creator.
 */
package com.ixvirio.app.utils.imageloader.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader.imageaware.ImageAware;
import com.ixvirio.app.utils.imageloader.listener.ImageCopyListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDownloadListener;
import com.ixvirio.app.utils.imageloader.listener.ImageProgressListener;

import java.io.File;
import java.io.InputStream;

public abstract class BaseImageLoader {

    /**
     * Shared with subclasses; it is null when a subclass is built with null options, as
     * DefaultImageLoader is by ImageLoaderFactory.
     */
    protected final ImageLoaderOptions mImageLoaderOptions;

    /**
     * Package-private, so only classes in this package can extend it. The field is set before
     * initImageLoader runs; because that hook is called from inside this constructor, subclass
     * field initializers have not run yet, so an override should work from its argument or
     * mImageLoaderOptions.
     */
    BaseImageLoader(ImageLoaderOptions options) {
        mImageLoaderOptions = options;
        initImageLoader(options);
    }

    /**
     * Reads resources through the options' context, so it needs non-null options.
     */
    public Resources getResources() {
        return mImageLoaderOptions.context.getResources();
    }

    protected abstract void initImageLoader(ImageLoaderOptions options);

    public abstract void resume();

    public abstract void pause();

    public abstract void stop();

    public abstract void destroy();

    public abstract File getImageFileFromCache(String uri);

    public abstract Bitmap getBitmapFromMemoryCache(String uri);

    public abstract boolean saveImageToMemory(String uri, Bitmap bm);

    public abstract boolean saveImageToCache(String uri, InputStream is, ImageCopyListener listener);

    public abstract boolean saveImageToCache(String uri, Bitmap bm);

    public abstract void clearDiskCache();

    public abstract void clearMemoryCache();

    public abstract void clearDiskCache(String uri);

    public abstract void clearMemoryCache(String uri);

    /**
     * Takes a download listener and no target, while both displayImage overloads take a view or
     * ImageAware target and a display listener.
     */
    public abstract void loadImage(String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDownloadListener downloadListener,
                                   ImageProgressListener progressListener);

    public abstract void displayImage(ImageView imageView, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener,
                                      ImageProgressListener progressListener);

    public abstract void displayImage(ImageAware imageAware, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener,
                                      ImageProgressListener progressListener);
}
