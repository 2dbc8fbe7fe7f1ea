/*
 * Wraps one rewarded-video ad from the com.qq.e SDK in a process-wide singleton. preLoadGDTVideoAd
 * builds and loads the ad and forwards the SDK's callbacks (all but onReward) to the caller's
 * listener. showGDTVideoAd plays the ad only after loading has been reported. The adLoaded flag
 * ties the two calls together: the SDK's onADLoad callback sets it, and each preload clears it
 * first, so preload must come first. Each preload replaces the previous ad and listener.
 */
package com.ixvirio.xads.gdtsdk;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class GDTSdkManager {


    private static final String TAG = "GDTSdkManager";
    private static GDTSdkManager instance;

    private RewardVideoAD rewardVideoAD;

    public static GDTSdkManager getInstance() {
        if (instance == null) {
            synchronized (GDTSdkManager.class) {
                if (instance == null) {
                    instance = new GDTSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Set only in onADLoad and reset to false by every preload; showGDTVideoAd refuses to play
     * while it is false.
     */
    private boolean adLoaded = false;
    private boolean videoCached = false;
    private GDTPreLoadVideoAdListener videoAdListener;


    /**
     * Checks run in order, and the first one that fails reports to the listener and returns: 1008
     * if no load has finished, 1007 if the ad was already shown, 1006 if it is no longer valid.
     * Only when all three pass is showAD called. The codes and texts match the XAdsErrorCode
     * constants.
     */
    public void showGDTVideoAd() {
        if (!adLoaded || rewardVideoAD == null) {
            if (videoAdListener != null) {
                videoAdListener.onError(new AdError(1008, "成功加载广告后再进行广告展示"));
            }
            return;
        }
        if (rewardVideoAD.hasShown()) {
            videoAdListener.onError(new AdError(1007, "此条广告已经展示过，请再次请求广告后进行广告展示"));
            return;
        }
        if (!rewardVideoAD.isValid()) {
            videoAdListener.onError(new AdError(1006, "激励视频广告已过期，请再次请求广告后进行广告展示"));
            return;
        }
        rewardVideoAD.showAD();
    }


    /**
     * The listener parameter shadows the field of the same name, and the anonymous callbacks below
     * capture the parameter.
     */
    public void preLoadGDTVideoAd(Context context, String appid, String posid, GDTPreLoadVideoAdListener videoAdListener, boolean volumeOn) {
        this.videoAdListener = videoAdListener;
        rewardVideoAD = new RewardVideoAD(context, posid, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
                videoAdListener.onADLoad();
            }

            @Override
            public void onVideoCached() {
                videoCached = true;
                videoAdListener.onVideoCached();

            }

            @Override
            public void onADShow() {
                videoAdListener.onADShow();
            }

            @Override
            public void onADExpose() {
                videoAdListener.onADExpose();
            }


            @Override
            public void onReward(Map<String, Object> map) {
            }

            @Override
            public void onADClick() {
                String clickUrl = (String) rewardVideoAD.getExtraInfo().get("clickUrl");
                videoAdListener.onADClick();
            }

            @Override
            public void onVideoComplete() {
                videoAdListener.onVideoComplete();
            }

            @Override
            public void onADClose() {
                videoAdListener.onADClose();
            }

            @Override
            public void onError(AdError adError) {
                videoAdListener.onError(adError);
            }
        }, volumeOn);
        // The flags are cleared after the new ad object is built but before loadAD, so a show
        // request that comes before onADLoad is rejected with 1008.
        adLoaded = false;
        videoCached = false;
        rewardVideoAD.loadAD();
    }

}
