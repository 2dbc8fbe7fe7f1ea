/*
 * Forwards the public SDK calls to an init-center object that is looked up by reflection. While
 * that center is absent, each call returns null, false or an empty string, or does nothing. init
 * finds the center and installs wrapper hooks: an initialize listener that sets awemeInitialize
 * and passes results on to both the config's listener and the registered listeners, an ad-event
 * relay, series play and auth injections, privacy flags and a live-page injection backed by
 * liveService. Card, series-light and series-detail calls also need awemeInitialize. An ad-load
 * notice that arrives before init is held in adLoadFinished and replayed right after the center's
 * init call.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.ad.AdEventListener;
import com.bytedance.android.dy.sdk.api.base.VideoCommonCallback;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.live.AoLiveInjection;
import com.bytedance.android.dy.sdk.api.live.EELiveStatus;
import com.bytedance.android.dy.sdk.api.live.OpenLiveCallback;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;
import com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.api.series.ISeriesHomeLayout;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeActivityConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesHomeLayoutConfig;
import com.bytedance.android.dy.sdk.api.series.SeriesVideoActivityConfig;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLight;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightLayout;
import com.bytedance.android.dy.sdk.api.series.light.ISeriesLightManager;
import com.bytedance.android.dy.sdk.api.series.model.OpenSeriesDetail;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightManagerConfig;
import com.bytedance.android.dy.sdk.api.series.model.SeriesLightViewConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.android.dy.sdk.internal.live.AwemeLiveEntrance;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.live.base.api.IOuterLiveService;
import com.ss.android.ugc.aweme.service_manager_api.service.ILiveCallMethodDispatcher;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类负责和剥离插件进行沟通，所有API调用都会经过该类，外部开发者可忽略该类
 */
public class AwemeOpenSdkWrapper {
    /**
     * Passed as the scene argument on each openLivePage call made by the live injection built in
     * init.
     */
    private final long distributionScene = 3;
    /**
     * Set only by getInitCenter. While it is null, nearly every public method returns early with a
     * default.
     */
    IOpenEESdkInitCenter openEESdkInitCenter = null;
    /**
     * Filled by registerInitListener, which skips duplicates. Each entry hears init success or
     * failure after the config's own listener, and a throw from one entry is printed and does not
     * stop the rest.
     */
    ArrayList<InitializeListener> initializeListenersList = new ArrayList<>();
    /**
     * Becomes true only in the success callback that init hands to the center; nothing in this
     * class sets it back to false.
     */
    public boolean awemeInitialize = false;
    /**
     * Records an ad-load notice that came while the center was null, so init can replay it.
     * resetAdLoadFinished clears it.
     */
    public boolean adLoadFinished = false;
    /**
     * Stays null until onLiveInitSuccess obtains the service. The live injection and
     * setNeedPersonalRecommend skip it while it is null.
     */
    IOuterLiveService liveService = null;
    ISeriesLight seriesLight = null;

    /**
     * Each getter throws JSONException when its key is missing. The room id is kept only when
     * open_live_status is 1; a status of 0 with room_id 123 yields a room id of 0.
     */
    final EELiveStatus toLiveStatus(JSONObject jsonObject) throws JSONException {
        String openUserId = jsonObject.getString("open_user_id");
        int liveStatus = jsonObject.getInt("open_live_status");
        long roomId = jsonObject.getLong("room_id");
        if (liveStatus == 1) {
            return new EELiveStatus(openUserId, roomId);
        } else {
            return new EELiveStatus(openUserId, 0L);
        }
    }

    /**
     * Checks only for the center and not for awemeInitialize, so this can run before init reports
     * success.
     */
    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig layoutConfig) {
        if (null == openEESdkInitCenter) {
            return null;
        }

        return openEESdkInitCenter.createFeedLayout(activity, layoutConfig);
    }

    public ISeriesHomeLayout createSeriesHomeLayout(Activity activity, SeriesHomeLayoutConfig seriesHomeLayoutConfig) {
        if (null == openEESdkInitCenter) {
            return null;
        }

        return openEESdkInitCenter.createSeriesHomeLayout(activity, seriesHomeLayoutConfig);
    }

    /**
     * Goes through the cached series-light object, which getSeriesLightReuse fetches on first use.
     */
    public ISeriesLightLayout createSeriesLightView(SeriesLightViewConfig config) {
        if (!awemeInitialize || openEESdkInitCenter == null) {
            return null;
        }

        return getSeriesLightReuse().createSeriesLightView(config);
    }

    /**
     * Returns null until the success callback has set awemeInitialize, even when the center
     * already exists.
     */
    public ICardView createVideoHozScrollCard(IVideoHozScrollCard iVideoHozScrollCard) {
        if (!awemeInitialize || null == openEESdkInitCenter) {
            return null;
        }

        return openEESdkInitCenter.createVideoHozScrollCard(iVideoHozScrollCard);
    }

    public ICardView createVideoStdCard(int layoutType, IVideoStdCard iVideoStdCard) {
        if (!awemeInitialize || null == openEESdkInitCenter) {
            return null;
        }

        return openEESdkInitCenter.createVideoStdCard(layoutType, iVideoStdCard);
    }

    /**
     * Asks the center twice, once to test for null and once to return. Gives an empty string when
     * the center is missing or reports null.
     */
    public String getDeviceId() {
        if (openEESdkInitCenter != null && openEESdkInitCenter.getDidInDebug() != null) {
            return openEESdkInitCenter.getDidInDebug();
        }
        return "";
    }

    /**
     * Replaces the center on every call, so calling init again looks it up anew.
     */
    void getInitCenter() {
        // 在这个函数中我们反射查找剥离的宿主接口
        openEESdkInitCenter = AwemeReflectFacade.getOpenEESdkClass();
    }

    public void getMaterials(Application application, String deviceId, IVideoMaterialGet materialGet) {
        if (null == openEESdkInitCenter) {
            return;
        }

        openEESdkInitCenter.getMaterials(application, deviceId, materialGet);
    }

    public boolean getNeedPersonalRecommend() {
        if (null == openEESdkInitCenter) {
            return false;
        }

        return openEESdkInitCenter.getNeedPersonalRecommend();
    }

    /**
     * Before init succeeds, the request is dropped and commonCallback is never invoked.
     */
    public void getSeriesDetail(Long seriesId, int page, int size, int order, String requestId, final VideoCommonCallback<OpenSeriesDetail, String> commonCallback) {
        if (!awemeInitialize || openEESdkInitCenter == null) {
            return;
        }
        getSeriesLightReuse().getSeriesDetail(seriesId, page, size, order, requestId, commonCallback);
    }

    /**
     * Fetches the series-light object once and reuses it. A null result is not cached, so the next
     * call asks again. It reads the center without a null check; the callers here check it first.
     */
    public ISeriesLight getSeriesLightReuse() {
        if (seriesLight == null) {
            seriesLight = openEESdkInitCenter.getSeriesLight();
        }
        return seriesLight;
    }

    public void init(final SdkInitConfig sdkInitConfig, final SeriesInitConfig seriesInitConfig) {
        DYLogger.d("AwemeOpenSdkWrapper.init(...)");
        getInitCenter();
        // The config's listener is told -1 first and is not wrapped in try/catch, so a throw there
        // skips the registered listeners.
        if (null == openEESdkInitCenter) {
            DYLogger.d("openEESdkInitCenter = null, errorCode = -1");
            sdkInitConfig.initializeListener.onInitializeFail(-1);
            for (InitializeListener initializeListener : initializeListenersList) {
                try {
                    initializeListener.onInitializeFail(-1);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            return;
        }
        // Handed to the center's init; it sets the wrapper's state and then passes each event on.
        final InitializeListener initListener = new InitializeListener() {
            @Override
            public void onInitializeSuccess() {
                // The flag is set before any listener runs, so listeners may call the card and
                // series methods from inside this callback.
                awemeInitialize = true;
                sdkInitConfig.initializeListener.onInitializeSuccess();
                for (InitializeListener initializeListener : initializeListenersList) {
                    try {
                        initializeListener.onInitializeSuccess();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onInitializeFail(int i) {
                // A failure leaves awemeInitialize unchanged, so methods gated on it keep
                // returning defaults.
                sdkInitConfig.initializeListener.onInitializeFail(i);
                for (InitializeListener initializeListener : initializeListenersList) {
                    try {
                        initializeListener.onInitializeFail(i);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onInitializeSuccessNavBar(String s) {
                // Nav-bar and agreement events go only to the config's listener, not to the
                // registered ones.
                sdkInitConfig.initializeListener.onInitializeSuccessNavBar(s);
            }

            @Override
            public void onShowAgreement(boolean needShowAgreement) {
                sdkInitConfig.initializeListener.onShowAgreement(needShowAgreement);
            }

            @Override
            public void onProxyInitSuccess() {

            }
        };

        final AdEventListener adEventListener;
        // When the config has no ad listener, null is passed to the center rather than an empty
        // relay.
        if (null == sdkInitConfig.adEventListener) {
            adEventListener = null;
        } else {
            adEventListener = new AdEventListener() {
                @Override
                public void onAdRefreshed(String s, int i) {
                    sdkInitConfig.adEventListener.onAdRefreshed(s, i);
                }

                @Override
                public void onAdLoaded(String s) {
                    sdkInitConfig.adEventListener.onAdLoaded(s);
                }

                @Override
                public void onAdClicked() {
                    sdkInitConfig.adEventListener.onAdClicked();
                }

                @Override
                public void onAdFailed(String s, int i) {
                    sdkInitConfig.adEventListener.onAdFailed(s, i);
                }
            };
        }

        // The host auth callback is wrapped in HostAuthInjection only when one is supplied;
        // otherwise the center gets no auth injection from here.
        if (sdkInitConfig.authInjection != null) {
            openEESdkInitCenter.setAoAuthInjection(new HostAuthInjection(sdkInitConfig.authInjection));
        }

        // Always installed, even without series config; each method then falls back to a default.
        openEESdkInitCenter.setSeriesPlayInjection(new AoSeriesPlayConfig() {
            @Override
            public Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId) {
                if (null == seriesInitConfig || null == seriesInitConfig.seriesPlayConfig) {
                    // (-1, -1) is the default answer when no series play config was given.
                    return new Pair<>(-1, -1);
                }

                return seriesInitConfig.seriesPlayConfig.getLockIndexAndUnLockNum(seriesId);
            }

            @Override
            public void showAd(Activity activity, AoSeriesAdListener aoSeriesAdListener) {
                // Without series play config no ad is shown, and aoSeriesAdListener is never
                // called.
                if (null == seriesInitConfig || null == seriesInitConfig.seriesPlayConfig) {
                    return;
                }

                seriesInitConfig.seriesPlayConfig.showAd(activity, aoSeriesAdListener);
            }
        });

        // Copies the six privacy flags one by one into the PrivacyConfig type that the center's
        // init takes.
        PrivacyConfig privacyConfig = new PrivacyConfig();
        privacyConfig.isCanUseMac = sdkInitConfig.privacyConfig.isCanUseMac;
        privacyConfig.isCanUseImei = sdkInitConfig.privacyConfig.isCanUseImei;
        privacyConfig.isCanUseOaId = sdkInitConfig.privacyConfig.isCanUseOaId;
        privacyConfig.isCanUseIccId = sdkInitConfig.privacyConfig.isCanUseIccId;
        privacyConfig.isCanUseAndroidId = sdkInitConfig.privacyConfig.isCanUseAndroidId;
        privacyConfig.isCanUseOperatorInfo = sdkInitConfig.privacyConfig.isCanUseOperatorInfo;
        DYLogger.d("call video init(...)");
        // Passes the wrapper listener and relay, not the config's own objects, so the wrapper's
        // state stays in step with the result.
        openEESdkInitCenter.init(new InitBaseInfo(sdkInitConfig.application, sdkInitConfig.appId, sdkInitConfig.appName, sdkInitConfig.versionName, sdkInitConfig.versionCode, sdkInitConfig.channel, seriesInitConfig.onlySeries, sdkInitConfig.isNightMode, sdkInitConfig.initExtra), privacyConfig, sdkInitConfig.isDebug, initListener, adEventListener);
        // Replays an ad-load notice that onTTAdLoadFinished stored because the center did not yet
        // exist.
        if (adLoadFinished) {
            openEESdkInitCenter.notifyTTAdLoadFinished();
        }

        // Routes the center's live requests to liveService, read at call time, so a service
        // obtained after init is still used.
        AoLiveInjection aoLiveInjection = new AoLiveInjection() {
            @Override
            public void openLivePage(Context context, String openId, long awemeRoomId, String contentType, String roomEntrance, JSONObject jsonObject, OpenLiveCallback liveCallback) {
                // Without liveService the request is ignored. liveCallback is not passed on; null
                // goes in its place.
                if (liveService != null) {
                    HashMap<String, Object> liveConfig = new HashMap<>();
                    liveConfig.put("open_id", openId);
                    liveConfig.put("room_id", awemeRoomId);
                    liveConfig.put("content_type", contentType);
                    liveConfig.put("room_entrance", roomEntrance);
                    liveConfig.put("extra", jsonObject);
                    liveConfig.put("anchor_status_strategy", 3);

                    liveService.openLivePage(context, distributionScene, liveConfig, null);
                }
            }

            @Override
            public void closeLivePage() {
                if (liveService != null) {
                    liveService.closeLivePage();
                }
            }

            @Override
            public void isInLive(String anchorIds, VideoCommonCallback<String, String> commonCallback) {
                if (liveService != null) {
                    liveService.isInLive(anchorIds, commonCallback);
                } else {
                    // Without a live service, the callback gets an empty id and a status with room
                    // id 0 and an error message saying live is not integrated.
                    EELiveStatus status = new EELiveStatus("", 0L);
                    status.mErrorMsg = "未接入直播";
                    commonCallback.onCallback("", status);
                }
            }
        };

        // Installed after the center's init call has been made.
        openEESdkInitCenter.setAoLiveInjection(aoLiveInjection);
    }

    /**
     * Returns null until init has succeeded, then creates the manager through the cached
     * series-light object.
     */
    public ISeriesLightManager initSeriesLight(SeriesLightManagerConfig config) {
        if (!awemeInitialize || openEESdkInitCenter == null) {
            return null;
        }

        return getSeriesLightReuse().initSeriesLight(config);
    }

    /**
     * Any Throwable is printed and swallowed. If the cast fails, liveService keeps its earlier
     * value; if callExpandMethod throws, the service is already set.
     */
    public void onLiveInitSuccess() {
        try {
            AwemeLiveEntrance liveServiceImpl = new AwemeLiveEntrance();
            this.liveService = (IOuterLiveService) liveServiceImpl.getLiveOuterRoomService();

            // Registers a dispatcher whose callExpandMethod has an empty body.
            this.liveService.callExpandMethod("add_small_video_method_obj", new ILiveCallMethodDispatcher() {
                @Override
                public void callExpandMethod(String s, Object... objects) {
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Stores the notice when the center is still missing; otherwise it forwards it at once.
     */
    public void onTTAdLoadFinished() {
        if (null == openEESdkInitCenter) {
            adLoadFinished = true;
            return;
        }

        openEESdkInitCenter.notifyTTAdLoadFinished();
    }

    /**
     * Copies ten fields from the public config into the center's EEFeedsHomePageConfig. Other
     * fields of that type keep their defaults.
     */
    public void openFeedActivity(Context context, FeedActivityConfig config) {
        if (null == openEESdkInitCenter) {
            return;
        }

        EEFeedsHomePageConfig coreConfig = new EEFeedsHomePageConfig();
        coreConfig.showBackButton = config.showBackButton;
        coreConfig.isTeenagerModel = config.isTeenagerModel;
        coreConfig.uselessFollowChannel = config.uselessFollowChannel;
        coreConfig.showSeriesChannel = config.showSeriesChannel;
        coreConfig.series = config.series;
        coreConfig.enterAid = config.enterAid;
        coreConfig.liveRoomId = config.liveRoomId;
        coreConfig.contentScene = config.contentScene;
        coreConfig.showComment = config.showComment;
        coreConfig.showCollect = config.showCollect;

        openEESdkInitCenter.openFeedActivity(context, coreConfig);
    }

    public void openSeriesHomeActivity(Context context, SeriesHomeActivityConfig seriesHomeActivityConfig) {
        if (null == openEESdkInitCenter) {
            return;
        }

        openEESdkInitCenter.openSeriesHomeActivity(context, seriesHomeActivityConfig);
    }

    public void openSeriesVideoActivity(Context context, SeriesVideoActivityConfig seriesVideoActivityConfig) {
        if (null == openEESdkInitCenter) {
            return;
        }

        openEESdkInitCenter.openSeriesVideoActivity(context, seriesVideoActivityConfig);
    }

    /**
     * contains uses equals, so an equal listener is added only once and is notified once per
     * result.
     */
    public void registerInitListener(InitializeListener initializeListener) {
        if (!initializeListenersList.contains(initializeListener)) {
            initializeListenersList.add(initializeListener);
        }
    }

    public void registerZeusLoadPluginListener(PluginStateListener pluginStateListener) {
        // Registers under a fixed plugin id; the overload below takes the id from the caller.
        ZeusPlatformUtils.registerZeusPluginLoadStateListener("com.zaltatro.saas.video", pluginStateListener);
    }

    public void registerZeusLoadPluginListener(String pluginId, PluginStateListener pluginStateListener) {
        ZeusPlatformUtils.registerZeusPluginLoadStateListener(pluginId, pluginStateListener);
    }

    /**
     * Clears the stored ad-load notice, so a later init will not replay it.
     */
    public void resetAdLoadFinished() {
        adLoadFinished = false;
    }

    /**
     * Sends the setting to the live service and the center separately; each one is skipped when it
     * is absent.
     */
    public void setNeedPersonalRecommend(boolean needs) {

        if (liveService != null) {
            liveService.setNeedPersonalRecommend(needs);
        }

        if (null != openEESdkInitCenter) {
            openEESdkInitCenter.setNeedPersonalRecommend(needs);
        }
    }
}
