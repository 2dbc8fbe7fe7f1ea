package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Xiaomi account OAuth, a sign-in service that is not run here: every request answers
 * with an error, so the caller is not signed in.
 */
public class XiaomiOAuthorize {
    private static final String UNAVAILABLE = "Xiaomi account sign-in is not available";

    public XiaomiOAuthorize setAppId(long appId) {
        return this;
    }

    public XiaomiOAuthorize setRedirectUrl(String redirectUrl) {
        return this;
    }

    public XiaomiOAuthorize setScope(int[] scope) {
        return this;
    }

    public XiaomiOAuthorize setKeepCookies(boolean keepCookies) {
        return this;
    }

    public XiaomiOAuthorize setSkipConfirm(boolean skipConfirm) {
        return this;
    }

    public XiaomiOAuthorize setCustomizedAuthorizeActivityClass(Class<? extends AuthorizeActivityBase> activityClass) {
        return this;
    }

    public XiaomiOAuthFuture<XiaomiOAuthResults> startGetAccessToken(Activity activity) {
        return new XiaomiOAuthFuture<>(new XMAuthericationException(UNAVAILABLE));
    }

    public XiaomiOAuthFuture<String> callOpenApi(Context context, long appId, String path, String accessToken,
                                                 String macKey, String macAlgorithm) {
        return new XiaomiOAuthFuture<>(new XMAuthericationException(UNAVAILABLE));
    }
}
