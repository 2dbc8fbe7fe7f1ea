/*
 * Runs reward-video ads from two ad libraries behind one facade. initXSdk starts TTAdSdk and
 * launches an XAdsEncryAsyncTask whose result() callback stores the key used to decrypt each
 * argument string and encrypt each returned status string. loadXAds and showXAds read a platform
 * code from the argument: 102 takes the TTAdSdk path, 106 the RewardVideoAD path, and anything
 * else reports error 1001. getXAdsStatus answers "1" or "2" from the flags and ad objects those
 * paths leave behind, and because all of them live in one singleton, each load replaces the
 * listener that later show callbacks use.
 */
package com.ixvirio.xads.xsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.ixvirio.xads.R;
import com.ixvirio.xads.XAdsInitListener;
import com.ixvirio.xads.XAdsVideoListener;
import com.ixvirio.xads.entity.AdError;
import com.ixvirio.xads.utils.XAdsEncryAsyncTask;
import com.ixvirio.xads.utils.XAdsEncryptUtlis;
import com.ixvirio.xads.utils.XAdsJsonUtils;
import com.ixvirio.xads.utils.XAdsLog;

import java.util.Map;

import org.json.JSONObject;

public class XAdsUtils implements XAdsEncryAsyncTask.ResultKey {
    private final static String TAG = "XAdsUtils";
    /**
     * Created lazily by getInstance and shared by everyone who calls it, so all fields below are
     * effectively process-wide.
     */
    private static XAdsUtils instance = null;

    /**
     * 三方广告加载监听
     */
    private XAdsVideoListener xAdsVideoListener = null;
    /**
     * Init状态
     */
    private boolean initIsOk = false;
    /**
     * 是否初始化
     */
    private static boolean sInit = false;
    /**
     * 穿山甲广告数据
     */
    private TTAdNative mTTAdNative;
    /**
     * True only from onRewardVideoAdLoad until the ad starts showing or a load or show error
     * occurs; getXAdsStatus also requires ttRewardVideoAd to be non-null before reporting ready.
     */
    private boolean csjAdLoaded;
    /**
     * Readiness flag for the RewardVideoAD path: reset before each loadAD, set by onADLoad and
     * cleared by onError. Showing does not clear it, so status and show also check hasShown() and
     * isValid().
     */
    private boolean adLoaded;
    private boolean videoCached;
    /**
     * Holds the loaded TTRewardVideoAd until showUnionAdVideo takes it; the field is nulled when
     * the show is queued, so one loaded ad is shown at most once.
     */
    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * 广点通广告数据
     */
    private RewardVideoAD rewardVideoAD;

    /**
     * 解密key
     */
    private String encryptKey;

    /**
     * 单例
     */
    public static XAdsUtils getInstance(){
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (XAdsUtils.class) {
                if (instance == null) {
                    instance = new XAdsUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 设置XSdkInit的值
     */
    public  void setInitIsOk(boolean initIsOk){
        this.initIsOk = initIsOk;
    }

    /**
     * 获取XSdk初始化状态
     * @return
     */
    public boolean getInitIsOk() {
        return initIsOk ;
    }

    /**
     * 初始sdk
     *
     * @param context
     * @param appKey
     */
    public void initXSdk(Context context, String appKey, XAdsInitListener xAdsInitListener){
        //初始化穿山甲SDK
        init(context, appKey);
        // The task gets this object as its ResultKey; its result() call sets encryptKey, and until
        // then load, show and query pass a null key.
        String packageName = context.getPackageName();
        //异步请求initOk
        new XAdsEncryAsyncTask(context,packageName,xAdsInitListener,this).execute();
    }

    /**
     * 加载广告
     *
     * @param activity
     * @param argStr
     * @param listener
     */
    public void loadXAds(Activity activity, String argStr, XAdsVideoListener listener){
        JSONObject jsonObject = XAdsJsonUtils.decryptJson(argStr, encryptKey);
        // appid is used only by the TTAdSdk path, as the slot's user id; unitid becomes the code
        // id there and the position id for RewardVideoAD.
        int adsId = XAdsJsonUtils.decryptInt(jsonObject, "platform");
        String appId = XAdsJsonUtils.decryptStr(jsonObject, "appid");
        String postId = XAdsJsonUtils.decryptStr(jsonObject, "unitid");
        // The two load methods take appId and postId in opposite orders, so keep their argument
        // order when editing either call.
        switch (adsId) {
            case 102:
                //用于请求穿山甲广告
                loadUnionAdVideo(activity, adsId, postId, appId, listener);
                break;
            case 106:
                //用于请求广点通广告
                loadGDTAdVideo(activity, adsId, appId, postId, listener);
                break;
            default:
                // Unknown platforms report to the listener passed in here; the stored
                // xAdsVideoListener is left untouched.
                if (listener != null) {
                    listener.onVideoError(new AdError(1001, "广告位ID错误", adsId));
                }
                break;
        }
    }


    /**
     * 展示广告
     *
     * @param activity
     * @param argStr
     */
    public void showXAds(Activity activity, String argStr) {
        // Only the platform field is read; the ad to show is whatever the last load for that
        // platform left behind.
        JSONObject jsonObject = XAdsJsonUtils.decryptJson(argStr, encryptKey);
        int adsId = XAdsJsonUtils.decryptInt(jsonObject, "platform");
        switch (adsId) {
            case 102:
                //用于展示穿山甲广告
                showUnionAdVideo(activity, adsId);
                break;
            case 106:
                //用于展示广点通广告
                showGDTVideoAd(adsId);
                break;
            default:
                // Uses the listener stored by the last load, so before any load has run this error
                // goes nowhere.
                if (xAdsVideoListener != null) {
                    xAdsVideoListener.onVideoError(new AdError(1001, "广告位ID错误", adsId));
                }
                break;

        }
    }

    /**
     * 获取广告状态
     *
     * @param argStr
     * @return
     */
    public String getXAdsStatus(String argStr) {
        JSONObject jsonObject = XAdsJsonUtils.decryptJson(argStr, encryptKey);
        int platform = XAdsJsonUtils.decryptInt(jsonObject, "platform");
        switch (platform) {
            case 102:
                // Status "1" means ready; for 102 that holds from onRewardVideoAdLoad until
                // showUnionAdVideo takes the ad or its onAdShow clears the flag.
                if ((ttRewardVideoAd != null && csjAdLoaded)) {
                    String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", platform, "status", "1");
                    return XAdsEncryptUtlis.encrypt(returnStr,encryptKey);
                } else {
                    String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", platform, "status", "2");
                    return XAdsEncryptUtlis.encrypt(returnStr, encryptKey);
                }
            case 106:
                // Same checks as showGDTVideoAd, so a "1" here means a show call made now would
                // reach showAD().
                if (adLoaded &&
                        rewardVideoAD != null && !rewardVideoAD.hasShown() && rewardVideoAD.isValid()) {
                    String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", platform, "status", "1");
                    return XAdsEncryptUtlis.encrypt(returnStr,encryptKey);
                } else {
                    String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", platform, "status", "2");
                    return XAdsEncryptUtlis.encrypt(returnStr, encryptKey);
                }
            default:
                // An unknown platform both fires onVideoError on the stored listener and still
                // returns an encrypted status "2".
                if (xAdsVideoListener != null) {
                    xAdsVideoListener.onVideoError(new AdError(1001, "广告位ID错误", platform));
                }
                String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", platform, "status", "2");
                return XAdsEncryptUtlis.encrypt(returnStr, encryptKey);
        }
    }

    /**
     * 获取SDK及app信息
     * @return
     */
    public String getXAdsSysInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks only for basic package info; if the lookup fails packageInfo stays null
            // and app_ver_ becomes an empty string.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // sdk_ver_ is a fixed literal, not read from either ad library.
        String returnStr = XAdsJsonUtils.strFromJsonObjStr("sdk_ver_", "1.0.0", "app_ver_", packageInfo == null ? "" : packageInfo.versionName);
        return XAdsEncryptUtlis.encrypt(returnStr, encryptKey);
    }

    /**
     * 加载穿山甲广告
     *
     * @param activity
     * @param adsId
     * @param postId
     * @param appId
     * @param listener
     */
    public void loadUnionAdVideo(Activity activity, final int adsId, String postId, String appId,final XAdsVideoListener listener) {
        // Stored because the show callbacks and the status errors report to the field, while the
        // load callbacks below use the captured parameter.
        xAdsVideoListener = listener;
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        XAdsLog.e(TAG, "SDK version:" + ttAdManager.getSDKVersion()
                + "---adsId-->" + adsId
                + "---appid--->" + appId
                + "---postId--->" + postId);
        //按需申请SDK所需权限
        ttAdManager.requestPermissionIfNecessary(activity);
        //必要：创建TTAdNative对象，用于加载广告，用于拉取广告的对象
        mTTAdNative = ttAdManager.createAdNative(activity);
        //必要：填写广告位id对象
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(postId)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //请求的广告数量
                .setAdCount(2)
                //期望模板广告view的size,单位dp 200/343 500/500   300/600
                .setExpressViewAcceptedSize(500f, 500f)
                //期望的原生图片size,像素,与setExpressViewAcceptedSize的区别是：setImageAcceptedSize针对的是原生图片广告
                .setImageAcceptedSize(1080, 1920)
                //激励视频服务器验证 非必选
                .setUserID(appId)
                //广告方向：竖屏
                .setOrientation(1)
                .build();
        //加载激励视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Clears the flag but keeps any ttRewardVideoAd from an earlier load, so status reads
            // "2" while a later show can still play that older ad.
            @Override
            public void onError(int code, String message) {
                csjAdLoaded = false;
                XAdsLog.e(TAG, "onError---code--->" + code + "---msg--->" + message);
                if (listener != null) {
                    listener.onVideoError(new AdError(1002, "视频加载错误" + code + message, adsId));
                }
            }

            // This no-argument overload is the one that tells the listener the video is cached;
            // the overload taking the ad only logs.
            @Override
            public void onRewardVideoCached() {
                if (listener != null) {
                    listener.onVideoCached();
                }
                XAdsLog.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                XAdsLog.e(TAG, "rewardVideoAd video cached");
            }

            // Stores the ad and raises csjAdLoaded before notifying, so a status query made from
            // inside onADLoad already sees "1".
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                XAdsLog.e(TAG, "rewardVideoAd loaded");
                csjAdLoaded = true;
                XAdsUtils.this.ttRewardVideoAd = ttRewardVideoAd;
                if (listener != null) {
                    String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                    listener.onADLoad(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                }
            }
        });
    }

    /**
     * 初始化
     * @param context
     * @param appKey
     */
    public void init(Context context, String appKey) {
        //step1:初始化sdk
        if (!sInit) {
            XAdsLog.e(TAG, "SDK Init");
            // The SDK is started right after init; a failed start clears sInit, so a later init
            // tries again.
            TTAdSdk.init(context, buildConfig(context, appKey));
            // Set before start reports back, so a second init while the start is pending skips
            // both init and start; only fail() resets it.
            sInit = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    XAdsLog.e(TAG, "csj SDK initSuccess");
                }

                @Override
                public void fail(int code, String msg) {
                    XAdsLog.e(TAG, "csj SDK initFail");
                    sInit = false;
                }
            });
        }
    }

    /**
     * The appKey given to initXSdk is used as the TTAdSdk app id, and the app name comes from the
     * R.string.app_name resource.
     */
    private static TTAdConfig buildConfig(Context context, String appKey) {
        return new TTAdConfig.Builder()
                .appId(appKey)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .customController(new TTCustomController() {
                    // The controller answers false to all four of its questions, so the library is
                    // told not to use location, phone state or external storage writes.
                    @Override
                    public boolean alist() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false;
                    }
                })
                .build();
    }

    /**
     * 展示穿山甲广告
     * @param activity
     * @param adsId
     */
    public void showUnionAdVideo(Activity activity, final int adsId) {

        //step6:在获取到广告后展示
        if (ttRewardVideoAd != null) {
            if (activity != null) {
                // The ad is taken out of the field before the UI-thread work is queued, so a
                // second showXAds arriving meanwhile finds null and gets error 1005 instead of a
                // second show.
                final TTRewardVideoAd videoAd = ttRewardVideoAd;
                ttRewardVideoAd = null;
                // The interaction listener is attached before showRewardVideoAd is called, both on
                // the UI thread, so the show's callbacks reach the handlers below.
                activity.runOnUiThread(() -> {
                    //step6:在获取到广告后展示
                    videoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Clears the flag once playback starts, so status reports "2" for the
                            // rest of the show.
                            csjAdLoaded = false;
                            XAdsLog.e(TAG, "rewardVideoAd show");
                            if (xAdsVideoListener != null) {
                                xAdsVideoListener.onAdShow();
                            }
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            XAdsLog.e(TAG, "rewardVideoAd bar click");
                            if (xAdsVideoListener != null) {
                                xAdsVideoListener.onADClick();
                            }
                        }

                        @Override
                        public void onAdClose() {
                            XAdsLog.e(TAG, "rewardVideoAd close");
                            if (xAdsVideoListener != null) {
                                // Close and complete both report an encrypted status "1" for the
                                // platform to the stored listener.
                                String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                                xAdsVideoListener.onAdClose(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            XAdsLog.e(TAG, "rewardVideoAd complete");
                            if (xAdsVideoListener != null) {
                                String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                                xAdsVideoListener.onVideoComplete(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                            }
                        }

                        @Override
                        public void onVideoError() {
                            // Play errors also clear the flag; ttRewardVideoAd is already null by
                            // now, so another load is needed before the next show.
                            csjAdLoaded = false;
                            XAdsLog.e(TAG, "rewardVideoAd error");
                            if (xAdsVideoListener != null) {
                                xAdsVideoListener.onVideoError(new AdError(1003, "视频播放出错", adsId));
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

                        }

                        @Override
                        public void onSkippedVideo() {
                            XAdsLog.e(TAG, "rewardVideoAd has onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {

                        }
                    });
                    videoAd.showRewardVideoAd(activity);
                });
            } else {
                // With no activity the ad is left in ttRewardVideoAd: status now reads "2", yet a
                // later show with an activity still plays it.
                csjAdLoaded = false;
                if (xAdsVideoListener != null) {
                    xAdsVideoListener.onVideoError(new AdError(1004, "视频播放出错activity为空", adsId));
                }
            }
        } else {
            // Reached when nothing was loaded or the ad was already taken by an earlier show.
            csjAdLoaded = false;
            if (xAdsVideoListener != null) {
                xAdsVideoListener.onVideoError(new AdError(1005, "视频播放出错RewardVideoAd为空", adsId));
            }
        }
    }

    /**
     * 加载广点通广告
     *
     * @param activity
     * @param adsId
     * @param appId
     * @param posId
     * @param listener
     */
    public void loadGDTAdVideo(Activity activity, final int adsId, String appId, String posId, final XAdsVideoListener listener) {
        // Replaces the shared listener, so callbacks of an earlier TTAdSdk ad that read the field
        // now report to this one.
        xAdsVideoListener = listener;
        // 1. 为视频加载添加监听事件
        rewardVideoAD = new RewardVideoAD(activity, posId,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        adLoaded = true;
                        // 广告加载成功
                        if (listener != null) {
                            String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                            listener.onADLoad(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        videoCached = true;
                        if (listener != null) {
                            listener.onVideoCached();
                        }
                    }

                    @Override
                    public void onADShow() {
                        videoCached = false;
                        if (listener != null) {
                            listener.onAdShow();
                        }
                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward(Map<String, Object> map) {

                    }

                    @Override
                    public void onADClick() {
                        // 用户所点击的广告链接
                        String clickUrl = (String) rewardVideoAD.getExtraInfo().get("clickUrl");
                        if (listener != null) {
                            listener.onADClick();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        if (listener != null) {
                            String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                            listener.onVideoComplete(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                        }
                    }

                    @Override
                    public void onADClose() {
                        if (listener != null) {
                            String returnStr = XAdsJsonUtils.strFromJsonObjStr("platform", adsId, "status", "1");
                            listener.onAdClose(XAdsEncryptUtlis.encrypt(returnStr, encryptKey));
                        }
                    }

                    @Override
                    public void onError(com.qq.e.comm.util.AdError adError) {
                        // Forwards the library's own error code and message rather than one of the
                        // 100x codes used elsewhere.
                        adLoaded = false;
                        if (listener != null) {
                            listener.onVideoError(new AdError(adError.getErrorCode(), adError.getErrorMsg(), adsId));
                        }
                    }
                }, true);
        // Reset after the new object is built and before loadAD, so a flag left true by the
        // previous ad cannot mark the new one ready.
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

    /**
     * 播放广点通广告
     *
     * @param adsId
     */
    private void showGDTVideoAd(final int adsId) {
        //展示视频广告
        if (adLoaded && rewardVideoAD != null) {
            // Example: after one showAD, adLoaded is still true, so a second show reaches this
            // check and hasShown() routes it to error 1007.
            if (!rewardVideoAD.hasShown()) {
                //未过期则直接播放，过期则回调错误
                if (rewardVideoAD.isValid()) {
                    // Only a loaded, unshown, unexpired ad gets here; its show callbacks go to the
                    // listener captured at load time.
                    rewardVideoAD.showAD();
                } else if (xAdsVideoListener != null) {
                    xAdsVideoListener.onVideoError(new AdError(1006, "激励视频广告已过期，请再次请求广告后进行广告展示", adsId));
                }
            } else if (xAdsVideoListener != null) {
                xAdsVideoListener.onVideoError(new AdError(1007, "此条广告已经展示过，请再次请求广告后进行广告展示", adsId));
            }
        } else if (xAdsVideoListener != null) {
            // Error 1008 covers both no load yet and a load whose onError cleared adLoaded.
            xAdsVideoListener.onVideoError(new AdError(1008, "成功加载广告后再进行广告展示", adsId));
        }
    }

    @Override
    public void result(String result) {
        // Sets the key read by every decrypt and encrypt call in this class; a later init
        // overwrites it.
        encryptKey = XAdsJsonUtils.strFromJson(result);
    }
}
