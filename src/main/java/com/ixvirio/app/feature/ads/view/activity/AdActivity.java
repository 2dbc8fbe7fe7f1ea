/*
 * Shows a splash ad taken from the AdInfo in the launch intent, and only if the first image is
 * already in Glide's disk cache; otherwise it goes straight on to the next screen. After the image
 * loads, a per-second countdown runs on mHandler through mFinishRunnable, starting from the
 * "afp_ad_show_during" setting (default 3). The countdown updates the skip label and calls
 * startHomePage when it reaches zero. Tapping the image opens the ad target chosen by its action
 * code and reports the click, while tapping the skip area leaves at once. The flags isStart and
 * forBackground control when navigation may happen and when the countdown is restarted after a
 * return to the foreground.
 */
package com.ixvirio.app.feature.ads.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideAppTools;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.home.AdStation;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.FileUtils;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.feature.ads.R;
import com.ixvirio.app.feature.ads.utils.AdUtils;

import java.io.File;

/**
 * 显示广告
 *
 */
public class AdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ad taken from the intent; when null, onCreate navigates and closes without showing anything.
     */
    private AdInfo mAdInfo;

    private ImageView mIvAdImage;
    private TextView mBtnSkipAd;
    private Handler mHandler = new Handler();
    /**
     * Remaining display time in milliseconds; it stays 0 until the image has loaded and the
     * setting has been read.
     */
    private int mDuration = 0;//广告显示时长
    /**
     * Set the first time startHomePage navigates while in the foreground; after that,
     * startHomePage does nothing.
     */
    private boolean isStart = false;
    /**
     * Route parsed from the intent; its jump station is forwarded to whichever screen
     * startHomePage opens.
     */
    private AdStation adStation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAnimType = 7;
        setContentView(R.layout.activity_ad);
        mIvAdImage = findViewById(R.id.iv_ad_image);
        mBtnSkipAd = findViewById(R.id.btn_skip_ad);
        mIvAdImage.setOnClickListener(this);
        findViewById(R.id.fl_skip_ad).setOnClickListener(this);
        // The router's payload is cast to AdInfo, so it must hold that type or be null.
        adStation = Router.Home.getAdStation(getIntent());
        mAdInfo = (AdInfo) adStation.getAdInfo();
        LogUtil.d("onCreate:{}", mAdInfo);
        if (mAdInfo != null) {
            showAd(mAdInfo);
        } else {
            startHomePage();
            finish();
        }
    }

    /**
     * Expects the material to have at least one image and uses only the first one; a URL with no
     * cached file is never fetched from the network here.
     */
    private void showAd(AdInfo adInfo) {
        String adImageUrl = adInfo.getMaterial().getImages().get(0).getUrl();
        LogUtil.d("显示广告:{}", adImageUrl);
        File file = GlideAppTools.getDiskCacheFile(adImageUrl);
        if (FileUtils.isFileExists(file)) {
            LogUtil.d("显示广告 文件存在 file:{}", file);
            GlideApp.with(this)
                    .load(adImageUrl)
                    .addListener(new SimpleLoadingListener<Drawable>() {
                        @Override
                        public void onLoadingComplete(Drawable result) {
                            // Example: a setting of 3 gives mDuration 3000 and the label shows 3.
                            // Ticks at 1s, 2s and 3s leave 2000, 1000 and 0, and the third tick
                            // calls startHomePage.
                            int showDuring = BaseApplication.getApplicationComponent().appSettingsRepository().getInt("afp_ad_show_during", 3);
                            mDuration = showDuring * 1000;
                            // The impression is reported only once the image has actually loaded.
                            AdUtils.reportAdShow(AdActivity.this, mAdInfo.getReportUrls());
                            mBtnSkipAd.setText(String.format("%s %d", getResources().getString(R.string.startup_jump), showDuring));
                            LogUtil.d("show Ad mDuration = {} ", mDuration);
                            mBtnSkipAd.setVisibility(View.VISIBLE);
                            // Any queued tick is removed before posting, so only one countdown
                            // chain runs even if onWindowFirstShow already posted one.
                            mHandler.removeCallbacks(mFinishRunnable);
                            mHandler.postDelayed(mFinishRunnable, 1000);
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            // If the cached image fails to load, the activity navigates onward
                            // instead of showing an empty ad.
                            startHomePage();
                            finish();
                        }
                    })
                    .preloadOptions()
                    .defaultOptions(adImageUrl)
                    .into(mIvAdImage);
            // This is logged as soon as the load is queued, before success or failure is known.
            LogUtil.d("show Ad successful url = {} ", adImageUrl);
        } else {
            //文件不存在
            LogUtil.e("文件不存在 {}", adImageUrl);
            // With no cached file the ad is skipped entirely.
            startHomePage();
            finish();
            LogUtil.d("Ad's image no cached,can't show ad");
        }
    }

    @Override
    protected void onWindowFirstShow() {
        super.onWindowFirstShow();
        mHandler.removeCallbacks(mFinishRunnable);
        mHandler.postDelayed(mFinishRunnable, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_ad_image) {
            LogUtil.d("Clicked Ad");
            if (mAdInfo != null && mAdInfo.getEffect().getLandingUrl() != null) {
                startHomePage();
                String adTitle = mAdInfo.getMaterial().getTitle();
                String landingUrl = mAdInfo.getEffect().getLandingUrl();
                String deepLink = mAdInfo.getEffect().getDeepLink();
                // Action 1 opens the landing URL as a web page, actions 2 and 3 pass both the deep
                // link and the landing URL, and action 4 routes with the provider icon, title and
                // description. Any other code opens nothing but still reports the click.
                switch (mAdInfo.getEffect().getAction()) {
                    case 1://打开浏览器
                        AdUtils.showWebPage(AdActivity.this, adTitle, landingUrl);
                        break;
                    case 2://打开应用并跳转url
                    case 3://打开应用
                        AdUtils.showDeepLink(AdActivity.this, adTitle, deepLink, landingUrl);
                        break;
                    case 4:
                        AdUtils.startRouterWithParams(AdActivity.this, landingUrl, mAdInfo.getProvider().getIcon().getUrl(), adTitle, mAdInfo.getDesc());
                        break;
                }
                AdUtils.reportAdClicked(this, mAdInfo.getClickUrls());
            }
            finish();
        } else if (v.getId() == R.id.fl_skip_ad) {
            startHomePage();
            finish();
        }
    }

    /**
     * Set on pause, or when startHomePage runs while the app is in the background. It is never
     * cleared, so every later focus gain restarts the countdown.
     */
    private boolean forBackground = false;

    @Override
    protected void onPause() {
        super.onPause();
        forBackground = true;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AppUtils.finishActivity("com.ixvirio.app.presentation.launcher.LauncherActivity");
        }
        LogUtil.d("onWindowFocusChanged:{} forBackground:{} mDuration:{}", hasFocus, forBackground, mDuration);
        if (hasFocus && forBackground) {
            mHandler.removeCallbacks(mFinishRunnable);
            LogUtil.d("onWindowFocusChanged:{}", hasFocus);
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
        // Removing the tick means no countdown step runs after destruction.
        mHandler.removeCallbacks(mFinishRunnable);
        AppUtils.finishActivity("com.ixvirio.app.presentation.launcher.LauncherActivity");
    }

    /**
     * Navigates only while the app is in the foreground; otherwise it marks forBackground so that
     * the next focus gain retries. If HomeActivity exists, it only finishes. If a lock screen
     * exists, it starts nothing, and isStart still blocks later attempts. Users without a partner
     * go to spouse search, and the rest go to home with from "launcher".
     */
    private void startHomePage() {
        if (AppUtils.isAppForeground()) {
            if (!isStart) {
                isStart = true;
                if (!AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity")) {
                    if (!AppUtils.existsActivity("com.ixvirio.app.classes.lock.LockScreenActivity")) {
                        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                            //没有对象，去搜索另一半
                            Router.Singleton.createSpouseSearchStation().setJumpStation(adStation != null ? adStation.getJumpStation() : null)
                                    .setAnimal(7, 7).clearActivities().start(this);
                        } else {
                            Router.Home.createHomeStation().setJumpStation(adStation != null ? adStation.getJumpStation() : null)
                                    .setFrom("launcher")
                                    .setAnimal(7, 7)
                                    .clearActivities().start(this);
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
     * Each run subtracts one second and either navigates at zero or below, or updates the label
     * and reposts itself.
     */
    private final Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            mDuration -= 1000;
            LogUtil.d("mDuration:{}", mDuration);
            if (mDuration <= 0) {
                LogUtil.d("finish mDuration:{}", mDuration);
                startHomePage();
            } else {
                // Integer division shows whole seconds, so 2000 is shown as 2.
                mBtnSkipAd.setText(String.format("%s %d", getResources().getString(R.string.startup_jump), mDuration / 1000));
                LogUtil.d("postDelayed mDuration:{}", mDuration);
                mHandler.postDelayed(mFinishRunnable, 1000);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finish() {
        super.finish();
        mHandler.removeCallbacks(mFinishRunnable);
    }
}
