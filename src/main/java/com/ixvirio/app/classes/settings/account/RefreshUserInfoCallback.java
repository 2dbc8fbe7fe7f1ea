package com.ixvirio.app.classes.settings.account;

import android.content.Context;

import com.dorrotro.common.account.AccountManager;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * Keeps the profile the server gave and shows the phone's binding from it.
 */
class RefreshUserInfoCallback extends NetResponse {
    private final Context context;
    private final SettingPhoneActivity activity;

    RefreshUserInfoCallback(Context context, SettingPhoneActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) {
        AccountManager.update(respose.toString());
        if (!activity.isFinishing()) {
            activity.refreshBindState();
        }
    }
}
