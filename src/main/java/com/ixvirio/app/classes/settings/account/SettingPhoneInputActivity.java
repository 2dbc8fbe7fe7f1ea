package com.ixvirio.app.classes.settings.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.net.NetResponse;
import com.ixvirio.app.net.PhoneCodeApi;

import org.json.JSONObject;

/**
 * Enter the phone number to bind (ixvirio://ixvirio.home.SettingPhoneInput): a code is sent to it,
 * and the code screen binds it.
 */
public class SettingPhoneInputActivity extends TopbarActivity {

    private EditText phoneInput;

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar.setTitleRes(R.string.setting_phone_bind_now);
        phoneInput = findViewById(R.id.inputEdit);
        Button nextButton = findViewById(R.id.saveBtn);
        nextButton.setOnClickListener(v -> sendCode());
    }

    private void sendCode() {
        final String phone = phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, R.string.setting_phone_input_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        new PhoneCodeApi(new NetResponse() {
            @Override
            public void success(JSONObject respose) {
                Intent intent = new Intent(SettingPhoneInputActivity.this, SettingPhoneVerifyActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("from", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void error() {
                Toast.makeText(SettingPhoneInputActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }).sendCode(phone);
    }
}
