/*
 * Builds the login flow's starting fragment stack, only on first creation. The login preview
 * fragment is set as the first step in both branches. When opened from the launcher, the login
 * form is pushed on top only if a last-used username is stored. From anywhere else the form is
 * always pushed with the username from the router's LoginStation, followed by an optional confirm
 * dialog whose message also comes from that station.
 */
package com.ixvirio.app.account.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepActivity;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.TipDialog;
import com.ixvirio.router.Router;
import com.ixvirio.router.account.LoginStation;

public class LoginAccountActivity extends MoreStepActivity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backAnimType = 0;
        // A non-null saved state means this is a re-creation, so the steps are not rebuilt here.
        if(savedInstanceState == null) {
            // The caller is matched against the launcher's fully qualified class name as a plain
            // string, so moving or renaming that class changes which branch runs.
            if("com.ixvirio.app.presentation.launcher.LauncherActivity".equals(baseStation.getFrom())) {
                String username = AccountManager.getLastTimeLoginUserName();
                setFirstStep(new LoginAccountPreviewFragment());
                if(!TextUtils.isEmpty(username)) {
                    // This form is pushed without arguments, unlike the other branch's form, which
                    // gets the username under extra_String_username.
                    nextStep(new LoginAccountFragment(), false);
                }
            } else {
                setFirstStep(new LoginAccountPreviewFragment());
                LoginStation loginStation = Router.Account.getLoginStation(getIntent());
                String username = loginStation.getUsername();
                LoginAccountFragment loginAccountFragment = new LoginAccountFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_String_username", username);
                loginAccountFragment.setArguments(bundle);
                nextStep(loginAccountFragment, false);

                String confirmDialogInfo = loginStation.getConfirmDialogInfo();
                // A null or empty message skips the dialog; its single button only dismisses it.
                if(!TextUtils.isEmpty(confirmDialogInfo)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(LoginAccountActivity.this);
                    confirmDialog.setMessage(confirmDialogInfo);
                    confirmDialog.setConfirmButton(R.string.account_sure, new TipDialog.OnTipDialogClickListener() {
                        @Override
                        public void onClick(TipDialog dialog, View v) {
                            dialog.dismiss();
                        }
                    });
                    if (!(confirmDialog instanceof Dialog)) {
                        confirmDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) confirmDialog);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
