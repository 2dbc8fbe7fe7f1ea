/*
 * Receives lifecycle callbacks forwarded from BaseActivity instances and applies app-wide
 * behaviour. When a home activity is created from the launcher, or receives a new intent with one
 * of two notification ids, it may raise the PIN lock screen; creation from the launcher may also
 * show the splash ad. Each created activity routes its volume keys to the notification stream.
 * Resume and pause are reported to the analytics agent, and an activity result marks the app as
 * foreground through the application's lifecycle manager. The other callbacks do nothing.
 */
package com.ixvirio.app.presentation.proxy.impl;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.common.view.proxy.listener.ActivityProxyListener;
import com.ixvirio.app.feature.ads.SplashAdManager;
import com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity;
import com.ixvirio.app.model.HomeModeSettings;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.utils.IxvirioUtils;
import com.ixvirio.app.utils.log.LogUtil;

/**
 * Application级别的Activity事件桥接类.
 * <p>
 */
public class ActivityProxyImpl implements ActivityProxyListener {

    private final BaseApplication mApplication;

    public ActivityProxyImpl(BaseApplication application) {
        this.mApplication = application;
    }

    @Override
    public void onCreate(BaseActivity activity, Bundle savedInstanceState) {
        // Only a home activity whose intent carries from = "launcher" gets the lock check and the
        // splash ad; the null test runs first, so an intent without the extra is skipped.
        if (activity instanceof HomeActivity) {
            String from = activity.getIntent().getStringExtra("from");
            if (from != null && from.equals("launcher")) {
                if (IxvirioUtils.isSetPinScreenLockPwd()) {
                    LockScreenActivity.show(activity);
                }
                // The splash ad is shown when no home-mode message is stored, or when home mode
                // has already been opened; Long.MAX_VALUE is passed as the second argument to
                // showHotSplashAd.
                Message message = HomeModeSettings.getMessage("home_mode.msg");
                if (message == null || HomeModeSettings.isAlreadyOpened) {
                    SplashAdManager.getInstance().showHotSplashAd(activity, Long.MAX_VALUE);
                }
            }
        }

        setVolumeMode(activity);
    }

    @Override
    public void onRequestPermissionsResult(final BaseActivity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onNewIntent(BaseActivity activity, Intent intent) {
        LogUtil.d("onNewIntent activity = {}", activity);

        if (activity instanceof HomeActivity && intent != null) {
            // A missing extra defaults to 0, which matches neither id, so an intent without it
            // never raises the lock screen here.
            final int notifyId = intent.getIntExtra("notifyId", 0);
            LogUtil.d("onNewIntent notifyId = {}", notifyId);
            if (1008 == notifyId || 1007 == notifyId) {
                LogUtil.d("onNewIntent IxvirioUtils.isSetPinScreenLockPwd() = {} {}", IxvirioUtils.isSetPinScreenLockPwd(), mApplication.getComponent().appManager().currentActivity());
                if (IxvirioUtils.isSetPinScreenLockPwd()) {
                    LockScreenActivity.showWithAnim(activity);
                }
            }

        }
    }

    @Override
    public void startActivity(BaseActivity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        // Runs for every activity result, whatever the request or result code.
        mApplication.mAppLifecycleManager.setForeground();
    }

    @Override
    public void onStart(BaseActivity activity) {

    }

    @Override
    public void onResume(BaseActivity activity) {
        MobclickAgent.onResume(activity);
        if (activity instanceof ForumNotificationActivity) {
        }
    }


    @Override
    public void onPause(BaseActivity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void startActivityForResult(BaseActivity activity, Intent intent, int requestCode, Bundle options) {

    }

    @Override
    public void onStop(BaseActivity activity) {

    }

    @Override
    public void onRestart(BaseActivity activity) {

    }

    @Override
    public void onDestory(BaseActivity activity) {

    }

    @Override
    public void onLowMemory(BaseActivity activity) {

    }

    private void setVolumeMode(BaseActivity activity) {
        // With this stream set, the volume keys change notification volume while this activity is
        // in front.
        activity.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
    }
}
