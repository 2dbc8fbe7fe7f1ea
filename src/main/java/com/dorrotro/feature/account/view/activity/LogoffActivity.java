/*
 * Runs account deletion as a fragment flow that starts with LogoffCheckFragment. When the
 * reason-selection, phone-verify or password-check fragment finishes, it calls
 * AccountManager.logout and restarts the account flow with verify type 510, clearing the activity
 * stack; no further fragment is pushed. Any other finishing fragment gets null and no action.
 */
package com.dorrotro.feature.account.view.activity;

import android.os.Bundle;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.BaseMoreFragment;
import com.dorrotro.common.app.BaseMoreFragmentActivity;
import com.dorrotro.common.router.Router;
import com.dorrotro.feature.account.view.fragment.LogoffCheckFragment;
import com.dorrotro.feature.account.view.fragment.LogoffCheckPasswdFragment;
import com.dorrotro.feature.account.view.fragment.LogoffSelectReasonFragment;
import com.dorrotro.feature.account.view.fragment.PhoneVerifyFragment;
import com.dorrotro.lib.log.LogUtil;

/**
 * 注销账号
 */
public class LogoffActivity extends BaseMoreFragmentActivity {
    @Override
    protected BaseMoreFragment onFistFragmentCreate(Bundle savedInstanceState) {
        return new LogoffCheckFragment();
    }

    @Override
    protected BaseMoreFragment onNextFragmentCreate(BaseMoreFragment current, Bundle args) {
        LogUtil.d("onNextFragmentCreate {}", current);
        BaseMoreFragment  fragment = null;
        if (args == null) {
            args = new Bundle();
        }

        if (current instanceof LogoffSelectReasonFragment) {
            logoff();
        } else if (current instanceof PhoneVerifyFragment) {
            logoff();
        } else if (current instanceof LogoffCheckPasswdFragment) {
            logoff();
        }
        return fragment;
    }

    private void logoff() {
        // Logout runs before the account station starts, so the new account screens see a
        // logged-out state.
        AccountManager.logout();

        Router.Account.createAccountStation()
                .setVerifyType(510)
                .clearActivities()
                .setAnimal(7, 7)
                .start(this);
    }
}
