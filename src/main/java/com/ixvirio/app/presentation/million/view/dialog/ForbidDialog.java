/*
 * Full-screen popup whose one tap target dismisses it and starts SecVerify pre-verification with a
 * 5000 timeout. On success, it routes to the passwordless login page. On failure, it logs the
 * error code, message and cause message, then routes to the phone account page instead. The stored
 * context starts both routes, because the callbacks run after dismiss() was called.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.mob.secverify.PreVerifyCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.common.exception.VerifyException;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;

public class ForbidDialog extends FullScreenPopupView {

    private TextView mScreen;
    /**
     * Kept so the verification callbacks can start routes after the popup is gone.
     */
    private Context mContext;

    public ForbidDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_forbid;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mScreen = findViewById(R.id.tv_screen);
        mScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the popup is closed whichever route follows.
                dismiss();
                preVerify();
            }
        });
    }

    private void preVerify() {
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback() {
            @Override
            public void onComplete(Void data){
                // 预登录（取号）已通过，进入免密登录页
                Router.Account.createOneLoginStation() // 跳转至免密登录页
                        .clearActivities()
                        .start(mContext);
            }

            @Override
            public void onFailure(VerifyException e) {
                // The cause's message is added to the log only when a cause exists and its message
                // is non-empty.
                String innerMessage = null;
                Throwable cause = e.getCause();
                if (cause != null) {
                    innerMessage = cause.getMessage();
                }

                String logInfo = "错误码: " + e.getCode() + "\n错误信息: " + e.getMessage();
                if (!TextUtils.isEmpty(innerMessage)) {
                    logInfo += ("\n详细信息: " + innerMessage);
                }
                LogUtil.d("mob 秒验预登录错误信息：{}", logInfo);

                //验证失败，走原来逻辑
                Router.Account.createAccountStation()
                        .setVerifyType(410)
                        .setAction("phone")
                        .setFrom("com.dorrotro.feature.launcher.view.activity.LauncherActivity")
                        .setAnimal(7, 7)
                        .clearActivities()
                        .start(mContext);
            }
        });
    }
}
