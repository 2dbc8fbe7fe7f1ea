/*
 * Screen where the user enters the verification code sent to the phone number passed in the
 * "phone" extra. The tip text names that number. One button asks PhoneCodeApi for a new code, and
 * another submits the entered code through AccountApi; each goes through a listener and callback
 * that hold this activity. The hardware back key opens a confirmation dialog instead of leaving
 * directly.
 */
package com.ixvirio.app.classes.settings.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TopbarActivity;
import com.ixvirio.app.classes.common.dialog.ConfirmDialog;
import com.ixvirio.app.model.UserManager;
import com.ixvirio.app.net.AccountApi;
import com.ixvirio.app.net.PhoneCodeApi;

public class SettingPhoneVerifyActivity extends TopbarActivity {

    /**
     * Built once when the class is first loaded, so it holds the user id current at that moment,
     * not at each later use.
     */
    public static final String BIND_INFO_KEY = "bind_info" + UserManager.getInstance().getUserId();

    private TextView tipText;
    private Button resendButton;
    private Button submitButton;

    EditText codeInput;
    String phone;
    private int from;

    
    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set when the base
        // class's setup runs; from is 0 when the extra is absent.
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getIntExtra("from", 0);
        super.onCreate(savedInstanceState);
        transitionType = 2;
        initViews();
        bindListeners();
    }

    private void initViews() {
        tipText = findViewById(R.id.textView);
        tipText.setText(String.format(getString(R.string.setting_phone_binding_tips), phone));
        codeInput = findViewById(R.id.inputEdit);
        resendButton = findViewById(R.id.reget_verify_code);
        submitButton = findViewById(R.id.submit_verify_code);
    }

    private void bindListeners() {
        resendButton.setOnClickListener(new ResendCodeClickListener(this));

        submitButton.setOnClickListener(new SubmitCodeClickListener(this));

    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBar.setTitleRes(R.string.setting_phone_code_title);
        topBar.setLeftClickListener(new VerifyBackClickListener(this));
    }

    final void showCancelDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this, 1);
        dialog.setMessage(R.string.setting_phone_cancel_to_wait_code);
        dialog.setLeftButton(R.string.back, new DialogBackClickListener(this, dialog));

        dialog.setRightButton(R.string.setting_phone_cancel_to_wait_btn_text, new DialogWaitClickListener(this, dialog));

        dialog.show();
    }

    final void submitVerifyCode(final int type, String code) {
        AccountApi request = new AccountApi(new VerifyCodeCallback(this, this, code));
        // The numeric type is sent as its decimal string.
        request.verifyPhoneCode(String.valueOf(type), code);
    }

    final void requestBindCode(String phone) {
        PhoneCodeApi request = new PhoneCodeApi(new SendCodeCallback(this, this));
        request.sendCode(phone);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns without calling super, so the default back handling does not run and the
            // activity is not finished here.
            showCancelDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static String getBindInfo() {
        // Appends the current user id to BIND_INFO_KEY, which already had a user id appended when
        // the class loaded.
        return BIND_INFO_KEY + UserManager.getInstance().getUserId();
    }

}
