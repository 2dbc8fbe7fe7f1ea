package com.ralnebex.redpacketsdk.model.impl;

import com.ralnebex.redpacketsdk.bean.TokenData;

/** Stand-in for the red packet SDK's RPTokenModel: the red packet service is not run here, so each request fails (see Unavailable). */
public class RPTokenModel {
    public interface RPTokenCallback {
        void onRPTokenSuccess(String result);

        void onRPTokenError(String errorCode, String errorMsg);
    }

    private RPTokenCallback callback;

    public void setCallback(RPTokenCallback callback) {
        this.callback = callback;
    }

    public void requestRPToken(TokenData tokenData) {
        Unavailable.post(() -> {
            if (callback != null) {
                callback.onRPTokenError(Unavailable.CODE, Unavailable.MESSAGE);
            }
        });
    }

    public void release() {
        callback = null;
    }
}
