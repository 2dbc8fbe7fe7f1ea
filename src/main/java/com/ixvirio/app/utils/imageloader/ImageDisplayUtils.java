/*
 * Wraps a shared ImageLoader instance, reached through ImageLoader.getImageLoader(), with static
 * helpers for displaying, preloading, caching and clearing images by URL. Most display paths first
 * call checkUri, which turns null into an empty string and adds a file scheme to bare paths. They
 * then stop early on a null view or empty URL, giving the listener an UNKNOWN failure instead of
 * calling the loader. The many show* overloads only turn flags (caching, placeholder, reset, scale
 * type, rounding, bitmap config) into an ImageDisplayOptions and then pass through the three
 * package-private displayImage methods. The cache helpers read, write and clear the loader's
 * memory and disk caches, and mostly skip the loader when the URL is empty. displayImageWithMask
 * adds a preprocessor that clips the loaded bitmap to a nine-patch mask and then frames it with
 * that same mask.
 */
package com.ixvirio.app.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorrotro.lib.log.LogUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.assist.ImageScaleType;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader.imageaware.ImageAware;
import com.ixvirio.app.utils.imageloader.imageloader.ImageDisplayOptions;
import com.ixvirio.app.utils.imageloader.listener.ImageCopyListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDownloadListener;
import com.ixvirio.app.utils.imageloader.listener.ImageProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Holds no fields; every method is static and goes through ImageLoader.getImageLoader().
 */
public class ImageDisplayUtils {

    /**
     * Entry point for ImageAware targets. checkUri runs before the emptiness test, so a null url
     * becomes "" and is rejected, while a bare path passes with a file scheme added. On rejection
     * the loader is never called; only a non-null listener hears about it. The view it receives is
     * the wrapped view, or null when imageAware itself is null.
     */
    static void displayImage(ImageAware imageAware, String url, ImageDisplayOptions imageOptions, ImageSize imageSize, ImageDisplayListener listener, ImageProgressListener progressListener) {
        url = checkUri(url);
        if (imageAware == null || TextUtils.isEmpty(url)) {
            LogUtil.e(true, "Either of image view or image uri is null imageAware = {} url = {}", imageAware, url);
            if (listener != null) {
                // The Throwable exists only so FailReason has a cause; it carries no message.
                FailReason failReason = new FailReason(FailReason.FailType.UNKNOWN, new Throwable());
                listener.onLoadingFailed(url, imageAware == null ? null : imageAware.getWrappedView(), failReason);
            }
            return;
        }
        // The url forwarded here is the normalized one, not the caller's original string.
        ImageLoader.getImageLoader().displayImage(imageAware, url, imageOptions, imageSize, listener, progressListener);
    }

    /**
     * ImageView entry without a target size. It does the same normalize-then-reject steps as the
     * ImageAware variant and passes a null size, so the loader picks the size.
     */
    static void displayImage(ImageView imageView, String url, ImageDisplayOptions imageOptions, ImageDisplayListener listener, ImageProgressListener progressListener) {
        url = checkUri(url);
        if (imageView == null || TextUtils.isEmpty(url)) {
            LogUtil.e(true, "Either of image view or image uri is null imageView = {} url = {}", imageView, url);
            if (listener != null) {
                FailReason failReason = new FailReason(FailReason.FailType.UNKNOWN, new Throwable());
                listener.onLoadingFailed(url, imageView, failReason);
            }
            return;
        }
        // The null argument is the ImageSize slot.
        ImageLoader.getImageLoader().displayImage(imageView, url, imageOptions, null, listener, progressListener);
    }

    /**
     * Same as the sized-less ImageView entry, except that the caller's ImageSize reaches the
     * loader.
     */
    static void displayImage(ImageView imageView, String url, ImageDisplayOptions imageOptions, ImageSize imageSize, ImageDisplayListener listener, ImageProgressListener progressListener) {
        url = checkUri(url);
        if (imageView == null || TextUtils.isEmpty(url)) {
            LogUtil.e(true, "Either of image view or image uri is null imageView = {} url = {}", imageView, url);
            if (listener != null) {
                FailReason failReason = new FailReason(FailReason.FailType.UNKNOWN, new Throwable());
                listener.onLoadingFailed(url, imageView, failReason);
            }
            return;
        }
        ImageLoader.getImageLoader().displayImage(imageView, url, imageOptions, imageSize, listener, progressListener);
    }

    /**
     * 将图片存在到图片加载器(ImageLoader)的本地储存中
     *
     * @param url
     * @param path      图片所在文件的磁盘路径
     */

    public static boolean saveImage(String url, String path){
        // Copies the file at path into the loader's disk cache under url. The result is whatever
        // saveImageToCache returns. A missing file prints a stack trace and falls through to
        // return false. A null url or path is not checked here.
        InputStream is = null;
        try {
            is = new FileInputStream(path);
            // The listener ignores progress and answers true on every callback.
            return ImageLoader.getImageLoader().saveImageToCache(url, is,
                    new ImageCopyListener() {

                        @Override
                        public boolean onBytesCopied(int current, int total) {

                            return true;
                        }
                    });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // is stays null when the FileInputStream constructor threw, so close is only tried on
            // a stream that was opened. The finally block runs after the return value above has
            // been computed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when opening the file failed.
        return false;

    }

    public static String checkUri(String url) {
        if (url == null) {
            url = "";
        }
        if (url.isEmpty()) {
            return url;
        }
        return (url.startsWith("http") || url.startsWith("file")) ? url : "file://" + url;
    }

    /**
     * 最基本接口
     */
    public static void showImage(ImageView imageView, String url, Object imagePath) {

        // Options are built only for a non-null imagePath, which rides along as the loader extra.
        // Otherwise null options go through and the loader's defaults apply.
        ImageDisplayOptions imageDisplayOptions = imagePath != null ? new ImageDisplayOptions.Builder().extraForImageloader(imagePath).build() : null;
        // The two trailing nulls are the listener and progress listener.
        displayImage(imageView, url, imageDisplayOptions, null, null);
    }

    /**
     * 显示图片
     *
     * @param imageAware      图片显示Aware
     * @param url             图片网络地址
     * @param listener        加载状态监听
     */
    public static void showImage(ImageAware imageAware, String url, ImageDisplayListener listener) {
        // The cast makes the null bind to the ImageDisplayOptions parameter of the four-argument
        // ImageAware overload.
        showImage(imageAware, url, (ImageDisplayOptions) null, listener);
    }

    /**
     * 显示图片
     *
     * @param imageAware      图片显示Aware
     * @param url             图片网络地址
     * @param imageOptions    图像加载选项，包含各种参数设置
     * @param listener        加载状态监听
     */
    public static void showImage(ImageAware imageAware, String url, ImageDisplayOptions imageOptions, ImageDisplayListener listener) {
        // No target size and no progress listener are given, so both reach the loader as null.
        displayImage(imageAware, url, imageOptions, null, listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView       图片显示容器
     * @param url             图片网络地址
     * @param imageOptions    图像加载选项，包含各种参数设置
     * @param listener        加载状态监听
     * @param progressListener 进度回调接口
     */

    public static void showImage(ImageView imageView, String url, ImageDisplayOptions imageOptions, ImageDisplayListener listener, ImageProgressListener progressListener) {
        // Forwards unchanged to the five-argument ImageView displayImage, which supplies a null
        // size.
        displayImage(imageView, url, imageOptions, listener, progressListener);
    }

    /**
     * 显示图片
     *
     * @param imageView       图片显示容器
     * @param url             图片网络地址
     * @param imageSize       设置最终Bitmap大小
     * @param listener        加载状态监听
     */
    public static void showImage(ImageView imageView, String url, ImageSize imageSize, ImageDisplayListener listener) {
        // Options are null, so only the size and listener shape the load.
        displayImage(imageView, url, null, imageSize, listener, null);
    }

    /**
     * 显示最基本图片
     *
     * @param imageView
     * @param url
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url) {
        // A bare null would be ambiguous between the Boolean and ImageDisplayListener
        // three-argument overloads; the cast selects the listener one, which loads with default
        // options.
        showImageWithUrl(imageView, url, (ImageDisplayListener) null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param cacheOnDisk       是否缓存到磁盘
     * @param cacheInMemory     是否缓存到内存
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean cacheOnDisk, boolean cacheInMemory) {
        // Only the two cache flags are set; every other option keeps its builder default.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param cacheOnDisk       是否缓存到磁盘
     * @param cacheInMemory     是否缓存到内存
     * @param defaultImage      默认显示的图片id
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean cacheOnDisk, boolean cacheInMemory, int defaultImage) {
        // The int is treated as a placeholder shown while loading; unlike some overloads below, it
        // is not also set for an empty URI.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).showImageOnLoading(defaultImage).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param cacheOnDisk       是否缓存到磁盘
     * @param cacheInMemory     是否缓存到内存
     * @param defaultDrawable   默认显示的图片资源
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean cacheOnDisk, boolean cacheInMemory, Drawable defaultDrawable) {
        // The Drawable form of the overload above; the placeholder is passed as an object instead
        // of a resource id.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).showImageOnLoading(defaultDrawable).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param resetViewBeforeLoading 是否重置imageView的属性
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, Boolean resetViewBeforeLoading) {
        // Takes a boxed Boolean, which keeps it distinct from the primitive-boolean overloads with
        // more parameters.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param resetViewBeforeLoading 是否重置imageView的属性
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean resetViewBeforeLoading, ImageDisplayListener listener) {
        // Same reset-only options as the boxed variant, but with a listener.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading).build(), listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param resetViewBeforeLoading 是否重置imageView的属性
     * @param scaleType
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean resetViewBeforeLoading, ImageScaleType scaleType) {
        // Combines the reset flag with a scale type; no listener is attached.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading).imageScaleType(scaleType).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param resetViewBeforeLoading 是否重置imageView的图片资源
     * @param scaleType
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, Boolean resetViewBeforeLoading, ImageDisplayListener listener, ImageScaleType scaleType) {

        // Boxed-Boolean variant that also takes a listener and scale type; the reset flag goes
        // straight to the builder.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder().resetViewBeforeLoading(resetViewBeforeLoading).imageScaleType(scaleType).build();
        displayImage(imageView, url, options, listener, null);
    }


    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param defaultDrawable   图片未加载时显示的图片资源
     */
    @Deprecated
    public static void showRotatedImageWithUrl(ImageView imageView, String url, Drawable defaultDrawable) {
        // Despite the name, no rotation option is set here; only a loading placeholder is
        // configured.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().showImageOnLoading(defaultDrawable).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param cacheOnDisk       是否缓存到磁盘
     * @param cacheInMemory     是否缓存到内存
     * @param defaultDrawable   图片未加载时显示的图片资源
     */

    @Deprecated
    public static void showRotatedImageWithUrl(ImageView imageView, String url, boolean cacheOnDisk, boolean cacheInMemory, Drawable defaultDrawable) {

        // Sets the same options as showImageWithUrl with cache flags and a Drawable; nothing
        // rotation-specific is added.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).showImageOnLoading(defaultDrawable).build(), null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param defaultImage 默认图片
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, int defaultImage) {
        // One resource id serves both as the loading placeholder and as the empty-URI image.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage).build(), null, null);
    }


    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param defaultImage 默认图片
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, boolean resetViewBeforeLoading, int defaultImage) {
        // Same two placeholders as the int overload, plus the reset flag.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage).resetViewBeforeLoading(resetViewBeforeLoading).build();
        displayImage(imageView, url, options, null, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     * @param defaultImage 默认图片
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, ImageDisplayListener listener, int defaultImage) {
        // Placeholders as in the int-only overload, with a listener attached.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage).build(), listener, null);
    }

    /**
     * 显示旋转图片
     *
     * @param imageView
     * @param url
     * @param listener
     * @param defaultImage  默认图片
     */
    @Deprecated
    public static void showRotatedImageWithUrl(ImageView imageView, String url, ImageDisplayListener listener, int defaultImage) {
        // Builds exactly the same options as the listener-and-int showImageWithUrl overload.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().showImageOnLoading(defaultImage).showImageForEmptyUri(defaultImage).build(), listener, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param radius            圆角半径
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, int radius) {
        // Only the rounding radius is set; caching and bitmap config stay at builder defaults.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().showImageForRounded(radius).build(), null, null);
    }

    /**
     * 显示圆形图片
     *
     * @param imageView
     * @param url
     * @param radius
     * @param listener
     * @param defaultImageResId
     */
    @Deprecated
    public static void showCircleImageWithUrl(ImageView imageView, String url, float radius, ImageDisplayListener listener, int defaultImageResId) {
        // RGB_565 stores no alpha channel and uses two bytes per pixel instead of four. The circle
        // radius and loading placeholder are applied on top.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).showImageForCircle(radius).showImageOnLoading(defaultImageResId).build(), listener, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param cacheInMemory    是否缓存到内存
     * @param radius           圆角半径
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, boolean cacheInMemory, int radius) {
        // Disk caching is forced on; only memory caching follows the caller.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(cacheInMemory).bitmapConfig(Bitmap.Config.RGB_565).showImageForRounded(radius).build(), null, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param cacheInMemory    是否缓存到内存
     * @param cacheOnDisk      是否缓存到磁盘
     * @param radius           圆角半径
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, boolean cacheInMemory, boolean cacheOnDisk, int radius) {

        // Both cache flags follow the caller. The argument order here is cacheInMemory then
        // cacheOnDisk, the reverse of the builder calls.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).bitmapConfig(Bitmap.Config.RGB_565).showImageForRounded(radius).build(), null, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param radius             圆角半径
     * @param defaultImageResId  默认显示的图片
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, boolean cacheInMemory, int radius, int defaultImageResId) {

        // Disk caching is forced on, and defaultImageResId serves both as the empty-URI image and
        // as the loading placeholder.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(cacheInMemory).bitmapConfig(Bitmap.Config.RGB_565).showImageForRounded(radius).showImageForEmptyUri(defaultImageResId).showImageOnLoading(defaultImageResId).build(), null, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param radius
     * @param resetViewBeforeLoading 是否重置imageView的属性
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, int radius, boolean resetViewBeforeLoading) {

        // Both caches are forced on; the caller controls only the reset flag and the radius.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(resetViewBeforeLoading).showImageForRounded(radius).build(), null, null);
    }

    /**
     * 显示圆角图片
     *
     * @param imageView
     * @param url
     * @param radius
     * @param resetViewBeforeLoading 是否重置imageView的属性
     */
    @Deprecated
    public static void showRoundedImageWithUrl(ImageView imageView, String url, int radius, boolean resetViewBeforeLoading, ImageDisplayListener listener) {

        // Same options as the four-argument variant, with a listener attached.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).resetViewBeforeLoading(resetViewBeforeLoading).showImageForRounded(radius).build(), listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param resetViewBeforeLoading     是否重置imageView的属性
     * @param defaultImageTry            默认图片
     */

    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, int defaultImageTry, boolean resetViewBeforeLoading) {
        // Only the reset branch builds full options, with both caches on and RGB_565.
        if (resetViewBeforeLoading) {
            displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(resetViewBeforeLoading).showImageOnLoading(defaultImageTry).showImageForEmptyUri(defaultImageTry).bitmapConfig(Bitmap.Config.RGB_565).build(), null, null);
        } else {
            // Resolves to the (ImageView, String, int) overload, which sets placeholders only and
            // leaves caching and bitmap config at their defaults.
            showImageWithUrl(imageView, url, defaultImageTry);
        }

    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     * @param defaultImageTry
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, int defaultImageTry, ImageDisplayListener listener) {

        // Same options as the reset branch above but without reset, plus a listener.
        displayImage(imageView, url, new ImageDisplayOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showImageOnLoading(defaultImageTry).showImageForEmptyUri(defaultImageTry).bitmapConfig(Bitmap.Config.RGB_565).build(), listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     */

    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, ImageDisplayListener listener) {
        // Null options leave every setting to the loader's defaults.
        displayImage(imageView, url, null, listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     * @param scaleType
     */
    @Deprecated
    public static void showImageWithUrl(ImageView imageView, String url, ImageDisplayListener listener, ImageScaleType scaleType) {

        // Sets RGB_565 and the scale type; caching is left at its defaults.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(scaleType).build();
        displayImage(imageView, url, options, listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     */
    @Deprecated
    public static void showImageWithUrlAndProgress(ImageView imageView, String url, ImageDisplayListener listener, ImageProgressListener progressListener) {
        // The only deprecated path that passes a progress listener, with default options.
        displayImage(imageView, url, null, listener, progressListener);
    }

    /**
     * 将图片缓存磁盘，但不显示
     *
     * @param url
     * @param path
     */

    public static void cacheToDisc(String url, String path) {
        // The boolean from saveImage is dropped, so the caller cannot tell whether the copy
        // succeeded.
        saveImage(url, path);
    }

    /**
     * 将图片缓存磁盘，但不显示
     *
     * @param url
     * @param bmp
     */
    public static void cacheToDisc(String url, Bitmap bmp) {
        // Unlike the memory helpers, this passes url and bmp on without any empty or null check.
        ImageLoader.getImageLoader().saveImageToCache(url, bmp);
    }

    /***
     * 获取磁盘缓存中图片的路径
     */
    public static String getDiskCacheImagePath(String url) {
        // Returns a path only when the URL is non-empty, the loader returns a file, and that file
        // exists on disk. Otherwise it returns null.
        if (!TextUtils.isEmpty(url)) {
            File file = ImageLoader.getImageLoader().getImageFileFromCache(url);
            if (file != null && file.exists()) {
                return file.getPath();
            }
        }
        return null;
    }

    /**
     * 缓存中是否有该URL的图片
     *
     * @param url
     */
    public static boolean hasDiskCache(String url) {
        // A true result means the cached file existed at the moment of the check.
        return getDiskCacheImagePath(url) != null;
    }

    public static boolean hasMemoryCache(String url) {
        // Depends on getBitmapFromMemoryCache, which returns null for an empty url without asking
        // the loader.
        return getBitmapFromMemoryCache(url) != null ? true : false;
    }

    /**
     * 获取永存在磁盘的图片文件
     */
    public static File getDiskCacheImageFile(String url) {
        // Unlike getDiskCacheImagePath, this does not check file.exists(). The returned File may
        // point to nothing, and it is null for an empty URL.
        File imageFile = null;
        if (!TextUtils.isEmpty(url)) {
            imageFile = ImageLoader.getImageLoader().getImageFileFromCache(url);
        }
        return imageFile;
    }
    //===========================图片下载部分(不显示)==============================

    /**
     * 仅加载一张图到内存和磁盘，但不显示
     *
     * @param url
     */
    public static void loadImage(String url) {
        // Passes a null listener; memory and disk caching are both on.
        loadImage(url, null, true, true);
    }

    /**
     * 仅加载一张图到内存和磁盘，但不显示
     *
     * @param url
     * @param listener
     */
    public static void loadImage(String url, ImageDownloadListener listener) {
        // Same as the one-argument form, but the listener hears the result.
        loadImage(url, listener, true, true);
    }

    /**
     * 仅加载一张图到内存和磁盘，但不显示
     *
     * @param url
     * @param listener
     */
    public static void loadImage(String url, ImageDownloadListener listener, boolean cacheOnDisk, boolean cacheInMemory) {
        // RGB_565 halves the decoded bitmap's memory compared with ARGB_8888 and drops alpha.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        ImageLoader imageLoader = ImageLoader.getImageLoader();
        // Null target size and null progress listener. The url goes to the loader as given,
        // without checkUri.
        imageLoader.loadImage(url, options, null, listener, null);
    }

    /**
     * 仅加载大图到内存和磁盘，但不显示
     *
     * @param url
     * @param listener
     */
    public static void loadImage(String url, ImageDownloadListener listener, int radius) {
        // ARGB_8888 keeps an alpha channel, unlike the RGB_565 used by the other loadImage
        // overloads; both caches are forced on.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .showImageForRounded(radius).build();

        ImageLoader imageLoader = ImageLoader.getImageLoader();
        imageLoader.loadImage(url, options, null, listener, null);
    }

    /**
     * 仅加载一张图到内存和磁盘，但不显示
     *
     * @param url
     * @param targetImageSize 下载图像的目标
     * @param listener
     */
    public static void loadImage(String url, ImageSize targetImageSize, ImageDownloadListener listener, boolean cacheOnDisk, boolean cacheInMemory) {
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoader imageLoader = ImageLoader.getImageLoader();
        // The only loadImage overload that passes a target size to the loader.
        imageLoader.loadImage(url, options, targetImageSize, listener, null);
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param listener
     * @param progressListener   进度回调接口
     * @param extra              下载时额外参数设定, 如表情使用
     */
    public static void showImageWithUrl(ImageView imageView, String url, ImageDisplayListener listener, ImageProgressListener progressListener, Bundle extra) {
        // The Bundle is carried to the loader as its extra through the options. RGB_565 is set;
        // caching stays at its defaults.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .extraForImageloader(extra)
                .build();
        displayImage(imageView, url, options, listener, progressListener);
    }

    /**
     * 清空内存缓存
     */
    public static void clearMemoryCache() {
        // Any exception from the loader is printed and swallowed, so callers never see a failure.
        try {
            ImageLoader.getImageLoader().clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清空磁盘缓存
     */
    public static void clearDiskCache() {
        try {
            // Same swallow-and-print handling as clearMemoryCache.
            ImageLoader.getImageLoader().clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除图片内存缓存
     *
     * @param url
     */
    public static void clearMemoryCache(String url) {
        try {
            // An empty or null url is ignored without calling the loader.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.getImageLoader().clearMemoryCache(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除图片磁盘缓存
     *
     * @param url
     */
    public static void clearDiskCache(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Same empty-url guard and exception handling as the memory variant.
                ImageLoader.getImageLoader().clearDiskCache(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据url从内存缓存中获取图片
     *
     * @param url
     * @return
     */
    public static Bitmap getBitmapFromMemoryCache(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only non-empty keys reach the loader; an empty url returns null right away.
            return ImageLoader.getImageLoader().getBitmapFromMemoryCache(url);
        }
        return null;
    }

    /**
     * 将图片存入内存
     *
     * @param url
     */
    public static boolean cacheToMemory(String url, Bitmap bm) {
        // Returns the loader's result. It returns false without calling the loader for an empty
        // url or a null bitmap.
        if (!TextUtils.isEmpty(url) && bm != null) {
            return ImageLoader.getImageLoader().saveImageToMemory(url, bm);
        }
        return false;
    }

    /****
     * 显示带有前后景遮罩框的图片
     *
     * @param imageView
     * @param url
     * @param maskRes       前景框和背景框图片资源
     */
    public static void displayImageWithMask(ImageView imageView, String url, final int maskRes, final ImageSize targetSize, ImageDisplayListener listener, ImageProgressListener progressListener) {
        // The url is passed as given, without checkUri or the null and empty checks of the
        // displayImage helpers. targetSize must be non-null, because both mask passes read its
        // width and height.
        ImageDisplayOptions options = new ImageDisplayOptions.Builder().preProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                // Runs on each bitmap the loader hands to the preprocessor; the mask is looked up
                // again every time.
                LogUtil.d("do image mask");
                // 遮罩图先从内存缓存取，没有则解码资源并缓存
                Md5FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
                // The key is the MD5 file name of the resource id's decimal string. This lets the
                // mask sit in the same memory cache as URL-keyed images.
                String key = fileNameGenerator.generate(String.valueOf(maskRes));

                Bitmap mask = ImageDisplayUtils.getBitmapFromMemoryCache(key);

                // The decoded mask is cached so later images reuse it. If decoding returns null,
                // cacheToMemory stores nothing and the next call decodes again.
                if (mask == null) {
                    mask = BitmapFactory.decodeResource(ImageLoader.getImageLoader().getResources(), maskRes);
                    ImageDisplayUtils.cacheToMemory(key, mask);
                }

                // The order matters: the foreground pass clips the image to the mask shape, then
                // the background pass draws the mask again and places that clipped image inset by
                // 2 pixels on every side.
                Bitmap topBitmap = processForegroundMask(targetSize, bitmap, mask);
                return processBackroundMask(targetSize, topBitmap, mask, 2);
            }
        }).build();
        ImageLoader.getImageLoader().displayImage(imageView, url, options, targetSize, listener, progressListener);
    }

    /**
     * 前景图遮罩
     *
     * @param targetSize
     * @param originBitmap
     * @param maskBitmap
     * @return
     */
    private static Bitmap processForegroundMask(ImageSize targetSize, Bitmap originBitmap, Bitmap maskBitmap) {
        // Output dimensions come only from targetSize, whatever the source bitmap's size.
        final int imgWidth = targetSize.getWidth();
        final int imgHeight = targetSize.getHeight();

        // ARGB_8888 starts fully transparent, so areas the mask does not cover stay transparent
        // after SRC_IN.
        Bitmap target = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();

        Rect topRect = new Rect(0, 0, imgWidth, imgHeight);
        Rect originRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());

        paint.setAntiAlias(true);

        // maskBitmap must carry a nine-patch chunk; the NinePatch stretches the mask to fill the
        // whole target.
        NinePatch np = new NinePatch(maskBitmap, maskBitmap.getNinePatchChunk(), null);
        np.draw(canvas, topRect);

        //只在遮罩已绘制的区域内绘制原图
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The full source is scaled into the whole target rectangle without keeping its aspect
        // ratio. Alpha is taken from the mask drawn just before.
        canvas.drawBitmap(originBitmap, originRect, topRect, paint);

        return target;
    }

    /****
     * 背景图遮罩
     *
     * @param targetSize
     * @param originBitmap
     * @param maskBitmap
     * @param inset         原图绘制时四边向内缩进的像素
     * @return
     */
    private static Bitmap processBackroundMask(ImageSize targetSize, Bitmap originBitmap, Bitmap maskBitmap, int inset) {
        // Used here with the foreground result, whose size equals targetSize, so bgRect below is
        // its exact full source rectangle.
        final int imgWidth = targetSize.getWidth();
        final int imgHeight = targetSize.getHeight();

        // A fresh transparent canvas; the mask is drawn first as the frame behind the image.
        Bitmap target = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();

        Rect bgRect = new Rect(0, 0, imgWidth, imgHeight);

        paint.setAntiAlias(true);

        NinePatch np = new NinePatch(maskBitmap, maskBitmap.getNinePatchChunk(), null);
        // The mask again fills the whole target and acts as the visible border.
        np.draw(canvas, bgRect);

        // The image is drawn shrunk by inset on every side. For a 100x80 target with inset 2, the
        // destination is Rect(2, 2, 98, 78), which is 96x76, leaving a 2-pixel band of mask
        // showing.
        canvas.drawBitmap(originBitmap, bgRect, new Rect(inset, inset, imgWidth - inset, imgHeight - inset), paint);

        return target;
    }
}
