package com.ixvirio.app.classes.newRegister.phone;

import android.os.Bundle;
import android.widget.EditText;

import com.dorrotro.common.account.Account;
import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.feature.account.repository.api.AccountApi;
import com.dorrotro.feature.account.repository.entity.RegisterEntity;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.TitleBarActivity;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.router.Router;
import com.ixvirio.router.home.PhoneRegisterSettingPWStation;

/**
 * The last step of signing up by phone (ixvirio://ixvirio.PhoneRegisterSettingPW): the password,
 * with the station's number and code, registers the account, which is signed in and goes to find
 * its lover, as the account screens' sign-up does.
 */
public class PhoneRegisterSettingPWActivity extends TitleBarActivity {

    private PhoneRegisterSettingPWStation station;

    @Override
    public int getContentLayout() {
        return R.layout.login_password_resetpassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station = Router.Home.getPhoneRegisterSettingPWStation(getIntent());
        mTitleBar.setTitle(R.string.account_register);
        findViewById(R.id.doneBtn).setOnClickListener(v -> register(
                ((EditText) findViewById(R.id.editTextNewPassword)).getText().toString(),
                ((EditText) findViewById(R.id.editTextNewPasswordAgain)).getText().toString()));
    }

    private void register(String password, String again) {
        if (password.length() < 6) {
            HintDialog.showError(this, R.string.changepassword_hint2, 1500);
            return;
        }
        if (!password.equals(again)) {
            HintDialog.showError(this, R.string.changepassword_hint4, 1500);
            return;
        }
        RegisterEntity entity = new RegisterEntity();
        entity.setPhone(station.getPhoneNum());
        entity.setVerifyCode(station.getVerifyCode());
        entity.setPassword(password);
        new AccountApi().register(entity).subscribe(new DefaultSubscriber<Account>() {
            @Override
            public void onNext(Account account) {
                AccountManager.login(account);
                com.dorrotro.common.router.Router.Singleton.createSpouseSearchStation()
                        .setFrom(PhoneRegisterSettingPWActivity.class.getName())
                        .start(PhoneRegisterSettingPWActivity.this);
                finish();
            }
        });
    }
}
