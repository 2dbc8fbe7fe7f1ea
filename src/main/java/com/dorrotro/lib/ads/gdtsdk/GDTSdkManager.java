/*
 * Wraps the com.qq.e ad SDK to load and show rewarded video, splash, feed (native express) and
 * banner ads, passing each SDK callback on to the caller's own listener interface. Only the
 * rewarded video path keeps state between calls. preLoadGDTVideoAd stores the listener, builds a
 * RewardVideoAD, resets the loaded and cached flags and starts the load; showGDTVideoAd only
 * displays once onADLoad has set adLoaded. A generation counter, bumped on each preload, stops a
 * late onADLoad from an older request from marking the newer ad as loaded. The splash, feed and
 * banner methods keep no fields and build a fresh SDK object on every call.
 */
package com.dorrotro.lib.ads.gdtsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

public final class GDTSdkManager {
    private static final String TAG = GDTSdkManager.class.getSimpleName();
    /**
     * Set lazily by getInstance.
     */
    private static GDTSdkManager instance;

    /**
     * True only after onADLoad arrives for the newest preload; each preload resets it to false.
     */
    private boolean adLoaded;
    /**
     * Set by onVideoCached and reset by each preload.
     */
    private boolean videoCached;
    /**
     * The ad from the most recent preload; earlier ad objects are dropped when a new preload
     * replaces this field.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * Kept so showGDTVideoAd can report its errors; each preload replaces it.
     */
    private GDTPreLoadVideoAdListener videoAdListener;
    /**
     * Counts preload calls; an onADLoad callback compares the count it captured against this
     * value.
     */
    private int loadGeneration;

    /**
     * Double-checked lazy creation; after the first call, every later call returns the same
     * object.
     */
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
     * Checks run in order (loaded, not yet shown, still valid), and the first failure is sent to
     * the stored listener as an AdError with code 1008, 1007 or 1006 instead of throwing; on
     * success the playback events arrive through the listener set up in preLoadGDTVideoAd.
     */
    public void showGDTVideoAd() {
        if (!adLoaded || rewardVideoAD == null) {
            if (videoAdListener != null) {
                videoAdListener.onError(new AdError(1008,"成功加载广告后再进行广告展示"));
            }
            return;
        }
        // An ad object that has already been shown must be fetched again with a new preload.
        if (rewardVideoAD.hasShown()) {
            videoAdListener.onError(new AdError(1007,"此条广告已经展示过，请再次请求广告后进行广告展示"));
            return;
        }
        // isValid false means the loaded ad has expired.
        if (rewardVideoAD.isValid()) {
            rewardVideoAD.showAD();
        } else {
            videoAdListener.onError(new AdError(1006,"激励视频广告已过期，请再次请求广告后进行广告展示"));
        }
    }

    /**
     * 激励类视频广告
     */
    public void preLoadGDTVideoAd(
            Context context,
            String appId,
            String posId,
            final GDTPreLoadVideoAdListener videoAdListener,
            boolean isSSV) {

        this.videoAdListener = videoAdListener;
        // Example: preload A takes generation 1, then preload B before A loads takes 2; when A's
        // onADLoad fires, 1 != 2, so adLoaded stays false for B's ad.
        final int generation = ++loadGeneration;

        rewardVideoAD = new RewardVideoAD(context, posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // Only the newest request marks the ad as loaded, but the listener is still told
                // in either case.
                if (generation == loadGeneration) {
                    adLoaded = true;
                }
                // This is the captured parameter, which shadows the field, so each request reports
                // to the listener it was given.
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
                videoAdListener.onReward();
            }

            @Override
            public void onError(AdError adError) {
                videoAdListener.onError(adError);
            }

            @Override
            public void onADClick() {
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
        }, isSSV);

        // Reset after the new ad object exists and before loading, so a show call made during the
        // load fails with 1008 instead of acting on the earlier ad.
        adLoaded = false; // 广告未加载到
        videoCached = false; // 视频未缓存完成
        rewardVideoAD.loadAD(); // 加载广告
    }

    /**
     * 启动页广告
     * @param context {@link Activity}
     * @param adContainer 广告栏容器
     */
    public void showSplashAd(
            Activity context,
            ViewGroup adContainer,
            View skipContainer,
            String appId,
            String posId,
            final GDTSplashAdListener listener,
            int fetchDelay) {
        // Each callback is guarded for a null listener; onNoAD passes on only the error message.
        SplashAD splashAD = new SplashAD(context, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (null != listener)
                    listener.onADDismissed();
            }

            @Override
            public void onNoAD(AdError adError) {
                if (null != listener)
                    listener.onNoAd(adError.getErrorMsg());
            }

            @Override
            public void onADPresent() {
                if (null != listener)
                    listener.onADPresent();
            }

            @Override
            public void onADClicked() {
                if (null != listener)
                    listener.onADClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                if (null != listener)
                    listener.onADTick(millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                if (null != listener)
                    listener.onADExposure();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                if (null != listener)
                    listener.onADLoaded(expireTimestamp);
            }
        }, fetchDelay);
        // Fetches the splash and shows it in the container in one step; fetchDelay reaches the SDK
        // through the constructor above.
        splashAD.fetchAndShowIn(adContainer);
    }

    /**
     * 信息流广告
     * @param context {@link Context}
     * @param appId {@code String}
     * @param posId {@code String}
     * @param count {@code int}
     * @param listener {@link GDTFeedAdListener}
     */
    public void showFeedAd(Context context, String appId, String posId, int count, final GDTFeedAdListener listener) {
        // A null listener returns before any SDK object is built, so no ad is requested.
        if (null == listener) {
            //列表项监听器为空
            return;
        }
        // Full width with an automatic height, so each ad view sizes itself to its content.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        NativeExpressAD adManager = new NativeExpressAD(context, adSize, posId,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> adList) {
                        listener.onADLoaded(adList);
                    }

                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        listener.onRenderFail(adView);
                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView adView) {
                        listener.onRenderSuccess(adView);
                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {
                        listener.onADExposure(adView);
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {
                        listener.onADClicked(adView);
                    }

                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        listener.onADClosed(adView);
                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {
                        listener.onADLeftApplication(adView);
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        listener.onNoAD(adError);
                    }
                });
        // count is how many ads to request; they arrive together as the list in onADLoaded.
        adManager.loadAD(count);
    }

    /**
     * 横幅广告
     * @param context {@link Activity}
     * @return {@link UnifiedBannerView}
     */
    public UnifiedBannerView getBannerAd(Activity context, String appId, String pod, final GDTBannerAdListener bannerAdListener) {
        // Returns the view straight away without starting a load here; the caller places the view,
        // and events reach bannerAdListener if it is non-null.
        UnifiedBannerView bv = new UnifiedBannerView(context, pod, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                if (null != bannerAdListener) {
                    // The SDK error is split into its code and message for the listener.
                    bannerAdListener.onNoAD(adError.getErrorCode(), adError.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                if (null != bannerAdListener) {
                    bannerAdListener.onADReceive();
                }
            }

            @Override
            public void onADExposure() {
                if (null != bannerAdListener) {
                    bannerAdListener.onADExposure();
                }
            }

            @Override
            public void onADClosed() {
                if (null != bannerAdListener) {
                    bannerAdListener.onADClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (null != bannerAdListener) {
                    bannerAdListener.onADClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
                if (null != bannerAdListener) {
                    bannerAdListener.onADLeftApplication();
                }
            }
        });
        return bv;
    }

}
