package com.ixvirio.app.utils.imageloader.imageloader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.utils.imageloader.assist.FailReason;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader.imageaware.ImageAware;
import com.ixvirio.app.utils.imageloader.listener.ImageCopyListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDisplayListener;
import com.ixvirio.app.utils.imageloader.listener.ImageDownloadListener;
import com.ixvirio.app.utils.imageloader.listener.ImageProgressListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Chosen by ImageLoaderFactory when Universal Image Loader is on the class path: every call is
 * handed to UIL's loader, with the app's options, sizes, views and listeners turned into UIL's.
 */
class UILImageLoader extends BaseImageLoader {

    UILImageLoader(ImageLoaderOptions options) {
        super(options);
    }

    @Override
    protected void initImageLoader(ImageLoaderOptions options) {
        if (ImageLoader.getInstance().isInited()) {
            return;
        }
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(options.context);
        if (options.threadPoolSize > 0) builder.threadPoolSize(options.threadPoolSize);
        if (options.threadPriority > 0) builder.threadPriority(options.threadPriority);
        if (options.diskCacheFileCount > 0) builder.diskCacheFileCount(options.diskCacheFileCount);
        if (options.diskCacheSize > 0) builder.diskCacheSize(options.diskCacheSize);
        if (options.memoryCacheSize > 0) builder.memoryCacheSize(options.memoryCacheSize);
        if (options.defaultImageDisplayOptions != null) {
            builder.defaultDisplayImageOptions(toUil(options.defaultImageDisplayOptions));
        }
        ImageLoader.getInstance().init(builder.build());
    }

    private static DisplayImageOptions toUil(ImageDisplayOptions options) {
        if (options == null) {
            return null;
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(options.resetViewBeforeLoading)
                .cacheInMemory(options.cacheInMemory)
                .cacheOnDisk(options.cacheOnDisk)
                .considerExifParams(options.considerExifParams)
                .extraForDownloader(options.extra);
        if (options.bitmapConfig != null) builder.bitmapConfig(options.bitmapConfig);
        if (options.imageOnLoading != null) builder.showImageOnLoading(options.imageOnLoading);
        else if (options.imageResOnLoading != 0) builder.showImageOnLoading(options.imageResOnLoading);
        if (options.imageForEmptyUri != null) builder.showImageForEmptyUri(options.imageForEmptyUri);
        else if (options.imageResForEmptyUri != 0) builder.showImageForEmptyUri(options.imageResForEmptyUri);
        if (options.imageOnFail != null) builder.showImageOnFail(options.imageOnFail);
        else if (options.imageResOnFail != 0) builder.showImageOnFail(options.imageResOnFail);
        if (options.imageScaleType != null) {
            builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(options.imageScaleType.name()));
        }
        if (options.preProcessor != null) {
            builder.preProcessor(bitmap -> options.preProcessor.process(bitmap));
        }
        if (options.cornerRadiusPixels > 0) {
            builder.displayer(new RoundedBitmapDisplayer(options.cornerRadiusPixels, options.marginPixels));
        } else if (options.fadeInDurationMillis > 0) {
            builder.displayer(new FadeInBitmapDisplayer(options.fadeInDurationMillis));
        }
        return builder.build();
    }

    private static com.nostra13.universalimageloader.core.assist.ImageSize toUil(ImageSize size) {
        return size == null ? null : new com.nostra13.universalimageloader.core.assist.ImageSize(size.getWidth(), size.getHeight());
    }

    private static FailReason toApp(com.nostra13.universalimageloader.core.assist.FailReason reason) {
        return new FailReason(FailReason.FailType.valueOf(reason.getType().name()), reason.getCause());
    }

    private static ImageLoadingListener toUil(final ImageDisplayListener listener) {
        return listener == null ? null : new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                listener.onLoadingFailed(imageUri, view, toApp(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri, view);
            }
        };
    }

    private static ImageLoadingListener toUil(final ImageDownloadListener listener) {
        return listener == null ? null : new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                listener.onLoadingStarted(imageUri);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
                listener.onLoadingFailed(imageUri, toApp(failReason));
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                listener.onLoadingCancelled(imageUri);
            }
        };
    }

    private static ImageLoadingProgressListener toUil(final ImageProgressListener listener) {
        return listener == null ? null : listener::onProgressUpdate;
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }

    @Override
    public void stop() {
        ImageLoader.getInstance().stop();
    }

    @Override
    public void destroy() {
        ImageLoader.getInstance().destroy();
    }

    @Override
    public File getImageFileFromCache(String uri) {
        File file = ImageLoader.getInstance().getDiskCache().get(uri);
        return file != null && file.exists() ? file : null;
    }

    @Override
    public Bitmap getBitmapFromMemoryCache(String uri) {
        Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(uri);
        if (bitmap == null) {
            List<Bitmap> sized = MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().getMemoryCache());
            bitmap = sized.isEmpty() ? null : sized.get(0);
        }
        return bitmap;
    }

    @Override
    public boolean saveImageToMemory(String uri, Bitmap bm) {
        return ImageLoader.getInstance().getMemoryCache().put(uri, bm);
    }

    @Override
    public boolean saveImageToCache(String uri, InputStream is, ImageCopyListener listener) {
        try {
            return ImageLoader.getInstance().getDiskCache().save(uri, is,
                    listener == null ? null : listener::onBytesCopied);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean saveImageToCache(String uri, Bitmap bm) {
        try {
            return ImageLoader.getInstance().getDiskCache().save(uri, bm);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void clearDiskCache() {
        ImageLoader.getInstance().clearDiskCache();
    }

    @Override
    public void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void clearDiskCache(String uri) {
        DiskCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getDiskCache());
    }

    @Override
    public void clearMemoryCache(String uri) {
        MemoryCacheUtils.removeFromCache(uri, ImageLoader.getInstance().getMemoryCache());
    }

    @Override
    public void loadImage(String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDownloadListener downloadListener,
                          ImageProgressListener progressListener) {
        ImageLoader.getInstance().loadImage(imageUri, toUil(targetImageSize), toUil(options), toUil(downloadListener), toUil(progressListener));
    }

    @Override
    public void displayImage(ImageView imageView, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener,
                             ImageProgressListener progressListener) {
        ImageLoader.getInstance().displayImage(imageUri, new ImageViewAware(imageView), toUil(options), toUil(targetImageSize),
                toUil(displayListener), toUil(progressListener));
    }

    @Override
    public void displayImage(final ImageAware imageAware, String imageUri, ImageDisplayOptions options, ImageSize targetImageSize, ImageDisplayListener displayListener,
                             ImageProgressListener progressListener) {
        com.nostra13.universalimageloader.core.imageaware.ImageAware target = new com.nostra13.universalimageloader.core.imageaware.ImageAware() {
            @Override
            public int getWidth() {
                return imageAware.getWidth();
            }

            @Override
            public int getHeight() {
                return imageAware.getHeight();
            }

            @Override
            public ViewScaleType getScaleType() {
                return imageAware.getScaleType();
            }

            @Override
            public View getWrappedView() {
                return imageAware.getWrappedView();
            }

            @Override
            public boolean isCollected() {
                return imageAware.isCollected();
            }

            @Override
            public int getId() {
                return imageAware.getId();
            }

            @Override
            public boolean setImageDrawable(android.graphics.drawable.Drawable drawable) {
                return imageAware.setImageDrawable(drawable);
            }

            @Override
            public boolean setImageBitmap(Bitmap bitmap) {
                return imageAware.setImageBitmap(bitmap);
            }
        };
        ImageLoader.getInstance().displayImage(imageUri, target, toUil(options), toUil(targetImageSize), toUil(displayListener), toUil(progressListener));
    }
}
