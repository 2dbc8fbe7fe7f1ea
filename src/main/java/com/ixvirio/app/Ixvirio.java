/*
 * Sets up the app's process-wide services when the application starts, and holds shared state and
 * helpers that other code reads through static members. onCreate gives the two TCP managers their
 * push dispatchers, then sets up the image loader, the emoji manager, the red packet SDK and an
 * HTTP response cache, and registers a lifecycle callback that records the last resumed activity.
 * This class never calls its public static init methods (Flutter Boost, ad SDKs, music player,
 * DouYin SDK) itself. The DouYin series player gets an ad-lock config whose unlock ads come from a
 * reward video loader, and the loader's results are relayed back to the SDK's listener. URL
 * helpers join relative paths onto server addresses taken from the HTTP executor.
 */
package com.ixvirio.app;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.telephony.TelephonyManager;
import com.dorrotro.app.AppStarter;
import com.ixvirio.app.data.ntcp.NTcpManager;
import com.ixvirio.app.data.xtcp.PushDispatcher;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.data.xtcp.XTcpRequestManager;
import com.ixvirio.app.event.NewPushDispatcherImpl;
import com.ixvirio.app.event.PushDispatcherImpl;
import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.data.database.DatabaseFactory;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.net.SocketManager;
import com.path.android.jobqueue.JobManager;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.model.redpacket.Signature;
import com.ralnebex.redpacketsdk.RedPacket;
import com.ralnebex.redpacketsdk.bean.TokenData;
import javax.inject.Inject;
import javax.inject.Named;
import rx.Subscriber;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.http.HttpResponseCache;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.lzx.starrysky.StarrySkyInstall;
import com.lzx.starrysky.notification.NotificationConfig;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardAdEventListener;
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;
import com.dorrotro.common.flutter.FlutterChannel;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.orchard.OAdsManagerFactory;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.util.StatusBarHelper;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ProcessUtils;
import com.dorrotro.lib.utils.Utils;
import com.seriesvideo.floating.SeriesFloatingManager;
import com.seriesvideo.floating.SeriesFloatingUtils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;
import com.ixvirio.app.common.view.proxy.listener.FragmentProxyListener;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.SocialEmojiManager;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.net.http.HttpErrorProcessProxyListener;
import com.ixvirio.app.feature.forum.services.GlobalPlayUtils;
import com.ixvirio.app.feature.forum.view.flutter.MZDFlutterActivity;
import com.ixvirio.app.feature.forum.view.flutter.PageRouter;
import com.ixvirio.app.presentation.constant.HomeHelper;
import com.ixvirio.app.presentation.home.music.RequestSongInfoInterceptor;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioApplicationComponent;
import com.ixvirio.app.presentation.proxy.impl.ActivityProxyImpl;
import com.ixvirio.app.presentation.proxy.impl.ApplicationActionProxyImpl;
import com.ixvirio.app.presentation.proxy.impl.FragmentProxyImpl;
import com.ixvirio.app.utils.AdHelper;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.xads.XAdsInitListener;
import com.ixvirio.xads.XAdsManagerFactory;
import com.ixvirio.xads.entity.AdError;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

/**
 * Subclass of BaseApplication that fills its hooks: the HTTP error listener, the face factory, the
 * injector and the three proxy listeners are all supplied by the overrides at the end of this
 * class.
 */
public class Ixvirio extends BaseApplication {
    /**
     * Set in onActivityResumed to whichever activity resumed most recently, and returned by
     * getActivity; it stays null until the first resume.
     */
    private static Activity mActivity;
    private AdEntity mAdInfo = null;
    private AdStation adStation = null;

    @Override
    protected void onCreate(String processName) {
        // AppStarter, NTcpManager and XTcpManager are started before super.onCreate, while their
        // push dispatchers are attached only after it returns.
        AppStarter.start(this);
        NTcpManager.init(this);
        XTcpManager.init(this);
        super.onCreate(processName);
        // One PushDispatcherImpl instance is shared by XTcpManager and XTcpRequestManager, while
        // NTcpManager gets its own NewPushDispatcherImpl.
        PushDispatcher pushDispatcher = new PushDispatcherImpl();
        XTcpManager.setPushDispatcher(pushDispatcher);
        XTcpRequestManager.init(pushDispatcher);
        NTcpManager.setPushDispatcher(new NewPushDispatcherImpl());
        ImageLoader2.initialize(this, AppTools.getOkHttpClient());
        SocialEmojiManager.init(this);
        // Reads the legacy "user_id" setting, so currentUserId is 0 when nothing is stored.
        currentUserId = getUserId();
        appVer = AppTools.getAppInfo().getAppVersionName();
        channel = AppTools.getAppInfo().getChannel();
        // These three addresses are looked up by key once, at start-up; the static fields keep
        // those values even if the executor's addresses change later.
        authSdkUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("openURL");
        gameURL = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("gameURL");
        forumBaseUrl = AppTools.getNetExecutors().getHttpExecutor().getServerAddress("forumUrl");
        // Only registers the token callback; the injected use case runs later, each time the SDK
        // asks for a token.
        initRedPacket();
        try {
            // The cache lives in an "http" folder under the file cache path, capped at 128 * 1024
            // * 1024 = 134,217,728 bytes (128 MiB); if installing fails, the stack trace is
            // printed and start-up goes on without the cache.
            HttpResponseCache.install(new File(AppTools.getFileCachePath(), "http"), 128 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Of these callbacks, only onActivityResumed does any work; the rest are empty.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtil.d("onActivityResumed:{}", activity.getComponentName());
                mActivity = activity;
                // Matches by substring on the component name's string form, so any component whose
                // name contains this class suffix gets the dark bars and the floating play button.
                if (activity.getComponentName().toString().contains("VideoStubActivity$Activity_Portrait7")) {
                    // Dark status bar mode and black status and navigation bars are applied before
                    // the floating view is added.
                    StatusBarHelper.setStatusBarDarkMode(mActivity);
                    mActivity.getWindow().setStatusBarColor(Color.BLACK);
                    mActivity.getWindow().setNavigationBarColor(Color.BLACK);
                    //短剧播放时添加悬浮播放按钮
                    SeriesFloatingUtils.addFloatingView(false);
                    //开启浮窗拖动到贴边功能
                    SeriesFloatingManager.get().attach(activity);
                    //显示悬浮按钮
                    SeriesFloatingUtils.showFloatingView();
                    // Sends a fixed analytics event id on each resume of that activity, so
                    // returning to it counts again.
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.open.series.play");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    /**
     * State that the earlier screens keep on the Application: the user id of the legacy login,
     * whether the user sleeps, whether a list has no more pages, and the lock-screen flag.
     */
    public static int currentUserId;
    public static boolean isSleep;
    public static boolean isNoMore;
    public static String authSdkUrl;
    public static String gameURL;
    public static String forumBaseUrl;
    public static boolean isShowLock4FirstStartUp;
    public int showLockScreenFlag;
    public String appVer;
    public String channel;

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whatever
     * thread posts them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by getJobManager, under that method's lock.
     */
    private JobManager mJobManager;

    /**
     * The red packet service's sign-in for the user, as the app's server signs it.
     */
    @Inject
    @Named("redpacket_signature")
    public UseCase mRedPacketSignatureUseCase;

    /**
     * Readies the red packet service's SDK, which the red packet screens ask for a token: it signs
     * the user in with the app's signature, whose red packet uid they check its kept sign-in against.
     */
    private void initRedPacket() {
        // The SDK is set to sign-based auth; each token request runs the signature use case again,
        // and the answer reaches the SDK only through callback.onSuccess or callback.onError.
        RedPacket.getInstance().initRedPacket(this, "AUTH_METHOD_SIGN", callback -> mRedPacketSignatureUseCase.execute(new Subscriber<Signature>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The app's server was not reached: the screens read -101 as the network's fault.
                callback.onError("-101", e.getMessage());
            }

            @Override
            public void onNext(Signature signature) {
                // The red packet uid is saved in the user config before the SDK is answered, so it
                // is already stored when the SDK's callback runs.
                getComponent().userConfigRepository().setString("redpacket_user_id", signature.getRedPacketUid());
                TokenData tokenData = new TokenData();
                tokenData.appId = signature.getAppId();
                tokenData.appUserId = signature.getRedPacketUid();
                // The numeric timestamp is passed on as text, e.g. 12345 becomes "12345".
                tokenData.timestamp = String.valueOf(signature.getTimestamp());
                tokenData.signature = signature.getSignature();
                callback.onSuccess(tokenData);
            }
        }));
    }

    public DatabaseFactory getDatabaseFactory() {
        // Delegates to the application's Dagger component each call.
        return getComponent().databaseFactory();
    }

    public Handler getMainHandler() {
        return mMainHandler;
    }

    public void postMainHandler(Runnable runnable) {
        // Queues the runnable on the main thread even when called from the main thread, so it runs
        // after the current message ends.
        mMainHandler.post(runnable);
    }

    public void postMainHandlerDelay(Runnable runnable, long delayMillis) {
        // delayMillis is in milliseconds, counted from this call.
        mMainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * The queue of background jobs (uploads, downloads, caching), made on first use.
     */
    public synchronized JobManager getJobManager() {
        // The method is synchronized, so concurrent first calls still create a single JobManager.
        if (mJobManager == null) {
            mJobManager = new JobManager(this);
        }
        return mJobManager;
    }

    private IWeiboShareAPI weiboShareAPI;

    /**
     * Weibo's share API, which reads the answer that the Weibo app gives to a share.
     */
    public synchronized IWeiboShareAPI getWeiboShareAPI() {
        // Synchronized lazy creation: one share API instance per application.
        if (weiboShareAPI == null) {
            weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "");
        }
        return weiboShareAPI;
    }

    /**
     * The user id of the legacy login (0 when nobody is logged in that way).
     */
    public int getUserId() {
        return AppSettings.getInt("user_id", 0);
    }

    public boolean isLoggedIn() {
        // Uses AccountManager's login state, a different source from the AppSettings user id that
        // getUserId reads.
        return AccountManager.isLogin();
    }

    /**
     * A call can be taken when the user is logged in and no phone call is going on.
     */
    public boolean isCallAvailable() {
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service counts as idle, so then only the login state decides.
        return isLoggedIn() && (telephony == null || telephony.getCallState() == TelephonyManager.CALL_STATE_IDLE);
    }

    /**
     * The call notification is shown when the app is not in the foreground.
     */
    public boolean shouldShowCallNotification() {
        // mAppLifecycleManager is a member of the base class; no call notification is shown while
        // the app is in the foreground.
        return !mAppLifecycleManager.isForeground();
    }

    /**
     * Connects the chat socket of the logged-in user.
     */
    public void startSocketConnect() {
        // Starts the process-wide SocketManager singleton; stopSocketConnect stops that same
        // instance.
        SocketManager.getInstance().start();
    }

    public void stopSocketConnect() {
        SocketManager.getInstance().stop();
    }

    /**
     * The start-up work of a screen opened when the app was not running (from a notification):
     * it connects the chat socket.
     */
    public void onColdStart() {
        startSocketConnect();
    }

    public static Context getAppContext() {
        // getAppContext and getContext both return the same Ixvirio instance.
        return getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    public static String getApiUrl(String path) {
        // Alias of getURL.
        return getURL(path);
    }

    /**
     * Same as {@link #getImgFullUrl(String)}.
     */
    public static String getImageURL(String url) {
        return getImgFullUrl(url);
    }

    /**
     * The api path on the default server address.
     */
    public static String getURL(String path) {
        // Plain string concatenation with no separator added, so the caller's path must fit the
        // address: address "S/" plus path "user/info" gives "S/user/info".
        return AppTools.getNetExecutors().getHttpExecutor().getServerAddress() + path;
    }

    public static Activity getActivity() {
        return mActivity;
    }

    public static Ixvirio getInstance() {
        // Casts the app object held by Utils, so it works only while that object is this Ixvirio
        // application.
        return (Ixvirio) Utils.getApp();
    }
    public static String getImgFullUrl(String url) {
        // null and any value starting with "http" (which also covers "https") come back unchanged;
        // anything else, e.g. "a/b.jpg", gets the "imageBaseURL" address put in front.
        if (url != null && !url.startsWith("http")) {
            return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("imageBaseURL") + url;
        } else {
            return url;
        }
    }

    /**
     * The street shop's images are kept on the app's image host: same rule as getImgFullUrl.
     */
    public static String getStreetImgFullUrl(String url) {
        // Delegates to getImgFullUrl, so null and values starting with "http" come back unchanged
        // and other paths get the "imageBaseURL" address in front.
        return getImgFullUrl(url);
    }

    public static String getShortVideoFullUrl(String url) {
        // Same rule as getImgFullUrl, but the prefix is the "shortVideoURL" address.
        if (url != null && !url.startsWith("http")) {
            return AppTools.getNetExecutors().getHttpExecutor().getServerAddress("shortVideoURL") + url;
        } else {
            return url;
        }
    }

    public static void initFlutterBoost(Application application) {
        // Registers the route delegate and a callback that runs once the engine is ready; the
        // route list that callback fetches decides, in pushFlutterRoute, whether a page opens in
        // Flutter or natively.
        FlutterBoost.instance().setup(application, new FlutterBoostDelegate() {
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions options) {
                // 监听原生页面跳转
                LogUtil.d("options pageName:{} arguments:{}", options.pageName(), options.arguments());
                // Native routes always go through PageRouter from the activity that FlutterBoost
                // reports as current.
                PageRouter.openPageByUrl(FlutterBoost.instance().currentActivity(), options.pageName(), options.arguments());
            }

            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions options) {
                // 监听flutter页面跳转
                LogUtil.d("invokeMethod options:{}", options.pageName());
                boolean isHasRouter = false;
                // HomeHelper.routerNameList is filled by the answer to
                // get_flutter_router_name_list below; while it is null or empty, every Flutter
                // route falls through to PageRouter.
                if (HomeHelper.routerNameList != null && HomeHelper.routerNameList.size() > 0) {
                    for (int i = 0; i < HomeHelper.routerNameList.size(); i++) {
                        LogUtil.d("invokeMethod HomeHelper.routerNameList:{}", HomeHelper.routerNameList.get(i));
                        // The test is whether a list entry contains the page name, not whether
                        // they are equal: entry "home/detail" matches page name "detail".
                        if (HomeHelper.routerNameList.get(i).contains(options.pageName())) {
                            isHasRouter = true;
                            break;
                        }
                    }
                }
                LogUtil.d("invokeMethod isHasRouter:{}", isHasRouter);
                if (!isHasRouter) {
                    PageRouter.openPageByUrl(FlutterBoost.instance().currentActivity(), options.pageName(), options.arguments());
                    return;
                }
                // A matched route opens MZDFlutterActivity on the cached engine with a transparent
                // background.
                FlutterBoostActivity.CachedEngineIntentBuilder cachedEngineIntentBuilder = new FlutterBoostActivity.CachedEngineIntentBuilder(MZDFlutterActivity.class);
                cachedEngineIntentBuilder.backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent);
                // The cached engine is kept when this activity finishes, so later Flutter
                // containers can reuse it.
                cachedEngineIntentBuilder.destroyEngineWithActivity(false);
                Intent intent = cachedEngineIntentBuilder
                        .uniqueId(options.uniqueId())
                        .url(options.pageName()) // 指定flutter入口页面路径
                        .urlParams(options.arguments()) // 传递入参
                        .build(FlutterBoost.instance().currentActivity());
                FlutterBoost.instance().currentActivity().startActivity(intent);
            }
        }, flutterEngine -> {
            //注册Flutter方法
            FlutterChannel.initMethodPlugin(flutterEngine);
            // 测试通道
            MethodChannel flutterNativeChannel = new MethodChannel(flutterEngine.getDartExecutor(), "flutter_native_channel");
            // This channel answers only "getPlatformVersion", with the Android release string;
            // every other method gets notImplemented.
            flutterNativeChannel.setMethodCallHandler((call, result) -> {
                if (call.method.equals("getPlatformVersion")) {
                    result.success(Build.VERSION.RELEASE);
                } else {
                    result.notImplemented();
                }
            });
            FlutterChannel.invokeMethod("get_flutter_router_name_list", null, new MethodChannel.Result() {
                @Override
                public void success(Object result) {
                    LogUtil.d("invokeMethod:{}", AppTools.getGson().toJson(result));
                    // The answer's text is split on commas without trimming: "a,b" adds "a" and
                    // "b", but "a, b" adds "a" and " b". Entries are appended, so a second answer
                    // adds duplicates to the list.
                    String[] routerNames = result.toString().split(",");
                    Collections.addAll(HomeHelper.routerNameList, routerNames);
                    LogUtil.d("invokeMethod:{}", HomeHelper.routerNameList.size());
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                }

                @Override
                public void notImplemented() {
                }
            });
        });
    }

    public static void initXads(Application application) {
        // The CSJ app id from the ad config is used unless it is null, in which case a fixed
        // default string is passed; only the null case triggers the fallback here.
        XAdsManagerFactory.createXAdsManagerApiImpl().initXAds(application.getApplicationContext(), AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid() == null ? "YOUR_CSJ_APP_ID" : AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), new XAdsInitListener() {

            @Override
            public void initSuccess() {
                // The init result is only logged in both outcomes; nothing else depends on it
                // here.
                LogUtil.d("\u593a\u5b9d\u5e7f\u544aSDK\u521d\u59cb\u5316\u6210\u529f");
            }

            @Override
            public void initError(AdError adError) {
                LogUtil.d("\u593a\u5b9d\u5e7f\u544aSDK\u521d\u59cb\u5316\u5931\u8d25");
            }
        });
    }
    public static void initOrchardAd(Application application) {
        // Each of the three ids falls back to its fixed default string when null or empty
        // (TextUtils.isEmpty).
        String gdtAppid = AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid();
        String csjAppid = AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid();
        String msAppid = AdConfigManager.getInstance().getConfig().getSecret().getMsAppid();
        OAdsManagerFactory.createXAdsManagerApiImpl().initOAds(application, TextUtils.isEmpty(gdtAppid) ? "YOUR_GDT_APP_ID" : gdtAppid, TextUtils.isEmpty(csjAppid) ? "YOUR_CSJ_APP_ID" : csjAppid,
                TextUtils.isEmpty(msAppid) ? "YOUR_MS_APP_ID" : msAppid);

    }

    public static void initMusic(Application application) {
        LogUtil.d("music service init");
        // 音频文件缓存的目录
        String downloadPath = AppTools.getBaseFilePath() + File.separator + "ixvirio_music/";
        NotificationConfig.Builder notificationConfigBuilder = new NotificationConfig.Builder();
        // 设置通知栏样式
        notificationConfigBuilder.setSmallIconRes(R.mipmap.ic_launcher);
        // The notification's target is given as a class name string, so renaming that activity
        // does not fail the build.
        notificationConfigBuilder.setTargetClass("com.ixvirio.app.presentation.home.view.activity.MusicPlayActivity");
        NotificationConfig notificationConfig = new NotificationConfig(notificationConfigBuilder);
        // The RequestSongInfoInterceptor is registered to run on the "IO" thread; settings take
        // effect only once apply is called.
        StarrySkyInstall.init(application) /*初始化*/.
                startForegroundByWorkManager(true) /**是否使用WorkManager开启前台服务**/
                .setOpenCache(true) /*是否开启下载缓存*/
                .setCacheDestFileDir(downloadPath) /*设置下载缓存的路径*/
                .setAutoManagerFocus(false) /*managerMediaFocus*/
                .setNotificationType(1) /**通知栏类型**/
                .setNotificationConfig(notificationConfig) /**通知栏配置**/
                .setNotificationSwitch(true) /**通知栏开关**/
                .setDebug(true) /*设置日志是否开启*/
                .addInterceptor(new RequestSongInfoInterceptor(), "IO")   /*添加一个拦截器，运行在IO线程*/
                .apply();
        // The global play view is created after StarrySky is configured, using the application
        // context.
        GlobalPlayUtils.get().createView(application.getApplicationContext());
    }

    //初始化穿山甲SDK
    public static void initCsjCash(Application application) {
        // TTAdSdk is set up with a fixed app id and with mediation on; the permissions it may use
        // come from getTTCustomController.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId("YOUR_CSJ_APP_ID")
                        .useTextureView(true)
                        .appName("小恩爱")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(true)
                        .customController(getTTCustomController())
                        .useMediation(true)
                        .build());
        // Both success and failure call noticeDouYin, so DouYinSDK is told the ad SDK has finished
        // either way.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                noticeDouYin();
            }

            @Override
            public void fail(int code, String msg) {
                noticeDouYin();
            }
        });
    }

    private static TTCustomController getTTCustomController() {
        // The SDK is denied phone state, external writing, location and alist, and allowed audio
        // recording.
        return new TTCustomController() {

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return true;
            }

            @Override
            public boolean alist() {
                return false;
            }
        };
    }

    private static void noticeDouYin() {
        // The notification is posted to the main thread, whatever thread the TTAdSdk callback
        // arrives on.
        AppTools.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DouYinSDK.getInstance().notifyTTAdLoadFinished();
            }
        });
    }

    public static void initDouYinSDK(Application application) {
        SdkInitConfig config;

        String douYinAppid = SPTools.getAppSP().getString("douyin_appid");
        // The app id comes from the "douyin_appid" app preference, or a fixed default when that is
        // empty; the channel is "ixvirio" and the version name and code are the app's own.
        SdkInitConfig.Builder builder = new SdkInitConfig.Builder(application, TextUtils.isEmpty(douYinAppid) ? "YOUR_DOUYIN_APP_ID" : douYinAppid, "ixvirio", AppUtils.getAppVersionName(), AppUtils.getAppVersionCode())
                .channel("ixvirio")
                //隐私内容配置
                .privacyConfig(getDYPrivacyConfig().build())
                //初始化监听
                .initializeListener(new InitializeListener() {
                    @Override
                    public void onInitializeSuccess() {
                        LogUtil.d("initDouYinSDK: init success");
                    }

                    @Override
                    public void onInitializeFail(int code) {
                        LogUtil.d("initDouYinSDK: init failed, code-> " + code);

                    }
                })
                .isNightMode(true);
        config = builder.build();
        // The series ad config is registered before DouYinSDK is initialised and started.
        initAdListener();
        DouYinSDK.getInstance().init(config);
        DouYinSDK.getInstance().start();
        // If TTAdSdk had already finished, its start callback may have run before DouYinSDK was
        // started, so the finish is signalled again here.
        if (TTAdSdk.isInitSuccess()){
            noticeDouYin();
        }

    }

    private static DYPrivacyConfig.Builder getDYPrivacyConfig() {
        // All five privacy flags are set to true.
        return new DYPrivacyConfig.Builder()
                // 允许SDK获取联网状态
                .isCanUseWifiState(true)
                // 允许SDK获取设备ICCID
                .isCanUseIccId(true)
                // 允许SDK获取设备IMEI
                .isCanUseImei(true)
                // 允许SDK获取设备MAC地址
                .isCanUseMac(true)
                // 允许SDK获取设备的运营商信息
                .isCanUseOperatorInfo(true)
                ;
    }

    private static void initAdListener() {
        // Both counts are read once, when this method runs; the config below keeps those values,
        // so later changes to the preferences do not reach it.
        int seriesFree = SPTools.getAppSP().getInt("douyin_series_free");
        int seriesLock = SPTools.getAppSP().getInt("douyin_series_lock");

        SeriesInitConfig.Builder builder = new SeriesInitConfig.Builder().setSeriesPlayInject(new AoSeriesPlayConfig() {
            //设置广告配置（广告锁集数，广告锁时长）
            @Override
            public Pair<Integer, Integer> getLockIndexAndUnLockNum(Long aLong) {
                // Values that are not positive fall back to 4 and 2, and the Long argument is
                // ignored: stored 0 and 0 give (4, 2); stored 6 and 3 give (6, 3).
                return new Pair<>(seriesFree > 0 ? seriesFree : 4, seriesLock > 0 ? seriesLock : 2);
            }

            //设置看广告回调
            @Override
            public void showAd(Activity activity, AoSeriesAdListener aoseriesadlistener) {
                //接入激励视频
                LogUtil.d("获取广告 setSeriesAdShowInject");
                // Unlock ads come from the RewardVideoLoader in requestAds.
                requestAds(activity, aoseriesadlistener);
            }

        });
        DouYinSDK.getInstance().intSeriesConfig(builder.build());
    }

    private static void requestAdsByCSJ(Activity activity, AoSeriesAdListener aoseriesadlistener) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_REWARD_CODE_ID") //广告位id
                .setOrientation(1)
                .build();

        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtil.d("XAD 解锁 onError-> {}", message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtil.d("XAD 解锁 onRewardVideoAdLoad");
                showAdsByCSJ(ttRewardVideoAd,activity,aoseriesadlistener);
            }
            @Override
            public void onRewardVideoCached() {
                LogUtil.d("XAD 解锁 onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                LogUtil.d("XAD 解锁 onRewardVideoCached");
            }
        });
    }

    private static void showAdsByCSJ(TTRewardVideoAd ttRewardVideoAd, Activity activity, AoSeriesAdListener aoseriesadlistener) {
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                aoseriesadlistener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                aoseriesadlistener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                aoseriesadlistener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                aoseriesadlistener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                aoseriesadlistener.onVideoError();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtil.d("XAD 解锁 onRewardArrived, cpm-> {}", ttRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                Double ecpm = Double.valueOf(ttRewardVideoAd.getMediationManager().getShowEcpm().getEcpm());
                aoseriesadlistener.onRewardArrived(isRewardValid, rewardType, (int) (ecpm / 100), 1, extraInfo);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    private static void requestAds(Activity activity, AoSeriesAdListener aoseriesadlistener) {
        // The ad placement id comes from the "douyin_series_adid" preference, or a fixed default
        // when that is empty.
        String pid = SPTools.getAppSP().getString("douyin_series_adid");
        LogUtil.d("XAD dou series requestAds pid-> {}", pid);

        // A one-element array so the anonymous listener can store the ad in onAdReady and read it
        // in onReward; the captured local itself has to stay effectively final.
        RewardVideoAd[] msRewardVideoAd = {null};

        //创建广告请求参数AdSlot
        MsAdSlot slot = new MsAdSlot.Builder()
                .setPid(TextUtils.isEmpty(pid) ? "YOUR_MS_REWARD_PID" : pid) //广告位id
                .build();
        // Flow: loadAd triggers onAdReady, which keeps the ad and calls showAd; onReward then
        // reports the reward to the series listener; a load failure goes to onAdError.
        new RewardVideoLoader(activity, slot, new RewardAdEventListener() {
            @Override
            public void onVideoCached(RewardVideoAd rewardVideoAd) {
                LogUtil.d("XAD 解锁 onVideoCached");
            }

            /**
             * 激励广告回调，发放奖励
             */
            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.d("XAD 解锁 onReward");
                // With both the ad and its data present, the source comes from the SDK name and
                // the cpm from the parsed eCPM; otherwise the reward is reported with cpm 100 and
                // source 9.
                if (msRewardVideoAd != null && msRewardVideoAd[0] != null) {
                    if (msRewardVideoAd[0].getData() != null) {
                        ResultBean adData = msRewardVideoAd[0].getData();
                        // getVideoAdSource is an instance method, so this static code reaches it
                        // through getInstance.
                        int sdkSource = Ixvirio.getInstance().getVideoAdSource(adData.getSdkName());
                        try {
                            // The eCPM text is parsed and then cut to an int: "35.8" gives 35. If
                            // parsing throws, the reward is still granted, with cpm 100 and the
                            // mapped source.
                            double cpm = Double.valueOf(adData.getEcpm());
                            LogUtil.d("XAD 解锁 onRewardArrived, sdkName-> {}, cpmStr-> {}, cpm-> {}, sdkSource-> {}",
                                    adData.getSdkName(), adData.getEcpm(), (int) cpm, sdkSource);
                            aoseriesadlistener.onRewardArrived(true, 0, (int) cpm, sdkSource, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            aoseriesadlistener.onRewardArrived(true, 0, 100, sdkSource, null);
                        }
                    } else {
                        LogUtil.d("XAD 解锁 onRewardArrived, adData is nil");
                        aoseriesadlistener.onRewardArrived(true, 0, 100, 9, null);
                    }
                } else {
                    LogUtil.d("XAD 解锁 onRewardArrived, msRewardVideoAd is nil");
                    aoseriesadlistener.onRewardArrived(true, 0, 100, 9, null);
                }
                // Runs on every onReward path, after the series listener has been told.
                AdHelper.postAdBill(4);
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.d("XAD 解锁 onError, code-> {}  message-> {}", adErrorInfo.getCode(), adErrorInfo.getMessage());
                // A load failure is passed on as onLoadRewardVideoError; nothing retries here.
                aoseriesadlistener.onLoadRewardVideoError();
            }

            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                LogUtil.d("XAD 解锁 onAdReady");
                // Kept before showAd runs, so the ad's data is at hand when onReward fires.
                msRewardVideoAd[0] = rewardVideoAd;
                showAd(rewardVideoAd, activity, aoseriesadlistener);
            }
        }).loadAd();

    }

    private int getVideoAdSource(String sdkName) {
        // The mapping is case-sensitive: "KS" gives 4, "CSJ" gives 1, "GDT" gives 2; null, empty,
        // "csj" or any other name gives 9.
        if (TextUtils.isEmpty(sdkName)) {
            return 9;
        }
        switch (sdkName) {
            case "KS":
                return 4;
            case "CSJ":
                return 1;
            case "GDT":
                return 2;
        }
        return 9;
    }

    private static void showAd(RewardVideoAd rewardVideoAd, Activity activity, AoSeriesAdListener aoseriesadlistener) {

        // When the activity is finishing, the ad is neither wired up nor shown, and the series
        // listener gets no callback from this method.
        if (activity.isFinishing()) {
            return;
        }
        //设置互动广告监听器
        rewardVideoAd.setInteractionListener(new InteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.d("XAD 解锁 onAdClicked");
                aoseriesadlistener.onAdVideoBarClick();
            }

            @Override
            public void onAdExposure() {
                LogUtil.d("XAD 解锁 onAdShow");
                aoseriesadlistener.onAdShow();
            }

            @Override
            public void onAdClosed() {
                LogUtil.d("XAD 解锁 onAdClosed");
                aoseriesadlistener.onAdClose();
            }
        });
        //设置激励广告监听器
        rewardVideoAd.setMediaListener(new RewardAdMediaListener() {
            @Override
            public void onVideoStart() {
                LogUtil.d("XAD 解锁 onVideoStart");
            }

            @Override
            public void onVideoPause() {
                LogUtil.d("XAD 解锁 onVideoPause");
            }

            @Override
            public void onVideoResume() {
                LogUtil.d("XAD 解锁 onVideoResume");
            }

            @Override
            public void onVideoCompleted() {
                LogUtil.d("XAD 解锁 onVideoCompleted");
                aoseriesadlistener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                LogUtil.d("XAD 解锁 onVideoError");
                aoseriesadlistener.onVideoError();
            }

            @Override
            public void onSkippedVideo() {
                LogUtil.d("XAD 解锁 onSkippedVideo");
                aoseriesadlistener.onSkippedVideo();
            }
        });
        //开始播放
        rewardVideoAd.showAd();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the main process reapplies the stored language and default font size; other
        // processes keep only what super.onConfigurationChanged does.
        if (ProcessUtils.isMainProcess()) {
            IxvirioUtils.setLocalLanguageAndDefaultFontSize(IxvirioUtils.getLanguageLocal());
        }
    }

    @Override
    protected HttpErrorProcessProxyListener getHttpErrorProcessProxyListener() {
        // A new listener is built on each call; both error kinds are handed to the component's
        // applicationActionProxy.
        return new HttpErrorProcessProxyListener() {
            @Override
            public void onAuthFail(ErrorMsg errorMsg) {
                // The auth failure is logged with the error flag set before it is forwarded.
                LogUtil.e(true, "auth fail errorMsg = {}", errorMsg);
                Ixvirio.this.getComponent().applicationActionProxy().onAuthFail(errorMsg);
            }

            @Override
            public void onError(HttpError httpError) {
                Ixvirio.this.getComponent().applicationActionProxy().onErrorResult(httpError);
            }
        };
    }

    @Override
    protected ClassicFaceFactory getClassicFaceFactory() {
        // Returns a new factory on every call.
        return new ClassicFaceFactory();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Injection runs only in processes whose name equals the application id, or the id with
        // "push" or "game" appended (id "x.y" gives "x.ypush"); elsewhere
        // mRedPacketSignatureUseCase stays null.
        if (ProcessUtils.getCurrentProcessName().equals(AppTools.getApplicationId()) || ProcessUtils.getCurrentProcessName().equals(AppTools.getApplicationId() + "push") ||
                ProcessUtils.getCurrentProcessName().equals(AppTools.getApplicationId() + "game")) {
            // super.initializeInjector runs first, and this component is then built on top of the
            // result of getComponent.
            DaggerIxvirioApplicationComponent.builder().applicationComponent(getComponent()).build().inject(this);
        }
    }


    @Override
    protected ApplicationActionProxyListener getApplicationActionProxyListener() {
        // A new ApplicationActionProxyImpl bound to this application is created on every call.
        return new ApplicationActionProxyImpl(this);
    }

    @Override
    protected ActivityProxyListener getActivityProxyListener() {
        // A new ActivityProxyImpl bound to this application is created on every call.
        return new ActivityProxyImpl(this);
    }

    @Override
    protected FragmentProxyListener getFragmentProxyListener() {
        // A new FragmentProxyImpl bound to this application is created on every call.
        return new FragmentProxyImpl(this);
    }


}
