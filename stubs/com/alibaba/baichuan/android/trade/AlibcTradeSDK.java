package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/**
 * Stand-in for the Alibaba Baichuan (Taobao) trade SDK, a shopping, sign-in and payment service
 * that is not run here: its setup fails, so no Taobao page opens.
 */
public class AlibcTradeSDK {
    /** The code of the failures that this stand-in reports. */
    public static final int UNAVAILABLE = -1;

    public static void setForceH5(boolean forceH5) {
    }

    public static void setSyncForTaoke(boolean sync) {
    }

    public static void destory() {
    }

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onFailure(UNAVAILABLE, "Taobao trade is not available");
    }
}
