/*
 * Reserves a Glide-named backend with the BaseImageLoader contract; every method body is empty, so
 * lookups yield null, saves yield false and the remaining calls have no effect. ImageLoaderFactory
 * returns it only when the Glide class can be loaded and neither the Universal Image Loader nor
 * the Picasso class can.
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

class GlideImageLoader extends BaseImageLoader {

    /**
     * Package-private like the class, so only code in this package, such as ImageLoaderFactory,
     * can create it.
     */
    GlideImageLoader(ImageLoaderOptions options){super(options);}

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
        // Null for any URI, so callers must treat every lookup as a cache miss.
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
        // Returns false without touching the stream or the copy listener; closing the stream stays
        // with the caller.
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

    @Override
    public void loadImage(String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDownloadListener downloadListener, ImageProgressListener progressListener) {

    }

    /**
     * Neither displayImage overload changes the target or calls the display or progress listener.
     */
    @Override
    public void displayImage(ImageView imageView, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener, ImageProgressListener progressListener) {

    }

    @Override
    public void displayImage(ImageAware imageAware, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener, ImageProgressListener progressListener) {

    }
}
