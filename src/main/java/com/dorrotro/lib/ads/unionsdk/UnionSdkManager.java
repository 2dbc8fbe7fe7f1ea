/*
 * Wraps the ad SDK for this library. The static init builds a config and starts the SDK, recording
 * the outcome in the shared OAdsCSJUtils.sInit flag. On the singleton, each per-format method
 * builds an AdSlot, asks the SDK to load, and passes the SDK's callbacks on to this library's
 * listener interfaces. setDebug must run before init because the debug flag is read only when the
 * config is built. Banner and feed loads only hand ads to the listener, the reward video is shown
 * as soon as it loads, and the splash view is placed into a container the caller supplies.
 */
package com.dorrotro.lib.ads.unionsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.dorrotro.lib.ads.orchard.osdk.OAdsCSJUtils;
import com.dorrotro.lib.ads.utils.UIUtils;
import com.dorrotro.lib.libraryname.R;
import com.dorrotro.lib.log.LogUtil;

import java.util.List;

public class UnionSdkManager {
    /**
     * Read only by buildConfig, so it affects the SDK's debug logging only for an init that runs
     * after setDebug.
     */
    private static boolean isDebug;
    private static final String TAG = "UnionSdkManager";
    /**
     * Passed to loadSplashAd as its last argument, the load timeout.
     */
    private static final int AD_TIME_OUT = 3000;

    private static UnionSdkManager instance;
    /**
     * Shared by showBannerAd and showRewardVideo, and each of those calls replaces it with a fresh
     * native built from the current activity; splash and feed loads create their own instance and
     * do not store it.
     */
    private TTAdNative mTTAdNative;

    public static UnionSdkManager getInstance() {
        if (instance == null){
            synchronized (UnionSdkManager.class){
                if (instance == null){
                    instance = new UnionSdkManager();
                }
            }
        }
        return instance;
    }

    private UnionSdkManager(){
    }

    /** Inits with direct download on every network, as the other callers ask. */
    public static void init(Context context, String appid) {
        init(context, appid, true);
    }

    public static void init(Context context, String appid, boolean isDown) {

        // sInit turns true only inside the start success callback, so an init call made before
        // that callback runs, or after a failed start, passes this check and calls TTAdSdk.init
        // again.
        if (!OAdsCSJUtils.sInit) {
            TTAdSdk.init(context, buildConfig(context, appid, isDown));
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    OAdsCSJUtils.sInit = true;
                }

                @Override
                public void fail(int code, String msg) {
                    // A failed start leaves the flag false, so a later init call tries again.
                    OAdsCSJUtils.sInit = false;
                }
            });
        }


    }

    public static void setDebug(boolean debug){
        isDebug = debug;
    }

    /**
     * The app name comes from the host app's app_name string resource; isDown only chooses whether
     * 0 or 4 goes first to directDownloadNetworkType, and 5 is passed in both cases.
     */
    private static TTAdConfig buildConfig(Context context, String appid, boolean isDown) {
        return new TTAdConfig.Builder()
                .appId(appid)
                .appName(context.getResources().getString(R.string.app_name))
                .useTextureView(true) //使用TextureView控件播放视频
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(isDebug) //调试日志开关
                .directDownloadNetworkType(isDown ? 0 : 4,
                        5) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .customController(getTTCustomController())
                .useMediation(true)
                .build();
    }

    /**
     * Gives the SDK a fixed answer for five checks: false for write-external, location,
     * phone-state and alist, and true only for audio recording.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseWriteExternal() {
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
            public boolean alist() {
                return false;
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return true;
            }
        };
    }

    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity) {
        Point outPoint = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outPoint);
        return new FrameLayout.LayoutParams(
                outPoint.x,
                Math.round(outPoint.x / 6.4f));
    }

    /**
     * Loads a banner express ad and passes it to the listener, but nothing here adds the ad's view
     * to the activity, so attaching it is left to the caller. SDK errors reach onError with their
     * code and message unchanged.
     */
    public void showBannerAd(final Activity activity, String codeid, final UnionBannerAdListener bannerAdListener){
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        LogUtil.d("穿山甲SDK version:{}", ttAdManager.getSDKVersion());
        // Permissions are requested through the activity before every banner load, not once.
        ttAdManager.requestPermissionIfNecessary(activity);
        mTTAdNative = ttAdManager.createAdNative(activity);
        // The requested image size of 640 by 100 asks for a width-to-height ratio of 6.4 to 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 100)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (bannerAdListener != null){
                    bannerAdListener.onError(code,message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is reported to the listener through onError.
                if (ads == null || ads.size() == 0){
                    if (bannerAdListener != null){
                        bannerAdListener.onError(-1, "no banner ad returned");
                    }
                    return;
                }
                if (bannerAdListener != null){
                    // Only the first ad in the list is forwarded; any further ads in the list are
                    // not used.
                    bannerAdListener.onNativeExpressAdLoad(ads.get(0));
                }
            }
        });
    }

    /**
     * Loads a reward video for the given user id and shows it from the load callback. Load errors
     * go to onLoadError, and the playback events arrive through the listener that
     * realShowRewardVideo sets.
     */
    public void showRewardVideo(final Activity activity, String codeid, String userid, final UnionRewardVideoAdListener listener){
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        LogUtil.d("穿山甲SDK version:{}", ttAdManager.getSDKVersion());
        ttAdManager.requestPermissionIfNecessary(activity);
        mTTAdNative = ttAdManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userid)
                .setOrientation(1)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtil.d(s);
                if (listener != null){
                    listener.onLoadError(i, s);
                }
            }

            @Override
            public void onRewardVideoCached() {
                LogUtil.d("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtil.d("rewardVideoAd loaded");
                // Playback starts here, in the load callback; the no-argument cached callback
                // above only logs.
                realShowRewardVideo(activity, ttRewardVideoAd, listener);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }

    /**
     * Sets the interaction listener before calling showRewardVideoAd, so the first show event
     * already reaches the caller. A null ad is ignored without any listener call, so the caller
     * hears nothing further after a null load.
     */
    private void realShowRewardVideo(final Activity mContext, TTRewardVideoAd mTTAd, final UnionRewardVideoAdListener listener) {
        if (mTTAd != null) {
            mTTAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdShow() {
                    LogUtil.d("rewardVideoAd show");
                    if (listener != null){
                        listener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    LogUtil.d("rewardVideoAd bar click");
                    if (listener != null){
                        listener.onAdVideoBarClick();
                    }
                }

                @Override
                public void onAdClose() {
                    LogUtil.d("rewardVideoAd close");
                    if (listener != null){
                        listener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    LogUtil.d("rewardVideoAd complete");
                    if (listener != null){
                        listener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoError() {
                    LogUtil.d("rewardVideoAd error");
                    if (listener != null){
                        listener.onVideoError();
                    }
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    // errorCode and errorMsg are neither logged nor forwarded; the listener gets
                    // only the verify flag, the amount and the name.
                    LogUtil.d("verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    if (listener != null){
                        listener.onRewardVerify(rewardVerify, rewardAmount, rewardName);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // A skip is only logged; the listener is not told about it.
                    LogUtil.d("rewardVideoAd has onSkippedVideo");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {

                }
            });
            mTTAd.showRewardVideoAd(mContext);
        }
    }

    /**
     * Loads a splash ad sized from the screen. Once it has rendered, its view goes into the
     * container, replacing whatever the container held. Load failures and render failures both
     * reach onAdError with the SDK's code and message.
     */
    public void showSplashAd(final Activity activity, String codeid, final ViewGroup mSplashContainer, final UnionSplashAdListener listener){
        // The express size is given in dp and the image size in px; the screen height in px goes
        // through px2dip so that both express values are in the same dp unit.
        float mExpressViewWidth = UIUtils.getScreenWidthDp(activity);
        int mImageAcceptedWidth = UIUtils.getScreenWidthInPx(activity);
        int mImageAcceptedHeight = UIUtils.getScreenHeight(activity);
        //高度计算
        float mExpressViewHeight = UIUtils.px2dip(activity,mImageAcceptedHeight);
        //创建个性化模板广告请求AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)//广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(mExpressViewWidth,mExpressViewHeight)
                .setImageAcceptedSize(mImageAcceptedWidth, mImageAcceptedHeight)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad ends the callback with no listener call at all.
                if (ad == null){
                    return;
                }
                if (listener != null){
                    // onAdLoad fires before the view check, so when the view or the container is
                    // null the listener receives onAdLoad and then onAdLoadFail.
                    listener.onAdLoad();
                }
                final View view = ad.getSplashView();
                if (view != null && mSplashContainer != null) {
                    // Clearing first leaves only the new splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    //无法展示开屏广告，通知加载失败
                    if (listener != null){
                        listener.onAdLoadFail();
                    }
                }
                //设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        if (listener != null){
                            // The view passed on is the one captured before this listener was set,
                            // and it is null when getSplashView returned null.
                            listener.onAdShow(view, csjSplashAd.getInteractionType());
                        }
                    }
                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        if (listener != null){
                            listener.onAdClicked(view, csjSplashAd.getInteractionType());
                        }
                    }
                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Every close type, whatever value closeType holds, maps to onAdSkip.
                        if (listener != null){
                            listener.onAdSkip();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                if (listener != null){
                    listener.onAdError(csjAdError.getCode(), csjAdError.getMsg());
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                if (listener != null){
                    listener.onAdError(csjAdError.getCode(), csjAdError.getMsg());
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Requests num express ads of width by height and hands the SDK's list to the listener as it
     * is. Unlike the banner path there is no null or empty check, so the listener receives those
     * cases too.
     */
    public void showFeedAd(final Activity activity, String codeid, int num, float width, float height, final UnionFeedAdListener listener){
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeid)
                .setSupportDeepLink(true)
                .setAdCount(num)//请求广告的数量
                .setExpressViewAcceptedSize(width,height)//期望模板广告view的size,单位dp
                .build();

        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null){
                    listener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (listener != null){
                    listener.onFeedAdLoad(list);
                }
            }
        });
    }


}
