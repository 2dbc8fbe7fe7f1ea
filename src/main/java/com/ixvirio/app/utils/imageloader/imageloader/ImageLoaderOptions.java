/*
 * Holds immutable global loader settings: application context, thread pool size and priority, disk
 * cache file count and size, memory cache size, default display options and a URI processor.
 * Builder setters record raw values, and build replaces those left at 0 or null with defaults
 * before copying them into a new instance, which backends read through BaseImageLoader's
 * mImageLoaderOptions.
 */
package com.ixvirio.app.utils.imageloader.imageloader;

import android.content.Context;

import com.ixvirio.app.utils.imageloader.processor.UriProcessor;

public final class ImageLoaderOptions {

    /**
     * Defaults: three threads, priority NORM_PRIORITY minus 2, which is 5 - 2 = 3, and 2048 disk
     * cache files.
     */
    static final int DEFAULT_THREAD_POOL_SIZE = 3;
    static final int DEFAULT_THREAD_PRIORITY = Thread.NORM_PRIORITY - 2;
    static final int DEFAULT_DISK_CACHE_FILE_COUNT = 2048;
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes, below Integer.MAX_VALUE, so the int product does not
     * overflow.
     */
    static final int DISC_CACHE_MAX_SIZE = 256 * 1024 * 1024; //256M

    final Context context;

    final int threadPoolSize;
    final int threadPriority;

    final int diskCacheFileCount;
    /**
     * Held as int, so a size above 2,147,483,647 cannot be expressed.
     */
    final int diskCacheSize;
    final int memoryCacheSize;

    final ImageDisplayOptions defaultImageDisplayOptions;

    final UriProcessor uriProcessor;

    public static ImageLoaderOptions createDefault(Context context) {
        return new Builder(context).build();
    }

    /**
     * Copies the builder as is; only build applies the defaults, so a builder passed here directly
     * keeps its zeros and nulls.
     */
    public ImageLoaderOptions(Builder builder) {
        this.context = builder.context;
        this.threadPoolSize = builder.threadPoolSize;
        this.threadPriority = builder.threadPriority;
        this.diskCacheFileCount = builder.diskCacheFileCount;
        this.diskCacheSize = builder.diskCacheSize;
        this.memoryCacheSize = builder.memoryCacheSize;

        this.defaultImageDisplayOptions = builder.defaultImageDisplayOptions;

        this.uriProcessor = builder.uriProcessor;
    }

    public static class Builder {

        private Context context;

        private int threadPoolSize = 0;
        private int threadPriority = 0;
        private int diskCacheFileCount = 0;
        private int memoryCacheSize = 0;
        private int diskCacheSize = 0;

        private UriProcessor uriProcessor = null;

        private ImageDisplayOptions defaultImageDisplayOptions = null;

        public Builder(Context context) {
            // Keeps the application context rather than the one given, so the options do not hold
            // on to an activity; a null context throws NullPointerException here.
            this.context = context.getApplicationContext();
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder threadPriority(int threadPriority) {
            this.threadPriority = threadPriority;
            return this;
        }

        public Builder diskCacheSize(int diskCacheSize) {
            this.diskCacheSize = diskCacheSize;
            return this;
        }

        public Builder diskCacheFileCount(int diskCacheFileCount) {
            this.diskCacheFileCount = diskCacheFileCount;
            return this;
        }

        public Builder memoryCacheSize(int memoryCacheSize) {
            this.memoryCacheSize = memoryCacheSize;
            return this;
        }

        public Builder defaultDisplayImageOptions(ImageDisplayOptions defaultImageDisplayOptions) {
            this.defaultImageDisplayOptions = defaultImageDisplayOptions;
            return this;
        }

        public Builder uriProcessor(UriProcessor uriProcessor) {
            this.uriProcessor = uriProcessor;
            return this;
        }

        /**
         * 0 and null count as unset, so threadPriority(0) or diskCacheSize(0) still ends with the
         * default; negative values pass through, and uriProcessor gets no default.
         */
        private void initEmptyFieldsWithDefaultValues() {
            if (this.threadPoolSize == 0) {
                this.threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
            }
            if (this.threadPriority == 0) {
                this.threadPriority = DEFAULT_THREAD_PRIORITY;
            }
            if (this.diskCacheFileCount == 0) {
                this.diskCacheFileCount = DEFAULT_DISK_CACHE_FILE_COUNT;
            }
            if (this.memoryCacheSize == 0) {
                // For a 256 MB heap limit this comes to about 26.8 million bytes.
                this.memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() * (10 / 100f)); //10% of maxMemory
            }
            if (this.diskCacheSize == 0) {
                this.diskCacheSize = DISC_CACHE_MAX_SIZE;
            }
            if (this.defaultImageDisplayOptions == null) {
                this.defaultImageDisplayOptions = ImageDisplayOptions.createSimple();
            }
        }

        /**
         * Fills the builder's own fields before copying, so calling build again gives equal
         * values.
         */
        public ImageLoaderOptions build() {
            initEmptyFieldsWithDefaultValues();
            return new ImageLoaderOptions(this);
        }
    }
}
