/*
 * Shows a launch splash ad and then moves the user on to the home or spouse-search screen.
 * onCreate reads the ad station from the intent. An API ad (AdEntity) whose image is already in
 * Glide's disk cache is drawn and counted down by mFinishRunnable. An SDKAdEntity list is tried
 * one entry at a time by loadSdk, and each platform's failure callback advances the shared count
 * to the next entry. mKillRunnable, posted at start, leaves the page after mKillDuration unless a
 * load or show callback removes it. Exits converge on startHomePage, whose isStart flag allows one
 * navigation, and on finish, which cancels both runnables and reports display time to Umeng.
 */
package com.dorrotro.feature.ads.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.iflytek.voiceads.poly.splash.IFLYPolySplash;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.mob.adsdk.splash.SplashAd;
import com.mob.adsdk.splash.SplashAdListener;
import com.mob.adsdk.splash.SplashAdLoader;
import com.mob.adsdk.splash.SplashInteractionListener;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.event.AdPostEvent;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.feature.ads.presenter.AdPagePresenter;
import com.dorrotro.feature.ads.repository.AdPageRepository;
import com.dorrotro.feature.ads.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.ads.view.AdPageView;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.gdtsdk.GDTSdkManager;
import com.dorrotro.lib.ads.gdtsdk.GDTSplashAdListener;
import com.dorrotro.lib.ads.unionsdk.UnionSdkManager;
import com.dorrotro.lib.ads.unionsdk.UnionSplashAdListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

/**
 * Description :启动广告页面
 */
public class AdActivity extends BaseCompatActivity implements AdPageView {

    private ImageView mIvAdImage;
    private TextView mBtnSkipAd;
    private FrameLayout flSkipAd;
    private FrameLayout flRemoveAd;
    private TextView btnRemoveAd;
    private FrameLayout mFlAd;
    private IFLYPolySplash polySplash;
    /**
     * Set in onPause; while mForceGoHome stays false, the next onStart sends the user home instead
     * of resuming the ad.
     */
    private boolean mHasJump;
    private boolean mForceGoHome;
    private AdEntity mAdInfo = null;
    private AdConfigManager.Config.AdLauncherDiversion adLauncherDiversion = null;
    private Handler mHandler = new Handler();
    /**
     * Remaining API-ad countdown in milliseconds. It starts at 4000, is replaced by the ad
     * effect's seconds times 1000, and is reduced by 1000 on each tick of mFinishRunnable.
     */
    private long mDuration = 4000;
    /**
     * Fallback timeout for mKillRunnable, posted in onCreate before any ad path runs.
     */
    private long mKillDuration = 3000L;
    /**
     * Guard that lets startHomePage navigate at most once per activity instance.
     */
    private boolean isStart = false;
    private AdStation adStation = null;
    /**
     * Platform code and unit id of the SDK list entry that loadSdk is currently trying.
     */
    private int platform;
    private String unitid;

    private SDKAdEntity mSDKAdEntity;
    /**
     * 页面是否已经离开（回到后台）
     */
    private boolean forBackground = false;
    /**
     * Cleared in onPause and set in onResume or next(). A GDT dismissal that arrives while paused
     * is therefore acted on at the following onResume.
     */
    private boolean canJump;
    /**
     * Adjusted-clock seconds recorded when showAd starts. A positive value is what lets finish
     * report a display duration.
     */
    private long startTime = 0;
    private AdPagePresenter presenter;
    /**
     * mFinishRunnable counts down only when this is true. It is set by showAd and showJuHeAd.
     */
    private boolean isApi = false;
    /**
     * Index into mSDKAdEntity's list. Failure callbacks pre-increment it and pass it to loadSdk,
     * so the field and the parameter stay equal.
     */
    private int count = 0;


    /**
     * 倒计时结束后跳转首页的Runnable
     */
    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            // One tick per second. For example, an effect duration of 3 gives mDuration 3000:
            // ticks leave 2000 and 1000, each reposting itself, and the third tick reaches 0 and
            // goes home about three seconds after the image loaded.
            if (isApi) {
                LogUtil.e("进入倒计时=", mDuration);
                mDuration -= 1000L;
                LogUtil.e("mDuration:{}", mDuration);
                if (mDuration <= 0) {
                    LogUtil.d("finish mDuration:{}", mDuration);
                    startHomePage();
                } else {
                    LogUtil.e("postDelayed mDuration:{}", mDuration);
                    mHandler.postDelayed(mFinishRunnable, 1000L);
                }
            }

        }
    };


    /**
     * Timeout exit. It fires unless an ad callback or finish removes it first.
     */
    private final Runnable mKillRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.d("结束广告页面");
            startHomePage();


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the presenter over the remote repository. loadAdPage below is the view callback
        // it can drive.
        presenter = new AdPagePresenter(this, new AdPageRepository(new RemoteDatasource(new AdApi())));
        backAnimType = 7;
        //广告内容
        setContentView(com.dorrotro.feature.ads.R.layout.activity_ad);
        mIvAdImage = findViewById(com.dorrotro.feature.ads.R.id.iv_ad_image);
        mBtnSkipAd = findViewById(com.dorrotro.feature.ads.R.id.btn_skip_ad);
        flSkipAd = findViewById(com.dorrotro.feature.ads.R.id.fl_skip_ad);
        flRemoveAd = findViewById(com.dorrotro.feature.ads.R.id.fl_remove_ad);
        btnRemoveAd = findViewById(com.dorrotro.feature.ads.R.id.btn_remove_ad);
        mFlAd = findViewById(com.dorrotro.feature.ads.R.id.fl_ad);

        mIvAdImage.setOnClickListener(customClickListener);
        flSkipAd.setOnClickListener(customClickListener);
        flRemoveAd.setOnClickListener(customClickListener);
        // May be null. When present, its title fills the remove-ad button once an API image has
        // loaded.
        adLauncherDiversion = AdConfigManager.getInstance().getConfig().getAdLauncherDiversion();
        adStation = Router.Home.getAdStation(getIntent());
        mAdInfo = (AdEntity) adStation.getAdInfo();
        mSDKAdEntity = (SDKAdEntity) adStation.getSdkInfo();
        LogUtil.d("进入倒计时");
        // Posted before the branch below, so every ad path starts with a timeout already pending.
        mHandler.postDelayed(mKillRunnable, mKillDuration);

        //广告事件
        if (mAdInfo == null) {
            // Stores any sticky AdPostEvent into mAdInfo. Whether it arrives before the null check
            // below depends on how EventBus delivers sticky events.
            EventBus.registerSticky((AdPostEvent) adInfo -> mAdInfo = adInfo);
        }

        // The SDK is initialised before loadSdk, which may reach showMsSplash.
        AdSdk.init(Utils.getApp(), "YOUR_MEISHU_APP_ID", false, true);
        AdSdk.setDebug(true);

        // platform and unitid still hold their defaults here; loadSdk is what fills them.
        LogUtil.e("onCreate: mAdInfo:{} appId:{} unitid:{} mSDKAdEntity{}", mAdInfo, platform, unitid, mSDKAdEntity);
        if (mAdInfo != null) {//Api广告
            // A null, empty or whitespace-only mid skips the ad and goes home.
            if (!isEmpty(mAdInfo.getMid())) {
                if (mAdInfo.getEffect() != null && mAdInfo.getEffect().getDuration() > 0) {
                    // Seconds to milliseconds, so a duration of 5 becomes 5000. A non-positive
                    // duration keeps the 4000 default.
                    mDuration = mAdInfo.getEffect().getDuration() * 1000;
                }
                showAd(mAdInfo);
            } else {
                goToHomeActivity();
            }
        } else {
            // The SDK list is tried from index 0, the field's initial value.
            if (mSDKAdEntity != null) {//聚合SDK广告
                loadSdk(count);
            } else {
                goToHomeActivity();
            }
        }
    }


    /**
     * Tries the SDK entry at count by dispatching on its platform code. Once count passes the end,
     * the user goes home. With two entries that both fail, the calls run 0, 1, then 2, and 2 >= 2
     * goes home. An empty list goes home at once.
     */
    private void loadSdk(int count) {
        LogUtil.d("ad index={},ad size={}", count, mSDKAdEntity.getList().size());
        if (count >= mSDKAdEntity.getList().size()) {
            goToHomeActivity();
        } else {
            if (count < mSDKAdEntity.getList().size()) {
                platform = mSDKAdEntity.getList().get(count).getPlatform();
                unitid = mSDKAdEntity.getList().get(count).getUnitid();
                LogUtil.e("ad onCreate:{} platform:{} unitid01:{}", mAdInfo, platform, unitid);
            }
            // A code matching none of these branches loads nothing, which leaves the exit to
            // mKillRunnable.
            if (platform == 201) {
                showJuHeAd(AdConfigManager.getInstance().getConfig().getSecret().getXunfeiAppid(), unitid);
            } else if (platform == 202) {
                loadcsjAd(AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), unitid);
            } else if (platform == 203) {
                loadGdtAd(AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid(), unitid);
            } else if (platform == 205) {
                showMobSplash(AdConfigManager.getInstance().getConfig().getSecret().getMobAppkey(), unitid);
            } else if (platform == 204) {
                showMsSplash(AdConfigManager.getInstance().getConfig().getSecret().getMsAppid(), unitid);
            }
        }
    }

    /**
     * Reports a "get" event, then loads a splash into mFlAd. Load success cancels the timeout,
     * close or a zero tick goes home, and an error moves to the next list entry.
     */
    private void showMobSplash(String appId, String unitid) {
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(205, appId, "100"));
        SplashAdLoader loader = new SplashAdLoader(
                this,
                mFlAd,
                null,
                unitid,
                new SplashAdListener() {

                    @Override
                    public void onLoaded(SplashAd ad) {
                        // Removing the kill runnable on load keeps the timeout from cutting the ad
                        // short once it is ready.
                        MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(205, unitid, "100"));
                        mHandler.removeCallbacks(mKillRunnable);
                        ad.setInteractionListener(new SplashInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(205, appId, "100"));

                            }
                        });
                    }

                    @Override
                    public void onAdExposure() {
                        MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(205, appId, "100"));
                    }


                    @Override
                    public void onAdClosed() {
                        goToHomeActivity();
                    }

                    @Override
                    public void onAdTick(long millisUntilFinished) {
                        // Only the final tick, with zero milliseconds left, triggers navigation.
                        if (millisUntilFinished == 0) {
                            goToHomeActivity();
                        }
                    }


                    @Override
                    public void onError(int i, String s) {
                        // The pre-increment moves the field before the call, so later callbacks
                        // continue from the new index.
                        loadSdk(++count);
                    }
                }, 3000

        );
        loader.loadAd();
    }

    /**
     * Here the timeout is cancelled on exposure rather than on load. Time-over or close goes home,
     * and an error moves to the next entry.
     */
    private void showMsSplash(String appId, String unitid) {

        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(204, unitid, "100"));
        com.meishu.sdk.core.ad.splash.SplashAdLoader adLoader = new com.meishu.sdk.core.ad.splash.SplashAdLoader(this, mFlAd, unitid, new com.meishu.sdk.core.ad.splash.SplashAdListener() {
            @Override
            public void onAdLoaded(ISplashAd splashAd) {
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(204, unitid, "100"));
            }

            @Override
            public void onAdExposure() {
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(204, unitid, "100"));
                mHandler.removeCallbacks(mKillRunnable);
                LogUtil.d("ms ad load success");
            }

            @Override
            public void onAdError() {
                LogUtil.d("ms ad load error={} code={}");
                // The error callback's thread is not known, so loadSdk is moved onto the main
                // thread before touching views and the handler.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadSdk(++count);
                    }
                });
            }

            @Override
            public void onAdPresent(ISplashAd splashAd) {

            }

            @Override
            public void onAdTimeOver(ISplashAd splashAd) {
                goToHomeActivity();
            }

            @Override
            public void onAdClosed() {
                goToHomeActivity();
            }

            @Override
            public void onAdSkip(ISplashAd splashAd) {
                // The skip is reported under the click event name. Navigation comes from the
                // time-over or closed callbacks.
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, unitid, "100"));
            }
        }, 3000);
        adLoader.loadAd();
    }


    /**
     * True for null, empty or whitespace-only text. For example, "  " has a trimmed length of 0.
     */
    public boolean isEmpty(@NonNull String text) {
        return TextUtils.isEmpty(text) || TextUtils.getTrimmedLength(text) == 0;
    }

    /**
     * Walks the view tree depth-first and hides every TextView leaf. ViewGroups are recursed into
     * rather than hidden.
     */
    private void goneJuHeTextView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    goneJuHeTextView(viewGroup.getChildAt(i));
                }
            }
        } else if (view instanceof TextView) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets isApi and reports a "get" event with the ad id. It posts no countdown, so the pending
     * kill runnable remains the exit.
     */
    private void showJuHeAd(@NonNull String appId, @NonNull String adId) {
        LogUtil.e("讯飞广告 appId= {} adId= {}", appId, adId);
        isApi = true;
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(201, adId, "100"));

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Coming back after onPause leaves for home instead of showing the ad again.
        if (mHasJump && !mForceGoHome) {
            goToHomeActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume, so the page stays. It is true only if next() set it while the
        // page was paused.
        if (canJump) {
            goToHomeActivity();
        }
        this.canJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the page as having left the foreground. onWindowFocusChanged uses this to restart
        // the countdown on return.
        forBackground = true;
        mHasJump = true;
        this.canJump = false;
        MobclickAgent.onPause(this);

    }


    /**
     * Always finishes, even when startHomePage navigated nowhere because the app was in the
     * background or navigation had already started.
     */
    private void goToHomeActivity() {

        LogUtil.e("跳转到首页: {}", canJump);
        startHomePage();
        AdActivity.this.finish();
    }


    /**
     * 广告数据设置
     */
    private void showAd(AdEntity adInfo) {
        // Records the start time for the duration report and takes the first image's URL. The ad
        // is shown only if Glide already has that image on disk; otherwise the user goes home
        // immediately.
        isApi = true;
        startTime = TimeTools.getAdjustCurrentSeconds();
        String url = "";
        if (adInfo.getMaterial() != null && adInfo.getMaterial().getImageList() != null && adInfo.getMaterial().getImageList().size() > 0) {
            url = adInfo.getMaterial().getImageList().get(0).getUrl();
        }
        LogUtil.e("显示API广告:{}", url);
        File file = GlideAppTools.getDiskCacheFile(url);
        if (FileUtils.isFileExists(file)) {
            LogUtil.d("显示广告 文件存在 file:{}", file);
            // The GIF path is chosen by a case-sensitive suffix, so a URL ending ".GIF" takes the
            // plain Drawable path below.
            if (url.endsWith(".gif")) {
                GlideApp.with(this)
                        .asGif()
                        .decodeDefault()
                        .load(url)
                        .addListener(new SimpleLoadingListener<GifDrawable>() {
                            @Override
                            public void onLoadingComplete(GifDrawable resource) {
                                //成功加载
                                long duration = adInfo.getEffect() != null ? adInfo.getEffect().getDuration() : mDuration / 1000L;
                                mDuration = duration * 1000L;
                                EventBus.postMain(AdReportEvent.class).onAdShowAction(AdActivity.this, mAdInfo);
                                mBtnSkipAd.setText(String.format("%s %d", getResources().getString(com.dorrotro.feature.ads.R.string.startup_jump), duration));
                                LogUtil.d("show Ad mDuration = {} ", mDuration);
                                flSkipAd.setVisibility(View.VISIBLE);

                                if (adLauncherDiversion != null) {
                                    btnRemoveAd.setText(adLauncherDiversion.getTitle());
                                    flRemoveAd.setVisibility(View.VISIBLE);
                                }
                                // Cancels the timeout and any queued tick before posting the first
                                // one, so a single countdown chain runs.
                                mHandler.removeCallbacks(mKillRunnable);
                                mHandler.removeCallbacks(mFinishRunnable);
                                mHandler.postDelayed(mFinishRunnable, 1000L);
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                // A decode or load failure goes straight to home instead of
                                // showing a blank page.
                                startHomePage();
                                finish();
                            }
                        })
                        .preloadOptions()
                        .defaultOptions(url)
                        .into(mIvAdImage);
            } else {
                // Same flow as the GIF branch, decoded as a plain Drawable.
                GlideApp
                        .with(this)
                        .load(url)
                        .addListener(new SimpleLoadingListener<Drawable>() {
                            @Override
                            public void onLoadingComplete(Drawable resource) {
                                //成功加载
                                long duration = adInfo.getEffect() != null ? adInfo.getEffect().getDuration() : mDuration / 1000L;
                                mDuration = duration * 1000L;
                                EventBus.postMain(AdReportEvent.class).onAdShowAction(AdActivity.this, mAdInfo);
                                mBtnSkipAd.setText(String.format("%s %d", getResources().getString(com.dorrotro.feature.ads.R.string.startup_jump), duration));
                                LogUtil.d("show Ad mDuration = {} ", mDuration);
                                flSkipAd.setVisibility(View.VISIBLE);

                                if (adLauncherDiversion != null) {
                                    btnRemoveAd.setText(adLauncherDiversion.getTitle());
                                    flRemoveAd.setVisibility(View.VISIBLE);
                                }
                                mHandler.removeCallbacks(mKillRunnable);
                                mHandler.removeCallbacks(mFinishRunnable);
                                mHandler.postDelayed(mFinishRunnable, 1000L);
                            }

                            @Override
                            public void onLoadingFailed(Exception e) {
                                startHomePage();
                                finish();
                            }
                        })
                        .preloadOptions()
                        .defaultOptions(url)
                        .into(mIvAdImage);

            }
            LogUtil.d("show Ad successful url = {} ", url);

        } else {
            // The image was not cached, so nothing is shown and the page leaves at once.
            LogUtil.e("文件不存在 {}", url);
            startHomePage();
            finish();
            LogUtil.d("Ad's image no cached,can't show ad");
        }
    }


    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        LogUtil.e("页面第一次展示");
        // Drops any tick queued at first display. The countdown is started from the Glide load
        // callbacks.
        mHandler.removeCallbacks(mFinishRunnable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.dorrotro.feature.ads.R.id.iv_ad_image) {
            LogUtil.d("Clicked Ad");
            // Clicking the image navigates and reports a click only when the ad has a landing URL.
            // The page finishes either way.
            if (mAdInfo != null && mAdInfo.getEffect().getLandingUrl() != null) {
                startHomePage();
                EventBus.postMain(AdReportEvent.class).onAdClickAction(this, mAdInfo);
            }
            finish();
        } else if (view.getId() == com.dorrotro.feature.ads.R.id.fl_skip_ad) {
            startHomePage();
            finish();
        } else if (view.getId() == com.dorrotro.feature.ads.R.id.fl_remove_ad) {
            // With a click URI, the home screen is started first and the web page is opened over
            // it. Without one, the page just closes.
            if (adLauncherDiversion != null && !StringUtils.isEmpty(adLauncherDiversion.getClickUri())) {
                startHomePage();
                Router.Common.createWebViewStation()
                        .setUrl(adLauncherDiversion.getClickUri())
                        .start(this);
            }
            finish();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Once this page has focus, the launcher activity behind it is closed by class name.
            AppUtils.finishActivity("com.dorrotro.feature.launcher.view.activity.LauncherActivity");
        }
        LogUtil.e("onWindowFocusChanged:{} forBackground:{} mDuration:{}", hasFocus, forBackground, mDuration);
        // On return from the background, the countdown restarts. If time remains, a tick runs at
        // once; for example, 2000 drops to 1000 and reposts. Otherwise a tick after 300 ms takes
        // mDuration to 0 or below and goes home. Both paths act only when isApi is set.
        if (hasFocus && forBackground) {
            mHandler.removeCallbacks(mFinishRunnable);
            LogUtil.e("onWindowFocusChanged:{}", hasFocus);

            if (mDuration > 0) {
                mHandler.post(mFinishRunnable);
            } else {
                mHandler.postDelayed(mFinishRunnable, 300);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs after destruction, and closes the launcher activity
        // by class name.
        mHandler.removeCallbacks(mFinishRunnable);
        AppUtils.finishActivity("com.dorrotro.feature.launcher.view.activity.LauncherActivity");
        if (null != polySplash) {
            polySplash.destroy();
        }

    }

    /**
     * Navigates only while the app is in the foreground. In the background it sets forBackground,
     * so regaining focus can tick again and retry. isStart is set before the checks, so later
     * calls do nothing even when the lock-screen check leads nowhere. If the home activity already
     * exists, this page just finishes. Otherwise, users without a partner go to spouse search and
     * the rest go home. Both routes carry the station's jump target and clear the activity stack.
     */
    private void startHomePage() {

        LogUtil.e("跳转到首页{} {}" + AppUtils.isAppForeground(), isStart);
        if (AppUtils.isAppForeground()) {
            if (!isStart) {
                isStart = true;
                if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                    if (!AppUtils.existsActivity("com.ixvirio.app.classes.lock.LockScreenActivity")) {
                        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                            Router.Singleton.createSpouseSearchStation()
                                    .setJumpStation(adStation != null ? adStation.getJumpStation() : null)
                                    .setAnimal(7, 7)
                                    .clearActivities()
                                    .start(AdActivity.this);
                        } else {
                            Router.Home.createHomeStation()
                                    .setJumpStation(adStation != null ? adStation.getJumpStation() : null)
                                    .setFrom("launcher")
                                    .setAnimal(7, 7)
                                    .clearActivities()
                                    .start(this);
                        }
                    }
                } else {
                    finish();
                }

            }
        } else {
            forBackground = true;
        }
    }

    /**
     * The back key is consumed, so the splash cannot be left with Back and exits only through the
     * paths above.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void finish() {
        LogUtil.e("页面被关闭");
        super.finish();


        // Removing both runnables after finishing keeps a late tick or timeout from navigating
        // again.
        mHandler.removeCallbacks(mFinishRunnable);
        mHandler.removeCallbacks(mKillRunnable);
        // Reports only for API ads that reached showAd. For example, a start of 100 and a current
        // time of 104 report "duration" as "4".
        if (mAdInfo != null && startTime > 0) {
            long duration = TimeTools.getAdjustCurrentSeconds() - startTime;
            MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.ads.display.duration", createUmengReportInfo(mAdInfo, duration));
        }
    }


    /**
     * Builds the Umeng parameter map from the ad's request scene, site, ad id and elapsed seconds.
     */
    private HashMap<String, String> createUmengReportInfo(AdEntity adEntity, long time) {
        HashMap<String, String> reportInfo = new HashMap<>();
        reportInfo.put("scene", adEntity.getRequestApi());
        reportInfo.put("site", String.valueOf(adEntity.getRequestSite()));
        reportInfo.put("adid", adEntity.getAdid());
        reportInfo.put("duration", String.valueOf(time));
        return reportInfo;
    }


    @Override
    public Context getContext() {
        // The activity itself serves as the context that AdPageView exposes.
        return this;
    }

    /**
     * 加载广告页面
     */
    @Override
    public void loadAdPage(@Nullable AdEntity ad) {
        // Stores the ad and loads its first image into the view, with no cache check and no
        // countdown. A null ad is ignored.
        if (null != ad) {
            this.mAdInfo = ad;
            if (this.mAdInfo.getMaterial() != null && this.mAdInfo.getMaterial().getImageList() != null && this.mAdInfo.getMaterial().getImageList().size() > 0) {
                String imagePath = this.mAdInfo.getMaterial().getImageList().get(0).getUrl();
                GlideApp.with(this)
                        .load(imagePath)
                        .preloadOptions()
                        .defaultOptions(imagePath)
                        .into(mIvAdImage);
            }
        }
    }


    /**
     * Initialises the SDK with the configured app id, or a fixed id string when it is null, and
     * shows a splash in mFlAd. Show cancels the timeout and reports display and success. Skip or
     * time-over goes home, and timeout, load failure or error move to the next list entry.
     */
    private void loadcsjAd(String appId, String adId) {

        LogUtil.e("穿山甲SDK广告APPID={} 广告位Id={}", appId, adId);
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, adId, "100"));
        UnionSdkManager.init(this, appId == null ? "YOUR_CSJ_APP_ID" : appId);
        UnionSdkManager.getInstance().showSplashAd(this, adId, mFlAd, new UnionSplashAdListener() {

            @Override
            public void onAdClicked(View view, int type) {
                LogUtil.e("穿山甲SDK广告点击");
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202, adId, "100"));
            }

            @Override
            public void onAdShow(View view, int type) {
                mHandler.removeCallbacks(mKillRunnable);
                LogUtil.e("穿山甲SDK广告加载成功");
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202, adId, "100"));
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202, adId, "100"));
            }

            @Override
            public void onAdSkip() {
                LogUtil.e("穿山甲SDK广告点击跳过");
                goToHomeActivity();
            }

            @Override
            public void onAdTimeOver() {
                LogUtil.e("穿山甲SDK广告展示时间结束");
                goToHomeActivity();
            }

            @Override
            public void onAdTimeOut() {
                LogUtil.e("穿山甲SDK广告请求超时");
                loadSdk(++count);
            }

            @Override
            public void onAdLoadFail() {
                LogUtil.e("穿山甲SDK广告加载失败");
                loadSdk(++count);
            }

            @Override
            public void onAdError(int code, String message) {
                LogUtil.e("穿山甲SDK广告错误码={} 错误信息={}", code, message);
                loadSdk(++count);
            }
        });

    }

    /**
     * flSkipAd is handed to the SDK as the skip view. Present cancels the timeout and reveals the
     * skip frame, no-ad moves to the next entry, and dismissal goes through next(). The app id
     * falls back to a fixed string when null.
     */
    private void loadGdtAd(String appId, String adId) {
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, adId, "100"));
        GDTSdkManager.getInstance().showSplashAd(this, mFlAd, flSkipAd, appId == null ? "YOUR_GDT_APP_ID" : appId, adId, new GDTSplashAdListener() {
            @Override
            public void onADPresent() {
                mHandler.removeCallbacks(mKillRunnable);
                LogUtil.e("广点通广告加载成功");
                mBtnSkipAd.setVisibility(View.VISIBLE);
                flSkipAd.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, adId, "100"));

            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }

            @Override
            public void onNoAd(String message) {
                LogUtil.e("广点通广告加载失败：{}", message);
                loadSdk(++count);
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADDismissed() {
                LogUtil.e("广点通广告关闭");
                next();
            }


            @Override
            public void onADClicked() {
                LogUtil.e("广点通广告点击");
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, adId, "100"));
            }

            @Override
            public void onADExposure() {
                LogUtil.e("广点通广告曝光");
                MobclickAgent.onEvent(AdActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, adId, "100"));
            }

        }, 0);
    }

    /**
     * Goes home only if the page is currently resumed. Otherwise it records the request, so the
     * next onResume, which sees canJump true, performs the navigation.
     */
    private void next() {
        if (this.canJump) {
            goToHomeActivity();
        } else {
            this.canJump = true;
        }
    }


}
