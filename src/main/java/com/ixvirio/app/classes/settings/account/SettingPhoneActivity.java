/*
 * Shows whether the signed-in user has a phone number bound, reading it from UserManager, and
 * switches the screen between two states. With no phone, it hides the input and makes the button a
 * bind action that leads to SettingPhoneInputActivity. With a phone, it shows the formatted number
 * in a disabled input and offers a release-bind button. refreshBindState draws the state once the
 * views are looked up and again on each profile update. onResume asks the server for user info
 * whenever the stored phone is null or empty.
 */
package com.ixvirio.app.classes.settings.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.AccountApi;

public class SettingPhoneActivity extends TopbarActivity {
    private EditText phoneInput = null;
    private Button saveButton;
    private TextView tipText;
    private TextView subTipText;
    private ImageView verifyIcon;

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBar.setLeftButtonRes(R.drawable.topbar_left_btn_bg, R.string.setting_person_title);
    }

    private void initViews() {
        phoneInput = findViewById(R.id.inputEdit);
        // The input only displays the bound number, so it is never made editable in this class.
        phoneInput.setEnabled(false);
        saveButton = findViewById(R.id.saveBtn);
        tipText = findViewById(R.id.textView);
        subTipText = findViewById(R.id.textView2);
        subTipText.setText(R.string.setting_phone_bind_tips2);
        verifyIcon = findViewById(R.id.verifyIcon);
        // Must run after every findViewById above, because refreshBindState touches each of these
        // views.
        refreshBindState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a null or empty phone triggers a refresh, so a bound number is not fetched again on
        // every resume.
        if (null == UserManager.getInstance().getPhone() || UserManager.getInstance().getPhone().equals("")) {
            refreshUserInfo();
        }
    }

    final void refreshBindState() {
        String phone = UserManager.getInstance().getPhone();
        if (null == phone || phone.equalsIgnoreCase("")) {
            tipText.setText(R.string.setting_phone_bind_tips3);
            phoneInput.setVisibility(View.GONE);
            verifyIcon.setVisibility(View.INVISIBLE);
            saveButton.setText(R.string.setting_phone_bind_now);
            saveButton.setOnClickListener(new BindNowClickListener(this));
        } else {
            // The phone is inserted into the setting_phone_binded format string, and the result
            // fills the disabled input.
            String bindText = String.format(getString(R.string.setting_phone_binded), phone);
            phoneInput.setText(bindText);
            phoneInput.setVisibility(View.VISIBLE);
            tipText.setText(R.string.setting_phone_bind_tips1);
            saveButton.setText(R.string.setting_person_release_bind);
            saveButton.setOnClickListener(new ReleaseBindClickListener(this));
            verifyIcon.setVisibility(View.VISIBLE);
        }
    }

    final void startPhoneInput() {
        Intent intent = new Intent(this, SettingPhoneInputActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    final void refreshUserInfo() {
        AccountApi request = new AccountApi(new RefreshUserInfoCallback(this, this));
        request.fetchUserInfo(false, true, false, false, false);
    }

    @Override
    protected void onProfileUpdate() {
        super.onProfileUpdate();
        refreshBindState();
    }
}
