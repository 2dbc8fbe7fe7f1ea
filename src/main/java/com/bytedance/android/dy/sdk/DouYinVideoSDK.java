/*
 * Singleton that does the work behind DouYinSDK. It validates arguments, requires the main thread
 * for screen and layout calls, and forwards everything to one AwemeOpenSdkWrapper. initialize
 * starts a chain that runs only in the main process. That chain fetches the player plugin and
 * initialises the video plugin. It then initialises the wrapper on the main looper and fetches
 * init materials, reporting success through the IMaterialListener. Two readiness flags exist:
 * mIsInitialized, set by a listener this class registers, and the wrapper's awemeInitialize, read
 * by isAwemeInitialized. Optional configs passed as null are replaced by defaults built from each
 * config's Builder.
 */
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper;
import com.bytedance.android.dy.sdk.internal.awemeopen.IMaterialListener;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.internal.process.DYProcessUtils;
import com.bytedance.android.dy.sdk.internal.zeus.ZeusVideoPluginHelper;
import com.bytedance.android.dy.sdk.platform.PluginInitCallback;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.openliveplugin.stub.logger.TTLogger;

/**
 * 抖音短视频 展示 API
 *
 */
public class DouYinVideoSDK {
    /**
     * Bound to the main looper at construction, so anything posted to it runs on the UI thread
     * whatever thread posts it. It is used to run the wrapper init and the material fetch there.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    //初始化
    volatile boolean mIsInitialized = false;
    /**
     * Stored by initialize after validation and read only by getPrivacyConfig; it is null before
     * initialize.
     */
    @Nullable
    private SdkInitConfig sdkInitConfig;

    /**
     * Registered by initialize only in the main process. Its callback sets the volatile
     * mIsInitialized, so in any other process isInitialized stays false.
     */
    InitializeListener initializeListener = new InitializeListener() {
        @Override
        public void onAwemeOpenSdkInit() {
            mIsInitialized = true;
        }
    };

    private DouYinVideoSDK() {
    }


    /**
     * The single wrapper that every public method forwards to; listener registrations also go to
     * it.
     */
    final AwemeOpenSdkWrapper mAwemeOpenSdkWrapper = new AwemeOpenSdkWrapper();

    public boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * Lazily created on the first getInstance through JVM class initialisation, the same pattern
     * DouYinSDK uses.
     */
    private static class Holder {
        private static final DouYinVideoSDK INSTANCE = new DouYinVideoSDK();
    }

    @NonNull
    public static DouYinVideoSDK getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Compares the caller's Looper with the main one. A background thread without a Looper gets
     * null here and also fails the check.
     */
    private void checkMainThread(@NonNull String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("You should call `" + message + "` on the main thread.");
        }
    }

    /**
     * Turns a null into IllegalArgumentException; for example, a null context gives the message
     * "Context must not be null."
     */
    private void checkParamsNonNull(@Nullable Object value, @NonNull String message) {
        if (value == null) {
            throw new IllegalArgumentException(message + " must not be null.");
        }
    }

    /**
     * 初始化状态监听
     */
    public void registerInitializeListener(@Nullable InitializeListener value) {
        mAwemeOpenSdkWrapper.registerInitListener(value);
    }

    /**
     * 插件加载状态监听
     */
    public void registerPluginLoadListener(@Nullable PluginStateListener listener) {
        mAwemeOpenSdkWrapper.registerZeusLoadPluginListener(listener);
    }

    /**
     * 播放器插件状态
     */
    public void registerPlayerPluginLoadListenenr(@Nullable PluginStateListener listener) {
            // Unlike registerPluginLoadListener, this overload passes a plugin name, so the
            // listener is registered for the player plugin specifically.
            mAwemeOpenSdkWrapper.registerZeusLoadPluginListener("com.zaltatro.ttm.player", listener);
    }

    /**
     * 设置是否需要个性化推荐
     */
    public void setNeedPersonalRecommend(boolean isPersonalRecommend) {
        mAwemeOpenSdkWrapper.setNeedPersonalRecommend(isPersonalRecommend);
    }


    /**
     * 获取是否需要个性化推荐
     * @see DouYinVideoSDK#setNeedPersonalRecommend
     */
    public boolean getNeedPersonalRecommend() {
        return mAwemeOpenSdkWrapper.getNeedPersonalRecommend();
    }

    public String getDeviceId() {
        return mAwemeOpenSdkWrapper.getDeviceId();
    }

    /**
     * 初始化配置中的隐私配置，未初始化时为null
     */
    @Nullable
    public DYPrivacyConfig getPrivacyConfig() {
        // Copied to a local first, so the null check and the field read use the same reference.
        SdkInitConfig config = this.sdkInitConfig;
        if (config != null) {
            return config.privacyConfig;
        }
        return null;
    }


    /**
     * 创建视频列表流
     */
    @NonNull
    public IFeedLayout createFeedLayout(@NonNull Activity activity) {
        return createFeedLayout(activity,null);
    }

    /**
     * 创建视频列表流
     */
    @NonNull
    public IFeedLayout createFeedLayout(@NonNull Activity activity, @Nullable FeedLayoutConfig feedLayoutConfig) {
        checkMainThread("DouyinSdk.createFeedFragment(...)");
        checkParamsNonNull(activity, "Activity");
        // The checks run before the config is chosen, so an off-thread call or a null activity
        // throws before any default is built. A null config becomes a default from
        // FeedLayoutConfig.Builder.
        final FeedLayoutConfig usedConfig = feedLayoutConfig != null ? feedLayoutConfig : new FeedLayoutConfig.Builder().build();
        return mAwemeOpenSdkWrapper.createFeedLayout(activity, usedConfig);
    }


    /**
     * 启动视频列表流Activity
     */
    public void openFeedActivity(@NonNull Context context) {
        openFeedActivity(context,null);
    }

    /**
     * 启动视频列表流Activity
     */
    public void openFeedActivity(@NonNull Context context, @Nullable FeedActivityConfig feedLayoutConfig) {
        checkMainThread("DouyinSdk.openFeedActivity(...)");
        checkParamsNonNull(context, "Context");
        // Same order as createFeedLayout: thread check, null check, then a default
        // FeedActivityConfig when none is given.
        final FeedActivityConfig usedConfig = feedLayoutConfig != null ? feedLayoutConfig : new FeedActivityConfig.Builder().build();
        mAwemeOpenSdkWrapper.openFeedActivity(context, usedConfig);
    }


    @NonNull
    public ISeriesHomeLayout createSeriesHomeLayout(@NonNull Activity activity,@Nullable SeriesHomeLayoutConfig feedLayoutConfig) {
        checkMainThread("DouyinSdk.createSeriesHomeLayout(...)");
        checkParamsNonNull(activity, "Activity");
        final SeriesHomeLayoutConfig usedConfig = feedLayoutConfig != null ? feedLayoutConfig : new SeriesHomeLayoutConfig.Builder().build();
        return mAwemeOpenSdkWrapper.createSeriesHomeLayout(activity, usedConfig);
    }

    public void openSeriesHomeActivity(@NonNull Context context,@Nullable SeriesHomeActivityConfig seriesHomeActivityConfig) {
        checkMainThread("DouyinSdk.openSeriesHomeActivity(...)");
        checkParamsNonNull(context, "Context");
        final SeriesHomeActivityConfig config = seriesHomeActivityConfig != null ? seriesHomeActivityConfig: new SeriesHomeActivityConfig.Builder().build();
        mAwemeOpenSdkWrapper.openSeriesHomeActivity(context,config);
    }

    @NonNull
    public ISeriesLightLayout createSeriesLightView(@NonNull SeriesLightViewConfig lightViewConfig) {
        return mAwemeOpenSdkWrapper.createSeriesLightView(lightViewConfig);
    }

    @NonNull
    public ISeriesLightManager initSeriesLight(@NonNull SeriesLightManagerConfig lightManagerConfig) {
        return mAwemeOpenSdkWrapper.initSeriesLight(lightManagerConfig);
    }



    public void openSeriesVideoActivity(@NonNull Context context,@Nullable  SeriesVideoActivityConfig seriesVideoActivityConfig) {
        checkMainThread("DouyinSdk.openSeriesVideoActivity(...)");
        checkParamsNonNull(context, "Context");
        // Both the config and its seriesId must be non-null. Otherwise nothing opens and the miss
        // is only logged through TTLogger, unlike the null context, which throws.
        if (seriesVideoActivityConfig!=null && seriesVideoActivityConfig.seriesId!=null){
            mAwemeOpenSdkWrapper.openSeriesVideoActivity(context,seriesVideoActivityConfig);
        }else {
            TTLogger.d("SeriesVideoActivityConfig or seriesId is null");
        }
    }

    /**
     * No thread or argument checks here; any null result comes straight from the wrapper.
     */
    @Nullable
    public ICardView createVideoStdCard(int layout, @NonNull IVideoStdCard stdCard) {
        return mAwemeOpenSdkWrapper.createVideoStdCard(layout, stdCard);
    }

    @Nullable
    public ICardView createVideoHozScrollCard(@NonNull IVideoHozScrollCard hozScrollCard) {
        return mAwemeOpenSdkWrapper.createVideoHozScrollCard(hozScrollCard);
    }

    public void getSeriesDetail(@Nullable Long seriesId,
                                int dataSource,
                                int offset,
                                int count,
                                @Nullable String videoItemParams,
                                @NonNull VideoCommonCallback<OpenSeriesDetail,String> callback){
        mAwemeOpenSdkWrapper.getSeriesDetail(seriesId,dataSource,offset,count,videoItemParams,callback);
    }

    /**
     * Requests init materials for the app id. On success the listener's onAwemeOpenSdkFetch runs,
     * which is where DouYinSDK begins live setup; the ServerConfig itself is not passed on.
     */
    final void fetchInitMaterial(@NonNull SdkInitConfig config,@NonNull IMaterialListener listener) {
        mAwemeOpenSdkWrapper.getMaterials(config.application, config.appId,new VideoCommonCallback<ServerConfig,Void>(){
            @Override
            public void onSuccess(@NonNull ServerConfig baseResponse) {
                listener.onAwemeOpenSdkFetch();
            }

            @Override
            public void onError(@Nullable Void aVoid) {

            }
        });
    }

    /**
     * Called from DouYinSDK once its live wrapper reports success.
     */
    public void notifyLiveInitSuccess() {
        mAwemeOpenSdkWrapper.onLiveInitSuccess();
    }

    public void notifyTTAdLoadFinished() {
        // Throws IllegalStateException off the main thread before the wrapper is told anything.
        checkMainThread("DouyinSdk.notifyTTAdLoadFinished(...)");
        mAwemeOpenSdkWrapper.onTTAdLoadFinished();
    }

    /**
     * 配置抖音SDK
     */
    public void initialize(@NonNull SdkInitConfig config,@Nullable SeriesInitConfig seriesInitConfig, @NonNull IMaterialListener listener) {
        DYLogger.d("DouyinSdk.initialize(...)");
        // Every required config field is checked before anything is stored, so a missing one
        // throws IllegalArgumentException and leaves sdkInitConfig unchanged.
        checkParamsNonNull(config, "SdkInitConfig");
        checkParamsNonNull(config.application, "SdkInitConfig.application");
        checkParamsNonNull(config.appId, "SdkInitConfig.appId");
        checkParamsNonNull(config.appName, "SdkInitConfig.appName");
        checkParamsNonNull(config.versionName, "SdkInitConfig.versionName");
        checkParamsNonNull(config.versionCode, "SdkInitConfig.versionCode");
        checkParamsNonNull(config.channel, "SdkInitConfig.channel");
        // Stored in every process, so getPrivacyConfig returns the privacy config even where the
        // rest of initialize is skipped.
        sdkInitConfig = config;
        // Outside the main process, initialize stops here. There is no plugin fetch, no wrapper
        // init and no material fetch, so the IMaterialListener never fires there.
        if (DYProcessUtils.isMainProcess(config.application)) {
            // Registered before the plugin work starts, so it is already in place before
            // mAwemeOpenSdkWrapper.init can run in the posted task.
            registerInitializeListener(initializeListener);
            // 主动拉起插件
            ZeusPlatformUtils.fetchPlugin("com.zaltatro.ttm.player");
            // The player plugin is fetched and its state checked by name before the video plugin
            // init below is started.
            ZeusPlatformUtils.checkPluginState("com.zaltatro.ttm.player");
            DYLogger.d("fetch video plugin");
            // Only onPluginInitSuccess is overridden; the rest of the chain waits on that
            // callback.
            ZeusVideoPluginHelper.initZeusVideo(config.application, true, new PluginInitCallback() {

                @Override
                public void onPluginInitSuccess() {
                    DYLogger.d("video plugin init success");
                    // Posted to the main looper so both steps run there, in order: the wrapper is
                    // initialised with both configs before materials are requested.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAwemeOpenSdkWrapper.init(config,seriesInitConfig);
                            fetchInitMaterial(config,listener);
                        }
                    });
                }

            });
        }

    }

    /**
     * 视频能力是否初始化完成
     */
    public boolean isAwemeInitialized() {
        // Reads the wrapper's field directly; this flag is separate from mIsInitialized.
        return mAwemeOpenSdkWrapper.awemeInitialize;
    }

    /**
     * Forwards to the wrapper. Unlike notifyTTAdLoadFinished, it has no main-thread check.
     */
    public void resetAdLoadFinished() {
        mAwemeOpenSdkWrapper.resetAdLoadFinished();
    }

}
