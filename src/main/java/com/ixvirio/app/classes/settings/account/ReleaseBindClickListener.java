package com.ixvirio.app.classes.settings.account;

import android.content.Intent;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.PhoneCodeApi;

/**
 * The save button while a phone is bound: sends a code to the bound number and asks for it on the
 * code screen, which releases the binding (from 2).
 */
class ReleaseBindClickListener implements View.OnClickListener {
    private final SettingPhoneActivity activity;

    ReleaseBindClickListener(SettingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = UserManager.getInstance().getPhone();
        new PhoneCodeApi(new NetResponse()).sendCode(phone);
        Intent intent = new Intent(activity, SettingPhoneVerifyActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("from", 2);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
