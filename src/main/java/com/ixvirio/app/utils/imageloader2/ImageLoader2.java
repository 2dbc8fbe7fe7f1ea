/*
 * Routes the app's image calls through one shared instance to a delegate, which initialize creates
 * as a FrescoImageLoader from the given Context and OkHttpClient. getInstance returns an instance
 * that exists from class load, but each forwarding method reads the static delegate, so initialize
 * must run first. clearMemoryCache is the only method that checks for a missing delegate.
 */
package com.ixvirio.app.utils.imageloader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.fresco.FrescoImageLoader;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Wrapper for base image loader
 */
public class ImageLoader2 implements ImageLoaderDelegate {
    /**
     * Shared by all callers and set once; volatile makes the assignment inside initialize visible
     * to threads that read it without taking the lock.
     */
    private volatile static ImageLoaderDelegate mDelegate;
    private volatile static ImageLoader2 sINSTANCE = new ImageLoader2();

    private ImageLoader2() {
    }

    /**
     * Double-checked locking: only the first call creates the delegate, and later calls leave it
     * unchanged even when they pass another Context or client.
     */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        if (mDelegate == null) {
            synchronized (ImageLoader2.class) {
                if (mDelegate == null) {
                    mDelegate = new FrescoImageLoader(context, okHttpClient);
                }
            }
        }
    }

    public static ImageLoader2 getInstance() {
        return sINSTANCE;
    }

    @Override
    public void showImage(@NonNull DisplayOptions options) {
        // Like the other forwarding methods, this dereferences the delegate directly, so calling
        // it before initialize throws NullPointerException.
        mDelegate.showImage(options);
    }

    @Override
    public void showImage(@NonNull DisplayOptions options, @Nullable Callback callback) {
        mDelegate.showImage(options, callback);
    }

    @Override
    public void pause(Context context) {
        mDelegate.pause(context);
    }

    @Override
    public void resume(Context context) {
        mDelegate.resume(context);
    }

    @Override
    public void clearCaches() {
        mDelegate.clearCaches();
    }

    @Override
    public boolean isPaused() {
        return mDelegate.isPaused();
    }

    @Override
    public boolean isInDiskCache(Uri uri) {
        return mDelegate.isInDiskCache(uri);
    }

    @Override
    public boolean isInMemoryCache(Uri uri) {
        return mDelegate.isInMemoryCache(uri);
    }

    @Override
    public void clearMemoryCache() {
        // Does nothing when initialize has not run yet, so it can be called at any time.
        if (mDelegate != null) {
            mDelegate.clearMemoryCache();
        }
    }

    @Override
    public void clearCaches(Uri uri) {
        mDelegate.clearCaches(uri);
    }

    @Override
    public void clearMemoryCache(Uri uri) {
        mDelegate.clearMemoryCache(uri);
    }

    @Override
    public File getImageCacheFile(@NonNull Uri uri) {
        return mDelegate.getImageCacheFile(uri);
    }

    @Override
    public boolean putImageToDiskCache(Uri uri, @NonNull File cacheFile) {
        return mDelegate.putImageToDiskCache(uri, cacheFile);
    }

    @Override
    public void downloadImage(@NonNull Uri uri, Callback<File> callback) {
        mDelegate.downloadImage(uri, callback);
    }

    @Override
    public void loadImageAsBitmap(@NonNull Uri uri, Callback<Bitmap> callback) {
        mDelegate.loadImageAsBitmap(uri, callback);
    }

    @Override
    public void loadImageAsBitmap(@NonNull Uri uri, @Nullable ImageSize imageSize, Callback<Bitmap> callback) {
        mDelegate.loadImageAsBitmap(uri, imageSize, callback);
    }

    @Override
    public void prefetch(Uri uri) {
        mDelegate.prefetch(uri);
    }
}
