/*
 * Declares the operations a backing image library must supply. These cover showing an image
 * described by DisplayOptions, pausing and resuming, and cache queries and clearing, either per
 * uri or in full. They also cover disk-cache file access, downloading to a File, decoding to a
 * Bitmap and prefetching.
 */
package com.ixvirio.app.utils.imageloader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.ixvirio.app.utils.imageloader.assist.ImageSize;

import java.io.File;

public interface ImageLoaderDelegate {

    void showImage(@NonNull DisplayOptions displayOptions);

    void showImage(@NonNull DisplayOptions displayOptions, @Nullable Callback callback);

    void pause(Context context);

    void resume(Context context);

    void clearCaches();

    boolean isPaused();

    boolean isInDiskCache(Uri uri);

    boolean isInMemoryCache(Uri uri);

    void clearMemoryCache();

    void clearCaches(Uri uri);

    void clearMemoryCache(Uri uri);

    File getImageCacheFile(@NonNull Uri uri);

    boolean putImageToDiskCache(Uri uri, @NonNull File cacheFile);

    void downloadImage(@NonNull Uri uri, Callback<File> callback);

    void loadImageAsBitmap(@NonNull Uri uri, Callback<Bitmap> callback);

    void loadImageAsBitmap(@NonNull Uri uri, @Nullable ImageSize imageSize, Callback<Bitmap> callback);

    void prefetch(Uri uri);

    /**
     * Results come back through this typed callback, which is marked for the UI thread; T is File
     * for downloadImage and Bitmap for loadImageAsBitmap, while showImage takes it without a type
     * argument.
     */
    @UiThread
    interface Callback<T> {

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(T t);

        void onFail(Throwable cause);

        void onCacheHit(T t);

        void onCacheMiss(T t);

    }
}
