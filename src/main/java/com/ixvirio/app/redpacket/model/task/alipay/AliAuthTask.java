/*
 * Runs Alipay authorization as a task. execute calls the SDK's authV2 with the stored auth info
 * and wraps the returned map in an AuthResult. It returns that result only on success and throws
 * AliSdkException otherwise.
 */
package com.ixvirio.app.redpacket.model.task.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.shizhefei.mvc.ProgressSender;
import com.shizhefei.task.ITask;
import com.ixvirio.app.redpacket.model.AliSdkException;
import com.ixvirio.app.redpacket.model.entry.AuthResult;

import java.util.Map;

public class AliAuthTask implements ITask<AuthResult> {

    private AuthTask authTask;
    private String authInfo;

    public AliAuthTask(Activity activity, String authInfo) {
        this.authInfo = authInfo;
        authTask = new AuthTask(activity);
    }

    @Override
    public AuthResult execute(ProgressSender progressSender) throws Exception {
        Map<String, String> result = authTask.authV2(authInfo, true);
        String resultStatus;
        String resultCode;
        AuthResult authResult = new AuthResult(result, true);
        resultCode = authResult.getResultCode();
        resultStatus = authResult.getResultStatus();
        // Success needs both status "9000" and result code "200". Any other pair, including null
        // values that TextUtils.equals handles, is thrown with the result code attached.
        if (!TextUtils.equals(resultStatus, "9000") || !TextUtils.equals(resultCode, "200")) {
            throw new AliSdkException(resultCode, "支付宝授权失败");
        }
        return authResult;
    }

    /**
     * Left empty, so once started the SDK call runs to completion.
     */
    @Override
    public void cancel() {

    }
}
