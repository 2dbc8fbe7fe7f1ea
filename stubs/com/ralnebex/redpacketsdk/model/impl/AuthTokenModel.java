package com.ralnebex.redpacketsdk.model.impl;

import com.ralnebex.redpacketsdk.bean.TokenData;

/** Stand-in for the red packet SDK's AuthTokenModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class AuthTokenModel {
    public interface AuthTokenCallback {
        void onAuthTokenSuccess(String token);

        void onAuthTokenError(String errorCode, String errorMsg);
    }

    private AuthTokenCallback callback;

    public void setCallback(AuthTokenCallback callback) {
        this.callback = callback;
    }

    public void requestAuthToken(TokenData tokenData) {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onAuthTokenError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }

    public void release() {
        callback = null;
    }
}
