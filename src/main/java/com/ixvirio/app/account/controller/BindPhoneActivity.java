/*
 * Runs the phone-binding flow as a series of steps. It reads the route for two things: whether to
 * check the password first and where to go on completion. It then opens either a password step or
 * a verification-code step. The steps report back over the activity's event bus. The receiver runs
 * the check-password and bind tasks on one shared TaskHelper, and their callbacks move to the next
 * step, clear a field on certain server error codes, or close. After a successful bind or a skip,
 * a settings flag picks either the pattern-selection task or the finish station.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dorrotro.lib.eventbus.EventBus;
import com.shizhefei.task.Code;
import com.shizhefei.task.TaskHelper;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.account.di.components.DaggerAccountActivityComponent;
import com.ixvirio.app.account.model.BindPhoneTask;
import com.ixvirio.app.account.model.CheckPasswordTask;
import com.ixvirio.app.account.model.SelectPatternTask;
import com.ixvirio.app.account.utils.ExceptionDialogUtils;
import com.ixvirio.app.account.view.SelectPatternCallback;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.domain.repository.AccountRepository;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.router.Router;
import com.ixvirio.router.Station;
import com.ixvirio.router.account.BindPhoneStation;

import javax.inject.Inject;

/**
 * 帐号绑定手机
 */
public class BindPhoneActivity extends MoreStepActivity {
    /**
     * Filled by initializeInjector through the Dagger component; every task below receives this
     * repository.
     */
    @Inject
    protected AccountRepository accountApi;
    /**
     * One helper runs the password, bind and pattern tasks, and onDestroy destroys it.
     */
    private TaskHelper<Object> taskHelper;
    /**
     * One object answers both the password-step and the code-step events, so a single register and
     * unregister covers them.
     */
    private EventReceiver eventReceiver;
    /**
     * May be null, in which case a successful bind or a skip only closes the activity.
     */
    private Station finishJumpStation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //数据
        BindPhoneStation bindPhoneStation = Router.Account.getBindPhoneStation(getIntent());
        // The password step is used only when this flag is set and the account already has a
        // password; otherwise the flow starts at the code step.
        boolean needCheckPassword = bindPhoneStation.getNeedCheckPassword();
        // Cast because the route returns it untyped; it is kept for the bind-success and skip
        // paths.
        finishJumpStation = (Station) bindPhoneStation.getFinishJumpStation();
        //UI
        if (needCheckPassword && AccountManager.getAccount().isPasswordExist()) {
            //需要验证密码并 密码存在 则先进行密码验证
            BindPhoneInputPasswordFragment inputPasswordFragment = new BindPhoneInputPasswordFragment();
            // The check-password task, run when this step posts its password, decides whether the
            // flow reaches the code step.
            setFirstStep(inputPasswordFragment);
        } else {
            //不需进行密码验证或密码不存在，进入发送验证码
            VerifyCodeFragment2 verifyCodeFragment = new VerifyCodeFragment2();
            Bundle bundle = new Bundle();
            bundle.putString("extra_string_title", getString(R.string.account_bind_phone_title));
            // Request type 0, skipping allowed and back disallowed, because this code step is the
            // first step. The code step reached after the password check sets only a title and a
            // hint.
            bundle.putInt("EXTRA_int_request_code_type", 0);
            bundle.putBoolean("extra_boolean_can_skip", true);
            bundle.putBoolean("extra_boolean_can_back", false);
            verifyCodeFragment.setArguments(bundle);
            setFirstStep(verifyCodeFragment);
        }
        //task
        taskHelper = new TaskHelper<>();
        //消息接收者
        eventReceiver = new EventReceiver();
        // Steps post on the bus of this same activity, so the receiver must be registered before
        // any step can submit.
        EventBus.withActivity(this).register(eventReceiver);
    }

    @Override
    protected void initializeInjector() {
        // Builds the account component from the application component and injects this activity,
        // which sets accountApi.
        super.initializeInjector();
        DaggerAccountActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.withActivity(this).unregister(eventReceiver);
        // Unregistering first stops late events from starting tasks on a helper that is being
        // destroyed.
        taskHelper.destroy();
    }

    private class EventReceiver implements VerifyCodeEvent, BindPhoneInputPasswordEvent {

        @Override
        public void onCompletePassword(String password) {
            // The fragment sends this only after its six-character check; the server result
            // arrives in CheckPasswordCallback.
            taskHelper.execute(new CheckPasswordTask(accountApi, password), new CheckPasswordCallback());
        }

        /**
         * Called when the code step submits a phone number and code; BindPhoneCallback handles the
         * result.
         */
        @Override
        public void onCompleteVerifyCode(String phoneNum, String verifyCode) {
            //绑定
            taskHelper.execute(new BindPhoneTask(accountApi, phoneNum, verifyCode), new BindPhoneCallback());
        }

        /**
         * Follows the same completion path as a successful bind, without a server call.
         */
        @Override
        public void skipVerifyCode() {
            // With no finish station, nothing else is started and the activity just closes.
            if(finishJumpStation != null){
                // When this setting is true, the pattern-selection task replaces the finish
                // station, and the cached relation-change type is deleted first.
                if (BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode", false)){
                    CacheManager.getUserCacheStore().delete("relation_change_type_key");
                    //选择亲密模式
                    taskHelper.execute(new SelectPatternTask(accountApi, 1),
                            new SelectPatternCallback(BindPhoneActivity.this, 1));
                }else {
                    finishJumpStation.start(BindPhoneActivity.this);
                }
            }
            // Reached on every skip, whatever the branch above did.
            finish();
        }
    }

    /**
     * 验证密码回调
     */
    private class CheckPasswordCallback extends SimpleCallback<Void> {
        /**
         * Set in onPreExecute and dismissed in onPostExecute, so each callback instance tracks one
         * waiting dialog.
         */
        private HintDialog hintDialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            hintDialog = HintDialog.showWaiting(BindPhoneActivity.this);
            // A real Dialog is shown through VdsAgent.showDialog; any other HintDialog uses its
            // own show().
            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, Void aVoid) {
            // Dismissed before the switch so the waiting dialog closes for every result code;
            // codes other than SUCCESS and EXCEPTION do nothing else.
            hintDialog.dismiss();
            switch (code) {
                case SUCCESS:
                    //验证通过 进入发送验证码
                    VerifyCodeFragment2 verifyCodeFragment = new VerifyCodeFragment2();
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_string_title", getString(R.string.account_bind_phone_second_title));
                    bundle.putString("extra_charsequence_hint_message", getString(R.string.account_bind_phone_second_message));
                    verifyCodeFragment.setArguments(bundle);
                    // Pushes the code step after the password step; this copy leaves the skip and
                    // back arguments unset.
                    nextStep(verifyCodeFragment);
                    break;
                case EXCEPTION:
                    if (e instanceof BaseApiException) {
                        BaseApiException baseApiException = (BaseApiException) e;
                        HttpError httpError = baseApiException.getHttpError();
                        // Only server error code 602028 clears the password field; any exception
                        // still shows the error dialog below.
                        if (httpError.getCode() == 602028) {
                            EventBus.withActivity(BindPhoneActivity.this)
                                    .post(BindPhoneInputCleanEvent.class)
                                    .cleanPassword();
                        }
                    }
                    // 显示错误
                    ExceptionDialogUtils.show(BindPhoneActivity.this, e);
                    break;
            }
        }
    }

    /**
     * 绑定回调
     */
    private class BindPhoneCallback extends SimpleCallback<Void> {
        private HintDialog hintDialog;

        @Override
        public void onPreExecute(Object task) {
            super.onPreExecute(task);
            hintDialog = HintDialog.showWaiting(BindPhoneActivity.this);
            if (!(hintDialog instanceof Dialog)) {
                hintDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) hintDialog);
            }
        }

        @Override
        public void onPostExecute(Object task, Code code, Exception e, Void aVoid) {
            // Closes the waiting dialog for every result before the result is handled.
            hintDialog.dismiss();
            switch (code) {
                case SUCCESS:
                    //绑定成功关闭
                    if (finishJumpStation != null) {
                        // Same choice as skipVerifyCode: the pattern task when the setting is on,
                        // otherwise the finish station.
                        if (BaseApplication.getApplicationComponent().appSettingsRepository().getBoolean("app_close_change_mode", false)) {
                            CacheManager.getUserCacheStore().delete("relation_change_type_key");
                            //选择亲密模式
                            taskHelper.execute(new SelectPatternTask(accountApi, 1),
                                    new SelectPatternCallback(BindPhoneActivity.this, 1));
                        } else {
                            finishJumpStation.start(BindPhoneActivity.this);
                        }
                    }
                    // The activity closes on any successful bind, even with a null finish station.
                    finish();
                    break;
                case EXCEPTION:
                    if (e instanceof BaseApiException) {
                        BaseApiException baseApiException = (BaseApiException) e;
                        HttpError httpError = baseApiException.getHttpError();
                        // Error codes 602010 and 520006 tell the code step to clear its input; the
                        // error dialog is shown either way.
                        if (httpError.getCode() == 602010 || httpError.getCode() == 520006) {
                            EventBus.withActivity(BindPhoneActivity.this)
                                    .post(VerifyCodeCleanEvent.class)
                                    .cleanCode();
                        }
                    }
                    // 显示错误
                    ExceptionDialogUtils.show(BindPhoneActivity.this, e);
                    break;
            }
        }
    }
}
