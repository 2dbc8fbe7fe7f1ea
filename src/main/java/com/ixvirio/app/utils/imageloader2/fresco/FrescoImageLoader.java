/*
 * Adapts the ImageLoaderDelegate operations to the Fresco image pipeline. The constructor sets up
 * the process-wide Fresco instance once, with an OkHttp network layer, a disk cache and a
 * memory-class-based bitmap cache supplier. After that, the other methods go through Fresco's
 * shared pipeline rather than per-instance state, so mContext is the only field this object holds.
 * showImage turns DisplayOptions into a SimpleDraweeView hierarchy and controller. downloadImage,
 * loadImageAsBitmap and prefetch issue pipeline requests and turn subscriber events into Callback
 * calls on the UI thread executor, while the cache helpers query, insert into or evict from the
 * same pipeline caches.
 */
package com.ixvirio.app.utils.imageloader2.fresco;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.WriterCallback;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ByteConstants;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.CacheKeyFactory;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.utils.extras.IoUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

public class FrescoImageLoader implements ImageLoaderDelegate {

    /**
     * Shared decode options that decode only a static image and use RGB_565, which stores 2 bytes
     * per pixel and has no alpha channel; showImage applies them unless a GIF is wanted, and the
     * bitmap and prefetch paths always apply them.
     */
    static private final ImageDecodeOptions FOCUS_STATIC_IMAGE = ImageDecodeOptions.newBuilder().setForceStaticImage(true).setBitmapConfig(
            Bitmap.Config.RGB_565).build();
    /**
     * Application context, set by init and read by getImagePipelineConfig to build the disk cache
     * and memory cache settings.
     */
    private Context mContext;


    /**
     * Stores the application context instead of the caller's context, so the loader keeps no
     * reference to an Activity passed in.
     */
    public FrescoImageLoader(Context context, OkHttpClient client) {
        init(context.getApplicationContext(), client);
    }


    /**
     * mContext must be assigned before getImagePipelineConfig runs, because that method reads it.
     * Fresco is set up only once per process, so a second loader logs a warning and keeps the
     * first configuration, including its OkHttpClient.
     */
    public void init(Context context, OkHttpClient client) {
        mContext = context;
        ImagePipelineConfig config = getImagePipelineConfig(client);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, config);
        } else {
            LogUtil.w("Reintialize maybe casue unexpected result");
        }
    }


    @Override
    public void showImage(@NonNull DisplayOptions imageOptions) {
        showImage(imageOptions, null);
    }

    /**
     * Returns early unless the target view is a SimpleDraweeView. Otherwise it updates that view's
     * hierarchy from the options and then either binds a new controller or passes the Uri straight
     * to the view.
     */
    @Override
    public void showImage(@NonNull DisplayOptions options, @Nullable final Callback callback) {
        View view = options.getTargetView();
        if (!(view instanceof SimpleDraweeView)) {
            return;
        }
        if (view != null) {
            SimpleDraweeView sdv = (SimpleDraweeView) view;
            GenericDraweeHierarchy hierarchy = sdv.getHierarchy();
            // If the view has no hierarchy yet, a default one is built from the view's resources,
            // so the settings below always have a hierarchy to modify.
            if (null == hierarchy) {
                //初始化DraweeHierarchy
                hierarchy = GenericDraweeHierarchyBuilder.newInstance(sdv.getResources()).build();
            }
            //占位图
            if (options.getPlaceHolderId() > 0) {
                hierarchy.setPlaceholderImage(options.getPlaceHolderId());
            }
            //错误图
            if (options.getFailureImageId() > 0) {
                hierarchy.setFailureImage(options.getFailureImageId(), ScalingUtils.ScaleType.CENTER);
            }
            //进度
            if (options.getProgressDrawable() != null) {
                hierarchy.setProgressBarImage(options.getProgressDrawable(), ScalingUtils.ScaleType.CENTER);
            }
            //圆角 & 边框
            if (options.isRoundAsCircle()) {
                // A circle takes precedence over a corner radius. The border colour and width are
                // applied in either branch, and neither is applied when no rounding is requested.
                RoundingParams roundingParams = RoundingParams.asCircle();
                roundingParams.setBorder(options.getBorderColor(), options.getBorderWidth());
                hierarchy.setRoundingParams(roundingParams);

            } else if (options.getCornersRadius() > 0) {
                RoundingParams roundingParams = RoundingParams.fromCornersRadius(options.getCornersRadius());
                roundingParams.setBorder(options.getBorderColor(), options.getBorderWidth());
                hierarchy.setRoundingParams(roundingParams);
            }

            //图片缩放到边框内
            RoundingParams roundingParams = hierarchy.getRoundingParams();
            // Applies to any rounding already on the hierarchy, including rounding set by an
            // earlier call, so the image is shrunk to fit inside the border instead of being drawn
            // under it.
            if (null != roundingParams) {
                roundingParams.setScaleDownInsideBorders(true);
            }
            //缩放
            ScalingUtils.ScaleType scaleType;
            // Maps the integer scale type from the options to a Fresco scale type. Codes 0 to 7
            // select the types listed, and any other value, for example 9 or -1, falls back to
            // CENTER_CROP.
            switch (options.getScaleType()) {
                case 0:
                    scaleType = ScalingUtils.ScaleType.FIT_XY;
                    break;
                case 1:
                    scaleType = ScalingUtils.ScaleType.FIT_START;
                    break;
                case 2:
                    scaleType = ScalingUtils.ScaleType.FIT_CENTER;
                    break;
                case 3:
                    scaleType = ScalingUtils.ScaleType.FIT_END;
                    break;
                case 4:
                    scaleType = ScalingUtils.ScaleType.CENTER;
                    break;
                case 5:
                    scaleType = ScalingUtils.ScaleType.CENTER_INSIDE;
                    break;
                case 6:
                    scaleType = ScalingUtils.ScaleType.CENTER_CROP;
                    break;
                case 7:
                    scaleType = ScalingUtils.ScaleType.FOCUS_CROP;
                    break;
                default:
                    scaleType = ScalingUtils.ScaleType.CENTER_CROP;
                    break;
            }
            hierarchy.setActualImageScaleType(scaleType);
            // A focus point only has a visible effect with FOCUS_CROP (code 7), but it is set
            // whenever the options provide one.
            if (options.getFocusCropPonitF() != null) {
                hierarchy.setActualImageFocusPoint(options.getFocusCropPonitF());
            }
            //imageView 加载完成的淡入法动画
            hierarchy.setFadeDuration(options.getFadeDuration());
            // The hierarchy is set back on the view so the changes also take effect when a new one
            // was built above.
            sdv.setHierarchy(hierarchy);

            Uri uri = options.getUri();
            // With a Uri, a full pipeline request is built and wrapped in a controller. Without
            // one, the null Uri is handed to the view's own setter, and no callback is attached.
            if (null != uri) {
                ImageRequestBuilder builder = ImageRequestBuilder
                        .newBuilderWithSource(uri)
                        .setRotationOptions(RotationOptions.autoRotate());
                // Resizing is requested only when both dimensions are positive. For example, a
                // 300x0 size leaves the image at its decoded size.
                if (options.getImageSize() != null) {
                    ImageSize size = options.getImageSize();
                    if (size.getHeight() > 0 && size.getWidth() > 0) {
                        builder.setResizeOptions(new ResizeOptions(size.getWidth(), size.getHeight()));
                    }
                }
                if (null != options.getBlurParams()) {
                    builder.setPostprocessor(new ScalingBlurPostprocessor(options.getBlurParams()));
                }
                // The builder keeps a single postprocessor, so a custom postprocessor set here
                // replaces the blur postprocessor set just before it.
                if (null != options.getPostprocessor()) {
                    builder.setPostprocessor(options.getPostprocessor());
                }
                // Limits the request to the disk cache as its lowest level, so an image that has
                // not been cached is not fetched from the network.
                if (options.isOnlyUseLocalCache()) {
                    builder.setLowestPermittedRequestLevel(ImageRequest.RequestLevel.DISK_CACHE);
                }
                if (!options.asGif()) {
                    builder.setImageDecodeOptions(FOCUS_STATIC_IMAGE);
                }
                // Reusing the view's current controller lets Fresco recycle it. Animations play
                // automatically only when the options ask for a GIF, which matches the static
                // decode choice above.
                PipelineDraweeControllerBuilder controllerBuilder = Fresco
                        .newDraweeControllerBuilder()
                        .setCallerContext(options.getUri())
                        .setOldController(sdv.getController())
                        .setAutoPlayAnimations(options.asGif())
                        .setImageRequest(builder.build());
                if (null != callback) {
                    // Maps controller events to the callback: submit becomes onStart, and the
                    // final image becomes onFinish followed by onSuccess with the ImageInfo. A
                    // failure becomes onFail with the original Throwable, and onFinish is not
                    // called in that case.
                    controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                            super.onSubmit(id, callerContext);
                            callback.onStart();
                        }

                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);
                            callback.onFinish();
                            callback.onSuccess(imageInfo);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            callback.onFail(throwable);
                        }
                    });
                }
                sdv.setController(controllerBuilder.build());
            } else {
                sdv.setImageURI(uri);
            }
        }
    }

    /**
     * Pausing and resuming affect the shared Fresco pipeline, so they reach every loader in the
     * process, and the context argument is not used.
     */
    @Override
    public void pause(Context context) {
        Fresco.getImagePipeline().pause();
    }

    @Override
    public void resume(Context context) {
        Fresco.getImagePipeline().resume();
    }

    @Override
    public boolean isPaused() {
        return Fresco.getImagePipeline().isPaused();
    }

    /**
     * Queries the disk cache synchronously, so calling it on the UI thread blocks while the check
     * runs.
     */
    @Override
    public boolean isInDiskCache(Uri uri) {
        return Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }

    @Override
    public boolean isInMemoryCache(Uri uri) {
        return Fresco.getImagePipeline().isInBitmapMemoryCache(uri);
    }

    @Override
    public void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Evicts the Uri from Fresco's memory and disk caches, while the overload with no arguments
     * clears all of them.
     */
    @Override
    public void clearCaches(Uri uri) {
        Fresco.getImagePipeline().evictFromCache(uri);
    }

    @Override
    public void clearMemoryCache(Uri uri) {
        Fresco.getImagePipeline().evictFromMemoryCache(uri);
    }

    @Nullable
    @Override
    public File getImageCacheFile(@NonNull Uri uri) {
        // Derives the encoded cache key the same way the pipeline does for a plain request. The
        // request's source file is the fallback, so for a local file Uri the result can be the
        // original file even when nothing is cached.
        ImageRequest request = ImageRequest.fromUri(uri);
        FileCache fileCache = ImagePipelineFactory.getInstance().getMainFileCache();
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(request, false);
        File file = request.getSourceFile();
        // The FileBinaryResource cast relies on the main file cache returning file-backed
        // resources.
        if (fileCache.hasKey(cacheKey) && fileCache.getResource(cacheKey) != null) {
            FileBinaryResource resource = (FileBinaryResource) fileCache.getResource(cacheKey);
            file = resource.getFile();
        }
        return file;
    }

    /**
     * Copies an existing file into the main disk cache under the Uri's encoded key, so later
     * requests for that Uri can be served from disk. It returns false when the source file is
     * missing or reading it throws an IOException.
     */
    @Override
    public boolean putImageToDiskCache(Uri uri, @NonNull File sourceFile) {
        if (sourceFile.exists()) {
            CacheKeyFactory cacheKeyFactory = Fresco.getImagePipeline().getCacheKeyFactory();
            ImageRequest request = ImageRequest.fromUri(uri);
            // Uses the pipeline's own key factory with a null caller context, so the key matches
            // the one a normal fetch of this Uri would look up.
            final CacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(request, null);
            InputStream sourceStream = null;
            try {
                sourceStream = new FileInputStream(sourceFile);
                final InputStream finalSourceStream = sourceStream;
                FileCache fileCache = Fresco.getImagePipelineFactory().getMainFileCache();
                // The writer copies the open file stream into the cache's output stream. insert
                // runs it before returning, which is why the stream can be closed in the finally
                // block.
                WriterCallback writerCallback = new WriterCallback() {
                    public void write(OutputStream os) throws IOException {
                        IoUtils.copyStream(finalSourceStream, os, null);
                    }
                };
                fileCache.insert(cacheKey, writerCallback);
                // Success is confirmed by asking the disk cache again rather than trusting the
                // insert call.
                return isInDiskCache(uri);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeSilently(sourceStream);
            }
        }
        return false;
    }

    /**
     * The callback must be non-null because every path calls it without a check. A cached or
     * existing file reports onCacheHit then onSuccess, with no onStart or onFinish.
     */
    @Override
    public void downloadImage(@NonNull final Uri imageUri, final Callback<File> callback) {
        ImageRequest request = ImageRequest.fromUri(imageUri);
        File file = getImageCacheFile(imageUri);
        if (null != file && file.exists()) {
            callback.onCacheHit(file);
            callback.onSuccess(file);
        } else {
            // On a miss, the image is fetched and decoded so that the pipeline writes the encoded
            // bytes to the disk cache; the cache file is then looked up once the fetch completes.
            callback.onStart();
            callback.onProgress(0);
            Fresco.getImagePipeline().fetchDecodedImage(request, true).subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // Only the disk file is wanted, so the decoded image reference is released at
                    // once. The local variable still allows the null check below.
                    CloseableReference<CloseableImage> result = dataSource.getResult();
                    CloseableReference.closeSafely(result);
                    // Intermediate results are ignored. A finished result gives onFinish, and then
                    // onCacheMiss and onSuccess only if a cache file can be found, so a missing
                    // file ends with onFinish alone.
                    if (dataSource.isFinished() && result != null) {
                        File file = getImageCacheFile(imageUri);
                        callback.onFinish();
                        if (file != null) {
                            callback.onCacheMiss(file);
                            callback.onSuccess(file);
                        }
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // The pipeline's own failure cause is not passed on, so callers always receive
                    // this generic exception, and onFinish is not called on failure.
                    callback.onFail(new RuntimeException("onFailureImpl"));
                }

                @Override
                public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onProgressUpdate(dataSource);
                    // Converts the pipeline's 0 to 1 fraction into a percentage, so 0.37 is
                    // reported as 37, truncated toward zero.
                    callback.onProgress((int) (dataSource.getProgress() * 100));
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }


    @Override
    public void loadImageAsBitmap(@NonNull Uri uri, Callback<Bitmap> callback) {
        loadImageAsBitmap(uri, null, callback);
    }

    /**
     * Decodes the Uri to a Bitmap, optionally resized to imageSize with no check for positive
     * dimensions, and reports a copy of it. The callback may be null.
     */
    @Override
    public void loadImageAsBitmap(@NonNull final Uri imageUri, @Nullable ImageSize imageSize, final Callback<Bitmap> callback) {
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setLocalThumbnailPreviewsEnabled(true)
                .setRotationOptions(RotationOptions.autoRotate())
                .setImageDecodeOptions(FOCUS_STATIC_IMAGE)
                .setResizeOptions(null == imageSize ? null : new ResizeOptions(imageSize.getWidth(), imageSize.getHeight()))
                .build();
        // The memory-cache state is sampled before the fetch starts, so it decides whether the
        // result is reported as a hit or a miss.
        final boolean cacheHit = isInMemoryCache(imageUri);
        if (null != callback) {
            callback.onStart();
            callback.onProgress(0);
        }
        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, true);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                if (bitmap != null) {
                    LogUtil.d("image url = {}  bitmap width = {} height = {}", imageUri.toString(), bitmap.getWidth(), bitmap.getHeight());
                }
                // onFinish is called before the bitmap is checked, so a null or recycled result
                // ends with onFinish and no onSuccess or onFail.
                if (null != callback) {
                    callback.onFinish();
                }
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                // The pipeline owns this bitmap and guarantees it only while this method runs, so
                // a mutable copy is handed to the callback instead.
                Bitmap bitmapCan = bitmap.copy(getSafeConfig(bitmap), true);
                if (null != callback) {
                    // Both hit and miss are followed by onSuccess with the same copy.
                    if (cacheHit) {
                        callback.onCacheHit(bitmapCan);
                    } else {
                        callback.onCacheMiss(bitmapCan);
                    }
                    callback.onSuccess(bitmapCan);
                }

            }


            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                if (null != callback) {
                    callback.onFail(new RuntimeException("onFailureImpl"));
                }
            }

            @Override
            public void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                super.onProgressUpdate(dataSource);
                if (null != callback) {
                    callback.onProgress((int) (dataSource.getProgress() * 100));
                }
            }

        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Fetches the Uri into the disk cache only, at low priority, without decoding it into memory.
     */
    @Override
    public void prefetch(Uri uri) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(uri)
                .setRequestPriority(Priority.LOW)
                .setRotationOptions(RotationOptions.autoRotate())
                .setImageDecodeOptions(FOCUS_STATIC_IMAGE)
                .build();
        Fresco.getImagePipeline().prefetchToDiskCache(imageRequest, false);
    }

    @Override
    public void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    public ImagePipelineConfig getImagePipelineConfig(OkHttpClient client) {
        // Disk cache of 200 MB, reduced to 20 MB when device storage is low. Building the index at
        // startup lets disk-cache checks see entries from earlier runs.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(mContext)
                .setMaxCacheSize(200 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(ByteConstants.MB * 20)
                .setIndexPopulateAtStartupEnabled(true)
                .build();

        // Downsampling and resize-and-rotate for network images are enabled, so ResizeOptions can
        // shrink decoding for network sources. Bitmaps default to RGB_565, and the bitmap memory
        // cache limits come from the supplier below.
        ImagePipelineConfig.Builder imagePipelineConfigBuilder = OkHttpImagePipelineConfigFactory.newBuilder(mContext, client)
                .setDownsampleEnabled(true)
                .setResizeAndRotateEnabledForNetwork(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setMainDiskCacheConfig(diskCacheConfig)
                // Fresco 1.13 (its blur filter and the trade SDK's caches) no longer has the smart
                // resizing experiment (setSmartResizingEnabled) that this was first set up with.
                .experiment().setBitmapPrepareToDraw(true, 0, Integer.MAX_VALUE, true)
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)));
        // Develop builds log each pipeline request and set Fresco's logging to verbose; other
        // build types keep the defaults.
        if (AppTools.getBuildType().equals("develop")) {
            Set<RequestListener> requestListeners = new HashSet<>();
            requestListeners.add(new RequestLoggingListener());
            imagePipelineConfigBuilder.setRequestListeners(requestListeners);
            FLog.setMinimumLoggingLevel(Log.VERBOSE);
        }
        return imagePipelineConfigBuilder.build();
    }


    /**
     * getConfig can return null for bitmaps whose format is not one of the public configs, and
     * copy needs a concrete config, so ARGB_8888 is used in that case.
     */
    private static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Supplies the bitmap memory cache limits that Fresco reads. It scales the cache size to the
     * app's memory class and uses different entry limits on Lollipop and later than on older
     * releases.
     */
    public static class BitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {

        private final ActivityManager mActivityManager;
        private static final int MAX_CACHE_ENTRIES = 128;
        private static final int MAX_CACHE_EVICTION_ENTRIES = 128;
        /**
         * Eviction queue capped at 10 MB times 2, that is 20 MB.
         */
        private static final int MAX_CACHE_EVICTION_SIZE = 10 * ByteConstants.MB * 2;

        private static final int MAX_CACHE_ASHM_ENTRIES = 256;

        public BitmapMemoryCacheParamsSupplier(ActivityManager activityManager) {
            this.mActivityManager = activityManager;
        }


        @Override
        public MemoryCacheParams get() {
            // On Lollipop and later, the cache is limited to 128 entries with a 20 MB, 128-entry
            // eviction queue and no size limit per entry. Older releases allow 256 entries and
            // leave the other limits unbounded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return new MemoryCacheParams(
                        this.getMaxCacheSize(),
                        MAX_CACHE_ENTRIES,
                        MAX_CACHE_EVICTION_SIZE,
                        MAX_CACHE_EVICTION_ENTRIES,
                        Integer.MAX_VALUE);
            } else {
                return new MemoryCacheParams(
                        this.getMaxCacheSize(),
                        MAX_CACHE_ASHM_ENTRIES,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE);
            }
        }

        /**
         * Cache size by memory class: below 32 MB gives 4 MB, below 64 MB gives 6 MB, and
         * otherwise a fifth. For example, a 48 MB class gets 6 MB, and a 256 MB class gets
         * 268435456 / 5 = 53687091 bytes.
         */
        private int getMaxCacheSize() {
            int maxMemory = Math.min(this.mActivityManager.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
            if (maxMemory < 32 * ByteConstants.MB) {
                return 4 * ByteConstants.MB;
            } else if (maxMemory < 64 * ByteConstants.MB) {
                return 6 * ByteConstants.MB;
            } else {
                return maxMemory / 5;
            }
        }
    }

}
