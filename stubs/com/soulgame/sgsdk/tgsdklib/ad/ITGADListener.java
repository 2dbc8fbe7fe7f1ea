package com.soulgame.sgsdk.tgsdklib.ad;

/** Stand-in for Yomob's (TGSDK) ad listener. */
public interface ITGADListener {
    void onShowSuccess(String result);

    void onShowFailed(String result, String error);

    void onADComplete(String result);

    void onADClick(String result);

    void onADClose(String result);
}
