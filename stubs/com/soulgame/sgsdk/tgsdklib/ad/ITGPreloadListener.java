package com.soulgame.sgsdk.tgsdklib.ad;

/** Stand-in for Yomob's (TGSDK) ad preload listener. */
public interface ITGPreloadListener {
    void onPreloadSuccess(String result);

    void onPreloadFailed(String scene, String error);

    void onCPADLoaded(String result);

    void onVideoADLoaded(String result);
}
