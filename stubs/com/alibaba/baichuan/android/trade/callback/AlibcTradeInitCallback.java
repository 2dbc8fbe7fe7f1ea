package com.alibaba.baichuan.android.trade.callback;

/** Stand-in for the Alibaba Baichuan trade SDK's setup callback. */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
