package com.ixvirio.app.classes.newRegister.phone;

import android.os.Bundle;
import android.widget.EditText;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.net.HttpResponse;
import com.ixvirio.app.net.VerifyHttpHelper;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.utils.ValidatorUtils;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.PhoneRegisterStation;

import org.json.JSONObject;

/**
 * The first step of signing up by phone (ixvirio://ixvirio.phoneRegister): the number, the
 * station's if it gives one, gets a code sent (type 210, as the account screens sign up), and goes
 * on to the code step (type 0: sign up).
 */
public class PhoneRegisterActivity extends TitleBarActivity {

    private PhoneRegisterStation station;
    private EditText phoneEdit;

    @Override
    public int getContentLayout() {
        return R.layout.login_password_resetbyphone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Home.getPhoneRegisterStation(getIntent());
        mTitleBar.setTitle(R.string.account_register);
        phoneEdit = findViewById(R.id.phone_number_edittext);
        if (station.getPhoneNumber() != null) {
            phoneEdit.setText(station.getPhoneNumber());
        }
        findViewById(R.id.reset_password_btn).setOnClickListener(v -> getCode());
    }

    private void getCode() {
        final String phone = phoneEdit.getText().toString().replace(" ", "");
        if (!ValidatorUtils.validPhone(phone)) {
            HintDialog.showError(this, R.string.setting_phone_input_not_num, 1500);
            return;
        }
        new VerifyHttpHelper(new HttpResponse(this) {
            @Override
            public void onSuccess(JSONObject data) {
                if (data.optBoolean("success")) {
                    Router.Home.createPhoneRegisterVerifyStation()
                            .setPhoneNumber(phone)
                            .setIsFromAlarm(station.getIsFromAlarm())
                            .start(PhoneRegisterActivity.this);
                }
            }
        }).getVerifyCode(phone, 210);
    }
}
