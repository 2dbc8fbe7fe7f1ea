/*
 * Loads and immediately plays a rewarded video through the com.bytedance ad SDK, reporting to a
 * UnionRewardVideoAdListener. showRewardVideo first makes sure the SDK is initialised once per
 * process with the settings from buildConfig, then requests an ad for the given slot. When the ad
 * arrives, realShowRewardVideo attaches an interaction listener that logs each event and forwards
 * it, then starts playback on the same activity. Load errors go to onLoadError and a null ad goes
 * to onVideoError. setDebug must be called before the first initialisation to take effect.
 */
package com.ixvirio.xads.unionsdk;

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
import com.ixvirio.xads.R;
import com.ixvirio.xads.utils.XAdsLog;

public class UnionSdkManager {


    private static final String TAG = "UnionSdkManager";
    private static UnionSdkManager instance;
    private TTAdNative mTTAdNative;
    /**
     * Read only in buildConfig, so a change after the SDK is initialised has no effect.
     */
    private static boolean isDebug = false;
    /**
     * Static guard for init. It is set true right after TTAdSdk.init and goes back to false only
     * if the start callback reports failure, so the next showRewardVideo runs initialisation
     * again.
     */
    private static boolean sInit;

    public static UnionSdkManager getInstance() {
        if (instance == null) {
            synchronized (UnionSdkManager.class) {
                if (instance == null) {
                    instance = new UnionSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must be called before the first showRewardVideo, because the value is read into the config
     * only when init runs.
     */
    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 初始化 SDK
     */
    private void init(Context context, String appId) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context, appId));
            // Set before start reports back, so a second call that arrives in the meantime does
            // not initialise again.
            sInit = true;
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    XAdsLog.e(TAG, "csj SDK initSuccess");
                }

                @Override
                public void fail(int i, String v) {
                    XAdsLog.e(TAG, "csj SDK initFail");
                    sInit = false;
                }
            });
        }
    }


    /**
     * 生成穿山甲Config配置
     */
    private static TTAdConfig buildConfig(Context context, String appId) {
        // Builds the config passed to TTAdSdk.init. isDebug is read at that moment, and the app
        // name comes from the app_name string resource of the given context.
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getResources().getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(isDebug) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .useMediation(true) //开启程序化广告
                .customController(new TTCustomController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false; //不允许SDK主动使用手机硬件参数
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return false; //不允许SDK使用写外部存储权限
                    }

                    @Override
                    public boolean alist() {
                        return false; //不允许SDK读取应用列表
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        return false; //不允许SDK主动使用地理位置信息
                    }
                })
                .build();
    }

    /**
     * Nothing is cached between calls: each call initialises if needed, creates a fresh TTAdNative
     * for this activity and issues a new load, so every call shows a newly loaded ad. adListener
     * may be null; the load and interaction callbacks test for that before forwarding.
     */
    public void showRewardVideo(Activity activity, String posId, String userId, UnionRewardVideoAdListener adListener) {
        init(activity, userId);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        XAdsLog.e(TAG, "SDK version:" + ttAdManager.getSDKVersion());


        ttAdManager.requestPermissionIfNecessary(activity);
        // Replaced on every call, so the field only ever holds the loader for the most recent
        // request.
        mTTAdNative = ttAdManager.createAdNative(activity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userId)//用户id,必填参数
                .setOrientation(1) //必填参数，期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                XAdsLog.e(TAG, message);
                if (adListener != null) {
                    adListener.onLoadError(code, message);
                }
            }

            // Both cached overloads only log; playback starts from onRewardVideoAdLoad without
            // waiting for the video to be cached.
            @Override
            public void onRewardVideoCached() {
                XAdsLog.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

                XAdsLog.e(TAG, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                XAdsLog.e(TAG, "rewardVideoAd loaded");
                // Showing right inside the load callback makes load and show a single step for
                // callers, with no separate preload as in GDTSdkManager.
                realShowRewardVideo(activity, ttRewardVideoAd, adListener);
            }
        });

    }

    /**
     * The interaction listener is attached before showRewardVideoAd so that the first playback
     * events reach it.
     */
    private void realShowRewardVideo(Activity activity, TTRewardVideoAd ttRewardVideoAd, UnionRewardVideoAdListener listener) {
        if (ttRewardVideoAd != null) {
            ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    XAdsLog.e(TAG, "rewardVideoAd show");
                    if (listener != null) {
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    XAdsLog.e(TAG, "rewardVideoAd bar click");
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                }

                @Override
                public void onAdClose() {
                    XAdsLog.e(TAG, "rewardVideoAd close");
                    if (listener != null) {
                        listener.onAdClose();
                    }
                }

                //视频播放完成回调
                @Override
                public void onVideoComplete() {
                    XAdsLog.e(TAG, "rewardVideoAd complete");
                    if (listener != null) {
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    XAdsLog.e(TAG, "rewardVideoAd error");
                    if (listener != null) {
                        listener.onVideoError();
                    }
                }

                //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    if (listener != null) {
                        listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }
                }


                // Left empty, so reward information reaches the caller only through
                // onRewardVerify.
                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {

                }

                @Override
                public void onSkippedVideo() {
                    XAdsLog.e(TAG, "rewardVideoAd has onSkippedVideo");
                }
            });

            ttRewardVideoAd.showRewardVideoAd(activity);
        } else {
            // A null ad is reported as a video error, since the listener has no separate callback
            // for it.
            listener.onVideoError();
        }
    }

}
