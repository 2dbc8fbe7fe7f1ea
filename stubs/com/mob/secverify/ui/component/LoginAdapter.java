package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for SecVerify's LoginAdapter, the hook that restyles its authorization page. That page
 * never opens here (see SecVerify), so no adapter is created and it has no views.
 */
public abstract class LoginAdapter {
    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getActivity() {
        return null;
    }

    public ViewGroup getBodyView() {
        return null;
    }

    public ViewGroup getContainerView() {
        return null;
    }

    public RelativeLayout getTitlelayout() {
        return null;
    }

    public Button getLoginBtn() {
        return null;
    }

    public TextView getSecurityPhoneText() {
        return null;
    }

    public CheckBox getAgreementCheckbox() {
        return null;
    }

    public String getOperatorName() {
        return null;
    }

    public void onClick(View v) {
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
