package com.ixvirio.app.classes.settings.account;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.prefs.UserPrefs;

import org.json.JSONObject;

/**
 * The code was right: keeps it as the user's bind info, loads the profile with the phone's new
 * binding and leaves the code screen.
 */
class VerifyCodeCallback extends NetResponse {
    private final Context context;
    private final SettingPhoneVerifyActivity activity;
    private final String code;

    VerifyCodeCallback(Context context, SettingPhoneVerifyActivity activity, String code) {
        this.context = context;
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void success(JSONObject respose) {
        UserPrefs.setString(SettingPhoneVerifyActivity.getBindInfo(), code);
        new AccountApi(new NetResponse()).fetchUserInfo(false, true, false, false, false);
        activity.finishWithTransition(2);
    }

    @Override
    public void error() {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
