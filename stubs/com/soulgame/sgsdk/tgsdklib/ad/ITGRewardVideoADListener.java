package com.soulgame.sgsdk.tgsdklib.ad;

/** Stand-in for Yomob's (TGSDK) reward listener. */
public interface ITGRewardVideoADListener {
    void onADAwardSuccess(String result);

    void onADAwardFailed(String result, String error);
}
