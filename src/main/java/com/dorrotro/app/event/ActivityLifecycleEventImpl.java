/*
 * Hooks into the Android activity lifecycle and the app's ActivityEvent callbacks to run
 * per-screen work. On creation it routes entry into HomeActivity or SingleMainActivity to the PIN
 * lock screen or teenager mode, fetches love phrases for ChatActivity, and sets volume keys to the
 * notification stream. Two instance flags carry state between callbacks. isNeedLock is raised when
 * LauncherActivity is created and consumed by HomeActivity creation or a later onNewIntent.
 * isFirstPageFirstShow makes the first resume start the message service and send device info.
 * Resume and pause forward to Umeng analytics and post resume events on the event bus.
 */
package com.dorrotro.app.event;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.dorrotro.app.R;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseCompatActivity;
import com.dorrotro.common.event.ActivityEvent;
import com.dorrotro.common.event.ActivityResumeEvent;
import com.dorrotro.common.event.ApplicationEvent;
import com.dorrotro.common.event.LoveBankEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.feature.account.event.RelationUpdateEvent;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.TopBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.SayLoveHelper;
import com.ixvirio.app.classes.chat.repository.api.BankApi;
import com.ixvirio.app.classes.chat.repository.entity.LovePhraseEntity;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.net.HttpHelper;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.service.MessageService;
import com.ixvirio.app.singleton.home.view.activity.SingleMainActivity;
import com.ixvirio.app.utils.IxvirioUtils;

public class ActivityLifecycleEventImpl implements Application.ActivityLifecycleCallbacks, ActivityEvent {

    /**
     * True until the first onActivityResumed on this instance. That first resume runs the one-time
     * startup work, then the flag is set to false.
     */
    private boolean isFirstPageFirstShow = true;
    /**
     * Raised when LauncherActivity is created. It is cleared when HomeActivity is created from the
     * launcher, or when onNewIntent shows the lock.
     */
    private boolean isNeedLock = false;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.d("ActivityLifecycleEventImpl onActivityCreated：{}",activity);
        if (activity instanceof HomeActivity) {
            String from = activity.getIntent().getStringExtra("from");
            // Only an intent whose "from" extra contains "launcher" triggers this check. A PIN
            // lock takes precedence over teenager mode, and at most one of them is shown.
            if (from != null && from.contains("launcher")) {
                isNeedLock = false;
                // 从启动页进入时，优先显示锁屏，其次是青少年模式
                if (IxvirioUtils.isSetPinScreenLockPwd()){
                    LockScreenActivity.show(activity);
                }else if (IxvirioUtils.isTeenagerModeOpen()) {
                    // Clear-task plus new-task flags make teenager mode replace the current task,
                    // so back cannot return to the home screen.
                    Router.Party.createTeenagerModeActivityStation()
                            .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addIntentFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            .setAnimal(7, 2)
                            .start(activity);
                }
            }
        }else if (activity instanceof ChatActivity) {
            // A love phrase request goes out each time a ChatActivity is created. Only a
            // successful onNext stores the JSON under "love_phrase" and then calls initPhrase.
            BankApi bankApi = new BankApi();
            bankApi.getLovePhrase().subscribe(new DefaultSubscriber<LovePhraseEntity>() {
                @Override
                public void onNext(LovePhraseEntity lovePhraseEntity) {
                    super.onNext(lovePhraseEntity);
                    SPTools.getUserSP().put("love_phrase", AppTools.getGson().toJson(lovePhraseEntity),true);
                    SayLoveHelper.getInstance().initPhrase();
                }
            });
        }else if (activity instanceof SingleMainActivity) {
            // SingleMainActivity checks only teenager mode, with no PIN lock check.
            if (IxvirioUtils.isTeenagerModeOpen()) {
                Router.Party.createTeenagerModeActivityStation()
                        .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addIntentFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        .setAnimal(7, 2)
                        .start(activity);
            }
        } else if (activity instanceof LauncherActivity) {
            // 启动页，标记之后需要锁屏
            isNeedLock = true;
        } else {
            LogUtil.d("ActivityLifecycleEventImpl ：else {}",IxvirioUtils.isSetPinScreenLockPwd());
        }
        // Runs for every created activity, whichever branch above was taken.
        setVolumeMode(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.d("ActivityLifecycleEventImpl onActivityStarted：{}",activity);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Runs once per instance, on whichever activity resumes first. MessageService and device
        // info are started only if the user is logged in. onFirstPageCreate is posted either way.
        if (isFirstPageFirstShow) {
            isFirstPageFirstShow = false;
            if (AccountManager.isLogin()) {
                AppTools.startService(MessageService.class);
                HttpHelper httpHelper = new HttpHelper(activity);
                httpHelper.updateDeviceInfo(false);
            }
            EventBus.postMain(ApplicationEvent.class).onFirstPageCreate(activity);
        }
        // Umeng's onResume here is paired with its onPause in onActivityPaused.
        MobclickAgent.onResume(activity);
        // Relation and love-bank checks are posted only while logged in, and not for the launcher.
        if (!(activity instanceof LauncherActivity) && AccountManager.isLogin()) {
            EventBus.postMain(RelationUpdateEvent.class).onActivityResumed(activity);
            EventBus.postMain(LoveBankEvent.class).onActivityResumed(activity);
        }
        // Posted for every resumed activity, including the launcher, whether or not the user is
        // logged in.
        EventBus.postMain(ActivityResumeEvent.class).onActivityResumeEvent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.d("ActivityLifecycleEventImpl onActivityPaused:{} ", activity);

        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void setVolumeMode(Activity activity) {
        // Volume keys in every activity adjust the notification stream rather than the default
        // stream.
        activity.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
    }

    @Override
    public void onActivityViewCreated(Activity activity, View view) {
        // Runs after the activity's content view exists, so the top bar can be found and themed.
        initTopBarTheme(activity, view);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.d("ActivityLifecycleEventImpl onNewIntent activity = {}",activity);

        if (activity instanceof HomeActivity && intent != null) {
            // The notify id defaults to 0 when the intent has no such extra. The lock or teenager
            // check runs for ids 1000 and 1007, or for 0 when the launcher left isNeedLock set.
            int notifyId = intent.getIntExtra("notifyId", 0);
            LogUtil.d("ActivityLifecycleEventImpl onNewIntent notifyId = {}",notifyId);
            if (1000 == notifyId
                    || 1007 == notifyId
                    || (notifyId == 0 && isNeedLock)) {
                // 需要时显示锁屏或青少年模式
                LogUtil.d("ActivityLifecycleEventImpl onNewIntent IxvirioUtils.isSetPinScreenLockPwd() = {} {}",IxvirioUtils.isSetPinScreenLockPwd(),activity);

                // The flag is cleared before showing, so a later onNewIntent with id 0 does not
                // lock again.
                isNeedLock = false;
                if (IxvirioUtils.isSetPinScreenLockPwd()) {
                    LockScreenActivity.showWithAnim(activity);
                } else if (IxvirioUtils.isTeenagerModeOpen()) {
                    Router.Party.createTeenagerModeActivityStation()
                            .addIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addIntentFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            .setAnimal(7, 2)
                            .start(activity);
                }
            }
        }
    }

    /**
     * Themes only BaseCompatActivity screens. The top bar is looked up first in the given content
     * view, then in the whole activity, and styled only if it is a TopBarLayout.
     */
    private void initTopBarTheme(Activity activity, View contentView) {
        if (activity instanceof BaseCompatActivity) {
            View topBar = contentView.findViewById(R.id.tl_topbar);
            if (topBar == null) {
                topBar = activity.findViewById(R.id.tl_topbar);
            }
            if (topBar instanceof TopBarLayout) {
                // Without a lover, or with the default skin, the bar gets the stock drawable.
                // Otherwise it takes the skin's bg_title_bar color.
                if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                    topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                } else if (SkinManager.getInstance().isDefaultSkin()) {
                    topBar.setBackgroundResource(R.drawable.xea_top_bar_bg);
                } else {
                    topBar.setBackgroundColor(SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar));
                }
            }
        }
    }
}
