/*
 * Drives rewarded-video ads through the TTAdSdk library behind the OAdsUtils methods, keeping one
 * CSJAdsStatus per ad slot in a map keyed by platform concatenated with adid. Calls are meant to
 * run in order: initOAds, then createOAds to register the slot and its TTAdNative, then
 * preLoadOAds to fetch the ad, then showOAds, and finally freedAds to drop the entry. Each step
 * after creation rebuilds the same key to find the entry. When the entry is missing, preload and
 * show report error 1012 to their listener, while query and free return fallback JSON. SDK
 * callbacks move the entry's load status through 2, 3, 4, 5 and 1, and queryAdsStatus reports that
 * status back.
 */
package com.dorrotro.lib.ads.orchard.osdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;
import com.dorrotro.lib.ads.orchard.oentity.CSJAdsStatus;
import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.ads.utils.AdJsonUtils;
import com.dorrotro.lib.libraryname.R;
import com.dorrotro.lib.log.LogUtil;

import java.util.HashMap;

/**
 * 穿山甲 广告工具类
 */
public class OAdsCSJUtils  extends OAdsUtils {
    /**
     * Lazily created singleton; volatile makes the double-checked locking in getInstance publish a
     * fully built instance to other threads.
     */
    private static volatile OAdsCSJUtils instance;
    /**
     * Set only by the SDK start callback, true on success and false on failure; initOAds skips SDK
     * setup while it is true.
     */
    public static boolean sInit;
    /**
     * One entry per ad slot, keyed by platform + adid, so platform "csj" with adid "123" gives key
     * "csj123"; entries are added by createOAds and removed by freedAds.
     */
    private HashMap<String, CSJAdsStatus> hashMapAdsStatus = new HashMap<>();
    /**
     * Stored on every initOAds call and sent as the user id in each load request; it stays null if
     * initOAds never ran.
     */
    private String csjAppId;

    /**
     * The unlocked check is the fast path once the instance exists; the second check inside the
     * lock stops two threads racing on first use from creating two instances.
     */
    public static OAdsCSJUtils getInstance() {
        if (instance == null) {
            synchronized (OAdsCSJUtils.class) {
                if (instance == null)
                    instance = new OAdsCSJUtils();
            }
        }
        return instance;
    }

    /**
     * 返回广告状态表
     * @return
     */
    public HashMap<String, CSJAdsStatus> returnCSJMap(){
        // Returns the live field itself, so changes the caller makes to this map affect every
        // later lookup in this class.
        return hashMapAdsStatus;
    }

    /**
     * Builds the SDK config from the given app id and the app_name string resource, with the fixed
     * privacy answers below attached as the custom controller.
     */
    private static TTAdConfig buildConfig(Context context, String appId) {
        return new TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getResources().getString(R.string.app_name))
                .useTextureView(true) //使用TextureView播放视频
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .customController(getTTCustomController())
                .build();
    }

    /**
     * Gives the SDK fixed privacy answers: only the record-audio permission is reported usable,
     * while app list, phone state, external write and location are all reported unusable.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean alist() {
                //开发者可以和审核申明：app列表可用性馈送，（报告manifest）
                return false;
            }


            @Override
            public boolean isCanUsePhoneState() {
                //开发者可以和审核申明：是否可以读取TelephoneState
                return false;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                //代表开发者可以申明：是否可以读取WRITE_EXTERNAL_STORAGE权限
                return false;
            }

            @Override
            public boolean isCanUseLocation() {
                //开发者可以和审核申明：是否可以读取Location信息
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                //代表开发者可以申明：是否可以_RECORD_AUDI权限
                return true;
            }
        };
    }


    @Override
    public void initOAds(Context context, String appId) {
        // Saved before the init check, so a repeat call with a different id still changes the user
        // id used by later preloads.
        this.csjAppId = appId;
        // sInit turns true only inside the asynchronous start callback, so a second call made
        // before that callback runs goes through init and start again.
        if (!sInit) {
            LogUtil.e("SDK Init");
            // 初始化穿山甲SDK
            TTAdSdk.init(context, buildConfig(context,appId));
            // 完成初始化后, 需要再调用一次start方法
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    sInit = true;
                }

                @Override
                public void fail(int i, String s) {
                    // A failed start leaves sInit false, so the next initOAds call retries both
                    // init and start.
                    sInit = false;
                }
            });
        }
    }

    @Override
    public String createOAds(Activity activity, String platform, String adid) {
        // An existing entry for the key is reused as is, so a second create returns success
        // without building a new TTAdNative or resetting the entry.
        if (hashMapAdsStatus != null && hashMapAdsStatus.size() > 0) {
            CSJAdsStatus result = hashMapAdsStatus.get(platform + adid);
            if (result != null) {
                return AdJsonUtils.successResultJson(platform, adid);
            }
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        LogUtil.e("SDK version: {} " + ttAdManager.getSDKVersion());
        // Lets the SDK request the runtime permissions it needs from this activity before the
        // native loader is created.
        ttAdManager.requestPermissionIfNecessary(activity);
        // The loader is bound to the given activity and kept in the entry for preLoadOAds to use
        // later.
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        CSJAdsStatus csjAdsStatus = new CSJAdsStatus();
        csjAdsStatus.setObjId(platform + adid);
        csjAdsStatus.setPlatform(platform);
        csjAdsStatus.setAdid(adid);
        csjAdsStatus.setTtAdNative(mTTAdNative);
        csjAdsStatus.setInitStatus(1); // 代表 实例化对象成功
        // Stored under the same key that preload, query, show and free rebuild from platform +
        // adid.
        hashMapAdsStatus.put(platform + adid, csjAdsStatus);
        return AdJsonUtils.successResultJson(platform, adid);
    }

    @Override
    public void preLoadOAds(String platform, String adid, OAdsLoadListener loadListener) {
        // Without an entry from createOAds the listener gets error 1012 at once and no request is
        // sent.
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        CSJAdsStatus csjAdsStatus = hashMapAdsStatus.get(platform + adid);
        if (csjAdsStatus == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        // The listener is stored on the entry before any checks on the loader, while the callbacks
        // below use the captured parameter directly.
        csjAdsStatus.setLoadListener(loadListener);
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adid) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(2) //请求广告数量
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size
                .setImageAcceptedSize(1080, 1920)
                .setUserID(csjAppId) //用户id
                .setOrientation(1) //设置期望视频播放的方向
                .build();
        //step3:取出TTAdNative对象，用于调用广告请求接口
        TTAdNative ttAdNative = csjAdsStatus.getTtAdNative();
        if (ttAdNative == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        // Status 2 is set only once a request is about to be sent; the callbacks then replace it
        // with 3 on success or 1 on error.
        csjAdsStatus.setLoadStatus(2);
        //step4:请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.e("onError---code--->{} ---msg---> {} ", code, msg);
                csjAdsStatus.setLoadStatus(1);
                if (loadListener != null)
                    loadListener.onLoadError(new OAdError(code, AdJsonUtils.errorResultJson(platform, adid, code, msg)));
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                LogUtil.e("rewardVideoAd loaded");
                // Load time, status 3 and the ad are all stored before the listener is told, so a
                // queryAdsStatus call made inside onADLoad already sees the loaded state.
                csjAdsStatus.setLoadTime(AdJsonUtils.resultLoadTime());
                csjAdsStatus.setLoadStatus(3);
                csjAdsStatus.setTtRewardVideoAd(ad);
                if (loadListener != null)
                    loadListener.onADLoad(AdJsonUtils.resultJsonStr(platform, adid, true, csjAdsStatus.getLoadTime(), 3, 1));
            }

            @Override
            public void onRewardVideoCached() {
                LogUtil.e("rewardVideoAd video cached");
                if (loadListener != null)
                    loadListener.onVideoCached();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });

    }

    @Override
    public String queryAdsStatus(String platform, String adid) {
        // A missing entry and an entry without a loaded ad give the same fallback JSON, with load
        // time 0 and status 1.
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0) {
            return getStatusNoObjJson(platform, adid);
        }

        CSJAdsStatus csjAdsStatus = hashMapAdsStatus.get(platform + adid);
        if (csjAdsStatus == null) {
            return getStatusNoObjJson(platform, adid);
        }
        TTRewardVideoAd ttRewardVideoAd = csjAdsStatus.getTtRewardVideoAd();
        if (ttRewardVideoAd == null) {
            return getStatusNoObjJson(platform, adid);
        }
        // After a load, the stored status is what gets reported: 3 once loaded, 4 once shown, 5
        // after close or completion, and 1 after a playback error.
        if (csjAdsStatus.getLoadStatus() == 3) {
            return AdJsonUtils.resultJsonStr(platform, adid, true, csjAdsStatus.getLoadTime(), 3, 1);
        }
        return AdJsonUtils.resultJsonStr(platform, adid, true, csjAdsStatus.getLoadTime(), csjAdsStatus.getLoadStatus(), 1);
    }

    @Override
    public void showOAds(Activity activity, String platform, String adid, OAdsShowListener showListener) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0) {
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        CSJAdsStatus csjAdsStatus = hashMapAdsStatus.get(platform + adid);
        if (csjAdsStatus == null) {
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        // The show listener is stored before the ad check, so it stays on the entry even when no
        // ad has loaded and the error below fires.
        csjAdsStatus.setShowListener(showListener);
        TTRewardVideoAd ttRewardVideoAd = csjAdsStatus.getTtRewardVideoAd();
        if (ttRewardVideoAd == null) {
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a")));
            return;
        }
        // With a null activity nothing is shown and no listener is called.
        if (activity != null) {
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it to the UI thread's queue.
            activity.runOnUiThread(() -> {   // 在 UI线程中设置交互监听
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //广告的交互监听
                    @Override
                    public void onAdShow() {
                        LogUtil.e("rewardVideoAd show");
                        if (showListener != null)
                            showListener.onAdShow();
                        // Status 4 marks the ad as shown; onAdClose or onVideoComplete later move
                        // it to 5, and onVideoError moves it to 1.
                        csjAdsStatus.setLoadStatus(4);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.e("rewardVideoAd bar click");
                        if (showListener != null)
                            showListener.onADClick();
                    }

                    @Override
                    public void onAdClose() {
                        csjAdsStatus.setLoadStatus(5);
                        LogUtil.e("rewardVideoAd close");
                        if (showListener != null)
                            showListener.onAdClose(AdJsonUtils.successResultJson(platform, adid));
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.e("rewardVideoAd complete");
                        csjAdsStatus.setLoadStatus(5);
                        if (showListener != null)
                            showListener.onVideoComplete(AdJsonUtils.successResultJson(platform, adid));
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.e("rewardVideoAd error");
                        csjAdsStatus.setLoadStatus(1);
                        if (showListener != null)
                            showListener.onVideoError(new OAdError(1003, AdJsonUtils.errorResultJson(platform, adid, 1003, "\u89c6\u9891\u64ad\u653e\u51fa\u9519")));
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only logged here; the listener's reward callback is driven by
                        // onRewardArrived instead.
                        LogUtil.e("verify:{}  amount:{}   name:{} ", rewardVerify, rewardAmount, rewardName);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // onADReward fires only for a valid reward, and an invalid one reaches no
                        // listener.
                        if (isRewardValid) {
                            if (showListener != null)
                                showListener.onADReward();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.e("rewardVideoAd has onSkippedVideo");
                    }


                });
            });

            // Shows the loaded ad in the given activity, after which the SDK drives the
            // interaction callbacks set above.
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public String freedAds(String platform, String adid) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0) {
            return getNullJson(platform, adid);
        }
        CSJAdsStatus csjAdsStatus = hashMapAdsStatus.get(platform + adid);
        if (csjAdsStatus == null) {
            return getNullJson(platform, adid);
        }
        // Nulling the fields also reaches any code still holding this entry object, such as
        // through the map from returnCSJMap, and not only the map lookup.
        csjAdsStatus.setTtAdNative(null);
        csjAdsStatus.setTtRewardVideoAd(null);
        csjAdsStatus.setLoadListener(null);
        csjAdsStatus.setShowListener(null);

        // After removal, preload and show for this key report 1012 and query returns the fallback
        // JSON until createOAds runs again.
        hashMapAdsStatus.remove(platform + adid);
        return AdJsonUtils.successResultJson(platform, adid);
    }


    private String getStatusNoObjJson(String platform, String adid) {
        // Fallback status with load time 0, status 1 and a last argument of 2, where a found entry
        // with a loaded ad passes 1.
        return AdJsonUtils.resultJsonStr(platform, adid, true, 0, 1, 2);
    }

    private String getNullJson(String platform, String adid) {
        // Same 1012 code and message that preload and show send when the entry is missing.
        return AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
    }
}
