/*
 * Wraps a rewarded-video SDK behind the OAdsUtils operations, using one process-wide instance.
 * createOAds builds a RewardVideoAD for each platform+adid key and stores it in a map along with
 * its GDTAdsStatus. preLoadOAds starts loading, queryAdsStatus reports state as JSON, showOAds
 * plays a loaded ad and freedAds drops the entry. The SDK listener built in createOAds is where
 * load and playback outcomes arrive. It writes the integer load status and forwards events to
 * whichever load or show listener was last stored on the status object. Calls must follow the
 * order create, preload, then show, because each step looks up the entry the previous one made.
 */
package com.dorrotro.lib.ads.orchard.osdk;

import android.app.Activity;
import android.content.Context;

import com.dorrotro.lib.ads.orchard.OAdsLoadListener;
import com.dorrotro.lib.ads.orchard.OAdsShowListener;
import com.dorrotro.lib.ads.orchard.oentity.GDTAdsStatus;
import com.dorrotro.lib.ads.orchard.oentity.OAdError;
import com.dorrotro.lib.ads.utils.AdJsonUtils;
import com.dorrotro.lib.log.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class OAdsGDTUtils extends OAdsUtils{
    private String gdtAppId;
    /**
     * Entries are keyed by platform concatenated with adid, so platform "gdt" and adid "100" give
     * key "gdt100". createOAds, preLoadOAds, queryAdsStatus, showOAds and freedAds all build this
     * same key for the lookup.
     */
    private HashMap<String, GDTAdsStatus> hashMapAdsStatus = new HashMap<>();
    private static volatile OAdsGDTUtils instance;
    public OAdsGDTUtils() {
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The volatile field lets a
     * thread that skips the synchronized block see a fully constructed object.
     */
    public static OAdsGDTUtils getInstance() {
        if (instance == null) {
            synchronized (OAdsGDTUtils.class) {
                if (instance == null) {
                    instance = new OAdsGDTUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Returns the live map itself rather than a copy, so a caller that adds or removes entries
     * changes what every other method of this instance sees.
     */
    public HashMap<String, GDTAdsStatus> returnGDTMap(){
        return this.hashMapAdsStatus;
    }

    /**
     * Only records the app id and makes no SDK call. Ads are built later in createOAds from the
     * activity and adid alone.
     */
    @Override
    public void initOAds(Context context, String appId) {
        this.gdtAppId = appId;
    }

    /**
     * When the key is already present, returns success without building anything, so repeated
     * calls for one platform and adid reuse the first ad and its status. A new ad needs freedAds
     * first.
     */
    @Override
    public String createOAds(Activity activity, final String platform, final String adid) {
        if (hashMapAdsStatus != null && hashMapAdsStatus.size() > 0){
            if (hashMapAdsStatus.get(platform+adid) != null){
                //初始化过了
                return AdJsonUtils.successResultJson(platform, adid);
            }

        }
        // Created before the SDK ad so the anonymous listener can capture it. The listener reads
        // the load and show listeners from this object at callback time, which is how listeners
        // attached later by preLoadOAds and showOAds receive events.
        final GDTAdsStatus gdtAdsStatus = new GDTAdsStatus();
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, adid, new RewardVideoADListener() {
            // Sets status 3, the value showOAds requires before it will play, and reports status 3
            // with the stored load time to the load listener.
            @Override
            public void onADLoad() {
                LogUtil.e("onADLoad");
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(3);
                }
                if (gdtAdsStatus.getLoadListener() != null) {
                    gdtAdsStatus.getLoadListener().onADLoad(AdJsonUtils.resultJsonStr(platform, adid, true, gdtAdsStatus.getLoadTime(), 3, 1));
                }
            }

            // Also sets status 3, but only forwards the event; no result JSON is passed.
            @Override
            public void onVideoCached() {
                LogUtil.e("onVideoCached");
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(3);
                }
                if (gdtAdsStatus.getLoadListener() != null) {
                    gdtAdsStatus.getLoadListener().onVideoCached();
                }
            }

            // Status 4 is set when the ad shows; onVideoComplete and onADClose later move it to 5.
            @Override
            public void onADShow() {
                LogUtil.e("onADShow");
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(4);
                }
                if (gdtAdsStatus.getShowListener() != null) {
                    gdtAdsStatus.getShowListener().onAdShow();
                }


            }

            @Override
            public void onADExpose() {
                LogUtil.e("onADExpose");
                gdtAdsStatus.getShowListener();
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtil.e("onReward");
                if (gdtAdsStatus.getShowListener() != null) {
                    gdtAdsStatus.getShowListener().onADReward();
                }
            }

            @Override
            public void onADClick() {
                LogUtil.e("onADClick");
                if (gdtAdsStatus.getShowListener() != null) {
                    gdtAdsStatus.getShowListener().onADClick();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtil.e("onVideoComplete");
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(5);
                }
                if (gdtAdsStatus.getShowListener() != null) {
                    gdtAdsStatus.getShowListener().onVideoComplete(AdJsonUtils.successResultJson(platform, adid));
                }
            }

            @Override
            public void onADClose() {
                LogUtil.e("onADClose");
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(5);
                }
                if (gdtAdsStatus.getShowListener() != null) {
                    gdtAdsStatus.getShowListener().onAdClose(AdJsonUtils.successResultJson(platform, adid));
                }
            }

            // Any error resets status to 1, so showOAds refuses to play until a new load reaches
            // onADLoad.
            @Override
            public void onError(AdError adError) {
                LogUtil.e("onError  code -> {} ---msg---> {}", adError.getErrorCode(), adError.getErrorMsg());
                if (gdtAdsStatus != null) {
                    gdtAdsStatus.setLoadStatus(1);
                }
                // Error code 5012 goes to the show listener as a video error. Any other code goes
                // to the load listener as a load error. Both carry the SDK code and message inside
                // the error JSON.
                if (adError != null && adError.getErrorCode() == 5012) {
                    if (gdtAdsStatus.getShowListener() != null) {
                        gdtAdsStatus.getShowListener().onVideoError(new OAdError(adError.getErrorCode(), AdJsonUtils.errorResultJson(platform, adid, adError.getErrorCode(), adError.getErrorMsg())));
                    }
                } else {
                    if (gdtAdsStatus.getLoadListener() != null) {
                        gdtAdsStatus.getLoadListener().onLoadError(new OAdError(adError.getErrorCode(), AdJsonUtils.errorResultJson(platform, adid, adError.getErrorCode(), adError.getErrorMsg())));
                    }
                }
            }
        });
        // The entry is stored only after the SDK ad is built; loading starts later in preLoadOAds,
        // not here.
        gdtAdsStatus.setObjId(platform+adid);
        gdtAdsStatus.setPlatform(platform);
        gdtAdsStatus.setAdid(adid);
        gdtAdsStatus.setRewardVideoAD(rewardVideoAD);
        gdtAdsStatus.setInitStatus(1);
        hashMapAdsStatus.put(platform+adid, gdtAdsStatus);

        return AdJsonUtils.successResultJson(platform, adid);
    }



    /**
     * Reports code 1012 through the load listener when the map is empty, the key is missing or the
     * entry has no ad. Otherwise it stores the listener, sets status 2 and calls loadAD. The
     * outcome then arrives through the listener built in createOAds.
     */
    @Override
    public void preLoadOAds(final String platform, final String adid, final OAdsLoadListener loadListener) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        final GDTAdsStatus gdtAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (gdtAdsStatus == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        // Stored before the ad check and before loadAD, so callbacks fired by this load reach the
        // new listener. It replaces any listener from an earlier call.
        gdtAdsStatus.setLoadListener(loadListener);
        RewardVideoAD rewardVideoAD = gdtAdsStatus.getRewardVideoAD();
        if (rewardVideoAD == null) {
            loadListener.onLoadError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }
        gdtAdsStatus.setLoadStatus(2);
        rewardVideoAD.loadAD();

    }

    /**
     * When no ad exists for the key, reports load time 0, status 1 and a final value of 2.
     * Otherwise it reports status 5 once the SDK says the ad has been shown, and the stored status
     * before that.
     */
    @Override
    public String queryAdsStatus(String platform, String adid) {
        if (hashMapAdsStatus== null || hashMapAdsStatus.size() == 0){
            return getStatusNoObjJson(platform, adid);
        }

        GDTAdsStatus gdtAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (gdtAdsStatus == null) {
            return getStatusNoObjJson(platform, adid);
        }
        RewardVideoAD rewardVideoAD = gdtAdsStatus.getRewardVideoAD();
        if (rewardVideoAD == null) {
            return getStatusNoObjJson(platform, adid);
        }

        if (rewardVideoAD.hasShown()){
            //已经展示过了
            return AdJsonUtils.resultJsonStr(platform, adid, true, gdtAdsStatus.getLoadTime(), 5, 1);
        }else {
            if (gdtAdsStatus.getLoadStatus() == 3){
                return AdJsonUtils.resultJsonStr(platform, adid, true, gdtAdsStatus.getLoadTime(), 3, 1);
            }
            return AdJsonUtils.resultJsonStr(platform, adid, true, gdtAdsStatus.getLoadTime(), gdtAdsStatus.getLoadStatus(), 1);
        }
    }

    /**
     * Plays only when the stored status is 3 and an ad exists. Each refusal resets status to 1 and
     * reports a coded video error, so the caller must preload again: 1007 when the ad was already
     * shown, 1006 when the SDK says it is no longer valid, 1008 when it is not loaded.
     */
    @Override
    public void showOAds(Activity activity ,String platform, String adid, OAdsShowListener showListener) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }

        GDTAdsStatus gdtAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (gdtAdsStatus == null){
            showListener.onVideoError(new OAdError(1012, AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a" )));
            return;
        }
        // Stored before the checks so that events fired by showAD reach this listener through the
        // SDK listener.
        gdtAdsStatus.setShowListener(showListener);

        RewardVideoAD rewardVideoAD = gdtAdsStatus.getRewardVideoAD();
        // A call made while status is still 2 from preLoadOAds takes the else branch. It gets 1008
        // and status becomes 1, until onADLoad sets 3 again.
        if (gdtAdsStatus != null && gdtAdsStatus.getLoadStatus() == 3 && rewardVideoAD != null){
            if (rewardVideoAD.hasShown()) {
                gdtAdsStatus.setLoadStatus(1);
                showListener.onVideoError(new OAdError(1007, AdJsonUtils.errorResultJson(platform, adid, 1007, "\u6b64\u6761\u5e7f\u544a\u5df2\u7ecf\u5c55\u793a\u8fc7\uff0c\u8bf7\u518d\u6b21\u8bf7\u6c42\u5e7f\u544a\u540e\u8fdb\u884c\u5e7f\u544a\u5c55\u793a" )));
            } else {
                if (rewardVideoAD.isValid()){
                    //广告可用
                    rewardVideoAD.showAD();
                }else{
                    //广告过期
                    gdtAdsStatus.setLoadStatus(1);
                    showListener.onVideoError(new OAdError(1006, AdJsonUtils.errorResultJson(platform, adid, 1006, "\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u5df2\u8fc7\u671f\uff0c\u8bf7\u518d\u6b21\u8bf7\u6c42\u5e7f\u544a\u540e\u8fdb\u884c\u5e7f\u544a\u5c55\u793a" )));
                }
            }
        } else {
            gdtAdsStatus.setLoadStatus(1);
            showListener.onVideoError(new OAdError(1008, AdJsonUtils.errorResultJson(platform, adid, 1008, "\u6210\u529f\u52a0\u8f7d\u5e7f\u544a\u540e\u518d\u8fdb\u884c\u5e7f\u544a\u5c55\u793a" )));
        }

    }

    /**
     * First clears the ad and both listeners on the status object, so a later SDK callback for it
     * changes only that detached object and reaches no listener. Then it removes the key so the
     * next createOAds builds a fresh ad. A missing key returns the 1012 error JSON.
     */
    @Override
    public String freedAds(String platform, String adid) {
        if (hashMapAdsStatus == null || hashMapAdsStatus.size() == 0){
            return getNullJson(platform, adid);
        }
        GDTAdsStatus gdtAdsStatus = hashMapAdsStatus.get(platform+adid);
        if (gdtAdsStatus == null){
            return getNullJson(platform, adid);
        }
        gdtAdsStatus.setRewardVideoAD(null);
        gdtAdsStatus.setShowListener(null);
        gdtAdsStatus.setLoadListener(null);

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
     * Error JSON with code 1012, returned by freedAds when there is no entry for the key.
     */
    private String getNullJson(String platform, String adid) {
        return AdJsonUtils.errorResultJson(platform, adid, 1012, "\u5e7f\u544a\u5bf9\u8c61\u4e3a\u7a7a");
    }
}
