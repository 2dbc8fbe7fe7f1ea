/*
 * Gives a loader that satisfies BaseImageLoader but does no work: lifecycle, clear, load and
 * display calls return at once, lookups return null and saves report false. ImageLoaderFactory
 * creates it, with null options, when it is asked for a loader without options.
 */
package com.ixvirio.app.utils.imageloader.imageloader;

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

public class DefaultImageLoader extends BaseImageLoader {

    /**
     * Options may be null here; getResources then throws NullPointerException because it reads the
     * context from them.
     */
    DefaultImageLoader(ImageLoaderOptions options){super(options);}

    /**
     * Nothing is set up, so the options stay only in the base field.
     */
    @Override
    protected void initImageLoader(ImageLoaderOptions options) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public File getImageFileFromCache(String uri) {
        // No cache is kept, so every URI misses and callers get null.
        return null;
    }

    @Override
    public Bitmap getBitmapFromMemoryCache(String uri) {
        return null;
    }

    @Override
    public boolean saveImageToMemory(String uri, Bitmap bm) {
        return false;
    }

    @Override
    public boolean saveImageToCache(String uri, InputStream is, ImageCopyListener listener) {
        // The stream is neither read nor closed and the copy listener is not called, so the caller
        // still owns the stream.
        return false;
    }

    @Override
    public boolean saveImageToCache(String uri, Bitmap bm) {
        return false;
    }

    @Override
    public void clearDiskCache() {

    }

    @Override
    public void clearMemoryCache() {

    }

    @Override
    public void clearDiskCache(String uri) {

    }

    @Override
    public void clearMemoryCache(String uri) {

    }

    /**
     * Returns without calling any listener, so code waiting for a download, display or progress
     * callback gets none from this loader.
     */
    @Override
    public void loadImage(String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDownloadListener downloadListener, ImageProgressListener progressListener) {

    }

    @Override
    public void displayImage(ImageView imageView, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener, ImageProgressListener progressListener) {

    }

    @Override
    public void displayImage(ImageAware imageAware, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener, ImageProgressListener progressListener) {

    }
}
