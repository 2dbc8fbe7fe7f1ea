/*
 * Wraps a second rewarded-video SDK behind the same OAdsUtils operations, with one process-wide
 * instance and a map of MSAdsStatus entries keyed by platform+adid. initOAds initialises the SDK
 * once per process. createOAds stores a RewardVideoLoader whose event listener records load
 * results. The playable RewardVideoAd exists only after that listener's onAdReady stores it.
 * showOAds attaches playback listeners to that ad on each call and shows it, so the order must be
 * create, preload, wait for the ready callback, then show. The status values written by both sets
 * of listeners are what queryAdsStatus reports.
 */
package com.dorrotro.lib.ads.orchard.osdk;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.reward.RewardAdEventListener;
import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.meishu.sdk.core.ad.reward.RewardVideoAd;
import com.meishu.sdk.core.ad.reward.RewardVideoLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;
import com.dorrotro.lib.ads.orchard.oentity.MSAdsStatus;
import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.ads.utils.AdJsonUtils;
import com.dorrotro.lib.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class OAdsMSUtils extends OAdsUtils{
    private String msAppId;
    /**
     * Keyed by platform concatenated with adid, e.g. "ms" and "200" give "ms200"; every lookup in
     * this class rebuilds the key the same way.
     */
    private HashMap<String, MSAdsStatus> hashMapAdsStatus = new HashMap<>();
    private static volatile OAdsMSUtils instance;
    /**
     * Static, so it guards SDK initialisation for the whole process regardless of how many
     * instances exist. It is set before AdSdk.init is called.
     */
    public static boolean sInit = false;//美数初始化

    public OAdsMSUtils() {
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The volatile field lets a
     * thread that skips the lock see a fully built object.
     */
    public static OAdsMSUtils getInstance() {
        if (instance == null) {
            synchronized (OAdsMSUtils.class) {
                if (instance == null) {
                    instance = new OAdsMSUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Returns the live map rather than a copy, so changes made by the caller affect every other
     * method here.
     */
    public HashMap<String, MSAdsStatus> returnMsMap(){
        return this.hashMapAdsStatus;
    }

    /**
     * msAppId is overwritten on every call, but the SDK is configured only once, with the first
     * call's app id. That configuration enables debug, sets downloadConfirm to 0 and installs a
     * controller whose isCsjUsePhoneState returns false.
     */
    @Override
    public void initOAds(Context context, String appId) {
        this.msAppId = appId;
        if (!sInit) {
            sInit = true;
            AdSdk.init(context, new MSAdConfig.Builder()
                    .appId(appId)
                    .enableDebug(true)
                    .downloadConfirm(0)
                    .customController(
                            // 不允许穿山甲读取手机状态
                            new MSAdConfig.CustomController() {
                                @Override
                                public boolean isCsjUsePhoneState() {
                                    return false;
                                }
                            }
                    ).build());
        }
    }

    /**
     * When the key already exists, returns success without building a new loader, so repeat calls
     * reuse the first entry until freedAds removes it.
     */
    @Override
    public String createOAds(Activity activity, final String platform, final String adid) {
        if (hashMapAdsStatus != null && hashMapAdsStatus.size() > 0){
            if (hashMapAdsStatus.get(platform+adid) != null){
                //初始化过了
                return  AdJsonUtils.successResultJson(platform, adid);
            }

        }
        final MSAdsStatus msAdsStatus = new MSAdsStatus();
        // The slot carries only the adid as its pid; platform is used solely in the map key and
        // the result JSON.
        MsAdSlot mMsAdSlot = new MsAdSlot.Builder()
                .setPid(adid)
                .build();
        // The listener captures msAdsStatus and reads its listeners at callback time, so the load
        // listener set later by preLoadOAds and the show listener set by showOAds both receive
        // events.
        RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(activity, mMsAdSlot, new RewardAdEventListener() {
            // Only forwards the event; the load status and stored ad are left unchanged.
            @Override
            public void onVideoCached(RewardVideoAd rewardVideoAd) {
                LogUtil.e("XAD onVideoCached, pid-> {}", adid);
                if (msAdsStatus.getLoadListener() != null) {
                    msAdsStatus.getLoadListener().onVideoCached();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.e("XAD onReward, pid-> {}", adid);
                if (msAdsStatus.getShowListener() != null) {
                    msAdsStatus.getShowListener().onADReward();
                }
            }

            // Forwards the SDK code and message to the load listener. Unlike onAdReady, it does
            // not change the load status or store an ad.
            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.e("XAD onAdError, err-> {}, pid-> {}", adErrorInfo.getMessage(), adid);
                if (msAdsStatus.getLoadListener() != null) {
                    msAdsStatus.getLoadListener().onLoadError(new OAdError(adErrorInfo.getCode(), AdJsonUtils.errorResultJson(platform, adid, adErrorInfo.getCode(), adErrorInfo.getMessage())));
                }
            }

            // This is the only place the playable ad enters the status object. Without this
            // callback, queryAdsStatus and showOAds find no ad.
            @Override
            public void onAdReady(RewardVideoAd rewardVideoAd) {
                LogUtil.e("XAD onAdReady, pid-> ", adid);
                if (msAdsStatus != null) {
                    msAdsStatus.setLoadStatus(3);
                }
                // Stored before the load listener runs, so a query or show made from inside
                // onADLoad sees this ad.
                msAdsStatus.setRewardVideoAd(rewardVideoAd);
                if (msAdsStatus.getLoadListener() != null) {
                    msAdsStatus.getLoadListener().onADLoad(AdJsonUtils.resultJsonStr(platform, adid, true, msAdsStatus.getLoadTime(), 3, 1));
                }
            }
        });

        // Only the loader is stored at this point; the ad field stays empty until a load triggered
        // by preLoadOAds reaches onAdReady.
        msAdsStatus.setObjId(platform+adid);
        msAdsStatus.setPlatform(platform);
        msAdsStatus.setAdid(adid);
        msAdsStatus.setRewardVideoLoader(rewardVideoLoader);
        msAdsStatus.setInitStatus(1);

        hashMapAdsStatus.put(platform+adid, msAdsStatus);
        return AdJsonUtils.successResultJson(platform, adid);
    }

    

    /**
     * Reports code 1012 through the load listener when the map is empty, the key is missing or the
     * loader was cleared by freedAds. Otherwise it stores the listener, sets status 2 and calls
     * loadAd, whose result arrives in the loader listener.
     */
    @Override
    public void preLoadOAds(final String platform, final String adid, final OAdsLoadListener loadListener) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        final MSAdsStatus msAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (msAdsStatus == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        // Set before loadAd so callbacks from this load reach it; it replaces any earlier load
        // listener.
        msAdsStatus.setLoadListener(loadListener);
        RewardVideoLoader rewardVideoLoader = msAdsStatus.getRewardVideoLoader();
        if (rewardVideoLoader == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }
        msAdsStatus.setLoadStatus(2);
        rewardVideoLoader.loadAd();

    }

    /**
     * Requires both the loader and the ad, and the ad is set only by onAdReady. So a new or
     * still-loading entry at status 2 reports the no-object JSON: load time 0, status 1, last
     * value 2. Once ready, it reports the stored status, which moves to 4 and then 5 as the ad is
     * exposed and closed.
     */
    @Override
    public String queryAdsStatus(String platform, String adid) {
        if (hashMapAdsStatus== null || hashMapAdsStatus.size() == 0){
            return getStatusNoObjJson(platform, adid);
        }

        MSAdsStatus msAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (msAdsStatus == null) {
            return getStatusNoObjJson(platform, adid);
        }
        if (msAdsStatus.getRewardVideoLoader() == null || msAdsStatus.getRewardVideoAd() == null){
            return getStatusNoObjJson(platform, adid);
        }

        if (msAdsStatus.getLoadStatus() == 3){
            return AdJsonUtils.resultJsonStr(platform, adid, true, msAdsStatus.getLoadTime(), 3, 1);
        }
        return AdJsonUtils.resultJsonStr(platform, adid, true, msAdsStatus.getLoadTime(), msAdsStatus.getLoadStatus(), 1);

    }

    /**
     * Checks only that onAdReady stored an ad, not the load status; a missing map entry or ad
     * reports code 1012 via onVideoError. Each call installs new interaction and media listeners
     * bound to this call's showListener, then shows the ad in the given activity.
     */
    @Override
    public void showOAds(Activity activity, final String platform, final String adid, final OAdsShowListener showListener ) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        final MSAdsStatus msAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (msAdsStatus == null){
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }
        // Stored on the status object because reward events arrive through the loader listener
        // from createOAds, which reads the listener from there. The other playback events below
        // use the captured showListener directly.
        msAdsStatus.setShowListener(showListener);

        RewardVideoAd rewardVideoAd = msAdsStatus.getRewardVideoAd();
        if (rewardVideoAd == null){
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        /**
         * 广告交互监听
         */
        rewardVideoAd.setInteractionListener(new InteractionListener() {
            @Override
            public void onAdClicked() {
                LogUtil.e("XAD onAdClicked, pid-> ", adid);
                if (showListener != null) {
                    showListener.onADClick();
                }
            }
            // Exposure sets status 4 and reports the ad as shown.
            @Override
            public void onAdExposure() {
                //广告曝光时触发此回调
                LogUtil.e("XAD onAdExposure, pid-> ", adid);
                if (msAdsStatus != null) {
                    msAdsStatus.setLoadStatus(4);
                }
                if (showListener != null) {
                    showListener.onAdShow();
                }
            }

            // Closing sets status 5 and passes success JSON to the listener.
            @Override
            public void onAdClosed() {
                //用户点关闭按钮时触发此回调
                LogUtil.e("XAD onAdClosed, pid-> ", adid);
                if (msAdsStatus != null) {
                    msAdsStatus.setLoadStatus(5);
                }
                if (showListener != null) {
                    showListener.onAdClose(AdJsonUtils.successResultJson(platform, adid));
                }
            }

        });
        /**
         * 视频播放监听
         */
        rewardVideoAd.setMediaListener(new RewardAdMediaListener() {
            // Start, pause, resume and skip are only logged; they change no status and reach no
            // listener.
            @Override
            public void onVideoStart() {
                //视频开始播放时
                LogUtil.e("XAD onVideoStart, pid-> ", adid);

            }

            @Override
            public void onVideoPause() {
                //视频暂停播放时
                LogUtil.e("XAD onVideoPause, pid-> ", adid);

            }

            @Override
            public void onVideoResume() {
                //视频继续播放时
                LogUtil.e("XAD onVideoResume, pid-> ", adid);

            }

            // Completion also sets status 5, the same value as closing.
            @Override
            public void onVideoCompleted() {
                //视频播放完成时
                LogUtil.e("XAD onVideoCompleted, pid-> ", adid);
                if (msAdsStatus != null) {
                    msAdsStatus.setLoadStatus(5);
                }
                if (showListener != null) {
                    showListener.onVideoComplete(AdJsonUtils.successResultJson(platform, adid));
                }
            }

            // A playback failure resets status to 1 and reports code 1003 to the show listener.
            @Override
            public void onVideoError() {
                //视频播放失败时
                LogUtil.e("XAD onVideoError, pid-> ", adid);
                msAdsStatus.setLoadStatus(1);
                if (showListener != null) {
                    showListener.onVideoError(new OAdError(1003, AdJsonUtils.errorResultJson(platform, adid, 1003, "\u89c6\u9891\u64ad\u653e\u51fa\u9519")));
                }

            }

            @Override
            public void onSkippedVideo() {
                //视频被用户跳过播放
                LogUtil.e("XAD onSkippedVideo, pid-> ", adid);

            }
        });
        //广告展示
        rewardVideoAd.showAd(activity);
    }

    /**
     * Clears the loader and the ad as well as both listeners, then removes the key. After this,
     * preLoadOAds and showOAds report 1012 until createOAds runs again. A missing key returns the
     * 1012 error JSON.
     */
    @Override
    public String freedAds(String platform, String adid) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            return getNullJson(platform, adid);
        }
        MSAdsStatus msAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (msAdsStatus == null){
            return getNullJson(platform, adid);
        }
        msAdsStatus.setRewardVideoLoader(null);
        msAdsStatus.setRewardVideoAd(null);
        msAdsStatus.setShowListener(null);
        msAdsStatus.setLoadListener(null);

        hashMapAdsStatus.remove(platform+adid);
        return AdJsonUtils.successResultJson(platform, adid);
    }


    /**
     * Shared by the three no-ad cases in queryAdsStatus.
     */
    private String getStatusNoObjJson(String platform, String adid) {
        return AdJsonUtils.resultJsonStr(platform, adid, true, 0, 1, 2);
    }

    /**
     * Error JSON with code 1012, returned by freedAds when there is no entry.
     */
    private String getNullJson(String platform, String adid) {
        return AdJsonUtils.errorResultJson(platform, adid,1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
    }
}
