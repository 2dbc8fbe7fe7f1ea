/*
 * Keeps one process-wide loader that reads a list of interstitial ad slots from the shared
 * preference "sdk_config_chp" and walks it as a waterfall. showChpAd checks the config and
 * throttles calls, then loadAd picks the entry at the current index. showFullScreenAd or
 * showHalfScreenAd starts an async SDK load, and their failure callbacks advance count and call
 * loadAd again. The isRequesting flag, the count index, the stored list and activity, and a cached
 * MEISHU ad are shared across these calls and callbacks. When a CSJ or GDT ad closes, pending
 * task-reward and gold entries held in Constant are posted to the main-thread EventBus.
 */
package com.dorrotro.common.tools;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdEventListener;
import com.meishu.sdk.core.ad.interstitial.InterstitialAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.TacticsChpEntity;
import com.dorrotro.common.event.NewTaskRewardEvent;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import rx.Subscriber;

/**
 * 插屏广告加载
 */
public final class XeaInterstitialAdLoader {
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a partly built instance.
     */
    private static volatile XeaInterstitialAdLoader INSTANCE = null;
    /**
     * While true, showChpAd returns early instead of starting a second waterfall. It is set in
     * showChpAd and cleared by the skip paths, by the SDK callbacks and by clearInterstitialAd and
     * destory.
     */
    private boolean isRequesting = false;

    // 广点通插屏广告
    private UnifiedInterstitialAD ad;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Slot entries for the current waterfall, replaced each time showChpAd starts one; loadAd
     * indexes it with count.
     */
    private List<TacticsChpEntity.ListBean> mTacticsChpEntity;
    /**
     * Index of the entry now being tried. It is reset to 0 per waterfall and pre-incremented on
     * every skip or load failure, so the next loadAd call tries the following entry.
     */
    private int count;
    /**
     * Activity captured when the waterfall starts; loadAd passes it to every entry, so fallback
     * entries load against this same activity.
     */
    private Activity mActivity;
    // 美数
    private InterstitialAdLoader msInterstitialAdLoader;
    /**
     * MEISHU ad that loaded while the launcher activity existed or the home activity did not. It
     * is held until showChpAd shows it, clearInterstitialAd drops it or its own onAdClosed clears
     * it.
     */
    private InterstitialAd msInterstitialAd;

    /**
     * The first null check avoids taking the lock once the instance exists; the second, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static XeaInterstitialAdLoader getInstance() {
        if (INSTANCE == null) {
            synchronized (XeaInterstitialAdLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XeaInterstitialAdLoader();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * True only for a cached MEISHU ad that the SDK still reports as valid; CSJ and GDT ads are
     * shown on load and never cached, so they never count here.
     */
    public boolean checkInterstitialAdIsValid() {
        return msInterstitialAd != null && msInterstitialAd.isAdValid();
    }

    /**
     * Besides dropping the cached ad, this clears the request flag, so the next showChpAd is not
     * turned away as already requesting.
     */
    public void clearInterstitialAd() {
        msInterstitialAd = null;
        isRequesting = false;
    }

    public void showChpAd(Activity activity) {
        // The config is parsed again on every call; a missing, null or empty list stops here
        // before any state is touched.
        TacticsChpEntity tacticsChpEntity = AppTools.getGson().fromJson(SPTools.getAppSP().getString("sdk_config_chp"), TacticsChpEntity.class);
        if (tacticsChpEntity == null || tacticsChpEntity.getList() == null || tacticsChpEntity.getList().size() == 0) {
            LogUtil.d("XAD Interstitial showChpAd 没有配置插屏广告位");
            return;
        }

        // The showing flag is set by the exposure callbacks and cleared by the close callbacks, so
        // no new ad is requested while one is on screen.
        if (Constant.isChpAdsIsShowing()) {
            LogUtil.d("XAD Interstitial showChpAd is current showing");
            return;
        }
        // 已缓存的美数广告直接展示
        if (msInterstitialAd != null && msInterstitialAd.isAdValid()) {
            LogUtil.d("XAD Interstitial show now home activity");
            msInterstitialAd.showAd(activity);
            return;
        }
        //处理3秒内接口重复调用逻辑
        long nowMs = TimeUtils.getNowMills();
        LogUtil.d("XAD Interstitial showChpAd: nowMs {}, lastMs {}", nowMs, Constant.getChpAdsDealTm());
        // Example: last handled at 10000 ms, now 12500 gives 13000 > 12500 and returns; now 13000
        // gives 13000 > 13000 false and proceeds. The time is stored before the isRequesting
        // check, so a call refused as already requesting still restarts the 3-second window.
        if (Constant.getChpAdsDealTm() + 3000 > nowMs) {
            LogUtil.d("XAD Interstitial showChpAd： 处理时间内，不用处理");
            return;
        }
        Constant.setChpAdsDealTm(nowMs);

        //请求中不再重复请求
        if (isRequesting) {
            LogUtil.d("XAD Interstitial showChpAd： 正在请求中");
            return;
        }
        // Set before the activity check below, and cleared again there when no load starts.
        isRequesting = true;

        // Each accepted call restarts the waterfall at the first entry of the freshly parsed list.
        count = 0;
        mTacticsChpEntity = tacticsChpEntity.getList();
        mActivity = activity;
        // A null activity, or one whose runtime class name equals the party room activity name,
        // starts no load. The comparison is on the exact class name, so a subclass of that
        // activity would still load.
        if (mActivity != null && !"com.ixvirio.app.presentation.home.party.activity.PartyRoomActivity".equals(mActivity.getClass().getName())) {
            LogUtil.d("XAD Interstitial XeaInterstitialAdLoader showChpAd activity: {}", mActivity.getClass().getName());
            loadAd(count);
        } else {
            isRequesting = false;
        }
    }

    /**
     * Selects the SDK branch in the show methods; loadAd maps platform codes to these values.
     */
    public enum ADType {
        CSJ, // 穿山甲
        GDT, // 广点通
        MEISHU, // 美数
    }

    /**
     * Waterfall step: tries only the entry at index count. An index past the end ends the chain
     * with nothing shown. An entry whose platform or sub_type matches no branch is skipped and the
     * next entry is tried.
     */
    private void loadAd(int count) {
        // Example: with three entries, failures at indexes 0 and 1 lead to loadAd(1) and
        // loadAd(2); a third failure calls loadAd(3), which fails this bounds check and leaves the
        // request flag unchanged.
        if (mTacticsChpEntity != null && mTacticsChpEntity.size() > 0 && count < mTacticsChpEntity.size()) {
            TacticsChpEntity.ListBean listBean = mTacticsChpEntity.get(count);
            // Platform 202 always goes to full-screen CSJ and 204 always to full-screen MEISHU,
            // whatever their sub_type; only 203 uses sub_type to pick half-screen or full-screen
            // GDT.
            if (listBean.platform == 202) {
                showFullScreenAd(mActivity, listBean.unitid, XeaInterstitialAdLoader.ADType.CSJ);
            } else if (listBean.platform == 203) {
                if (listBean.sub_type == 302) {
                    showHalfScreenAd(mActivity, listBean.unitid, XeaInterstitialAdLoader.ADType.GDT);
                } else if (listBean.sub_type == 303) {
                    showFullScreenAd(mActivity, listBean.unitid, XeaInterstitialAdLoader.ADType.GDT);
                } else {
                    isRequesting = false;
                    // The parameter count shadows the field, so ++this.count is needed: it
                    // advances the field that the async callbacks later increment. Each skipped
                    // entry adds one level of recursion.
                    loadAd(++this.count);
                }
            } else if (listBean.platform == 204) {
                showFullScreenAd(mActivity, listBean.unitid, XeaInterstitialAdLoader.ADType.MEISHU);
            } else {
                isRequesting = false;
                loadAd(++this.count);
            }
        }
    }

    /**
     * 展示半屏-插屏广告
     *
     * @param activity 展示广告的页面
     * @param posId    广告（位）id
     */
    public void showHalfScreenAd(Activity activity, String posId, ADType adType) {
        // An empty slot id is treated like a failed load: the flag is cleared and the next entry
        // is tried.
        if (StringUtils.isEmpty(posId)) {
            isRequesting = false;
            loadAd(++count);
            return;
        }
        // 清空
        ad = null;
        msInterstitialAdLoader = null;

        // For a null or finishing activity no load starts and count is not advanced, so the
        // waterfall stops at this entry.
        if (activity != null && !activity.isFinishing()) {
            switch (adType) {
                case CSJ: {
                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, posId, "2700"));
                    // The CSJ branch here uses the same full-screen video load as
                    // showFullScreenAd; a failed load moves to the next entry through onError.
                    TTAdSdk.getAdManager().createAdNative(activity)
                            .loadFullScreenVideoAd(new AdSlot.Builder()
                                            .setCodeId(posId)    //广告位id
                                            .setSupportDeepLink(true)
                                            .setAdLoadType(TTAdLoadType.LOAD)
                                            .build(),
                                    new TTAdNative.FullScreenVideoAdListener() {
                                        @Override
                                        public void onError(int i, String s) {
                                            //广告位未获取到广告，切换渠道
                                            loadAd(++count);
                                        }

                                        @Override
                                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                            MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202, posId, "2700"));
                                            ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                                            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                                @Override
                                                public void onAdShow() {
                                                    LogUtil.d("插屏广告展示");
                                                    // While this flag is true, showChpAd refuses new
                                                    // requests; onAdClose sets it back.
                                                    Constant.setChpAdsIsShowing(true);
                                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202, posId, "2700"));
                                                }

                                                @Override
                                                public void onAdVideoBarClick() {
                                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202, posId, "2700"));
                                                }

                                                @Override
                                                public void onAdClose() {
                                                    LogUtil.d("插屏广告关闭");
                                                    Constant.setChpAdsIsShowing(false);
                                                    // Pending task rewards and gold gifts are delivered
                                                    // only after the ad closes.
                                                    sendTaskReward();
                                                    sendGiveGold();
                                                }

                                                @Override
                                                public void onVideoComplete() {
                                                }

                                                @Override
                                                public void onSkippedVideo() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onFullScreenVideoCached() {

                                        }

                                        @Override
                                        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                                        }
                                    });
                    break;
                }

                // This half-screen path shows the GDT ad with show() once it arrives, where
                // showFullScreenAd uses loadFullScreenAD and showFullScreenAD.
                case GDT: {
                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, posId, "2700"));
                    if (ad == null) {
                        ad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
                            @Override
                            public void onADReceive() {
                                // ad is read from the field when the callback runs, so a later
                                // call that reset or replaced the field changes which instance is
                                // checked and shown here.
                                if (ad != null) {
                                    if (ad.isValid()) {
                                        if (ad != null && ad.isValid()) {
                                            MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, posId, "2700"));
                                            ad.show(activity);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onVideoCached() {
                            }

                            @Override
                            public void onNoAD(AdError error) {
                                // No fill for this slot: try the next entry.
                                loadAd(++count);
                            }

                            @Override
                            public void onADOpened() {
                            }

                            @Override
                            public void onADExposure() {
                                LogUtil.d("XAD 插屏广告展示");
                                Constant.setChpAdsIsShowing(true);
                                MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, posId, "2700"));
                            }

                            @Override
                            public void onADClicked() {
                                MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, posId, "2700"));
                            }

                            @Override
                            public void onADLeftApplication() {
                            }

                            @Override
                            public void onADClosed() {
                                LogUtil.d("XAD 插屏广告关闭");
                                Constant.setChpAdsIsShowing(false);
                                sendTaskReward();
                                sendGiveGold();
                            }

                            @Override
                            public void onRenderSuccess() {
                            }

                            @Override
                            public void onRenderFail() {
                            }
                        });
                    }
                    // The request is async; its result arrives in onADReceive or onNoAD.
                    ad.loadAD();
                    break;
                }

                // loadAd only routes GDT entries to this method, so the MEISHU and other values
                // fall here and do nothing.
                default: {
                    break;
                }
            }
        }
    }

    /**
     * 展示全屏广告
     *
     * @param activity 展示广告的页面
     * @param posId    广告（位）id
     */
    public void showFullScreenAd(Activity activity, String posId, ADType adType) {
        if (StringUtils.isEmpty(posId)) {
            isRequesting = false;
            loadAd(++count);
            return;
        }
        // 清空
        ad = null;

        if (activity != null && !activity.isFinishing()) {
            switch (adType) {
                case CSJ: {
                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, posId, "2700"));
                    TTAdSdk.getAdManager().createAdNative(activity)
                            .loadFullScreenVideoAd(new AdSlot.Builder()
                                            .setCodeId(posId)    //广告位id
                                            .setSupportDeepLink(true)
                                            .setAdLoadType(TTAdLoadType.LOAD)
                                            .build(),
                                    new TTAdNative.FullScreenVideoAdListener() {
                                        @Override
                                        public void onError(int i, String s) {
                                            //广告位未获取到广告，切换渠道
                                            LogUtil.d("XAD showFullScreenAd: CSJ err-> {}", s);
                                            // The flag is cleared before moving on; loadAd itself
                                            // never sets it.
                                            isRequesting = false;
                                            loadAd(++count);
                                        }

                                        @Override
                                        public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                            // The flag is cleared as soon as an ad arrives, before
                                            // it is shown.
                                            isRequesting = false;
                                            MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202, posId, "2700"));
                                            ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                                            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                                @Override
                                                public void onAdShow() {
                                                    LogUtil.d("XAD 插屏广告展示");
                                                    isRequesting = false;
                                                    Constant.setChpAdsIsShowing(true);
                                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202, posId, "2700"));
                                                }

                                                @Override
                                                public void onAdVideoBarClick() {
                                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202, posId, "2700"));
                                                }

                                                @Override
                                                public void onAdClose() {
                                                    isRequesting = false;
                                                    LogUtil.d("XAD 插屏广告关闭");
                                                    Constant.setChpAdsIsShowing(false);
                                                    sendTaskReward();
                                                    sendGiveGold();
                                                }

                                                @Override
                                                public void onVideoComplete() {
                                                }

                                                // A skipped video is handled like a close: the
                                                // showing flag is cleared and pending rewards are
                                                // flushed.
                                                @Override
                                                public void onSkippedVideo() {
                                                    LogUtil.d("XAD 插屏广告关闭");
                                                    Constant.setChpAdsIsShowing(false);
                                                    isRequesting = false;
                                                    sendTaskReward();
                                                    sendGiveGold();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFullScreenVideoCached() {
                                            // Both cached-callback overloads only clear the
                                            // request flag; the ad was already shown in
                                            // onFullScreenVideoAdLoad.
                                            isRequesting = false;
                                        }

                                        @Override
                                        public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                                            isRequesting = false;
                                        }
                                    });
                    break;
                }

                case GDT: {
                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, posId, "2700"));
                    if (ad == null) {
                        ad = new UnifiedInterstitialAD(activity, posId, new UnifiedInterstitialADListener() {
                            @Override
                            public void onADReceive() {
                                // The flag is cleared on receipt, then the ad is shown full screen
                                // only if the SDK still reports it valid.
                                isRequesting = false;
                                if (ad != null) {
                                    if (ad.isValid()) {
                                        MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, posId, "2700"));
                                        ad.showFullScreenAD(activity);
                                    }
                                }
                            }

                            @Override
                            public void onVideoCached() {
                                isRequesting = false;
                            }

                            @Override
                            public void onNoAD(AdError error) {
                                isRequesting = false;
                                loadAd(++count);
                            }

                            @Override
                            public void onADOpened() {
                                isRequesting = false;
                            }

                            @Override
                            public void onADExposure() {
                                LogUtil.d("XAD 插屏广告展示");
                                Constant.setChpAdsIsShowing(true);
                                isRequesting = false;
                                MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, posId, "2700"));
                            }

                            @Override
                            public void onADClicked() {
                                isRequesting = false;
                                MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, posId, "2700"));
                            }

                            @Override
                            public void onADLeftApplication() {

                            }

                            @Override
                            public void onADClosed() {
                                LogUtil.d("XAD 插屏广告关闭");
                                Constant.setChpAdsIsShowing(false);
                                isRequesting = false;
                                sendTaskReward();
                                sendGiveGold();
                            }

                            @Override
                            public void onRenderSuccess() {
                                isRequesting = false;
                            }

                            @Override
                            public void onRenderFail() {
                                isRequesting = false;
                            }
                        });
                    }

                    // loadFullScreenAD pairs with the showFullScreenAD call in onADReceive.
                    ad.loadFullScreenAD();
                    break;
                }

                case MEISHU: {
                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(204, posId, "2700"));
                    // The slot is built with click-to-close set, so the SDK closes the ad when it
                    // is clicked.
                    MsAdSlot slot = new MsAdSlot.Builder()
                            .setPid(posId)
                            .setIsClickToClose(true)
                            .build();
                    msInterstitialAdLoader = new InterstitialAdLoader(activity, slot, new InterstitialAdEventListener() {
                        @Override
                        public void onAdError(AdErrorInfo adErrorInfo) {
                            // The next entry is started before the flag is cleared; since loadAd
                            // never sets the flag, it ends up false while that entry loads.
                            loadAd(++count);
                            isRequesting = false;
                            LogUtil.e("XAD Interstitial 美数插屏广告加载失败 onAdError, 广告位 {}", posId);
                        }

                        @Override
                        public void onAdReady(InterstitialAd interstitialAd) {
                            isRequesting = false;
                            // Example: launcher present gives cache; launcher gone and home
                            // present gives immediate show; launcher gone and home absent gives
                            // cache. A cached ad is shown later by showChpAd.
                            boolean isLauncher = AppUtils.existsActivity("com.dorrotro.feature.launcher.view.activity.LauncherActivity");
                            boolean homeExists = AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity");
                            LogUtil.e("XAD Interstitial 美数插屏广告加载成功 onAdReady, 广告位 {}, isLauncher-> {}, homeExists-> {}", posId, isLauncher, homeExists);

                            if (isLauncher || !homeExists) {
                                LogUtil.d("XAD Interstitial cache ad");
                                msInterstitialAd = interstitialAd;
                            } else {
                                LogUtil.d("XAD Interstitial show now");
                                // Shown on the activity AppUtils reports as current, not on the
                                // activity that started the waterfall.
                                interstitialAd.showAd(AppUtils.currentActivity());
                            }

                            // The listener is attached after an immediate show and also to a
                            // cached ad, so both paths report exposure and close.
                            interstitialAd.setInteractionListener(new InteractionListener() {
                                @Override
                                public void onAdClicked() {
                                    isRequesting = false;
                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, posId, "2700"));
                                }

                                @Override
                                public void onAdExposure() {
                                    LogUtil.d("XAD Interstitial 插屏广告展示 onAdExposure");
                                    Constant.setChpAdsIsShowing(true);
                                    isRequesting = false;
                                    MobclickAgent.onEvent(activity, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(204, posId, "2700"));
                                    // Every exposure sends saveBill(2); the subscriber ignores its
                                    // result and any error, so a failed request has no effect
                                    // here.
                                    new AdApi().saveBill(2).subscribe(new Subscriber<String>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                        }

                                        @Override
                                        public void onNext(String s) {
                                        }
                                    });
                                }

                                @Override
                                public void onAdClosed() {
                                    // Unlike the CSJ and GDT close callbacks, this one flushes no
                                    // rewards; it resets the home on-create flag and clears the
                                    // cached ad so checkInterstitialAdIsValid turns false.
                                    Constant.setChpAdsIsShowing(false);
                                    Constant.setHomeOnCreateLoad(false);
                                    isRequesting = false;
                                    msInterstitialAd = null;
                                    LogUtil.d("XAD Interstitial 插屏广告关闭 onAdClosed");
                                }
                            });
                        }
                    });
                    // This is the SDK loader's loadAd, not this class's waterfall step; its result
                    // arrives in onAdError or onAdReady.
                    msInterstitialAdLoader.loadAd();
                    break;
                }

                default: {
                    break;
                }
            }
        }
    }

    /**
     * Releases the GDT ad and the MEISHU loader and clears the request flag; the cached MEISHU ad
     * and the waterfall list are left as they are.
     */
    public void destory() {
        isRequesting = false;

        if (ad != null) {
            ad.destroy();
        }

        if (mTTFullScreenVideoAd != null) {
            mTTFullScreenVideoAd = null;
        }

        if (msInterstitialAdLoader != null) {
            msInterstitialAdLoader.destroy();
        }
    }

    /**
     * 发送任务奖励
     */
    private void sendTaskReward() {
        // Each pending entry is posted in list order on the main thread, then the list is cleared,
        // so one close delivers each entry once.
        if (Constant.socialTaskPushEntity != null && Constant.socialTaskPushEntity.size() > 0) {
            for (int i = 0; i < Constant.socialTaskPushEntity.size(); i++) {
                EventBus.postMain(NewTaskRewardEvent.class).onNewTaskReward(Constant.socialTaskPushEntity.get(i));
            }
            Constant.socialTaskPushEntity.clear();
        }
    }

    /**
     * 社交部赠送任务引起的金币赠送
     */
    private void sendGiveGold() {
        // Same pattern as sendTaskReward for the pending gold gifts: post each in order, then
        // clear the list so it is not sent again on the next close.
        if (Constant.socialGoldGivePushEntity != null && Constant.socialGoldGivePushEntity.size() > 0) {
            for (int i = 0; i < Constant.socialGoldGivePushEntity.size(); i++) {
                EventBus.postMain(NewTaskRewardEvent.class).onNewGiveGold(Constant.socialGoldGivePushEntity.get(i));
            }
            Constant.socialGoldGivePushEntity.clear();
        }
    }
}
