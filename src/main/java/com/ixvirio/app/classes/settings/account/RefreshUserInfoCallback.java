package com.ixvirio.app.classes.settings.account;

import android.content.Context;

import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * The profile is kept: shows the phone's binding from it.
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
        if (!activity.isFinishing()) {
            activity.refreshBindState();
        }
    }
}
