/*
 * Base trade callback whose methods do nothing by default; onTradeSuccess forwards to onSuccess,
 * which AlibcManager's cart and order wrappers also call directly, so subclasses usually override
 * onSuccess.
 */
package com.alibaba.sdk.android;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/**
 * 阿里百川订单回调
 */
public class AliTradeCallback implements AlibcTradeCallback {

    public void onSuccess(AlibcTradeResult alibcTradeResult) {
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        onSuccess(alibcTradeResult);
    }

    @Override
    public void onFailure(int code, String msg) {

    }
}
