package com.bytedance.android.dy.sdk.api;

import com.bytedance.android.dy.sdk.api.initialize.InitListener;

/** Stand-in for the Douyin open SDK's start listener for the app: each step, empty unless overridden. */
public abstract class InitializeListener implements InitListener {
    /** The SDK's own plugin has started. */
    public void onAwemeOpenSdkInit() {
    }

    @Override
    public void onInitializeSuccess() {
    }

    @Override
    public void onInitializeFail(int code) {
    }

    @Override
    public void onInitializeSuccessNavBar(String navBar) {
    }

    @Override
    public void onShowAgreement(boolean needShowAgreement) {
    }

    @Override
    public void onProxyInitSuccess() {
    }
}
