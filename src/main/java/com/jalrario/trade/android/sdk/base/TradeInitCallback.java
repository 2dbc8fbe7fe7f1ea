package com.jalrario.trade.android.sdk.base;

/** Told how JuTradeSDK.asyncInit ended. */
public interface TradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
