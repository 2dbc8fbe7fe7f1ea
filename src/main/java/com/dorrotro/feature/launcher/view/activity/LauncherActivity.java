/*
 * Runs the startup screen: it picks where the user goes next and may first show an SDK splash ad
 * or a member's custom background image. onCreate makes the window full screen and works out
 * needShowSAd. onWindowFocusChanged shows the privacy dialog until it is accepted, then calls
 * initData once. initData sends logged-out users to login and single users onward, and asks the
 * presenter for either the member background or the ad config. The LauncherView callbacks
 * showSdkAdPage and showMemberBackground then start an ad or an image, with countdown timers as a
 * fallback. Ad callbacks, timers, the skip button and the lifecycle flags can_jump_* all lead to
 * toNextPage or toHomeActivity, and hasJump keeps Home from being started twice.
 */
package com.dorrotro.feature.launcher.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.efs.sdk.launch.LaunchManager;
import com.imuxuan.floatingview.XeaFloatingView;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdEventListener;
import com.meishu.sdk.core.ad.splash.SplashAdLoader;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.mob.MobSDK;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.app.dialog.UserPrivacyDialog;
import com.dorrotro.common.constant.Constant;
import com.dorrotro.common.constant.UmengConstant;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.BottomEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.listener.SimpleCustomTarget;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.HomeStation;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.XeaInterstitialAdLoader;
import com.dorrotro.common.util.TimeMonitorManager;
import com.dorrotro.feature.launcher.R;
import com.dorrotro.feature.launcher.presenter.LauncherPresenter;
import com.dorrotro.feature.launcher.repository.LauncherRepository;
import com.dorrotro.feature.launcher.repository.api.LauncherApi;
import com.dorrotro.feature.launcher.repository.datasoure.LocalDatasource;
import com.dorrotro.feature.launcher.repository.datasoure.RemoteDatasource;
import com.dorrotro.feature.launcher.view.LauncherView;
import com.dorrotro.feature.launcher.view.NotificationEventImpl;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.ads.unionsdk.UnionSdkManager;
import com.dorrotro.lib.ads.unionsdk.UnionSplashAdListener;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.TimeUtils;
import com.dorrotro.lib.utils.Utils;
import com.party.floatingview.PartyFloatingManager;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yiqiting.floatingview.YiQiTingFloatingManager;

import java.util.HashMap;

import rx.Subscriber;

/**
 * @desc 启动页
 */
public class LauncherActivity extends BaseCompatActivity implements LauncherView, Utils.OnAppStatusChangedListener {
    /** 广告最多展示多久 */
    private final long MAX_AD_SHOW_MILLTS = 3000;
    /** 用户图片广告最多展示多久 */
    private final long MAX_USER_SHOW_MILLTS = 3000;
    /** 广告展示的持续时间，超过去跳转，max : ad_show_time */
    private final long MAX_AD_VIEW_SHOW = 5 * 1000;
    /**
     * Countdown for the member background image, started by countDownUser; when it finishes it
     * calls toHomeActivity.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Fallback countdown started by countDownAD. If no ad or image takes over, it ends in
     * toNextPage. Each ad fill callback and a loaded background image cancel it, so the content's
     * own lifetime decides when to leave.
     */
    private CountDownTimer mCountDownADTimer;
    private TextView mTvUserSkip;
    /**
     * Created lazily by initData or initSdk, whichever runs first; both check for null so only one
     * instance is built.
     */
    private LauncherPresenter presenter;
    /** 默认延迟 */
    private long defaultDelay = 100;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper. It carries
     * the jump runnable, and removeCallbacksAndMessages(null) clears every pending jump at once.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays 0 until onWindowFirstShow stores the wall-clock time. jump and onKeyDown measure the
     * elapsed display time against it.
     */
    private long startShowLauncherTime = 0;

    /** 广点通广告在onpause跳转 */
    private boolean can_jump_gdt;

    /** 美数广告在onpause跳转 */
    private boolean can_jump_ms;
    /** 穿山甲广告在onstop跳转 */
    private boolean can_jump_union;
    /** 是否跳转 */
    private boolean hasJump = false;
    /** 穿山甲广告是否显示 */
    private boolean is_show_union_adv;
    /**
     * Set by onBackground, onPause and by jump when the app is not in the foreground; cleared in
     * onResume. onWindowFocusChanged reads it to retry navigation after returning to the app.
     */
    private boolean forBackground = false;
    /**
     * Privacy dialog, built once and then only re-shown, because focus changes can ask for it
     * repeatedly.
     */
    private UserPrivacyDialog confirmDialog;
    private FrameLayout mFlAd;
    private View viewParent;
    private ImageView xeaLogo;
    private ImageView imgUser;
    /**
     * Ad list set by showSdkAdPage. While it is null or empty, jump stops waiting for the display
     * threshold and navigates at once.
     */
    private SDKAdEntity mSDKAdEntity;
    private boolean showMemberBackground = false;
    private boolean needShowSAd = false;
    /**
     * platform, unitid and subType are copied from the list entry that loadSdk is trying, and they
     * select which loader runs.
     */
    private int platform;
    private String unitid;
    private int subType;
    /**
     * Index of the ad entry being tried. Each failure callback pre-increments it and passes it to
     * loadSdk, so entries are tried in order. For example, with two entries that both fail, the
     * calls are loadSdk(0), loadSdk(1), loadSdk(2), and the last one calls toNextPage.
     */
    private int count = 0;
    /**
     * Set when the loadCsjAd splash is skipped or runs out; closeActivity then clears mFlAd and
     * resets it.
     */
    private boolean isCsjAd;
    // 一次冷启动只请求一次开屏广告
    private boolean isQueryAd = true;
    /** 数据是否已加载 */
    private boolean hasInitData = false;

    /**
     * Kept so that closeActivity can destroy the loader created by showMsSplash.
     */
    private SplashAdLoader splashAdLoader;

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        // Tracing and the full-screen window setup run before super.onCreate and setContentView,
        // so the window parameters are already set when the layout is attached.
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.startup");
        LaunchManager.onTracePage(this, "page_onCreate", true);
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onCreate");
        hideNavigationBar();
        super.onCreate(saveInstanceState);
        setContentView(R.layout.launcher_activity_home);
        // 若非根页面在手机内漫游时被清理并回归原位时抛弃重新展示
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returns before initView, so no listener, skip button or timer is set up for this
            // instance; onDestroy's null checks cover the timers that were never created.
            finish();
            return;
        }

        // 是否有爱人
        boolean hasLover = AccountManager.getAccount().getCoupleInfo().hasLover();
        // 是否有效会员
        boolean validMember = SPTools.getUserSP().getBoolean("launch_bg_key_valid_member", false);
        // 是否免广告
        boolean adFree = SPTools.getUserSP().getInt("sp_ad_free_status", 1) == 0;
        // Rule: with no lover, needShowSAd stays false. A valid member gets the splash only when
        // sp_ad_free_status is 0, and a member who is not valid always gets it. For example, a
        // valid member with status 1 (the default) gets adFree false, so no splash.
        if (hasLover) {
            if (validMember) {
                needShowSAd = adFree;
            } else {
                // 无效会员
                needShowSAd = true;
            }
        }
        // 如果在显示开屏应提前加载插屏广告
        if (needShowSAd && !AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
            // The interstitial is cleared and requested only when HomeActivity is not already in
            // the stack, so it is ready when Home opens after the splash.
            LogUtil.d("XAD 预加载插屏广告");
            XeaInterstitialAdLoader.getInstance().clearInterstitialAd();
            XeaInterstitialAdLoader.getInstance().showChpAd(AppUtils.currentActivity());
        }

        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onCreate-initView");
        initView();
        // 监听应用前后台切换
        AppUtils.registerAppStatusChangedListener(this, this);
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onCreate-Over");
        // Resets process-wide static state so that leftovers from an earlier session do not reach
        // the new start.
        Constant.setFromOtherJumpHome(false);
        if (Constant.socialTaskPushEntity != null) {
            Constant.socialTaskPushEntity.clear();
        }
        if (Constant.socialGoldGivePushEntity != null) {
            Constant.socialGoldGivePushEntity.clear();
        }
        Constant.TRADE_IS_INIT = false;

    }

    @Override
    protected void onStart() {
        LaunchManager.onTracePage(this, "page_onStart", true);
        super.onStart();
        TimeMonitorManager.getInstance().getTimeMonitor(1).end("SplashActivity-onStart", false);
    }

    /**
     * Hides the status and navigation bars twice over: through the window attributes and through
     * the decor view flags. On Android P and later the layout also extends into display cutout
     * areas.
     */
    private void hideNavigationBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);

        // From KitKat on, IMMERSIVE_STICKY lets the bars reappear briefly after a swipe and then
        // hide again; older releases get LOW_PROFILE instead.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;

        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    private void initView() {
        viewParent = findViewById(R.id.parent);
        xeaLogo = findViewById(R.id.iv_bg_image);
        mFlAd = findViewById(R.id.ad_view);
        mTvUserSkip = findViewById(R.id.tv_user_skip);
        // 进入启动页，隐藏悬浮窗
        FloatingView.get().hide();
        try {
            if ((YiQiTingFloatingManager.get().getView() != null)) {
                YiQiTingFloatingManager.get().getView().setVisibility(View.GONE);
            }
            if (PartyFloatingManager.get().getView() != null) {
                PartyFloatingManager.get().getView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点击跳过按钮
        mTvUserSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip button calls toHomeActivity directly, so it does not pass through
                // toNextPage's login check and is guarded only by hasJump.
                toHomeActivity();
            }
        });


        // The flag is false once privacy has been accepted. In that case a 5000 ms fallback timer
        // starts right away, so the screen still leaves through toNextPage if nothing else
        // navigates.
        boolean boolean1 = SPTools.getAppSP().getBoolean("privacy_protocol_show", true);
        if (!boolean1) {
            countDownAD(5000L);
        }

    }

    private void initData() {
        // initSdk may already have built the presenter when the privacy dialog was confirmed, so
        // it is only created here if still null.
        if (presenter == null) {
            // 初始化逻辑控制
            presenter = new LauncherPresenter(this,
                    new LauncherRepository(new RemoteDatasource(new LauncherApi()),
                            new LocalDatasource()));
        }

        if (!AccountManager.isLogin()) {
            LogUtil.d("用户未登录");
            // Logged-out users go straight to the account screen; no ad or background is
            // considered.
            toLoginPage();
            return;
        }

        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            // 记录开屏页计时点
            TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onCreate");
            // A true result means a custom background will be shown. This method then returns, and
            // leaving the screen is up to showMemberBackground's timers or the fallback timer.
            showMemberBackground = presenter.getMemberConfig();
            if (showMemberBackground) {
                LogUtil.d("XAD 展示自定义背景");
                return;
            }

            // 是否有爱人
            boolean hasLover = AccountManager.getAccount().getCoupleInfo().hasLover();
            // 是否是有效会员
            boolean validMember = SPTools.getUserSP().getBoolean("launch_bg_key_valid_member", false);
            // 是否是免广告用户
            boolean adFree = SPTools.getUserSP().getInt("sp_ad_free_status", 1) == 0;
            // Same needShowSAd rule as in onCreate, evaluated again at this point.
            if (hasLover) {
                if (validMember) {
                    needShowSAd = adFree;
                } else {
                    needShowSAd = true;
                }
            }
            if (needShowSAd) {

                LogUtil.d("XAD 展示广告 获取广告数据");
                // 获取广告数据
                presenter.getConfig();

            } else {
                // 不展示广告，直接跳转
                LogUtil.i("XAD 不展示广告");
                defaultDelay = 0;
                // With no ad to show, jump() runs synchronously instead of being posted, then
                // checks the display time and foreground state itself.
                jump();
            }
        } else {
            LogUtil.d("XAD 单身，进入首页");
            // Single users skip the ad logic. The runnable is posted with no delay, so jump runs
            // after the current focus callback returns.
            jump(0);
        }

    }

    /**
     * 检查盗版，如果检查是盗版直接弹窗提示
     *
     * @return true -> 盗版
     */
    private boolean checkPirate() {
        // The check only runs in non-debug builds; a failed hash check shows a blocking dialog and
        // reports true.
        if (!AppTools.isDebug() && !AppTools.checkAppHashKey()) {
            showPirateAppDialog();
            return true;
        }
        return false;
    }

    private void showPrivacyDialog() {
        // Drops any pending jump so that navigation cannot run while the dialog is up.
        mHandler.removeCallbacksAndMessages(null);
        if (confirmDialog == null) {
            confirmDialog = new UserPrivacyDialog(this, R.style.LauncherConfirmDialog);
            confirmDialog.setTitle(R.string.user_privacy);
            confirmDialog.setMessage(R.string.privacy_content);
            confirmDialog.setCancelText(R.string.no_use);
            confirmDialog.setConfirmText(R.string.agree);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
            confirmDialog.setClickListener(new UserPrivacyDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    LogUtil.d("点击取消");
                    // Cancelling stores true, so the dialog appears again on the next launch, and
                    // the activity finishes without any SDK being initialised.
                    SPTools.getAppSP().put("privacy_protocol_show", true);
                    mHandler.removeCallbacksAndMessages(null);
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    // The flag is stored as false before the dialog closes, so the focus gained
                    // after dismissal goes to the initData branch of onWindowFocusChanged instead
                    // of reopening the dialog.
                    SPTools.getAppSP().put("privacy_protocol_show", false);
                    boolean boolean1 = SPTools.getAppSP().getBoolean("privacy_protocol_show", true);
                    LogUtil.d("点击确定={}", boolean1);

                    // The SDKs start only after consent. onSkip posts toNextPage to the handler,
                    // so it runs after the dismiss below.
                    initSdk();
                    onSkip();

                    dialog.dismiss();
                }
            });
        } else if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Initialises the ad, analytics, trade and crash SDKs. It runs from the privacy confirm and
     * ends by asking the presenter for its report.
     */
    private void initSdk() {

        String gdtAppid = AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid();
        // An empty configured id falls back to the literal id passed here.
        if (TextUtils.isEmpty(gdtAppid)) {
            GDTAdSdk.init(this, "YOUR_GDT_APP_ID");
        } else {
            GDTAdSdk.init(this, gdtAppid);
        }

        // 美数广告sdk初始化
        AdSdk.init(this, new MSAdConfig.Builder()
                .appId("YOUR_MS_APP_ID")
                .enableDebug(true)
                .downloadConfirm(0)
                .customController(new MSAdConfig.CustomController() {
                    @Override
                    public boolean isCsjUsePhoneState() {
                        return false;
                    }

                })
                .build());

        // MOB隐私协议和SDK更新
        MobSDK.submitPolicyGrantResult(true);
        // 友盟初始化
        UMConfigure.submitPolicyGrantResult(Utils.getApp(), true);
        UMConfigure.init(Utils.getApp(), "YOUR_UMENG_APP_KEY", AppTools.getFlavor(), UMConfigure.DEVICE_TYPE_PHONE, null);
        //异步初始化阿里百川
        if (!AppTools.getAppInfo().getChannel().equals("华为")){
            AlibcTradeSDK.asyncInit(getApplication(), new AlibcTradeInitCallback() {
                @Override
                public void onSuccess() {
                    LogUtil.d("阿里百川初始化成功");
                }

                @Override
                public void onFailure(int i, String s) {
                    LogUtil.d("阿里百川初始化失败");
                }
            });
        }
        String device = AppTools.getAppInfo().getDevice();
        // The device string is cut to its first 64 characters before CrashReport gets it; for
        // example, an 80-character string keeps characters 0 to 63. A null device string is passed
        // on unchanged.
        if (device != null && device.length() > 64) {
            device = device.substring(0, 64);
        }
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(Utils.getApp()).setAppChannel(AppTools.getFlavor());
        userStrategy.setDeviceModel(device);
        LogUtil.d("userStrategy.isBuglyLogUpload() {}", userStrategy.isBuglyLogUpload());
        CrashReport.initCrashReport(Utils.getApp(), "YOUR_BUGLY_APP_ID", AppTools.isDebug(), userStrategy);
        // The crash user id is the account uid when logged in, and the literal "unknown"
        // otherwise.
        if (AccountManager.isLogin()) {
            CrashReport.setUserId(String.valueOf(AccountManager.getAccount().getUid()));
            LogUtil.d("上报bugly 用户id{}", CrashReport.getUserId());
        } else {
            CrashReport.setUserId("unknown");
        }
        // Bus通知初始化
        EventBus.postMain(ApplicationEvent.class).onAgreePolicyInit();
        EventBus.register(new NotificationEventImpl());
        if (presenter == null) {
            // 初始化逻辑控制
            presenter = new LauncherPresenter(this,
                    new LauncherRepository(new RemoteDatasource(new LauncherApi()), new LocalDatasource()));
        }
        // Uses the presenter that initData may also use, creating it first if needed.
        presenter.getOppoReport();
    }

    private void showPirateAppDialog() {
        // Not cancelable. Confirm clears all pending jumps and finishes the activity, while cancel
        // only dismisses the dialog and leaves the launch flow running.
        ConfirmDialog confirmDialog = new ConfirmDialog(this, R.style.LauncherConfirmDialog);
        confirmDialog.setMessage(R.string.not_official_version);
        confirmDialog.setCancelable(false);
        confirmDialog.setConfirmText(R.string.confirm);
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
                dialog.dismiss();
                LauncherActivity.this.finish();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onBackground() {
        // Called by the app status listener registered in onCreate when the app goes to the
        // background.
        forBackground = true;
    }

    @Override
    public Activity content() {
        return this;
    }

    @Override
    public void onForeground(boolean isRunning) {
    }

    @Override
    protected void onResume() {
        LogUtil.d("launcher 首页onResume");
        LaunchManager.onTracePage(this, "page_onResume", true);
        super.onResume();
        // Clears the background mark so a later onWindowFocusChanged does not treat this resume as
        // a return from background.
        forBackground = false;
        // 隐藏悬浮窗
        try {
            if (XeaFloatingView.get().getView() != null) {
                XeaFloatingView.get().getView().setVisibility(View.GONE);
            }
            if ((YiQiTingFloatingManager.get().getView() != null)) {
                YiQiTingFloatingManager.get().getView().setVisibility(View.GONE);
            }
            if (PartyFloatingManager.get().getView() != null) {
                LogUtil.d("launcher2 首页onResume");
                PartyFloatingManager.get().getView().setVisibility(View.GONE);
                PartyFloatingManager.get().remove();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LaunchManager.onTraceEnd(this, "xea_launch", System.currentTimeMillis());
        LogUtil.d("XAD 广告跳转状态 gdt={} ms={}", can_jump_gdt, can_jump_ms);
        // Both flags are false between onPause and here. If they are true now, next() ran while
        // the activity was paused (for example, an ad was dismissed after its click opened another
        // screen), and the deferred navigation happens on return. They are then set to true so a
        // later next() navigates immediately.
        if (can_jump_gdt || can_jump_ms) {
            toNextPage();
        }
        can_jump_gdt = true;
        can_jump_ms = true;
        LogUtil.d("XAD 广告跳转状态 csj={} csj show={}", is_show_union_adv, can_jump_union);
        // is_show_union_adv comes from onAdShow and can_jump_union from onStop. Together they mean
        // that ad was shown and the activity was stopped, so coming back moves on.
        if (is_show_union_adv && can_jump_union) {
            toNextPage();
        }
        LaunchManager.onTracePage(this, "page_onResume", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        forBackground = true;
        // Clearing these makes next() defer navigation to onResume instead of leaving while the
        // activity is not visible.
        can_jump_gdt = false;
        can_jump_ms = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks that the activity was stopped, which onResume combines with is_show_union_adv.
        can_jump_union = true;
        LaunchManager.onTracePage(this, "page_onStop", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d("XAD 开屏广告 onDestroy()");
        // Cancels the pending jump and both countdowns so none of them can call navigation on a
        // destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCountDownADTimer != null) {
            mCountDownADTimer.cancel();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        AppUtils.unregisterAppStatusChangedListener(this);
    }

    /**
     * Posted by jump(long). It runs jump(), which may post it again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            jump();
        }
    };

    private void jump(long delay) {
        LogUtil.d("karma jump delay:{} , sdk entity-> {}", delay, mSDKAdEntity);
        // Removing first keeps at most one jump scheduled. A delay of 0 or less is posted to the
        // end of the queue instead of running inline.
        mHandler.removeCallbacks(runnable);
        if (0 >= delay) {
            mHandler.post(runnable);
        } else {
            mHandler.postDelayed(runnable, delay);
        }
    }

    private void jump() {
        // In the background nothing navigates. forBackground is set so that onWindowFocusChanged
        // can call jump(0) again after returning, as long as isQueryAd is still true.
        if (AppUtils.isAppForeground()) {
            long currentTime = System.currentTimeMillis();
            LogUtil.e("karma jump real:{}", needShowSAd);
            // 已经显示的时间,用于显示闪屏图片

            long showTime = currentTime - startShowLauncherTime;
            // 在展示启动页的过程中
            if (!AccountManager.isLogin()) {
                toNextPage();
            } else {
                long delay = 0;
                // 正常展现过程中的所有状态
                if (needShowSAd || showMemberBackground || AccountManager.getAccount().getCoupleInfo().isSingle()) {
                    delay = MAX_AD_SHOW_MILLTS;
                }
                // 开始展示闪屏启动时间
                if (0 == startShowLauncherTime) {
                    LogUtil.e("XAD Launcher JUMP startShowLauncherTime = 0 再显示 {}ms", delay);
                } else // 看过程是不是在时间阈值范围内
                    if ((currentTime - startShowLauncherTime) < delay) {
                        // 没有可展示的sdk广告时不再等待
                        if (mSDKAdEntity == null || mSDKAdEntity.getList() == null || mSDKAdEntity.getList().size() == 0) {
                            delay = 0L;
                        }
                        LogUtil.e("XAD Launcher JUMP - startShowLauncherTime = {} 再显示 {}ms", startShowLauncherTime, delay);
                    } else {
                        // 在最大时间范围之外,全部跳转
                        delay = 0;
                    }

                if (0 == delay) {
                    LogUtil.e("XAD Launcher JUMP - startShowLauncherTime = {} 跳转 hasJump:{} , sdk entity: {}",
                            showTime, hasJump, mSDKAdEntity);
                    toNextPage();
                } else {
                    LogUtil.d("XAD Launcher JUMP 跳转");
                    jump(delay);
                }
            }
        } else {
            LogUtil.e("XAD Launcher JUMP no jump real");
            forBackground = true;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the window has not been shown yet, startShowLauncherTime is 0 and the elapsed
            // value is the raw current time, so Back is not blocked.
            long time = TimeUtils.getNowMills() - startShowLauncherTime;
            // 启动页展示不足最大时长时拦截返回键
            if (time < MAX_AD_VIEW_SHOW) {
                // Back is consumed within 5000 ms of first display; for example, at 2000 ms
                // elapsed nothing happens. Later, Back navigates on, finishes, and still reaches
                // super.onKeyDown.
                return true;
            } else {
                toNextPage();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSdkAdPage(SDKAdEntity sdkAdEntity) {
        LogUtil.e("XAD showSdkAdPage: {} hasCheckPermission: {}", sdkAdEntity);
        // A non-empty list is stored, and isQueryAd is set to false so focus changes stop forcing
        // jump(0). A 5 s fallback starts and the first entry is tried. An empty or null list
        // navigates through jump(0).
        if (sdkAdEntity != null && sdkAdEntity.getList() != null && sdkAdEntity.getList().size() > 0) {
            LogUtil.e("XAD 展示sdk广告");
            mSDKAdEntity = sdkAdEntity;
            isQueryAd = false;
            countDownAD(5000L);
            // Later failures continue from count, not from this index; count starts at 0, so the
            // first failure tries entry 1.
            loadSdk(0);
        } else {
            LogUtil.e("XAD showSdkAdPage 进行跳转");
            jump(0);
        }
    }

    @Override
    public void showMemberBackground(String url) {
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-photo-start");

        // A full-screen, centre-cropped image view is added to the ad container. The transparent
        // placeholder keeps it empty until the image arrives.
        imgUser = new ImageView(this);
        imgUser.setAdjustViewBounds(true);
        imgUser.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgUser.setLayoutParams(params);

        mFlAd.addView(imgUser);

        GlideApp.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .placeholder(R.drawable.transparent)
                .into(new SimpleCustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-photo-display");
                        // Once the image is showing, the skip button and logo appear. The 5 s
                        // fallback is cancelled and replaced by the 3 s user countdown, which goes
                        // to toHomeActivity.
                        mTvUserSkip.setVisibility(View.VISIBLE);
                        xeaLogo.setVisibility(View.VISIBLE);
                        imgUser.setImageDrawable(resource);
                        if (mCountDownADTimer != null) {
                            mCountDownADTimer.cancel();
                        }
                        // 开始用户背景倒计时
                        countDownUser(3L);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.d("加载自定义图片失败");
                        // A failed load leaves at once through toHomeActivity, without the login
                        // check that toNextPage does.
                        toHomeActivity();
                    }
                });
    }


    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // bus通知
        EventBus.postMain(ApplicationEvent.class).onLauncherShow(this);
        // 显示出来后开始时间才成立
        startShowLauncherTime = System.currentTimeMillis();
        // 开屏页显示记录计时墩点
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-show");
        // 检查是否是盗版，盗版弹窗提示
        if (checkPirate()) {
            return;
        }
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            LogUtil.d("karma 页面第一次可见的时候");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onWindowFocusChanged-start");
        // Runs on every focus change. While privacy is not yet accepted, each focus gain asks for
        // the dialog, and showPrivacyDialog only re-shows an existing one.
        if (hasFocus && SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            showPrivacyDialog();
        } else {
            // hasInitData limits initData to the first focus gain after consent. isQueryAd is
            // already false if an SDK ad list was accepted.
            if (hasFocus && isQueryAd && !hasInitData) {
                hasInitData = true;
                LogUtil.d("karma 加载数据");
                // 开始进行加载数据
                initData();
            }
            if (hasFocus) {
                // After a return from background, and while no SDK ad list has been accepted,
                // navigation is retried. Once an SDK ad is running, its callbacks decide.
                if (forBackground && isQueryAd) {
                    LogUtil.d("karma 页面焦点的时候");
                    jump(0);
                }
            }
        }
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("SplashActivity-onWindowFocusChanged-Over");
    }

    private void onSkip() {
        // Posted instead of called directly, so the privacy dialog's dismiss runs first.
        mHandler.post(() -> {
            toNextPage();
        });
    }

    // 进入首页
    private void toHomeActivity() {
        // Countdowns, the skip button, ad callbacks and toNextPage can all get here; the guard
        // starts the next screen only once.
        if (hasJump) {
            return;
        }
        hasJump = true;
        LogUtil.d("广toHomeActivity:{}", mSDKAdEntity);
        Parcelable stationNode = null;
        Parcelable jumpStation = null;
        Intent intent = getIntent();
        if (intent != null) {
            // The launcher intent may carry a station to open next. It is forwarded to the target
            // unless it is of the target's own type, in which case stationNode (always null here)
            // is passed, so the target is not asked to open itself.
            jumpStation = Router.Home.getLauncherStation(intent).getJumpStation();
        }

        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.launcher", "home");

        // Users with a lover go to Home, and everyone else to the spouse search station. Both are
        // started from this activity, which is then closed.
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            LogUtil.d("广toHomeActivity:{}", mSDKAdEntity);
            Router.Home.createHomeStation()
                    .setJumpStation(jumpStation instanceof HomeStation ? stationNode : jumpStation)
                    .setFrom(LauncherActivity.class.getName())
                    .setAnimal(7, 7)
                    .start(this);
        } else {
            Router.Singleton.createSpouseSearchStation()
                    .setJumpStation(jumpStation instanceof SpouseSearchStation ? stationNode : jumpStation)
                    .setFrom(LauncherActivity.class.getName())
                    .setAnimal(7, 7)
                    .start(this);
        }
        closeActivity();
    }

    // 前往登陆页面
    private void toLoginPage() {
        // Not covered by hasJump, so every call starts the account screen.
        Router.Account.createAccountStation()
                .setVerifyType(410)     //注册逻辑
                .setAction("phone")
                .setFrom(LauncherActivity.class.getName())
                .setAnimal(7, 7)
                .start(this);
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.launcher", "register");
        closeActivity();
    }

    private void closeActivity() {
        LogUtil.d("closeCurrentActivity()");
        // The splashAdLoader is destroyed whenever it exists. The container is cleared only after
        // the loadCsjAd splash was skipped or ran out.
        if (splashAdLoader != null) {
            splashAdLoader.destroy();
        }
        if (mFlAd != null && isCsjAd) {
            mFlAd.removeAllViews();
            isCsjAd = false;
        }
        finish();
    }

    private void toNextPage() {
        LogUtil.d("广toNextPage :{}", mSDKAdEntity);
        if (AccountManager.isLogin()) {
            // Home is started only when it is not already in the stack. Otherwise this screen just
            // fades out, and 100 ms later, through the app-wide main handler, Home is asked to
            // show its interstitial.
            if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                LogUtil.d("广jump home {}", mSDKAdEntity);
                toHomeActivity();
            } else {
                LogUtil.d("广finish jump home");
                backAnimType = 7;
                overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                AppTools.mainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.postMain(BottomEvent.class).showInterstitialAd();
                    }
                }, 100);
                finish();
            }
        } else {
            LogUtil.d("广jump login");
            toLoginPage();
        }
    }

    /**
     * 加载SDK广告
     */
    private void loadSdk(int index) {
        LogUtil.d("XAD ad index={},ad size={}", index, mSDKAdEntity.getList().size());
        // An index past the end means every entry failed or was tried, so the screen moves on.
        if (index >= mSDKAdEntity.getList().size()) {
            toNextPage();
            return;
        }
        if (index < mSDKAdEntity.getList().size()) {
            platform = mSDKAdEntity.getList().get(index).getPlatform();
            unitid = mSDKAdEntity.getList().get(index).getUnitid();
            subType = mSDKAdEntity.getList().get(index).getSub_type();
        }
        // Reset so that onResume does not act on a union ad shown during an earlier attempt.
        is_show_union_adv = false;
        LogUtil.d("XAD loadSdk() platform={},adv_id={},sub_type={}", platform, unitid, subType);
        // Platform 202 goes to loadCsjAd, 203 to loadGdtAd and 204 to showMsSplash. Any other
        // value starts no ad and leaves navigation to the countDownAD fallback.
        if (platform == 202) {
            loadCsjAd(AdConfigManager.getInstance().getConfig().getSecret().getCsjAppid(), unitid);
        } else if (platform == 203) {
            loadGdtAd(AdConfigManager.getInstance().getConfig().getSecret().getGdtAppid(), unitid);
        } else if (platform == 204) {
            showMsSplash(AdConfigManager.getInstance().getConfig().getSecret().getMsAppid(), unitid, subType);
        }
    }

    /**
     * 广点通广告
     */
    private void loadGdtAd(String app_id, String adv_id) {
        // Removes any pending jump so that jump's waiting logic cannot cut the ad short.
        mHandler.removeCallbacks(runnable);
        LogUtil.e("XAD 广点通广告 app_id={} adv_id={}", app_id, adv_id);
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(203, adv_id, "100"));
        new SplashAD(this, adv_id, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtil.e("XAD 广点通广告关闭");
                // Navigation after the ad closes goes through next(), so it is deferred to
                // onResume when the activity is paused.
                next();
            }

            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e("XAD 广点通广告 加载失败：{} {}", adError.getErrorCode(), adError.getErrorMsg());
                // Failure moves to the next list entry through the shared count.
                loadSdk(++count);
            }

            @Override
            public void onADPresent() {
                LogUtil.e("XAD 广点通广告 成功展示");
            }

            @Override
            public void onADClicked() {
                LogUtil.e("XAD 广点通广告 广告点击上报");
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(203, adv_id, "100"));

            }

            @Override
            public void onADTick(long time) {
                LogUtil.e("XAD 广点通广告 倒计时回调 time={}", time);
            }

            @Override
            public void onADExposure() {
                String action = "请求广告曝光展示成功上报";
                LogUtil.e("XAD 广点通广告 action={}", action);
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(203, adv_id, "100"));

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                String action = "请求广告填充成功上报";
                LogUtil.e("XAD 广点通广告 action={}", action);
                // A filled ad cancels the fallback timer, so the ad's own dismiss callback decides
                // when to leave.
                if (mCountDownADTimer != null) {
                    mCountDownADTimer.cancel();
                }
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(203, adv_id, "100"));

            }
        }, 0).fetchAndShowIn(mFlAd);
    }

    /**
     * 穿山甲广告
     */
    private void loadCsjAd(String app_id, String adv_id) {
        LogUtil.e("XAD 穿山甲广告 app_id={} adv_id={}", app_id, adv_id);
        mHandler.removeCallbacks(runnable);
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(202, adv_id, "100"));
        // A null configured id falls back to the literal id; an empty one is passed on as is. The
        // manager is initialised on every attempt before the splash is requested.
        if (app_id == null) {
            app_id = "YOUR_CSJ_APP_ID";
        }
        UnionSdkManager.init(this, app_id, true);
        UnionSdkManager.getInstance().showSplashAd(this, adv_id, mFlAd, new UnionSplashAdListener() {
            @Override
            public void onAdClicked(View view, int type) {
                String action = "广告点击上报";
                LogUtil.e("XAD 穿山甲广告 action={}", action);
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(202, adv_id, "100"));
            }

            @Override
            public void onAdLoad() {
                String action = "广告展示填充成功上报";
                LogUtil.e("XAD 穿山甲广告 action={}", action);
                // Once the ad is filled, the 5 s fallback is cancelled and the ad's skip or
                // time-over callback takes over.
                if (mCountDownADTimer != null) {
                    mCountDownADTimer.cancel();
                }
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(202, adv_id, "100"));
            }

            @Override
            public void onAdShow(View view, int type) {
                String action = "请求广告曝光成功上报";
                LogUtil.e("XAD 穿山甲广告 action={}", action);
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(202, adv_id, "100"));
                // Read by onResume together with can_jump_union.
                is_show_union_adv = true;
            }

            @Override
            public void onAdLoadFail() {
                LogUtil.e("XAD 穿山甲广告 加载失败");
                loadSdk(++count);
            }

            @Override
            public void onAdSkip() {
                LogUtil.e("XAD 穿山甲广告 点击跳过");
                // Marking the ad lets closeActivity remove its views from the container on the way
                // out.
                isCsjAd = true;
                toNextPage();
            }

            @Override
            public void onAdTimeOver() {
                LogUtil.e("XAD 穿山甲广告 展示时间结束");
                isCsjAd = true;
                toNextPage();
            }

            @Override
            public void onAdTimeOut() {
                LogUtil.e("XAD 穿山甲广告 请求超时");
                // A timeout and an error both try the next entry, the same as a load failure.
                loadSdk(++count);
            }

            @Override
            public void onAdError(int code, String msg) {
                LogUtil.e("XAD 穿山甲广告 错误码={} 错误信息={}", code, msg);
                loadSdk(++count);
            }
        });
    }

    /**
     * 美数开屏广告
     *
     * @param app_id
     * @param adv_id
     * @param sub_type
     */
    private void showMsSplash(String app_id, final String adv_id, final int sub_type) {
        // Clears any pending jump so it cannot interrupt this splash.
        mHandler.removeCallbacks(runnable);
        LogUtil.d("XAD 美数广告 app_id={}, adv_id={}, sub_type={}", app_id, adv_id, sub_type);
        LogUtil.d("XAD 美数广告 请求广告上报");
        MobclickAgent.onEvent(this, "com.ixvirio.ads.sdk.get", UmengConstant.reportParams(204, adv_id, "100"));
        // 开屏广告回调
        SplashAdEventListener splashAdEventListener = new SplashAdEventListener() {
            @Override
            public void onAdPresent(ISplashAd splashAdView) {
                LogUtil.d("XAD 美数广告 onAdPresent()", splashAdView.getAdView());
            }

            @Override
            public void onAdSkip(ISplashAd splashAd) {
                LogUtil.d("XAD 美数广告 onAdSkip()");
                toNextPage();
            }

            @Override
            public void onAdTimeOver(ISplashAd splashAd) {
                LogUtil.d("XAD 美数广告 onAdTimeOver()");
                toNextPage();
            }

            @Override
            public void onAdTick(long millisUntilFinished) {
                LogUtil.d("XAD 美数广告 onAdTick");
            }

            @Override
            public void onAdError(AdErrorInfo adErrorInfo) {
                LogUtil.d("XAD 美数广告 onAdError， err-> {}, message-> {}", adErrorInfo.toString(), adErrorInfo.getMessage());
                // The next attempt is posted through runOnUiThread, so loadSdk and the view work
                // that follows run on the main thread whatever thread the error arrives on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 加载下一个广告
                        loadSdk(++count);
                    }
                });

            }

            @Override
            public void onAdReady(ISplashAd splashAd) {
                String action = "请求广告填充成功上报";
                LogUtil.d("XAD 美数广告 action={}", action);
                // Cancels the fallback, registers click, exposure and close handling, and then
                // shows the ad in mFlAd.
                if (mCountDownADTimer != null) {
                    mCountDownADTimer.cancel();
                }
                MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.success", UmengConstant.reportParams(204, adv_id, "100"));
                splashAd.setInteractionListener(new InteractionListener() {
                    @Override
                    public void onAdClicked() {
                        String action = "广告点击上报";
                        LogUtil.d("XAD 美数广告 action={}", action);
                        MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.click", UmengConstant.reportParams(204, adv_id, "100"));
                    }

                    @Override
                    public void onAdExposure() {
                        // The container gets a white background only when the served ad reports
                        // its SDK name as GDT or CSJ; any other name leaves it unchanged.
                        if (splashAd.getData() != null &&
                                (splashAd.getData().getSdkName().equals("GDT") ||
                                        splashAd.getData().getSdkName().equals("CSJ"))) {
                            mFlAd.setBackgroundColor(Color.WHITE);
                        }
                        String action = "请求广告曝光展示成功上报";
                        LogUtil.d("XAD 美数广告 action={}", action);
                        MobclickAgent.onEvent(LauncherActivity.this, "com.ixvirio.ads.sdk.display", UmengConstant.reportParams(204, adv_id, "100"));
                        // 上报广告数据的请求
                        AdApi adApi = new AdApi();
                        // The subscriber ignores both the result and any error, so reporting
                        // cannot affect navigation.
                        adApi.saveBill(1).subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {

                            }
                        });
                    }

                    @Override
                    public void onAdClosed() {
                        // Closing the ad navigates on; skip and time-over do the same through the
                        // listener above.
                        toNextPage();
                    }
                });
                splashAd.showAd(mFlAd);
            }
        };
        MsAdSlot msAdSlot = new MsAdSlot.Builder()
                .setPid(adv_id)
                .setWidth(ScreenUtils.getScreenWidth())
                .setHeight(ScreenUtils.getScreenHeight())
                .setIsClickToClose(true)
                .build();
        // 3秒超时
        splashAdLoader = new SplashAdLoader(LauncherActivity.this, this.mFlAd, msAdSlot, splashAdEventListener, 3_000);

        splashAdLoader.loadAndShow();
    }

    //创建日志
    private HashMap<String, String> createUmengReportInfo(AdEntity adEntity, long duration) {
        // Builds a string map of the ad's request api, request site, ad id and the given duration;
        // site and duration are turned into strings with String.valueOf.
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("scene", adEntity.getRequestApi());
        stringStringHashMap.put("site", String.valueOf(adEntity.getRequestSite()));
        stringStringHashMap.put("adid", adEntity.getAdid());
        stringStringHashMap.put("duration", String.valueOf(duration));
        return stringStringHashMap;
    }

    private void next() {
        LogUtil.d("广告跳转到首页 gdt={} ms={}", can_jump_gdt, can_jump_ms);
        // When the activity is resumed, the flags are true and navigation happens now. When it is
        // paused, they are false, so they are set to true and onResume navigates on return.
        if (can_jump_gdt || can_jump_ms) {
            toNextPage();
        } else {
            can_jump_gdt = true;
            can_jump_ms = true;
        }
    }

    /**
     * 开屏操作计时器
     *
     * @param time
     */
    private void countDownAD(long time) {
        // Starting a new countdown cancels the old one, so only one fallback runs. The time is in
        // milliseconds; 5000 gives ticks about 1 s apart, which only log, and then toNextPage.
        if (mCountDownADTimer != null) {
            mCountDownADTimer.cancel();
        }
        // 显示广告页的时间
        mCountDownADTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.d("XAD countDownAD 倒计时-> {}", millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                LogUtil.d("XAD countDownAD 倒计时完成，跳转到首页");
                toNextPage();
            }
        };
        mCountDownADTimer.start();
    }


    /**
     * 用户开屏操作计时器
     *
     * @param time
     */
    private void countDownUser(long time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Here time is in seconds, so 3 becomes a 3000 ms countdown with 1 s ticks.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds plus one. For example, 2999 ms left gives 2, which
                // is shown as 3.
                long i = millisUntilFinished / 1000;
                LogUtil.d("XAD mCountDownTimer 倒计时-> {}", i);
                // 倒计时展示
                mTvUserSkip.setText(getString(R.string.startup_jump_s, i + 1));
            }

            @Override
            public void onFinish() {
                LogUtil.d("XAD mCountDownTimer 倒计时完成，跳转到首页");
                // At the end the label reads 0 and toHomeActivity runs; its hasJump guard ignores
                // the call if another path has already left.
                mTvUserSkip.setText(getString(R.string.startup_jump_s, 0));
                toHomeActivity();
            }
        };
        mCountDownTimer.start();
    }

}
