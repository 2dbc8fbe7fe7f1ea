/*
 * Shows the entry screen of the account flow with login, register and app-info controls. All three
 * share one listener that matches the clicked view by identity: login pushes a new
 * LoginAccountFragment as the next step of the MoreStepFragment flow, while register and app info
 * open stations through Router.
 */
package com.ixvirio.app.account.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvirio.app.account.R;
import com.ixvirio.app.account.controller.base.MoreStepFragment;
import com.ixvirio.app.utils.extras.ViewUtils;
import com.ixvirio.router.Router;

public class LoginAccountPreviewFragment extends MoreStepFragment {

    private View view;

    private Button loginButton;

    private Button registerButton;

    private View appInfoView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.account_fragmnet_loginaccountpreview, container, false);

        loginButton = view.findViewById(R.id.loginaccountpreview_login_button);
        registerButton = view.findViewById(R.id.loginaccountpreview_register_button);
        appInfoView = view.findViewById(R.id.loginaccountpreview_appInfo_view);

        loginButton.setOnClickListener(onClickListener);
        registerButton.setOnClickListener(onClickListener);
        appInfoView.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Clicks arrive in onNoDoubleClick of ViewUtils.NoDoubleClickListener, not in onClick.
     */
    private View.OnClickListener onClickListener = new ViewUtils.NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            if (v == loginButton) {
                // Each tap builds a fresh LoginAccountFragment with no arguments, so it prefills
                // only the last saved login name.
                nextStep(new LoginAccountFragment());
            } else if (v == registerButton) {
                Router.Account.createRegisterStation().start(LoginAccountPreviewFragment.this);
            } else if (v == appInfoView) {
                // The about station is started in a new task, with from set to "1" and left button
                // type 1.
                Router.Settings.createAboutStation().setFrom("1")
                        .addIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setLeftButtonType(1)
                        .start(LoginAccountPreviewFragment.this);
            }
        }
    };
}
