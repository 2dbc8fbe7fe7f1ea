package com.ixvirio.app.classes.settings.account;

import android.content.Context;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.net.NetResponse;

import org.json.JSONObject;

/**
 * Says whether the code went out to the phone.
 */
class SendCodeCallback extends NetResponse {
    private final Context context;
    private final SettingPhoneVerifyActivity activity;

    SendCodeCallback(Context context, SettingPhoneVerifyActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void success(JSONObject respose) {
        Toast.makeText(context, context.getString(R.string.account_verify_code_sent, activity.phone), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void error() {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
    }
}
