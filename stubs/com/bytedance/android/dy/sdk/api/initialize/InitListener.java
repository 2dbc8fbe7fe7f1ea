package com.bytedance.android.dy.sdk.api.initialize;

/** Stand-in for the Douyin open SDK's start listener, as its video plugin calls it (the plugin is not had here). */
public interface InitListener {
    void onInitializeSuccess();

    void onInitializeFail(int code);

    void onInitializeSuccessNavBar(String navBar);

    void onShowAgreement(boolean needShowAgreement);

    void onProxyInitSuccess();
}
