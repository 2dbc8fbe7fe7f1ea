package com.ixvirio.app.utils.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader.imageaware.ImageAware;
import com.ixvirio.app.utils.imageloader.imageloader.BaseImageLoader;
import com.ixvirio.app.utils.imageloader.imageloader.ImageDisplayOptions;
import com.ixvirio.app.utils.imageloader.imageloader.ImageLoaderFactory;
import com.ixvirio.app.utils.imageloader.imageloader.ImageLoaderOptions;
import com.ixvirio.app.utils.imageloader.listener.ImageCopyListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDownloadListener;
import com.ixvirio.app.utils.imageloader.listener.ImageProgressListener;

import java.io.File;
import java.io.InputStream;

/**
 * The app's one image loader, made on first use with the default options; the work is done by the
 * loader that {@link ImageLoaderFactory} picks for the image library found on the class path.
 */
public class ImageLoader {

    private static ImageLoader sImageLoader;

    private final BaseImageLoader mLoader;

    private ImageLoader(BaseImageLoader loader) {
        mLoader = loader;
    }

    public static synchronized ImageLoader getImageLoader() {
        if (sImageLoader == null) {
            sImageLoader = new ImageLoader(ImageLoaderFactory.createImageLoader(ImageLoaderOptions.createDefault(Utils.getApp())));
        }
        return sImageLoader;
    }

    /**
     * Stops the loader's running and queued work, if it was ever made.
     */
    public static synchronized void stop() {
        if (sImageLoader != null) {
            sImageLoader.mLoader.stop();
        }
    }

    public Resources getResources() {
        return mLoader.getResources();
    }

    public File getImageFileFromCache(String uri) {
        return mLoader.getImageFileFromCache(uri);
    }

    public Bitmap getBitmapFromMemoryCache(String uri) {
        return mLoader.getBitmapFromMemoryCache(uri);
    }

    public boolean saveImageToMemory(String uri, Bitmap bm) {
        return mLoader.saveImageToMemory(uri, bm);
    }

    public boolean saveImageToCache(String uri, InputStream is, ImageCopyListener listener) {
        return mLoader.saveImageToCache(uri, is, listener);
    }

    public boolean saveImageToCache(String uri, Bitmap bm) {
        return mLoader.saveImageToCache(uri, bm);
    }

    public void clearDiskCache() {
        mLoader.clearDiskCache();
    }

    public void clearMemoryCache() {
        mLoader.clearMemoryCache();
    }

    public void clearDiskCache(String uri) {
        mLoader.clearDiskCache(uri);
    }

    public void clearMemoryCache(String uri) {
        mLoader.clearMemoryCache(uri);
    }

    public void loadImage(String imageUri, ImageDisplayOptions options, ImageSize targetImageSize,
                          ImageDownloadListener downloadListener, ImageProgressListener progressListener) {
        mLoader.loadImage(imageUri, options, targetImageSize, downloadListener, progressListener);
    }

    public void displayImage(ImageView imageView, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize,
                             ImageDisplayListener displayListener, ImageProgressListener progressListener) {
        mLoader.displayImage(imageView, imageUri, options, targetImageSize, displayListener, progressListener);
    }

    public void displayImage(ImageAware imageAware, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize,
                             ImageDisplayListener displayListener, ImageProgressListener progressListener) {
        mLoader.displayImage(imageAware, imageUri, options, targetImageSize, displayListener, progressListener);
    }
}
