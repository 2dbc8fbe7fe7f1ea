package com.dorrotro.app.event;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.app.R;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ExceptionEvent;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.NotificationTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.feature.account.view.fragment.OneLoginActivity;
import com.dorrotro.feature.launcher.view.activity.LauncherActivity;
import com.dorrotro.lib.http.BizErrorData;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.http.HttpException;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.push.activity.NotifyParseActivity;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.dorrotro.lib.uploader.UploadException;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.classes.lock.LockScreenActivity;
import com.ixvirio.app.service.NotificationCenterActivity;

public final class ExceptionEventImpl implements ExceptionEvent {
    /**
     * Holds the single auth-failure dialog, which is checked so a second one is not opened while
     * it is showing.
     */
    private ConfirmDialog authFailDialog;

    /**
     * Set through setActivity. It stands in for the current activity when that is
     * OneLoginActivity, so error dialogs attach to this stored screen.
     */
    private Activity mActivity;

    /**
     * isExist gates code 0, the default business case, HttpException and other errors. Code 660107
     * toasts, code 1409 opens the auth dialog, and upload errors show a tip whatever isExist is.
     */
    @Override
    public void onHttpException(String url, boolean isExist, Throwable error) {
        Activity activity = AppUtils.currentActivity();

        LogUtil.e("activity:{} url:{} show:{} error:{} activity:{}", activity, url,isExist,error,activity);
        if(activity == null){
            return;
        }
        //不处理 NotifyParseActivity 和 NotificationCenterActivity
        if ((activity instanceof NotifyParseActivity) || (activity instanceof NotificationCenterActivity)){
            return;
        }
        if((activity instanceof LauncherActivity) || (activity instanceof LockScreenActivity)){
            return;
        }
        if(activity instanceof OneLoginActivity){
            activity = mActivity;
        }
        if (error instanceof BizException) {
            BizErrorData errorBean = ((BizException) error).getErrorBean();
            switch (errorBean.getCode()) {
                //未知的异常 或者超时
                case 0:
                    if (isExist) {
                        showError(activity,activity.getString(R.string.network_error));
                    }
                    break;
                // Shows the parsed content as a long toast even when isExist is false.
                case 660107:
                    TipsToastTools.showLongToast(parse(errorBean.getMessage()).getContent());
                    break;
                case 1409:
                    //鉴权失败, 显示提示对话框
                    LogUtil.d(true, "Auth Fail errorBean = {} activity={}", errorBean, activity);
                    showCoupleAuthFailDialog(activity, activity.getString(R.string.auth_failed));
                    break;
                default:
                    // Parsed once here and passed to show, which then skips a second parse.
                    ErrorMessage message = parse(errorBean.getMessage());
                    if (isExist) {
                        show(activity, (BizException) error,message);
                    }
                    break;
            }
        } else if (error instanceof UploadException) {
            showError(activity,activity.getString(R.string.network_error));
        } else if (error instanceof HttpException){
            HttpException httpErr = (HttpException) error;
            if(isExist){
                show(activity,httpErr);
            }
        } else {
            if (isExist){
                show(activity,error);
            }
        }
    }
    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Passes a null ErrorMessage, so business errors get parsed inside; every other throwable
     * falls through to the generic network-error tip.
     */
    private void show(Activity activity,Throwable throwable) {
        LogUtil.v("{} {}",activity, throwable.getMessage());
        show(activity,throwable,null);
    }

    private void show(Activity activity,Throwable throwable,ErrorMessage error) {
        LogUtil.v("{} {}",activity, throwable.getMessage());
        if(activity == null){
            LogUtil.d("activity is null");
            return;
        }
        if (throwable instanceof BizException) {
            BizErrorData httpError = ((BizException) throwable).getErrorBean();
            // Code 1409 is left to the auth dialog path, so no second tip appears here.
            if (httpError.getCode() == 1409) {
                return;
            }
            if(error == null){
                error = parse(httpError.getMessage());
            }
            LogUtil.i("httpError.getMessage {} getDisplay {}",httpError.getMessage(),error.getDisplay());
            if (error.getDisplay() == 2) {
                showIKnow(activity, error.getTitle(), error.getContent());
            } else {
                String content = error.getContent();
                if(StringUtils.isEmpty(content)){
                    content = activity.getString(R.string.network_error);
                }
                LogUtil.i("content {}", content);
                showError(activity, content);
            }
        }else {
            showError(activity,activity.getString(R.string.network_error));
        }
    }

    /**
     * Only JsonSyntaxException is caught. Text such as "Server busy" fails to map to an object and
     * becomes the content as is, while null input makes Gson return null, and the second branch
     * then keeps that null as content.
     */
    private ErrorMessage parse(String json) {
        ErrorMessage errorMessage;
        try {
            errorMessage = AppTools.getGson().fromJson(json, ErrorMessage.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            //转换失败原来的字符串做为客户端错误内容
            errorMessage = new ErrorMessage();
            errorMessage.setContent(json);
        }
        if (errorMessage == null) {
            errorMessage = new ErrorMessage();
            errorMessage.setContent(json);
        }
        return errorMessage;
    }
    /**
     * The tip uses the failure icon and closes itself through showAutoDismiss(1500); finishing
     * activities are skipped so no dialog is attached to a closing window.
     */
    private void showError(Activity activity,String message) {
        LogUtil.e("context {} message {} activity {}",activity,message,activity);
        //启动页和正在关闭的页面不展示
        if(activity instanceof LauncherActivity){
            return;
        }
        if(activity.isFinishing()){
            return;
        }
        new TipDialog.Builder(activity)
                .setTipWord(message)
                .setIconType(TipDialog.ICON_TYPE_FAIL)
                .create()
                .showAutoDismiss(1500);
    }
    private void showIKnow(Activity activity,String title,String message) {
        LogUtil.e("context {} message {} activity {}",activity,message,activity);
        //启动页和正在关闭的页面不展示
        if(activity instanceof LauncherActivity){
            return;
        }
        if(activity.isFinishing()){
            return;
        }
        new UIDialog.MessageDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .addAction(R.string.know, (dialog, index) -> {
                    dialog.dismiss();
                })
                .create()
                .show();
    }
    /**
     * A new dialog is built when none exists yet or when the previous one has been closed. While
     * one is showing, repeated 1409 errors are dropped.
     */
    private void showCoupleAuthFailDialog(final Activity activity,String message) {
        LogUtil.d("showCoupleAuthFailDialog activity:{}", activity);
        //对话框正在显示时不重复弹出
        if (authFailDialog == null){
            showAuthFailedDialog(activity,message);
        }else if(authFailDialog.isShowing()){
            return;
        }else {
            showAuthFailedDialog(activity,message);
        }
    }


    private void showAuthFailedDialog(final Activity activity,String message){
        if(activity == null || activity.isFinishing()){
            return;
        }


        // A fresh dialog replaces the field each time, so the isShowing check always looks at the
        // latest one.
        authFailDialog = new ConfirmDialog(activity);
        authFailDialog.setMessage(message);
        authFailDialog.setConfirmText(R.string.confirm);
        // Not cancelable, so the user must confirm, which clears all notifications, logs out and
        // only then starts the pre-check.
        authFailDialog.setCancelable(false);
        authFailDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                //清除所有通知
                NotificationTools.cannelAll();
                AccountManager.logout();

                preVerify(activity);
            }
        });
        authFailDialog.show();
    }

    private void preVerify(Activity activity){
        // The pre-check runs with a 5000 timeout and debug mode on; both routes clear the activity
        // stack before opening the login page.
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {

            @Override
            public void onComplete(Void data) {
                //预登陆成功
                Router.Account.createOneLoginStation()
                        .clearActivities().start(activity);
            }

            @Override
            public void onFailure(VerifyException e) {
                //预登陆失败
                String operator = null;
                // The cause's message is appended as detail only when it is non-empty. The built
                // text is only logged, and the route that follows does not depend on it.
                Throwable cause = e.getCause();
                if (cause != null) {
                    operator = cause.getMessage();
                }
                StringBuilder sb = new StringBuilder();
                sb.append("错误码: ")
                        .append(e.getCode())
                        .append("\n")
                        .append("错误信息: ")
                        .append(e.getMessage());
                if (!TextUtils.isEmpty(operator)) {
                    sb.append("\n")
                            .append("详细信息: ")
                            .append(operator);

                }

                String verifyMessage = sb.toString();

                LogUtil.d("mob 秒验预登录错误信息：{}", verifyMessage);

                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities().start(activity);
            }
        });
    }
}
