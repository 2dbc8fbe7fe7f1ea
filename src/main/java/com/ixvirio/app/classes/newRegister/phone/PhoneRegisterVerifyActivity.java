package com.ixvirio.app.classes.newRegister.phone;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.VerifyHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.PhoneRegisterVerifyStation;

/**
 * The code step of a sign-up or password reset by phone: the code sent to the station's number goes on, with
 * the number, to the new password; type 0 signs up (the password sets the new account's), type 1
 * finds a password back (from the settings), type 2 resets one before signing in.
 */
public class PhoneRegisterVerifyActivity extends TitleBarActivity {

    private PhoneRegisterVerifyStation station;
    private EditText codeEdit;

    @Override
    public int getContentLayout() {
        return R.layout.phone_register_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Home.getPhoneRegisterVerifyStation(getIntent());
        mTitleBar.setTitle(R.string.account_verify_code_title);
        ((TextView) findViewById(R.id.verify_tip_text)).setText(getString(R.string.account_verify_code_sent, station.getPhoneNumber()));
        codeEdit = findViewById(R.id.verify_code_edittext);
        findViewById(R.id.verify_resend_btn).setOnClickListener(v ->
                new VerifyHttpHelper(new HttpResponse(this)).getVerifyCode(station.getPhoneNumber(), station.getType() == 0 ? 210 : 2));
        findViewById(R.id.verify_next_btn).setOnClickListener(v -> next());
    }

    private void next() {
        String code = codeEdit.getText().toString().trim();
        if (code.isEmpty()) {
            HintDialog.showError(this, R.string.account_verify_code_hint, 1500);
            return;
        }
        if (station.getType() == 0) {
            Router.Home.createPhoneRegisterSettingPWStation()
                    .setPhoneNum(station.getPhoneNumber())
                    .setVerifyCode(code)
                    .setIsFromAlarm(station.getIsFromAlarm())
                    .start(this);
            return;
        }
        Router.Home.createResetPasswordStation()
                .setPhoneNum(station.getPhoneNumber())
                .setVerifyCode(code)
                .setFrom(station.getType() == 1 ? "findPW" : "resetpassword")
                .start(this);
    }
}
