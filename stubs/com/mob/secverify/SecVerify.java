package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

/**
 * Stand-in for MobTech's SecVerify one-tap phone login, a sign-in service that is not run here:
 * verification is not supported, and every request fails, so callers go on to the phone-number login.
 */
public class SecVerify {
    /** The code of the failures that this stand-in reports. */
    public static final int CODE_UNSUPPORTED = 6119000;
    private static final String UNSUPPORTED = "一键登录不可用";

    public static boolean isVerifySupport() {
        return false;
    }

    public static void setTimeOut(int millis) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapter) {
    }

    public static void setAdapterFullName(String adapter) {
    }

    public static void autoFinishOAuthPage(boolean autoFinish) {
    }

    public static void finishOAuthPage() {
    }

    public static void OtherOAuthPageCallBack(OAuthPageEventCallback callback) {
    }

    public static void preVerify(PreVerifyCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNSUPPORTED, UNSUPPORTED));
    }

    public static void verify(PageCallback pageCallback, GetTokenCallback callback) {
        callback.onFailure(new VerifyException(CODE_UNSUPPORTED, UNSUPPORTED));
    }
}
