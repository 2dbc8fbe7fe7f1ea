package com.jalrario.trade.android.sdk.base;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/** An AlibcTradeCallback that ignores both results; a page overrides the one it needs. */
public class TradeCallbackAdapter implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult result) {
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
