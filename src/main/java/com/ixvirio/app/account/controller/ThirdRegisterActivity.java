/*
 * Drives sign-up for a user who arrives with a third-party platform token. The activity reads the
 * token and platform from the routed intent, shows an info-input step, then a password step, and
 * finally runs a register task. Both step fragments report back through the activity-scoped event
 * bus to the inner EventReceiver, which stores the entered values in the activity's fields and
 * either moves to the next step or starts the task. RegisterCallback shows a waiting dialog while
 * the task runs and, on success, sends the user on to phone binding and closes this screen. A
 * register alarm is armed while the screen is paused and cancelled when it resumes or is
 * destroyed.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.account.model.ThirdPlatformRegisterTask;
import com.ixvirio.app.account.utils.AlarmUtils;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.Router;
import com.ixvirio.router.account.ThirdRegisterStation;

import javax.inject.Inject;

public class ThirdRegisterActivity extends MoreStepActivity {

    @Inject
    protected AccountRepository accountApi;
    @Inject
    protected AppSettingsRepository appSettingsRepository;

    //Intent参数
    private int mPlatform;
    /**
     * Read from the router station on every create, including after a restore, so it is not
     * written to the saved-state bundle.
     */
    private AuthTokenData authTokenData;

    //设置的内容
    private String mName;
    /**
     * The values gathered by the two steps are written by EventReceiver and saved in
     * onSaveInstanceState, so a recreated activity still has the first step's input when the
     * password arrives.
     */
    private int mGender;
    private String mPassword;
    private String mAvatarUri;
    /**
     * Holds the ImageInfo taken from the last finished register task. When it is non-null, a later
     * attempt sends it instead of mAvatarUri, and onCompleteBaseInfo resets it to null.
     */
    public ImageInfo mAvatarUploadInfo;
    private String mBirthDay;


    /**
     * Registered with the event bus in onCreate and removed in onDestroy; it receives the
     * completion events from the steps.
     */
    private EventReceiver eventReceiver;
    /**
     * Runs the register task; it is destroyed in onDestroy.
     */
    private TaskHelper<Object> taskHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        eventReceiver = new EventReceiver();
        // The bus is scoped to this activity, and the fragments post through EventBus.withActivity
        // on the same activity, which is how their events reach eventReceiver.
        EventBus.withActivity(this).register(eventReceiver);

        ThirdRegisterStation station = Router.Account.getThirdRegisterStation(getIntent());
        authTokenData = (AuthTokenData) station.getAuthTokenData();
        mPlatform = station.getPlatform();


        // Only a fresh start adds the first step; on a restore the fields are read back from the
        // bundle instead.
        if (savedInstanceState == null) {
            RegisterInputInfoFragment registerInputInfoFragment = new RegisterInputInfoFragment();
            Bundle bundle = new Bundle();
            //第三方 注册
            bundle.putParcelable(RegisterInputInfoFragment.EXTRA_PARCELABLE_AUTH_TOKEN_DATA, authTokenData);
            //输入用户名，头像，数密码
            bundle.putInt("extra_int_type", 0);
            registerInputInfoFragment.setArguments(bundle);

            setFirstStep(registerInputInfoFragment);
        } else {
            mName = savedInstanceState.getString("mName");
            mGender = savedInstanceState.getInt("mGender");
            mPassword = savedInstanceState.getString("mPassword");
            mAvatarUri = savedInstanceState.getString("mAvatarUri");
            mBirthDay = savedInstanceState.getString("mBirthDay");
            // Overrides the platform read from the station above with the saved value.
            mPlatform = savedInstanceState.getInt("mPlatform");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mName", mName);
        outState.putInt("mGender", mGender);
        outState.putString("mPassword", mPassword);
        outState.putString("mAvatarUri", mAvatarUri);
        outState.putString("mBirthDay", mBirthDay);
        outState.putInt("mPlatform", mPlatform);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Fills accountApi and appSettingsRepository; onPause reads appSettingsRepository, so
        // injection must have happened before then.
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same id, 1001, as onPause, so coming back to the screen drops the alarm that
        // was armed when it was left.
        AlarmUtils.cancelRegisterAlarm(this, 1001);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intent = Router.Account.createRegisterStation()
                .createIntent(this);
        // Arms a register alarm carrying an intent for the plain register station. Its last
        // argument is the "config_regist_stay_time" setting, or 300 if that setting is unset.
        AlarmUtils.setRegisterAlarm(this,
                intent,
                1001,
                appSettingsRepository.getInt("config_regist_stay_time", 300));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels again so that an alarm armed by the final onPause does not outlive the activity.
        AlarmUtils.cancelRegisterAlarm(this, 1001);
        taskHelper.destroy();
        // Unregistering here means no further step events reach this receiver once the activity is
        // gone.
        EventBus.withActivity(this).unregister(eventReceiver);
    }

    @Override
    protected void backPreStep() {
        // On the first step, going back asks for confirmation and finishes the activity only if
        // the user confirms; on later steps it returns to the previous fragment.
        if (!hasPreStep()) {
            showBackConfirmDialog();
        } else {
            super.backPreStep();
        }
    }

    private void showBackConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(getString(R.string.account_give_up_register));
        confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog clickDialog, View view) {
                clickDialog.dismiss();
                finish();
            }
        });
        confirmDialog.setCancelButton(R.string.cancel, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog clickDialog, View view) {
                clickDialog.dismiss();
            }
        });
        // Shown through VdsAgent when the dialog is an Android Dialog, otherwise through its own
        // show().
        if (!(confirmDialog instanceof Dialog)) {
            confirmDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) confirmDialog);
        }
    }

    /**
     * 注册回调
     */
    private class RegisterCallback extends SimpleCallback<Account> {
        /**
         * The platform captured when the task starts; it is used only in the failure log.
         */
        private final int platform;
        /**
         * Created in onPreExecute and dismissed in onPostExecute, so it relies on that call order.
         */
        private HintDialog hintDialog;

        public RegisterCallback(int platform) {
            this.platform = platform;
        }

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            hintDialog = HintDialog.showWaiting(ThirdRegisterActivity.this);
            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, Account account) {
            // The avatar ImageInfo is captured from the finished task before the code is checked,
            // so a retry after a failure can pass it instead of the URI.
            if (task instanceof ThirdPlatformRegisterTask) {
                mAvatarUploadInfo = ((ThirdPlatformRegisterTask) task).getAvatar();
            }
            hintDialog.dismiss();
            // Only EXCEPTION and SUCCESS are handled; any other code just dismisses the waiting
            // dialog.
            switch (code) {
                // Tracks a failure analytics event, logs the platform and openId, and shows the
                // error dialog. The activity stays open so the user can try again.
                case EXCEPTION:
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("operation_result", "failure");
                    GrowingIOWrapper.getInstance().track("mzd_android_register", bundle5);
                    LogUtil.e(true, e, "注册失败 platform={} openId={}", platform,
                              authTokenData.getOpenId());
                    ExceptionDialogUtils.show(ThirdRegisterActivity.this, e);
                    break;
                case SUCCESS:
                    Bundle bundle = new Bundle();
                    bundle.putString("operation_result", "success");
                    GrowingIOWrapper.getInstance().track("mzd_android_register", bundle);
                    BaseStation selectPatternStation;
                    // The "app_close_change_mode" setting, false by default, picks where
                    // bind-phone goes when it finishes. If true, it deletes the cached
                    // "relation_change_type_key" and uses the spouse search station; otherwise it
                    // uses the select-pattern station.
                    boolean isOpen = BaseApplication.getApplicationComponent()
                            .appSettingsRepository()
                            .getBoolean("app_close_change_mode", false);
                    if (isOpen) {
                        //应用关闭切换模式条件【未模拟情侣模式】进入模拟情侣寻找另一半界面
                        CacheManager.getUserCacheStore().delete("relation_change_type_key");
                        selectPatternStation = Router.Singleton.createSpouseSearchStation();
                    } else {
                        selectPatternStation = Router.Account.createSelectPatternStation();
                    }
                    // Opens phone binding without a password check and clears the activity stack,
                    // then finishes this activity.
                    Router.Account.createBindPhoneStation()
                            .setNeedCheckPassword(false)
                            .setFinishJumpStation(selectPatternStation)
                            .clearActivities()
                            .start(ThirdRegisterActivity.this);
                    finish();
                    break;

            }
        }
    }

    private class EventReceiver implements RegisterInputInfoEvent, ThirdRegisterInputPasswordEvent {
        @Override
        public void onCompleteBaseInfo(String name, String avatarUri, String birthDay, int gender) {
            mName = name;
            mAvatarUri = avatarUri;
            mAvatarUploadInfo = null;
            mBirthDay = birthDay;
            mGender = gender;
            // Moves to the password step, whose fragment posts onCompletePassword.
            nextStep(new ThirdRegisterInputPasswordFragment());
        }

        @Override
        public void onCompletePassword(String password) {
            mPassword = password;
            // The platform's own user name is sent alongside the chosen name, mName.
            String platformNickName = authTokenData.getUserName();
            // The two branches differ only in the avatar argument. It is the ImageInfo from an
            // earlier attempt when that task returned one, or else the local avatar URI. For
            // example, if a first attempt fails after its task set an ImageInfo, the retry passes
            // that ImageInfo.
            if (mAvatarUploadInfo != null) {
                taskHelper.execute(new ThirdPlatformRegisterTask(accountApi,
                                                                 mPlatform,
                                                                 authTokenData.getOpenId(),
                                                                 authTokenData.getAccessToken(),
                                                                 platformNickName,
                                                                 mAvatarUploadInfo,
                                                                 mName,
                                                                 mBirthDay,
                                                                 mGender,
                                                                 password
                ), new RegisterCallback(mPlatform));
            } else {
                taskHelper.execute(new ThirdPlatformRegisterTask(accountApi,
                                                                 mPlatform,
                                                                 authTokenData.getOpenId(),
                                                                 authTokenData.getAccessToken(),
                                                                 platformNickName,
                                                                 mAvatarUri,
                                                                 mName,
                                                                 mBirthDay,
                                                                 mGender,
                                                                 password
                ), new RegisterCallback(mPlatform));
            }
        }
    }
}
