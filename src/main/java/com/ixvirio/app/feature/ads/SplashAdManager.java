/*
 * Decides whether a launcher ad may be shown when the app returns to a screen, and opens the ad
 * page when it may. A single lazily built instance takes its settings, user config and ad
 * repositories from the application component and keeps the time of the last ad in memory only.
 * showHotSplashAd skips screens opened from a notification or push, asks checkLaucherAds, and then
 * requests launcher ads. When the answer arrives it records the time and opens the first ad, but
 * only if the screen is still alive and the wait stayed within the limit.
 */
package com.ixvirio.app.feature.ads;

import android.app.Activity;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.internal.di.components.ApplicationComponent;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.model.ad.AdInfo;
import com.ixvirio.app.domain.repository.AdRepository;
import com.ixvirio.app.feature.ads.utils.AdUtils;

import java.util.List;

import rx.schedulers.Schedulers;

public class SplashAdManager {

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * half-built instance.
     */
    private static volatile SplashAdManager sInstance;

    private final AppSettingsRepository mAppSettingRepository;
    private final UserConfigRepository mUserConfigRepository;
    private final AdRepository mAdRepository;

    /**
     * Wall-clock milliseconds of the last ad answer. It lives only in memory, so it resets to 0 in
     * each new process and the first check after a start passes the gap test.
     */
    private long lastShowAdTime;


    /**
     * Expects BaseApplication's component to be set up before the first getInstance call, because
     * the repositories are read from it here.
     */
    private SplashAdManager() {
        final ApplicationComponent applicationComponent = BaseApplication.getApplicationComponent();
        mAppSettingRepository = applicationComponent.appSettingsRepository();
        mUserConfigRepository = applicationComponent.userConfigRepository();
        mAdRepository = applicationComponent.adRepository();
        this.lastShowAdTime = 0;
    }

    public static SplashAdManager getInstance() {
        if (sInstance == null) {
            synchronized (SplashAdManager.class) {
                if (sInstance == null) {
                    sInstance = new SplashAdManager();

                }
            }
        }
        return sInstance;
    }


    /**
     * True only when the account has a lover, the afp_ad_launcher_request setting is true, the
     * user is not a valid member, and more than splash_ad_threshold seconds have passed since
     * lastShowAdTime. It only reads the timestamp; callers must call updateLastShowAdTime
     * themselves.
     */
    public boolean checkLaucherAds() {
        boolean loading2ReplaceAd = AccountManager.getAccount().getCoupleInfo().hasLover() && mAppSettingRepository.getBoolean("afp_ad_launcher_request", false);
        boolean isValidMember = mUserConfigRepository.getBoolean("valid_member", false);
        LogUtil.d("isValidMember:{}", isValidMember);
        long now = 0;
        boolean shownAd = false;
        if (loading2ReplaceAd && !isValidMember) {
            // threshold is stored in seconds
            int adGap = mAppSettingRepository.getInt("splash_ad_threshold", 300);
            now = System.currentTimeMillis();
            LogUtil.d("\u5e7f\u544a\u95f4\u9694 {}", adGap);
            // Multiplying by 1000L keeps the math in long. With the default of 300 the gap is
            // 300000 ms: an answer at t means t+299000 gives false and t+301000 gives true.
            if (now - lastShowAdTime > adGap * 1000L) {
                LogUtil.d("\u5c55\u793a\u5e7f\u544a lastShowAdTime {}", lastShowAdTime);
                shownAd = true;
            }
        }

        LogUtil.d("\u662f\u5426\u5c55\u793a\u5e7f\u544a {} shownAd:{} isValidMember:{} now:{} lastShowAdTime:{}",
                shownAd, loading2ReplaceAd, isValidMember, now, lastShowAdTime);
        return shownAd;
    }


    public void updateLastShowAdTime() {
        lastShowAdTime = System.currentTimeMillis();
        LogUtil.d("\u66f4\u65b0\u6700\u540e\u5c55\u793a\u5e7f\u544a\u65f6\u95f4");
    }


    /**
     * The launcher ad over a screen that the launcher brings back: not when opened from a
     * notification, and only when checkLaucherAds allows it. The ad page opens on the first ad
     * when the answer comes within maxWaitMillis of the request.
     */
    public void showHotSplashAd(final Activity activity, final long maxWaitMillis) {
        if (isFromNotification(activity) || !checkLaucherAds()) {
            return;
        }
        final long requestTime = System.currentTimeMillis();
        // getLauncherAds2 is subscribed on the app's main-thread executor, so onNext can start the
        // ad page directly.
        mAdRepository.getLauncherAds2(AdUtils.buildAdReqCommParams())
                .subscribeOn(Schedulers.from(AppTools.getAppExecutors().mainThread()))
                .subscribe(new DefaultSubscriber<List<AdInfo>>() {
                    @Override
                    public void onNext(List<AdInfo> adInfos) {
                        // The timestamp is refreshed on every answer, even an empty or late one,
                        // so the next ad waits a full gap after any reply.
                        updateLastShowAdTime();
                        // Drops the ad when the list is empty, when the activity is finishing, or
                        // when the reply came too late. For example, with maxWaitMillis 3000 a
                        // reply after 3500 ms is ignored.
                        if (adInfos.isEmpty() || activity.isFinishing()
                                || System.currentTimeMillis() - requestTime > maxWaitMillis) {
                            return;
                        }
                        Router.Home.createAdStation()
                                .setAdInfo(adInfos.get(0))
                                .setFrom("hot_splash")
                                .start(activity);
                    }
                });
    }

    /**
     * Reads the "from" extra of the launching intent. Comparing against the literal strings means
     * a missing extra (null) simply yields false.
     */
    private boolean isFromNotification(Activity activity) {
        final String launchFrom = activity.getIntent().getStringExtra("from");
        return "notification".equals(launchFrom) || "push".equals(launchFrom);
    }
}
