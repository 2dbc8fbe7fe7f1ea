/*
 * Drives the UI around a third-party login task, showing a waiting dialog before the task runs and
 * dismissing it when the task ends. On success it records a login event marked success and opens
 * home through AccountJumpUtil. On an exception it records a failure event, logs the platform and
 * token data, and turns the exception into either a registration screen or an error hint. Any
 * other result code only dismisses the dialog. onPreExecute must run before onPostExecute, because
 * the dialog it creates is dismissed unconditionally there.
 */
package com.ixvirio.app.account.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.growingio.android.sdk.agent.VdsAgent;
import com.shizhefei.task.Code;
import com.shizhefei.task.imp.SimpleCallback;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.entry.AuthTokenData;
import com.ixvirio.app.account.exception.UninstallException;
import com.ixvirio.app.account.model.LoginByThirdPlatformTask;
import com.ixvirio.app.account.utils.AccountJumpUtil;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.data.exception.CancelException;
import com.ixvirio.app.domain.model.account.Account;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.sdk.growingio.GrowingIOWrapper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.router.Router;

/**
 * 第三方登录回调接口
 */

public class LoginThirdPlatformCallBack extends SimpleCallback<Account> {
    private Activity activity;
    /**
     * Platform id supplied by the caller; it is used only for logging and to choose the message
     * when an UninstallException arrives.
     */
    private final int platform;
    private Dialog dialog;

    public LoginThirdPlatformCallBack(int platform, Activity activity) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onPreExecute(Object task) {
        super.onPreExecute(task);
        dialog = HintDialog.showWaiting(activity);
        if (dialog instanceof android.app.Dialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
    }

    @Override
    public void onPostExecute(Object task, Code code, Exception e, Account account) {
        AuthTokenData authTokenData = null;
        // Token data is available only from a LoginByThirdPlatformTask. For any other task it
        // stays null, and API errors then fall back to the network error hint.
        if (task instanceof LoginByThirdPlatformTask) {
            authTokenData = ((LoginByThirdPlatformTask) task).getAuthTokenData();
        }
        dialog.dismiss();
        switch (code) {
            case SUCCESS: {
                Bundle thirdLoginSuccessBundle = new Bundle();
                thirdLoginSuccessBundle.putString("operation_result",
                        "success");
                GrowingIOWrapper.getInstance().track("mzd_android_login", thirdLoginSuccessBundle);
                AccountJumpUtil.launchOrLoginOpenHome(activity, false);
                break;
            }
            case EXCEPTION: {
                Bundle thirdLoginErrorBundle = new Bundle();
                thirdLoginErrorBundle.putString("operation_result", "failure");
                GrowingIOWrapper.getInstance().track("mzd_android_login", thirdLoginErrorBundle);
                LogUtil.e(true, e, "登录失败 platform={} authTokenData={}", platform, authTokenData);
                dealWithException(e, authTokenData);
                break;
            }
        }
    }

    private void dealWithException(Exception e, AuthTokenData authTokenData) {
        if (e instanceof BaseApiException) {
            // 第三方登录需要绑定
            HttpError error = ((BaseApiException) e).getHttpError();
            if (authTokenData != null) {
                switch (error.getCode()) {
                    // Each of the four API codes 602015 to 602018 opens the third-party register
                    // screen with its own platform value (1, 3, 2 and 4 respectively) and carries
                    // the token data along.
                    case 602015: {
                        Router.Account.createThirdRegisterStation().setPlatform(1).setAuthTokenData(authTokenData).start(activity);
                        break;
                    }
                    case 602016: {
                        Router.Account.createThirdRegisterStation().setPlatform(3).setAuthTokenData(authTokenData).start(activity);
                        break;
                    }
                    case 602017: {
                        Router.Account.createThirdRegisterStation().setPlatform(2).setAuthTokenData(authTokenData).start(activity);
                        break;
                    }
                    case 602018: {
                        Router.Account.createThirdRegisterStation().setPlatform(4).setAuthTokenData(authTokenData).start(activity);
                        break;
                    }
                    default: {
                        // Any other API error code shows the message taken from the HttpError,
                        // with a duration of 1000.
                        HintDialog.showError(activity, error.getMessage(), 1000L);
                    }
                }
            } else {
                HintDialog.showError(activity, R.string.network_error, 1000L);
            }
        } else if (e instanceof UninstallException) {
            // Only platform 2 gets the account_no_weixin message; other platforms see the generic
            // network error.
            if (platform == 2) {
                HintDialog.showError(activity, R.string.account_no_weixin, 1000L);
            } else {
                HintDialog.showError(activity, R.string.network_error, 1000L);
            }
        } else if (!(e instanceof CancelException)) {
            HintDialog.showError(activity, R.string.network_error, 1000L);
        }
    }
}
