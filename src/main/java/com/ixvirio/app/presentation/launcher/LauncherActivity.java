/*
 * Runs the splash screen and decides when to leave it and for where: an ad page, the couple home
 * or partner-search page, or the account page. onCreate starts an ad fetch for logged-in users,
 * while onWindowFirstShow records the show time, runs the signature check and then requests the
 * storage and phone-state permissions. The two paths meet through hasCheckPermission, mAdInfo and
 * preStartAdPage. Every navigation attempt goes through jump(long), which keeps at most one
 * pending runnable on mHandler. That runnable's jump() applies foreground and minimum-display
 * checks before realJump, which navigates at most once because of hasJump.
 */
package com.ixvirio.app.presentation.launcher;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.api.http.AdApi;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.entity.ad.AdEntity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.listener.SimpleCustomTarget;
import com.dorrotro.common.glide.listener.SimpleRequestListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.common.router.home.HomeStation;
import com.dorrotro.common.router.singleton.SpouseSearchStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ScreenUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.feature.ads.SplashAdManager;
import com.ixvirio.app.feature.ads.utils.AdUtils;
import com.ixvirio.app.model.UserConfig;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.internal.di.components.DaggerIxvirioActivityComponent;
import com.ixvirio.app.presentation.internal.di.modules.IxvirioActivityModule;
import com.ixvirio.app.utils.IxvirioUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.mzd.socket.SocketJNI;

import permissions.dispatcher.PermissionUtils;

import rx.schedulers.Schedulers;

public class LauncherActivity extends BaseActivity {

    /**
     * Created lazily, and only on the single-user ad path of requestAd.
     */
    private AdApi adApi;
    /**
     * Filled in through the Dagger component built in initializeInjector and used by requestAd for
     * the launcher ad request.
     */
    @Inject
    protected AdRepository mAdRepository;
    private ImageView mBigBgImg;
    private FrameLayout mFlLogoContainer;

    /**
     * 开屏页最短展示时间
     */
    private final long MIN_SHOW_MILLTS = 100;

    /**
     * 广告开屏至少展示2s
     */
    private final long MIN_AD_SHOW_MILLTS = 2000;

    /**
     * 自定义开屏至少展示1s
     */
    private final long MIN_USER_SHOW_MILLTS = 1000;

    /**
     * 默认开屏时间
     */
    private long mDefaultDelay = 200;

    /**
     * Posts on the thread that creates the activity, so the jump runnable and all delayed jumps
     * run on the main thread.
     */
    private Handler mHandler = new Handler();

    private String mFrom;

    /**
     * 广告内容
     */
    private AdInfo mAdInfo = null;

    /**
     * 单身首页广告数据
     */
    private AdEntity singleHomeAdEntity = null;

    /**
     * Stays 0 until onWindowFirstShow, and jump() treats 0 as "window not shown yet" and
     * reschedules itself.
     */
    private long startShowLauncherTime = 0;

    /**
     * Set by the first realJump so that later timers, ad callbacks or focus retries cannot start a
     * second navigation.
     */
    private boolean hasJump = false;

    /**
     * The single runnable instance that jump(long) removes before reposting, which keeps at most
     * one scheduled jump.
     */
    private Runnable runnable = () -> jump();

    private boolean forBackground = false;

    /**
     * Set only when jump() finds the app in the background, so onWindowFocusChanged retries just
     * that case.
     */
    private boolean jumpDeferred = false;

    /**
     * Becomes true in afterPermission, and until then preStartAdPage ignores ad results so nothing
     * navigates before the permission flow ends.
     */
    private boolean hasCheckPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launcher is only brought to the front of an existing task, it finishes at once
        // instead of running the splash flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            this.finish();
            return;
        }

        mFrom = baseStation.getFrom();

        setContentView(R.layout.activity_launcher);

        mBigBgImg = findViewById(R.id.iv_bg_image);
        mFlLogoContainer = findViewById(R.id.fl_logo);


        // The ad request starts before the layout is shown, so its result may arrive before or
        // after the permission flow finishes, and both orders end in preStartAdPage or
        // afterPermission.
        requestAd();

        loadDefBg();
    }

    /**
     * 请求广告数据
     */
    private void requestAd() {
        // 用户已经登录过 加载广告数据
        if (AccountManager.isLogin()) {
            // 登录状态下开屏时间至少为广告展示时间
            mDefaultDelay = mDefaultDelay < MIN_AD_SHOW_MILLTS ? MIN_AD_SHOW_MILLTS : mDefaultDelay;

            // A launcher ad is fetched only when SplashAdManager allows it, otherwise users
            // without a partner get single-home ads for the partner-search page instead.
            if (SplashAdManager.getInstance().checkLaucherAds()) {

                LogUtil.d("展示广告 获取广告数据");

                Map<String, String> param = AdUtils.buildAdReqCommParams();
                mAdRepository.getLauncherAds2(param)
                        .subscribeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                        .subscribe(new DefaultSubscriber<List<AdInfo>>() {
                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e("获取广告数据失败 广告数据为空 {}", e.getMessage());
                                preStartAdPage();
                            }

                            @Override
                            public void onNext(List<AdInfo> adInfos) {
                                // 获取广告数据成功 更新拉取广告数据时间
                                SplashAdManager.getInstance().updateLastShowAdTime();
                                // mAdInfo is set only after the first image has finished
                                // preloading, so the ad page is chosen only when its image is
                                // already cached. A failed load still calls preStartAdPage so the
                                // splash does not wait on the ad.
                                if (!adInfos.isEmpty()) {
                                    String imageUri = adInfos.get(0).getMaterial().getImages().get(0).getUrl();
                                    LogUtil.d("展示广告 获取广告数据成功 获取广告图片 url:{}", imageUri);

                                    //预加载广告图片到缓存
                                    GlideApp.with(LauncherActivity.this)
                                            .load(imageUri)
                                            .addListener(new SimpleRequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    LogUtil.d("获取广告图片失败 imageUri:{} isFirstResource:{}", imageUri, isFirstResource);
                                                    preStartAdPage();
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    LogUtil.d("广告图片加载完成 imageUri = {} isFirstResource:{}", imageUri, isFirstResource);
                                                    mAdInfo = adInfos.get(0);
                                                    preStartAdPage();
                                                    //返回false,保证展示Drawable
                                                    return false;
                                                }
                                            })
                                            .preloadOptions()
                                            .preload();
                                } else {
                                    LogUtil.d("获取广告数据成功 广告数据为空");
                                    preStartAdPage();
                                }
                            }
                        });

            } else if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                if (null == adApi) {
                    adApi = new AdApi();
                }
                adApi.getSingleHomeAds()
                        .subscribe(new DefaultSubscriber<List<AdEntity>>() {
                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e("获取单身首页广告数据失败 广告数据为空 {}", e.getMessage());
                                preStartAdPage();
                            }

                            @Override
                            public void onNext(final List<AdEntity> adEntities) {
                                super.onNext(adEntities);
                                if (!adEntities.isEmpty()) {
                                    // The entity is stored before the image preload, so the
                                    // partner-search page gets the ad data even if reading the
                                    // image URL throws, and that exception is only logged.
                                    singleHomeAdEntity = adEntities.get(0);
                                    preStartAdPage();
                                    try {
                                        String bgUrl = singleHomeAdEntity.getMaterial().getImageList().get(0).getUrl();

                                        //预加载图片到缓存
                                        GlideApp.with(LauncherActivity.this)
                                                .load(bgUrl)
                                                .preloadOptions()
                                                .preload();
                                    } catch (Exception e) {
                                        LogUtil.e("单身首页广告图片加载失败 e:{}", e.getMessage());
                                    }

                                } else {
                                    LogUtil.d("获取单身首页广告数据成功 广告数据为空");
                                    preStartAdPage();
                                }

                            }
                        });
            }
        } else {
            // Logged-out users get no ad request, so mDefaultDelay stays at 200 and jump() later
            // skips the timing checks for them.
            LogUtil.i("不展示广告 登录状态:{}", AccountManager.isLogin());
        }
    }

    /**
     * Returns true and shows the blocking dialog when the native check rejects this build's key
     * hash. Debug builds skip the check, and a true result stops the permission flow and with it
     * every jump.
     */
    private boolean checkPirate() {
        String keyHash = IxvirioUtils.getKeyHash();
        boolean isDebug = AppTools.isDebug();
        if (!isDebug && !SocketJNI.checkHashKey(keyHash)) {
            showPirateAppDialog();
            return true;
        }
        return false;
    }

    /**
     * 加载默认背景
     */
    private void loadDefBg() {
        // Hides the logo container until a custom background has loaded in ImgListenerAdapter.
        mFlLogoContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * 加载自定义开屏图
     */
    private boolean loadCustomBg() {
        // Returns false when the config is missing, marked invalid or not valid JSON, and
        // showCustomBg then jumps with the default delay. Any other case returns true after it has
        // either started an image load or already called onImageLoadComplete.
        LogUtil.d("loadCustomBg");

        String customConfig = UserConfig.getString("launch_bg_config", null);
        LogUtil.d("loadCustomBg {}", customConfig);

        if (!TextUtils.isEmpty(customConfig)) {
            try {
                JSONObject b = new JSONObject(customConfig);
                LogUtil.d(true, "Launch custom local config string, {}. ", customConfig);

                if (!b.optBoolean("is_valid", false)) {
                    return false;
                }

                JSONObject screen = b.optJSONObject("screen");
                if (screen != null) {
                    String imagePath = screen.optString("url");
                    if (!TextUtils.isEmpty(imagePath)) {
                        LogUtil.d(true, "Launch custom local config accepted, looking for {}. ", imagePath);
                        //首先查看本地缓存,没有的话直接显示默认开屏页,然后发起网络请求加载

                        if (GlideAppTools.hasDiskCacheFile(imagePath)) {
                            LogUtil.d(true, "自定义开屏 displaying {}", imagePath);
                            GlideApp.with(this)
                                    .load(imagePath)
                                    .placeholder(R.drawable.transparent)
                                    .into(new ImgListenerAdapter());
                        } else {
                            //没有原图的话，直接计算缓存裁剪图
                            LogUtil.d(true, "自定义开屏 displaying error url:{} 不存在原图", imagePath);

                            String imageUrl = ImageTools.getImageUrl(imagePath, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), 95);
                            if (GlideAppTools.hasDiskCacheFile(imageUrl)) {
                                LogUtil.d(true, "自定义开屏 displaying {}", imageUrl);

                                GlideApp.with(this)
                                        .load(imageUrl)
                                        .placeholder(R.drawable.transparent)
                                        .into(new ImgListenerAdapter());
                            } else {
                                LogUtil.d(true, "自定义开屏 displaying error url:{} 不存在裁剪图", imageUrl);
                                //本地没有缓存,在后台下载原图
                                GlideApp.with(this)
                                        .load(imagePath)
                                        .submit();

                                //当前不显示开屏页，直接继续下一步
                                onImageLoadComplete();
                            }
                        }
                    } else {
                        // A config with no screen object or an empty url still counts as handled,
                        // so the jump comes from onImageLoadComplete and not from the caller.
                        onImageLoadComplete();
                    }

                } else {
                    onImageLoadComplete();
                }

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    private void onImageLoadComplete() {
        // Raises the delay to at least 1 s. Custom backgrounds are only shown to logged-in users,
        // whose delay requestAd already raised to 2000, so max(2000, 1000) keeps 2000.
        mDefaultDelay = mDefaultDelay < MIN_USER_SHOW_MILLTS ? MIN_USER_SHOW_MILLTS : mDefaultDelay;
        jump(mDefaultDelay);
    }

    /**
     * Glide target for the custom background: on success it shows the image and the logo, and on
     * failure it only schedules the jump, so the splash proceeds either way.
     */
    private class ImgListenerAdapter extends SimpleCustomTarget<Drawable> {

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            super.onResourceReady(resource, transition);

            mBigBgImg.setImageDrawable(resource);
            mFlLogoContainer.setVisibility(View.VISIBLE);
            onImageLoadComplete();
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            onImageLoadComplete();
        }
    }

    /**
     * 展示盗版应用弹窗
     */
    private void showPirateAppDialog() {
        // The dialog cannot be cancelled, and its confirm button clears pending jumps and finishes
        // the activity, so the app goes no further.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.not_official_version);
        dialog.setCancelable(false);
        dialog.setConfirmText(R.string.ok);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                mHandler.removeCallbacks(runnable);
                mHandler.removeCallbacks(null);
                dialog.dismiss();
                LauncherActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerIxvirioActivityComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .ixvirioActivityModule(new IxvirioActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any pending jump so the runnable cannot fire and navigate after the activity is
        // destroyed.
        mHandler.removeCallbacks(runnable);
        mHandler.removeCallbacks(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the splash cannot be left by the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancels any pending jump before posting, so a later call replaces the earlier schedule
     * instead of adding a second one. A delay of 0 posts to the end of the queue.
     */
    private void jump(long delay) {
        LogUtil.d("jump delay:{}", delay);
        mHandler.removeCallbacks(runnable);
        if (0 == delay) {
            mHandler.post(runnable);
        } else {
            mHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * 权限检查完成后立即跳转
     */
    private void preStartAdPage() {
        LogUtil.d("preStartAdPage hasCheckPermission:{} null != mAdInfo:{}", hasCheckPermission, null != mAdInfo);
        // Before the permission flow ends this does nothing, and afterPermission makes the
        // decision instead. After it, an ad result jumps at once, replacing any delayed jump from
        // showCustomBg.
        if (hasCheckPermission) {
            jump(0);
        }
    }

    private void jump() {
        // In the background the jump is only recorded, and onWindowFocusChanged retries it when
        // focus returns.
        if (!AppUtils.isAppForeground()) {
            forBackground = true;
            jumpDeferred = true;
            return;
        }
        long now = System.currentTimeMillis();
        LogUtil.d("jump real");
        long milltsBetween = now - startShowLauncherTime;

        // Logged-out users navigate at once. Logged-in users navigate only once the window has
        // been up for at least 100 ms. For example, a call 40 ms after the first show reschedules
        // 100 ms later, and that second run then passes at about 140 ms.
        if (!AccountManager.isLogin()) {
            realJump();
        } else if (0 == startShowLauncherTime) {
            LogUtil.d("startShowLauncherTime = 0 再显示 {}ms", mDefaultDelay);
            jump(mDefaultDelay);
        } else if (now - startShowLauncherTime < MIN_SHOW_MILLTS) {
            LogUtil.d("now - startShowLauncherTime = {} 再显示 {}ms", milltsBetween, MIN_SHOW_MILLTS);
            jump(MIN_SHOW_MILLTS);
        } else {
            LogUtil.d("now - startShowLauncherTime = {} 跳转 hasJump:{} mAdInfo:{}", milltsBetween, hasJump, mAdInfo);
            realJump();
        }
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        // The show time is recorded here, before the permission flow starts, so it is non-zero by
        // the time any jump can reach realJump.
        EventBus.postMain(ApplicationEvent.class).onLauncherShow(this);
        startShowLauncherTime = System.currentTimeMillis();
        boolean isPirateApp = checkPirate();
        if (!isPirateApp) {
            requestNecessaryPermission();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // forBackground is also set in onPause, so only a jump that jump() deferred is retried
        // once focus returns. jump() still applies its own checks.
        if (hasFocus && forBackground && jumpDeferred) {
            jumpDeferred = false;
            jump(0);
        }
    }

    private void realJump() {
        if (!hasJump) {
            hasJump = true;
            // An ad whose image loaded takes priority over every other destination.
            if (null !=mAdInfo) {
                LogUtil.d("jump ad");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.launcher", "ad");
                toAdPage();
            } else {
                LogUtil.d("没数据 不展示广告");
                MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.launcher", "home");
                // 首先判断是否已经登录
                if (AccountManager.isLogin()) {
                    // When a HomeActivity already exists, the launcher finishes with a fade back
                    // to it instead of starting a new one.
                    if (!AppUtils.existsActivity(HomeActivity.class)) {
                        LogUtil.d("jump home");
                        toHomeActivity();
                    } else {
                        LogUtil.d("finish jump home");
                        backAnimType = 7;
                        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
                        this.finish();
                    }
                } else {
                    MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.launcher", "register");
                    LogUtil.d("jump login");
                    toLoginPage();
                }
            }
        } else {
            LogUtil.w("has jump");
        }

    }

    private void showCustomBg() {
        LogUtil.d("showCustomBg delay:{}", mDefaultDelay);
        //首先必须是user登陆的
        boolean isValidMember = UserConfig.getBoolean("valid_member", false);
        boolean isLogin = AccountManager.isLogin();
        if (isLogin && isValidMember) {
            if (!loadCustomBg()) {
                jump(mDefaultDelay);
            }
        } else {
            jump(mDefaultDelay);
        }
    }

    private void afterPermission() {
        hasCheckPermission = true;
        // Both branches schedule the next jump: an ad that has already loaded jumps immediately,
        // otherwise the custom or default delay applies.
        if (null != mAdInfo) {
            preStartAdPage();
        } else {
            showCustomBg();
        }
    }

    private void toHomeActivity() {
        LogUtil.d("toHomeActivity");
        Parcelable intentJump = null;
        // A jump station carried by the launch intent is forwarded to the next page, unless it is
        // the same station type as that page, in which case null is passed.
        if (null != getIntent()) {
            intentJump = Router.Home.getLauncherStation(getIntent()).getJumpStation();
        }
        if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
            Router.Home.createHomeStation()
                    .setJumpStation(intentJump instanceof HomeStation ? null : intentJump)
                    .setFrom("com.ixvirio.app.presentation.launcher.LauncherActivity")
                    .setAnimal(7, 7)
                    .start(this);

        } else {
            // Users without a partner go to the partner-search page, which gets the single-home
            // ad, and that ad may be null if none was fetched.
            Router.Singleton.createSpouseSearchStation()
                    .setAdsInfo(singleHomeAdEntity)
                    .setJumpStation(intentJump instanceof SpouseSearchStation ? null : intentJump)
                    .setFrom("com.ixvirio.app.presentation.launcher.LauncherActivity")
                    .setAnimal(7, 7)
                    .start(this);
        }
    }

    private void toLoginPage() {
        LogUtil.d("toLoginPage");
        Router.Account.createAccountStation()
                .setFrom("com.ixvirio.app.presentation.launcher.LauncherActivity")
                .setAnimal(7, 7)
                .start(this);
        // Unlike the home and ad paths, the login path finishes the launcher itself after starting
        // the account page.
        this.finish();
    }

    private void toAdPage() {
        LogUtil.d("toAdPage");

        LogUtil.d("展示广告");
        Parcelable intentJump = null;
        if (null != getIntent()) {
            intentJump = Router.Home.getLauncherStation(getIntent()).getJumpStation();
        }
        // The ad page gets the launcher's own mFrom and any forwarded jump station other than
        // another ad station, and this activity is not finished here.
        AdStation adStation = Router.Home.createAdStation()
                .setAdInfo(mAdInfo)
                .setJumpStation(intentJump instanceof AdStation ? null : intentJump)
                .setFrom(mFrom)
                .setAnimal(8, 8);
        adStation.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set on every pause, but onWindowFocusChanged acts only when jumpDeferred is also set.
        forBackground = true;
    }

    private void requestNecessaryPermission() {
        // Storage is asked for first, then phone state, and afterPermission runs only once that
        // chain ends.
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissionStorage();
        } else if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            requestPermissionPhoneState();
        } else {
            LogUtil.v("hasSelfPermissions");
            afterPermission();
        }
    }

    @Override
    public void onPermissionAllowWithStorage() {
        LogUtil.i("获取 WRITE_EXTERNAL_STORAGE 权限 成功");
        // Every storage outcome, whether allowed, denied or never-ask, moves on to the phone-state
        // request.
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionDeniedWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithStorage() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限，并不再询问");
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionAllowWithPhoneState() {
        LogUtil.i("获取 READ_PHONE_STATE 权限 成功");
        afterPermission();
    }

    @Override
    public void onPermissionDeniedWithPhoneState() {
        LogUtil.i("已拒绝 WRITE_EXTERNAL_STORAGE 权限");
        // A plain denial asks for phone state again, while only allow or never-ask calls
        // afterPermission.
        requestPermissionPhoneState();
    }

    @Override
    public void onPermissionDeniedAndNeverAskWithPhoneState() {
        LogUtil.i("已拒绝 READ_PHONE_STATE 权限，并不再询问");
        afterPermission();
    }
}
