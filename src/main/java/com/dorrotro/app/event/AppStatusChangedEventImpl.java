/*
 * Reacts to the app moving between foreground and background, and acts only in the main process,
 * apart from one timestamp. On a real return to the foreground by a logged-in user who is not on
 * the launcher, it may show the PIN lock screen and home mode for coupled accounts. Unless a sleep
 * or wake screen is showing, it also routes to the splash ad and shows an interstitial ad. It then
 * refreshes the stored love phrase and resumes the socket, XTcp, Glide and Fresco work that
 * onBackground paused. On background it pauses the same subsystems and stores the pause time in
 * the ad config.
 */
package com.dorrotro.app.event;

import android.app.Activity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.entity.ad.SDKAdEntity;
import com.dorrotro.common.event.BadgerUpdateEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.XeaInterstitialAdLoader;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.ProcessUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.classes.chat.SayLoveHelper;
import com.ixvirio.app.classes.chat.repository.api.BankApi;
import com.ixvirio.app.classes.chat.repository.entity.LovePhraseEntity;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.data.xtcp.XTcpManager;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.net.socket.SocketManager;
import com.ixvirio.app.presentation.sleep.activity.ModeSleepActivity;
import com.ixvirio.app.presentation.sleep.activity.ModeWakeActivity;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;

public class AppStatusChangedEventImpl implements Utils.OnAppStatusChangedListener {
    /**
     * Beyond logging and reading the current activity, nothing runs when fromActivityResult is
     * true, so returning from a launched result screen does not re-show the lock screen, ads or
     * resume work.
     */
    @Override
    public void onForeground(boolean fromActivityResult) {
        LogUtil.d("AppStatusChangedEventImpl onForeground fromActivityResult:{}", fromActivityResult);
        // Other processes of the app skip all foreground handling.
        if (ProcessUtils.isMainProcess()) {
            Activity activity = AppUtils.currentActivity();

            if (!fromActivityResult) {
                boolean login = AccountManager.isLogin();
                LogUtil.d("AppStatusChangedEventImpl login:{} activity :{}", login, activity);
                LogUtil.d("AppStatusChangedEventImpl hasLover:{} ", AccountManager.getAccount().getCoupleInfo().hasLover());
                LogUtil.d("AppStatusChangedEventImpl isSetPinScreenLockPwd:{} ", IxvirioUtils.isSetPinScreenLockPwd());
                //条件:已登陆 且 非 启动页
                if (!(activity instanceof LauncherActivity) && login) {
                    // The lock screen and home mode apply only to accounts that have a lover; the
                    // ad and phrase steps below do not depend on it.
                    if (AccountManager.getAccount().getCoupleInfo().hasLover()) {
                        // Needs a PIN to be set, and the current screen must be neither the lock
                        // screen itself nor the wake screen, so a second lock screen is not
                        // stacked on top.
                        if (IxvirioUtils.isSetPinScreenLockPwd() && !(activity instanceof LockScreenActivity) && !(activity instanceof ModeWakeActivity)) {
                            LogUtil.d("AppStatusChangedEventImpl show Lock");
                            //每次切换前后台显示 锁屏界面
                            LockScreenActivity.show(activity);
                        }
                        HomeModeSettings.getHomeMode(activity);
                    }

                    //睡觉模式的时候,不需要显示开屏广告
                    if (!(activity instanceof ModeSleepActivity) && !(activity instanceof ModeWakeActivity)) {
                        // Both helpers re-check login and their own ad-config switches, so either
                        // may do nothing.
                        showLauncher(activity);
                        showChpAd();
                    }

                    // The fetched phrase is turned into JSON and saved under the user key
                    // love_phrase on a background thread. SayLoveHelper is re-initialised on the
                    // main thread only after that put returns, so it reads the new value.
                    new BankApi().getLovePhrase().subscribe(new DefaultSubscriber<LovePhraseEntity>() {
                        @Override
                        public void onNext(LovePhraseEntity entity) {
                            super.onNext(entity);
                            AppTools.getAppExecutors().backThread().execute(() -> {
                                //保存
                                SPTools.getUserSP().put("love_phrase", AppTools.getGson().toJson(entity), true);

                                //切换前台刷新表白语
                                AppTools.mainHandler().post(() -> {
                                    SayLoveHelper.getInstance().initPhrase();
                                });
                            });
                        }
                    });
                }

                // Unlike the block above, this runs without a login check. A missing flag reads as
                // true, so the wake screen is reopened only when open_mode_wake_activity_success
                // was stored as false and the home activity exists.
                if (AppUtils.existsActivity("com.ixvirio.app.presentation.home.view.activity.HomeActivity") &&
                        !CacheManager.getUserCacheStore().getBoolean("open_mode_wake_activity_success", true)) {
                    Router.Home.createModeWakeStation().start(activity);
                }

                // Sends the current MessageService.notificationCount to BadgerUpdateEvent
                // listeners, so the icon badge is refreshed on each return to the foreground.
                EventBus.postMain(BadgerUpdateEvent.class).onCountUpdate(MessageService.notificationCount);

                SocketManager.getInstance().appToForeground();
                if (SocketManager.getInstance().getConnectStatus() == 0) {
                    SocketManager.getInstance().onNetworkStatus(1);
                }

                XTcpManager.onAppBackgroundChange(false);

                //切换前台、恢复Glide线程调度.
                GlideApp.with(Utils.getApp()).resumeRequestsRecursive();

                //切换前台、恢复Fresco线程调度.
                if (Fresco.hasBeenInitialized()) {
                    Fresco.getImagePipeline().resume();
                }
            }
        }
    }

    /**
     * Mirrors the foreground steps in reverse for the main process. The ad-config pause time is
     * still stamped in every process.
     */
    @Override
    public void onBackground() {
        LogUtil.d("onBackground");
        if (ProcessUtils.isMainProcess()) {
            SocketManager.getInstance().appToBackground();

            XTcpManager.onAppBackgroundChange(true);

            //切换后台、暂停Glide线程调度.
            GlideApp.with(Utils.getApp()).pauseRequestsRecursive();

            //切换后台、暂停Fresco线程调度.
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().pause();
            }
        }
        AdConfigManager.getInstance().getConfig().setLastActivityPauseTime(System.currentTimeMillis());
    }

    /**
     * Shows the splash only when all of these hold: the user is logged in, the ad config asks for
     * a splash, and sdk_config holds at least one entry.
     */
    private void showLauncher(Activity activity) {
        LogUtil.d("XAD 开屏广告activity {}", activity);
        //未登录的情况不显示闪屏广告
        if (!AccountManager.isLogin()) {
            return;
        }
        if (!AdConfigManager.getInstance().getConfig().needShowSplashAd()) {
            return;
        }
        LogUtil.d("XAD 开屏广告 判断 activity {}", activity);
        //判断是否需要展示
        String json = SPTools.getAppSP().getString("sdk_config");
        // A missing preference gives a null string, for which Gson returns null; the null check
        // below then treats it as "no splash slot configured".
        SDKAdEntity sdkAdEntity = AppTools.getGson().fromJson(json, SDKAdEntity.class);
        if (sdkAdEntity == null || sdkAdEntity.getList() == null || sdkAdEntity.getList().size() == 0) {
            LogUtil.d("XAD 开屏广告 判断 当前没有配置开屏广告位");
            return;
        }

        if (!(activity instanceof LauncherActivity)) {
            Router.Home.createLauncherStation()
                    .setFrom("com.ixvirio.app.presentation.home.view.activity.HomeActivity")
                    .setAnimal(8, 8)
                    .start(activity);
        }

    }

    /**
     * Any interstitial loaded earlier is cleared before a new one is shown on whatever activity is
     * current at this moment, not the one passed to showLauncher.
     */
    private void showChpAd() {
        if (AccountManager.isLogin() && AdConfigManager.getInstance().getConfig().needShowChpAd()) {
            XeaInterstitialAdLoader.getInstance().clearInterstitialAd();
            XeaInterstitialAdLoader.getInstance().showChpAd(AppUtils.currentActivity());
        }
    }
}
