/*
 * Handles app-wide reactions to failed requests, acting on whichever activity is currently on top.
 * onAuthFail clears notifications and cached forum users, then, depending on login state, couple
 * info and error code, either logs out straight to the account screen, does nothing, or shows a
 * non-cancelable confirm dialog. Confirming that dialog finishes all activities, logs out and runs
 * a SecVerify pre-verification. That step routes to the one-tap login screen on success or to the
 * phone account screen on failure. The shared authFailDialog field keeps a second failure from
 * opening another dialog while one is still showing. onErrorResult shows an error, OK or confirm
 * tip dialog based on the error type, unless the request's subscriber opts out or belongs to
 * another activity.
 */
package com.ixvirio.app.presentation.proxy.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lzx.starrysky.StarrySky;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.PushSdkManager;
import com.dorrotro.lib.push.activity.NotifyParseActivity;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.application.proxy.listener.ApplicationActionProxyListener;
import com.ixvirio.app.common.view.activity.BaseActivity;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.net.http.ErrorMsg;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.service.NotificationCenterActivity;

public class ApplicationActionProxyImpl implements ApplicationActionProxyListener {

    /**
     * Supplies the DI component, string resources and the context used to clear notifications.
     */
    private final BaseApplication mApplication;

    public ApplicationActionProxyImpl(BaseApplication application) {
        mApplication = application;
    }


    /* 身份验证失效 */
    private ConfirmDialog authFailDialog;

    @Override
    public void onAuthFail(final ErrorMsg errorMsg) {
        // Notifications and the forum user cache are cleared before any activity checks, so this
        // happens even when no UI follows.
        clearAllNotification(mApplication);
        mApplication.getComponent().forumUserRepository().evictAll();
        Activity activity = AppUtils.currentActivity();
        // Nothing is shown when there is no foreground activity, or when the top activity is one
        // of these screens; two of them are matched by class name string.
        if (activity == null || activity instanceof NotifyParseActivity || activity instanceof NotificationCenterActivity || activity.getClass().getName().equals("com.dorrotro.feature.launcher.view.activity.LauncherActivity") || activity instanceof LockScreenActivity || activity.getClass().getName().equals("com.dorrotro.feature.ads.view.activity.AdActivity")) {
            return;
        }
        LogUtil.d(true, "Auth Fail errorMsg = {} isSingle ={} activity={}", errorMsg, !AccountManager.getAccount().getCoupleInfo().hasLover(), activity);
        if (!activity.isFinishing()) {
            // isDestroyed exists only from API 17 on; older devices rely on the isFinishing check
            // alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !activity.isDestroyed())) {
                // With a message present, action is taken only while logged in. With a null or
                // empty message, the default auth_failed dialog is shown whatever the login state,
                // and playback and the floating view are stopped.
                if (errorMsg != null && !StringUtils.isEmpty(errorMsg.getMessage())) {
                    if (AccountManager.isLogin()) {
                        if (!AccountManager.getAccount().getCoupleInfo().hasLover()) {
                            // When the couple info has no lover, only code 13 logs out and
                            // restarts at the account screen with the back stack cleared; any
                            // other code is silently ignored.
                            if (errorMsg.getCode() == 13) {
                                AccountManager.logout();
                                Router.Account.createAccountStation().clearActivities().start(activity);
                            }
                        } else {
                            // When the couple info has a lover, code 13 is ignored, and any other
                            // code shows the server's message in the dialog.
                            if (errorMsg.getCode() == 13) {
                                return;
                            }
                            showCoupleAuthFailDialog(activity, errorMsg.getMessage());
                        }
                    }
                } else {
                    showCoupleAuthFailDialog(activity, mApplication.getString(R.string.auth_failed));
                    // Exceptions from stopping music are caught so the floating view is still
                    // hidden.
                    try {
                        StarrySky.with().stopMusic();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    FloatingView.get().hide();
                }
            }
        }
    }


    /**
     * Shows a dialog only if the previous one is absent or no longer showing, so repeated failures
     * do not stack dialogs. A new dialog is built each time, bound to the given activity.
     */
    private void showCoupleAuthFailDialog(Activity activity, String content) {
        LogUtil.d("showCoupleAuthFailDialog activity:{}", activity);
        if (authFailDialog == null) {
            showAuthFailDialog(activity, content);
        } else {
            if (authFailDialog.isShowing()) {
                return;
            }
            showAuthFailDialog(activity, content);
        }
    }


    private void showAuthFailDialog(final Activity activity, String content) {
        LogUtil.d("showAuthFailDialog");
        if (activity == null || activity.isFinishing()) {
            return;
        }
        authFailDialog = new ConfirmDialog(activity);
        authFailDialog.setOwnerActivity(activity);
        authFailDialog.setMessage(content);
        // Not cancelable, so the user must press confirm; onCancel only dismisses.
        authFailDialog.setCancelable(false);
        authFailDialog.setConfirmText(R.string.confirm);
        authFailDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Order: close the dialog, finish every activity, clear the account, then
                // pre-verify using the original activity as the start context.
                AppUtils.finishAllActivities();
                AccountManager.logout();
                preVerify(activity);
            }
        });
        // Same API split as in onAuthFail: check isDestroyed on API 17 and above, otherwise only
        // isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isDestroyed()) {
                authFailDialog.show();
            }
        } else {
            if (!activity.isFinishing()) {
                authFailDialog.show();
            }
        }
    }

    private void preVerify(Activity activity) {
        // Pre-verification gives up after 5000 ms and reports through onFailure.
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data) {
                // On success, the one-tap login flow starts with earlier activities cleared.
                Router.Account.createOneLoginStation().clearActivities().start(activity);
            }

            @Override
            public void onFailure(VerifyException e) {
                // The code, message and optional cause text go only to the log; the user always
                // lands on the phone account screen.
                String operatorDetail = null;
                Throwable t = e.getCause();
                if (t != null) {
                    operatorDetail = t.getMessage();
                }
                String error = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(operatorDetail)) {
                    error += "\n详细信息: " + operatorDetail;
                }
                LogUtil.d("mob 秒验预登录错误信息：{}", error);
                Router.Account.createAccountStation().setVerifyType(410).setAction("phone").setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity").setAnimal(7, 7).clearActivities().start(activity);
            }
        });
    }

    @Override
    public void onErrorResult(HttpError httpError) {
        Activity activity = AppUtils.currentActivity();
        Object tag = null;
        CustomSubscriber customSubscriber = null;
        // Only a CustomSubscriber can supply a tag or opt out of the dialog.
        if (httpError != null && httpError.getSubscriber() != null && httpError.getSubscriber() instanceof CustomSubscriber) {
            customSubscriber = (CustomSubscriber) httpError.getSubscriber();
            tag = customSubscriber.getTag();
            LogUtil.d("subscriber {}", customSubscriber);
        }
        if (activity != null && !activity.isFinishing() && httpError != null) {
            // These empty branches suppress the dialog. This happens when the subscriber declines
            // custom dialogs, or when its tag is not a BaseActivity or is not the top activity.
            // Example: a request tagged with activity A that fails while B is on top shows
            // nothing.
            if (customSubscriber != null && !customSubscriber.showCustomDialog()) {
            } else if (tag != null && (!(tag instanceof BaseActivity) || tag != activity)) {
            } else {
                // Code 0 shows the generic network error. Non-zero codes map type 1 to error, 2 to
                // OK and 3 to a titled confirm dialog; any other type shows nothing.
                if (httpError.getCode() != 0) {
                    if (httpError.getType() == 1) {
                        TipDialogTools.showError(activity, httpError.getMessage());
                    } else if (httpError.getType() == 2) {
                        TipDialogTools.showOk(activity, httpError.getMessage());
                    } else if (httpError.getType() == 3) {
                        TipDialogTools.showConfirm(activity, httpError.getTitle(), httpError.getMessage());
                    }
                } else {
                    TipDialogTools.showError(activity, R.string.network_error);
                }

            }
            if (httpError != null) {
                LogUtil.d("onErrorResult {}", httpError.getStatusCode());
            }
        }

    }

    /**
     * Clears both the push SDK's notifications and those posted through NotificationTools.
     */
    private void clearAllNotification(Context context) {
        //清除所有推送通知
        PushSdkManager.getInstance().clearNotification(context);
        NotificationTools.cannelAll();
    }

}
