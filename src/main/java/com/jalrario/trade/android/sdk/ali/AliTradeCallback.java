/*
 * Trade callback that only logs: a success is logged without its result, a failure with its code
 * and message, and nothing is passed further.
 */
package com.jalrario.trade.android.sdk.ali;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.ixvirio.app.utils.log.LogUtil;

public class AliTradeCallback implements AlibcTradeCallback {

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        LogUtil.d("onTradeSuccess onSuccess");
    }

    @Override
    public void onFailure(int code, String msg) {
        LogUtil.d("AliTradeCallback onFailure code:{}, message:{}", code, msg);
    }
}
