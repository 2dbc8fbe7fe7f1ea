package com.dorrotro.app.event;

import android.app.Activity;
import android.app.Application;

import com.dorrotro.common.base.BaseApplication;
import com.dorrotro.common.entity.GlobalNoticeEntity;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.share.ShareManager;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.utils.GlobalNoticeUtils;

/**
 * The app's answer to its start and screen stages: the main process makes the notification
 * channels, the user's consent (given, or kept when the main process starts) lets the share,
 * Flutter, music, ad and short-series SDKs start (Ixvirio's set-ups), the home page shows the
 * global notices, and exit closes the app. The other stages are only logged: nothing of this
 * version acts on them.
 */
public class ApplicationEventImpl implements ApplicationEvent {

    @Override
    public void onMainProcessCreate(BaseApplication application) {
        NotificationTools.createAllNotificationChannel();
        // With the consent kept from an earlier start, its set-ups start with the process; on the
        // first start the launcher's privacy dialog runs them once the user agrees.
        if (!SPTools.getAppSP().getBoolean("privacy_protocol_show", true)) {
            onAgreePolicyInit();
        }
    }

    @Override
    public void onMainProcessAsyncCreate(BaseApplication application) {
        LogUtil.d("onMainProcessAsyncCreate");
    }

    @Override
    public void onGameProcessCreate(BaseApplication application) {
        LogUtil.d("onGameProcessCreate");
    }

    @Override
    public void onPushProcessCreate(BaseApplication application) {
        LogUtil.d("onPushProcessCreate");
    }

    /** The application whose consent set-ups ran: they run once in its process. */
    private static Application setUp;

    @Override
    public void onAgreePolicyInit() {
        if (setUp == Utils.getApp()) {
            return;
        }
        setUp = Utils.getApp();
        ShareManager.init(Utils.getApp());
        Ixvirio.initFlutterBoost(Utils.getApp());
        Ixvirio.initMusic(Utils.getApp());
        Ixvirio.initXads(Utils.getApp());
        Ixvirio.initOrchardAd(Utils.getApp());
        Ixvirio.initCsjCash(Utils.getApp());
        Ixvirio.initDouYinSDK(Utils.getApp());
    }

    @Override
    public void onAgreementCheck(Activity activity) {
        LogUtil.d("onAgreementCheck {}", activity);
    }

    @Override
    public void onGlobalNoticeCheck(Activity activity, GlobalNoticeEntity globalNoticeEntity) {
        GlobalNoticeUtils.whetherCheckGlobalNotice(activity, globalNoticeEntity);
    }

    @Override
    public void onVersionUpgradeCheck(Activity activity) {
        LogUtil.d("onVersionUpgradeCheck {}", activity);
    }

    @Override
    public void onFirstPageCreate(Activity activity) {
        LogUtil.d("onFirstPageCreate {}", activity);
    }

    @Override
    public void onHomePageShow(Activity activity) {
        LogUtil.d("onHomePageShow {}", activity);
    }

    @Override
    public void onExit() {
        AppUtils.exitApp();
    }

    @Override
    public void onDataUpload() {
        LogUtil.d("onDataUpload");
    }

    @Override
    public void onPreLoad() {
        LogUtil.d("onPreLoad");
    }

    @Override
    public void onLauncherShow(Activity activity) {
        LogUtil.d("onLauncherShow {}", activity);
    }

    @Override
    public void onEnvironmentChange(int switchEnvironment) {
        LogUtil.d("onEnvironmentChange {}", switchEnvironment);
    }

    @Override
    public void onInstallApk(int downloadSource) {
        LogUtil.d("onInstallApk {}", downloadSource);
    }

    @Override
    public void onApplicationUpdateCheck() {
        LogUtil.d("onApplicationUpdateCheck");
    }
}
