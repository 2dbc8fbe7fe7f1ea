/*
 * Public entry point that an app drives in two steps. First, init stores the SdkInitConfig and
 * starts the plugin platform. Then start hands the stored configs to DouYinVideoSDK.initialize.
 * Once the video side has fetched its init materials it calls back into initLiveInner, which
 * starts the live wrapper and, on success, tells DouYinVideoSDK that live is ready. The fields
 * mSdkInitConfig and mSeriesInitConfig carry state between these steps, so init and
 * intSeriesConfig must run before start. The other public methods forward to the DouYinVideoSDK
 * singleton, and the open and create calls log their arguments first.
 */
package com.bytedance.android.dy.sdk;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.MainThread;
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
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.IMaterialListener;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance;
import com.bytedance.android.dy.sdk.live.LiveSdkWrapper;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;

public class DouYinSDK {
    /**
     * Created when the class loads and never replaced, so the static getLiveOuterRoomService reads
     * it without depending on init or start having run.
     */
    private static AwemeLiveEntrance liveEntrance = new AwemeLiveEntrance();

    private static final String TAG_INIT = "DouYinSDK_init";
    /**
     * The JVM initialises this nested class on the first getInstance call, so the single instance
     * is created lazily under class-initialisation locking, with no explicit synchronisation.
     */
    private static class Holder {
        private static final DouYinSDK INSTANCE = new DouYinSDK();
    }

    /**
     * One live wrapper per SDK instance; initLiveInner reuses it each time the material fetch
     * reports back.
     */
    private final LiveSdkWrapper mLiveSdkWrapper = new LiveSdkWrapper();

    private DouYinSDK() {
    }

    @NonNull
    public static DouYinSDK getInstance() {
        return DouYinSDK.Holder.INSTANCE;
    }

    /**
     * Set by init and read by start and initLiveInner; it stays null until init receives a
     * non-null config.
     */
    @Nullable
    private SdkInitConfig mSdkInitConfig;

    /**
     * Optional. start passes whatever is stored at that moment into the initialization chain, so
     * an intSeriesConfig call made after start does not reach it.
     */
    @Nullable
    private SeriesInitConfig mSeriesInitConfig;

    /**
     * 初始化抖音SDK，但是还没初始化完成。
     *
     */
    public boolean init(@Nullable SdkInitConfig config) {
        // A null config returns false without touching the stored one, so an earlier successful
        // init stays in effect.
        if (config == null) {
            return false;
        }
        DYLogger.d("DouYinSDK.init(...)");
        mSdkInitConfig = config;
        // The plugin platform is started with the application here, one step before start begins
        // fetching and checking the player plugin.
        ZeusPlatformUtils.initZeus(mSdkInitConfig.application);
        return true;
    }

    /**
     * Stores the optional series config that start will hand on; null returns false and keeps any
     * earlier value.
     */
    public boolean intSeriesConfig(@Nullable SeriesInitConfig seriesInitConfig) {
        if (seriesInitConfig == null) {
            return false;
        }
        mSeriesInitConfig = seriesInitConfig;
        return true;
    }

    @MainThread
    public void start() {
        // Calling start before a successful init only logs an error: nothing is initialised and no
        // exception is thrown.
        if (mSdkInitConfig == null) {
            DYLogger.e("has not involve init method before !");
            return;
        }
        DYLogger.d("DouYinSDK.start()");
        // The listener fires after DouYinVideoSDK has initialised the video plugin and fetched its
        // materials, which happens only in the main process. Live setup is chained onto that
        // point.
        DouYinVideoSDK.getInstance().initialize(mSdkInitConfig, mSeriesInitConfig, new IMaterialListener() {
            @Override
            public void onAwemeOpenSdkFetch() {
                DYLogger.d("DouYinSDK.onAwemeOpenSdkFetch()");
                initLiveInner();
            }
        });
    }

    /**
     * Uses the config stored by init, which start has already checked is non-null. A live-init
     * failure is only logged, and the video side is not notified of it.
     */
    final void initLiveInner() {
        mLiveSdkWrapper.init(mSdkInitConfig, new LiveSdkWrapper.InitializeCallback() {
            @Override
            public void onSuccess() {
                DYLogger.d("DouYinSDK.onLiveInitSuccess()");
                DouYinVideoSDK.getInstance().notifyLiveInitSuccess();
            }

            @Override
            public void onFail() {
                DYLogger.e("live plugin init fail!!!");
            }
        });
    }

    /**
     * 打开默认样式的视频列表流
     */
    public void openSVideoFeedActivity(@NonNull Context context) {
        DYLogger.d("openSVideoFeedActivity context="+context);
        // The default style is built inside DouYinVideoSDK. That method also throws
        // IllegalStateException when called off the main thread and IllegalArgumentException for a
        // null context.
        DouYinVideoSDK.getInstance().openFeedActivity(context);
    }

    /**
     * 打开视频列表流
     * @param feedLayoutConfig 列表流布局参数，用于控制样式
     */
    public void openSVideoFeedActivity(@NonNull Context context,@NonNull FeedActivityConfig feedLayoutConfig) {
        DYLogger.d("openSVideoFeedActivity context="+context," feedLayoutConfig="+feedLayoutConfig);
        DouYinVideoSDK.getInstance().openFeedActivity(context,feedLayoutConfig);
    }

    /**
     * 创建视频列表流,替代直接启动Activity
     */
    @NonNull
    public IFeedLayout createSVideoFeedLayout(@NonNull Activity activity) {
        DYLogger.d("createSVideoFeedLayout activity="+activity);
        // Passing null makes DouYinVideoSDK build a default FeedLayoutConfig. Like the other
        // create and open calls, this must run on the main thread.
        return DouYinVideoSDK.getInstance().createFeedLayout(activity,null);
    }

    /**
     * 打开默认样式的短剧首页
     */
    public void openSeriesHomeActivity(@NonNull Context context) {
        DYLogger.d("openSeriesHomeActivity context="+context);
        // The null config is replaced downstream by a default built from
        // SeriesHomeActivityConfig.Builder.
        DouYinVideoSDK.getInstance().openSeriesHomeActivity(context,null);
    }

    /**
     * 打开短剧首页
     * @param homeActivityConfig 布局参数，用于控制样式
     */
    public void openSeriesHomeActivity(@NonNull Context context,@NonNull SeriesHomeActivityConfig homeActivityConfig) {
        DYLogger.d("openSeriesHomeActivity context="+context," SeriesHomeActivityConfig="+homeActivityConfig);
        DouYinVideoSDK.getInstance().openSeriesHomeActivity(context,homeActivityConfig);
    }

    /**
     * 创建视频列表流,替代直接启动Activity
     * @param config 布局参数，用于控制样式
     */
    @NonNull
    public IFeedLayout createSVideoFeedLayout(@NonNull Activity activity,@NonNull FeedLayoutConfig config) {
        DYLogger.d("createSVideoFeedLayout activity="+activity+" feedLayoutConfig="+config);
        return DouYinVideoSDK.getInstance().createFeedLayout(activity,config);
    }

    /**
     * 创建短剧首页布局,替代直接启动Activity
     * @param config 布局参数，用于控制样式
     */
    @NonNull
    public ISeriesHomeLayout createSeriesHomeLayout(@NonNull Activity activity,@NonNull SeriesHomeLayoutConfig config) {
        DYLogger.d("createSeriesHomeLayout activity="+activity+" SeriesHomeLayoutConfig="+config);
        return DouYinVideoSDK.getInstance().createSeriesHomeLayout(activity,config);
    }

    @NonNull
    public ISeriesHomeLayout createSeriesHomeLayout(@NonNull Activity activity) {
        DYLogger.d("createSeriesHomeLayout activity="+activity);
        // The null config is replaced downstream by a default built from
        // SeriesHomeLayoutConfig.Builder.
        return DouYinVideoSDK.getInstance().createSeriesHomeLayout(activity,null);
    }


    public void openSeriesVideoActivity(@NonNull Context context) {
        DYLogger.d("openSeriesVideoActivity context="+context);
        // With a null config, DouYinVideoSDK takes its logging branch and opens no screen, because
        // it needs a config whose seriesId is non-null.
        DouYinVideoSDK.getInstance().openSeriesVideoActivity(context,null);
    }

    public void openSeriesVideoActivity(@NonNull Context context, @Nullable SeriesVideoActivityConfig seriesVideoActivityConfig) {
        DYLogger.d("openSeriesVideoActivity context="+context," SeriesVideoActivityConfig="+seriesVideoActivityConfig);
        // The activity opens only when both the config and its seriesId are non-null; otherwise
        // the call just logs and returns.
        DouYinVideoSDK.getInstance().openSeriesVideoActivity(context,seriesVideoActivityConfig);
    }



    @Nullable
    public ICardView createVideoStdCard(int layout, @NonNull IVideoStdCard stdCard) {
        // Neither layer checks the thread for card creation; the layout int is passed through
        // unchanged, and the result may be null.
        return DouYinVideoSDK.getInstance().createVideoStdCard(layout, stdCard);
    }

    @Nullable
    public ICardView createVideoHozScrollCard(@NonNull IVideoHozScrollCard hozScrollCard) {
        return DouYinVideoSDK.getInstance().createVideoHozScrollCard(hozScrollCard);
    }

    public void getSeriesDetail(@Nullable Long seriesId,
                                int dataSource,
                                int offset,
                                int count,
                                @Nullable String videoItemParams,
                                @NonNull VideoCommonCallback<OpenSeriesDetail, String> callback){
        // Pure pass-through. The outcome arrives through the callback, whose first type argument
        // is the success payload and whose second is the error payload.
        DouYinVideoSDK.getInstance().getSeriesDetail(seriesId,dataSource,offset,count,videoItemParams,callback);

    }

    @NonNull
    public ISeriesLightLayout createSeriesLightView(@NonNull SeriesLightViewConfig lightViewConfig) {
        return DouYinVideoSDK.getInstance().createSeriesLightView(lightViewConfig);
    }

    @NonNull
    public ISeriesLightManager initSeriesLight(@NonNull SeriesLightManagerConfig lightViewConfig) {
        return DouYinVideoSDK.getInstance().initSeriesLight(lightViewConfig);
    }

    /**
     * 设置是否需要个性化推荐
     *
     * @see DouYinVideoSDK#setNeedPersonalRecommend(boolean)
     */
    public void setNeedPersonalRecommend(boolean isPersonalRecommend) {
        DouYinVideoSDK.getInstance().setNeedPersonalRecommend(isPersonalRecommend);
    }


    /**
     * 获取是否需要个性化推荐
     *
     * @see DouYinVideoSDK#getNeedPersonalRecommend()
     */
    public boolean getNeedPersonalRecommend() {
        return DouYinVideoSDK.getInstance().getNeedPersonalRecommend();
    }

    /**
     * @see DouYinVideoSDK#getDeviceId()
     */
    public String getDeviceId() {
        return DouYinVideoSDK.getInstance().getDeviceId();
    }

    /**
     * 视频能力是否初始化完成
     *
     * @see DouYinVideoSDK#isAwemeInitialized()
     */
    public boolean isSVideoReady() {
        // Reads the wrapper's awemeInitialize flag. It does not use DouYinVideoSDK.isInitialized,
        // which a separate listener sets, and only in the main process.
        return DouYinVideoSDK.getInstance().isAwemeInitialized();
    }

    /**
     * 初始化状态监听
     *
     * @see DouYinVideoSDK#registerInitializeListener(InitializeListener)
     */
    public void registerInitializeListener(@Nullable InitializeListener value) {
        DouYinVideoSDK.getInstance().registerInitializeListener(value);
    }

    /**
     * 插件加载状态监听
     *
     * @see DouYinVideoSDK#registerPluginLoadListener(PluginStateListener)
     */
    public void registerPluginLoadListener(@Nullable PluginStateListener value) {
        DouYinVideoSDK.getInstance().registerPluginLoadListener(value);
    }

    /**
     * 播放器插件状态
     *
     * @see DouYinVideoSDK#registerPlayerPluginLoadListenenr(PluginStateListener)
     */
    public void registerPlayerPluginLoadListener(@Nullable PluginStateListener value) {
        // Registers under the plugin name "com.zaltatro.ttm.player", the same name that start fetches
        // and checks.
        DouYinVideoSDK.getInstance().registerPlayerPluginLoadListenenr(value);
    }


    /***
     *
     * @see DouYinVideoSDK#notifyTTAdLoadFinished()
     */
    public void notifyTTAdLoadFinished() {
        DYLogger.d("notifyTTAdLoadFinished");
        // Forwarded unchanged; DouYinVideoSDK throws IllegalStateException if this is not called
        // on the main thread.
        DouYinVideoSDK.getInstance().notifyTTAdLoadFinished();
    }


    /**
     * outerService外部直播room的vm服务，
     */
    public static @NonNull IOuterLiveRoomService getLiveOuterRoomService() {
        // Static, so callers reach it without getInstance; it returns the service from the
        // entrance created at class load.
        return liveEntrance.getLiveOuterRoomService();
    }

    /**
     * @see DouYinVideoSDK#createVideoStdCard(int, IVideoStdCard)
     */
    @Nullable
    public ICardView getVideoStdCard(int layout, IVideoStdCard stdCard)  {
        // Reaches the same DouYinVideoSDK.createVideoStdCard as createVideoStdCard above, with the
        // same arguments.
        return DouYinVideoSDK.getInstance().createVideoStdCard(layout,stdCard);
    }

    /**
     * @see DouYinVideoSDK#createVideoHozScrollCard(IVideoHozScrollCard)
     */
    @Nullable
    public ICardView getVideoHozScrollCard(IVideoHozScrollCard hozScrollCard) {
        // Reaches the same DouYinVideoSDK.createVideoHozScrollCard as createVideoHozScrollCard
        // above.
        return DouYinVideoSDK.getInstance().createVideoHozScrollCard(hozScrollCard);
    }
}
