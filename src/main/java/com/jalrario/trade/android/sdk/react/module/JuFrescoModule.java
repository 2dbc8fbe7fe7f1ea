package com.jalrario.trade.android.sdk.react.module;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.AndroidPredicates;
import com.facebook.common.logging.FLog;
import com.facebook.common.soloader.SoLoaderShim;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.fresco.FrescoModule;

/**
 * Fresco JuFrescoModule
 */
@ReactModule
public class JuFrescoModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    private final boolean mClearOnDestroy;
    private @Nullable ImagePipelineConfig mConfig;

    /**
     * Default constructor.
     */
    public JuFrescoModule(ReactApplicationContext reactContext) {
        this(reactContext, true, null);
    }

    /**
     * JuFrescoModule using the default ImagePipelineConfig which will be initialized once the
     * module gets initialized.
     */
    public JuFrescoModule(ReactApplicationContext reactContext, boolean clearOnDestroy) {
        this(reactContext, clearOnDestroy, null);
    }

    /**
     * JuFrescoModule using the provided ImagePipelineConfig which will be initialized once the
     * module gets initialized. If it's not provided, the default config will be initialized.
     */
    public JuFrescoModule(
        ReactApplicationContext reactContext,
        boolean clearOnDestroy,
        @Nullable ImagePipelineConfig config) {
        super(reactContext);
        mClearOnDestroy = clearOnDestroy;
        mConfig = config;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Uses the stock React Native module name so JavaScript keeps finding it;
        // JuMainReactPackage drops the stock module to avoid a duplicate.
        return "FrescoModule";
    }

    @Override
    public void initialize() {
        // Needed so onHostDestroy can clear the image caches.
        getReactApplicationContext().addLifecycleEventListener(this);

        // We only want to initialize the pipeline from here unless it hasn't been initialized before.
        // We will use the provided config, if this module is initialized using a provided config one.
        // If Fresco has already been initialized, we can't do it again, that's why a different
        // config should be sent to the constructor.
        if (!hasBeenInitialized()) {
            SoLoaderShim.setHandler(new SoLoaderShim.Handler() {
            });
            if (mConfig == null) {
                // The default config is built only when none was passed in, and only on first
                // initialization.
                mConfig = getDefaultConfigBuilder(getReactApplicationContext()).build();
            }

            Context context = getReactApplicationContext().getApplicationContext();
            // The application context is used so Fresco does not hold on to the React context.
            Fresco.initialize(context, mConfig);
        } else if (mConfig != null) {
            // Let's warn developers here.
            FLog.w(
                "ReactNative",
                "Fresco has already been initialized with a different config. The new Fresco configuration will be ignored!");
        }
        // We don't need the config anymore, as we used it or the initialization was already done.
        mConfig = null;
    }

    /**
     * Builds a default configuration for the FrescoModule config.
     */
    public static ImagePipelineConfig.Builder getDefaultConfigBuilder(ReactContext reactContext) {

        //最大缓存空间
        //缓存载体发生磁盘空间不足时使用的大小
        DiskCacheConfig config = DiskCacheConfig.newBuilder(reactContext)
                .setMaxCacheSize(200 * ByteConstants.MB)
                .setMaxCacheSizeOnLowDiskSpace(20 * ByteConstants.MB)
                .build();

        // Starts from the stock React Native builder and overrides its settings. RGB_565 halves
        // bitmap memory (2 bytes per pixel instead of 4) but drops alpha. Disk cache allows 200
        // MB, or 20 MB when disk space is low.
        return FrescoModule.getDefaultConfigBuilder(reactContext)
            .setDownsampleEnabled(true)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setMainDiskCacheConfig(config)
            .setBitmapMemoryCacheParamsSupplier(new JuBitmapMemoryCacheParamsSupplier((ActivityManager) reactContext.getSystemService(Context.ACTIVITY_SERVICE)));
    }

    public static boolean hasBeenInitialized() {
        return Fresco.hasBeenInitialized();
    }

    @Override
    public void onHostResume() {}

    @Override
    public void onHostPause() {}

    @Override
    public void onHostDestroy() {
        // Cache clearing is only attempted once Fresco has been set up, and is skipped when the
        // module was built with clearOnDestroy false.
        if (Fresco.hasBeenInitialized() && mClearOnDestroy) {
            clearSensitiveData();
        }
    }

    /**
     * Clear any data shared across queries.
     */
    public void clearSensitiveData() {
        // Clear all pipeline caches.
        Fresco.getImagePipeline().clearCaches();

        // Clear all caches in all levels.
        ImagePipelineFactory pf = Fresco.getImagePipelineFactory();
        // The counting cache is emptied with clear() and then with a match-all predicate; the
        // other two caches only with the predicate.
        pf.getBitmapCountingMemoryCache().clear();
        pf.getBitmapCountingMemoryCache().removeAll(AndroidPredicates.<CacheKey>True());
        pf.getBitmapMemoryCache().removeAll(AndroidPredicates.<CacheKey>True());
        pf.getEncodedMemoryCache().removeAll(AndroidPredicates.<CacheKey>True());
    }

    /**
     * Computes a memory cache size from the device's memory class, returning 1/4 of it on larger devices.
     */
    private static int getMaxCacheSize(final Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        int maxSize;

        if (am != null) {
            maxSize = Math.min(am.getMemoryClass() * ByteConstants.MB, Integer.MAX_VALUE);
        } else {
            // Without an ActivityManager the top tier applies: Integer.MAX_VALUE / 4, about 512
            // MB.
            maxSize = Integer.MAX_VALUE;
        }

        if (maxSize < 32 * ByteConstants.MB) {
            return 4 * ByteConstants.MB;
        } else if (maxSize < 64 * ByteConstants.MB) {
            return 6 * ByteConstants.MB;
        } else {
            // E.g. a memory class of 192 gives a 48 MB cache.
            return maxSize / 4;
        }
    }
}
